/*
 * On a title click, starts CaptureActivity from the type fragment with plain startActivity,
 * passing no extras and expecting no result back.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.content.Intent;
import android.view.View;

import com.mm.controller.title.TitleListener;

/** The type list's scan: the QR scanner. */
class DeviceTypeScanListener implements TitleListener {

	final DeviceTypeFragment fragment;

	DeviceTypeScanListener(DeviceTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTitleClick(View view) {
		fragment.startActivity(new Intent(fragment.getActivity(), CaptureActivity.class));
	}
}
