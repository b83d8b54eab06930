/*
 * On a title click, starts CaptureActivity from the search fragment with plain startActivity,
 * passing no extras and expecting no result back.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.content.Intent;
import android.view.View;

import com.mm.controller.title.TitleListener;

/** The LAN search's scan: the QR scanner. */
class NetSearchScanListener implements TitleListener {

	final DeviceNetSearchFragment fragment;

	NetSearchScanListener(DeviceNetSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTitleClick(View view) {
		fragment.startActivity(new Intent(fragment.getActivity(), CaptureActivity.class));
	}
}
