/*
 * When the device list popup closes, asks for confirmation of any pending action and then clears
 * the activity's popup reference.
 */
package com.mm.android.direct.gdmsspad;

import android.widget.PopupWindow;

import com.mm.common.baseClass.BaseActivity;

class DeviceListDismissListener implements PopupWindow.OnDismissListener {
	final DeviceListActivity activity;

	DeviceListDismissListener(DeviceListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismiss() {
		// A pendingType of 0 means no action is pending, so no dialog appears.
		if (activity.pendingType != 0) {
			BaseActivity.showConfirmDialog(activity, activity.pendingType, new DeviceListConfirmListener(this));
		}

		activity.popupWindow = null;
	}
}
