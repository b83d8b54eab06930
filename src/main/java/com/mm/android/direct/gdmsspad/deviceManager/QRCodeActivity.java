/*
 * Shows a QR code for the text passed in the "encodeResult" extra, which DeviceSettingFragment
 * fills with the device's login address. onCreate sets the layout, reads the extra and finds the
 * views before starting QRCodeLoadTask, so those fields are already set when the task runs.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseActivity;

public class QRCodeActivity extends BaseActivity {

	
	String encodeResult;
	private View confirmParent;
	ImageView qrCodeImage;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_qrcode_layout);
		readIntent();
		initViews();
		loadQRCode();
	}
	private void loadQRCode() {
		showProgressDialog(getString(R.string.common_msg_wait), false);
		// Called from onCreate on the UI thread, runOnUiThread runs the task immediately, still
		// inside onCreate.
		runOnUiThread(new QRCodeLoadTask(this));
	}
	private void initViews() {
		qrCodeImage = (ImageView) findViewById(R.id.qrcode_image);
		confirmParent = findViewById(R.id.confirm_parent);
		confirmParent.setOnClickListener(new QRCodeConfirmListener(this));
	}
	private void readIntent() {
		encodeResult = getIntent().getStringExtra("encodeResult");
		// A touch outside the window does not finish the activity.
		setFinishOnTouchOutside(false);
	}
}
