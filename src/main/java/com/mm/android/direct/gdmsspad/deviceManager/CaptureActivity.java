/*
 * Scans QR codes with the camera. The camera is held only between onResume and onPause. The
 * preview is drawn on the SurfaceView once its surface exists, and every preview frame goes to
 * onPreviewFrame to be decoded.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.mm.android.direct.nmsshdlite.R;
import com.mm.common.baseClass.BaseActivity;
import com.mm.logic.LayoutResources;

/**
 * The QR scanner: the camera's preview frames are decoded until one holds a QR code, whose text
 * is answered as "request" with RESULT_OK.
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

	Camera camera;
	private SurfaceHolder holder;
	private final QRCodeReader reader = new QRCodeReader();

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(LayoutResources.capture);
		holder = ((SurfaceView) findViewById(R.id.preview_view)).getHolder();
		holder.addCallback(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Camera.open returns null when the device has no back-facing camera, and the null checks
		// below allow for that.
		camera = Camera.open();
		if (camera != null) {
			camera.setPreviewCallback(this);
			camera.startPreview();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The preview callback is removed before release, so no frame is delivered for a
			// released camera.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			// Nulled so that surfaceCreated and a later onPause see no camera.
			camera = null;
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		try {
			if (camera != null) {
				// The surface may be created after onResume has started the preview, so the
				// display is attached here once the surface exists.
				camera.setPreviewDisplay(surfaceHolder);
			}
		} catch (java.io.IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
	}

	/** A preview frame (NV21: its first width x height bytes are the luminance). */
	@Override
	public void onPreviewFrame(byte[] data, Camera previewCamera) {
		Camera.Size size = previewCamera.getParameters().getPreviewSize();
		try {
			// Offsets of 0, 0 and the full preview size decode the whole frame; false means the
			// image is not mirrored.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
					size.width, size.height, false);
			Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)));
			setResult(RESULT_OK, new Intent().putExtra("request", result.getText()));
			finish();
		} catch (Exception e) {
			// decode throws when a frame holds no readable code; reset clears the reader's state,
			// and the next frame is tried.
			reader.reset();
		}
	}
}
