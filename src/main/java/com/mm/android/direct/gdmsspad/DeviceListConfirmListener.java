/*
 * Carries out the confirmed deletion of the device the device list holds as pending, reaching the
 * activity through the dismiss listener.
 */
package com.mm.android.direct.gdmsspad;

import com.mm.buss.session.SessionManager;
import com.mm.common.dialog.AlertDialog2;
import com.mm.common.dialog.DialogClickListener;
import com.mm.device.DeviceManager;

/** Confirms the action the device list's popup left pending: the device is deleted. */
class DeviceListConfirmListener implements DialogClickListener {

    final DeviceListDismissListener listener;

    DeviceListConfirmListener(DeviceListDismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(AlertDialog2 dialog, int which) {
        DeviceListActivity activity = listener.activity;
        // The session is cleared under the device's name first, then the device is removed by its
        // id; pendingType goes back to 0 and refresh rebuilds the list without it.
        SessionManager.getInstance().clearSession(activity.pendingDevice.getDeviceName());
        DeviceManager.getInstance().removeDevice(activity.pendingDevice.getId(), 2);
        activity.pendingType = 0;
        activity.refresh();
    }
}
