/*
 * Keeps only the type fragment and, on a title click, hands control to that fragment's
 * openAddDeviceType.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.view.View;

import com.mm.controller.title.TitleListener;

/** The type list's back: to the choice of how to add. */
class DeviceTypeBackListener implements TitleListener {

	final DeviceTypeFragment fragment;

	DeviceTypeBackListener(DeviceTypeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTitleClick(View view) {
		fragment.openAddDeviceType();
	}
}
