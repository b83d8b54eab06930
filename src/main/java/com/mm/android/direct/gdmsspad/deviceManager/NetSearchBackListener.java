/*
 * Switches the LAN search page between its states by layout visibility. While the add-type choice
 * is visible, back hides that choice and the error layout and shows the results again. Otherwise
 * it hands control to openAddDeviceType.
 */
package com.mm.android.direct.gdmsspad.deviceManager;

import android.view.View;

import com.mm.controller.title.TitleListener;

/** The LAN search's back: from the P2P / IP choice to the results, else to the choice of how to add. */
class NetSearchBackListener implements TitleListener {

	final DeviceNetSearchFragment fragment;

	NetSearchBackListener(DeviceNetSearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onTitleClick(View view) {
		if (fragment.addDeviceTypeLayout.getVisibility() == View.VISIBLE) {
			// The error layout is hidden as well, so only the results layout is left visible.
			fragment.searchErrorLayout.setVisibility(View.GONE);
			fragment.searchOkLayout.setVisibility(View.VISIBLE);
			fragment.addDeviceTypeLayout.setVisibility(View.GONE);
		} else {
			fragment.openAddDeviceType();
		}
	}
}
