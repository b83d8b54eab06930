/*
 * Opens the fragment's delay picker for the flash latch time, starting from nFlashLatch in the
 * loaded event handler.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class FlashLatchDelayClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    FlashLatchDelayClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        int interval = fragment.alarmInfo.stuAlarmIn.stuEventHandler.nFlashLatch;
        // Unlike the alarm-output delay, the lower bound here is 10. Because 0x12c is 300, the
        // range is 10 to 300.
        fragment.showDelaySetting(0x68, interval, 10, 0x12c, fragment.getString(R.string.remote_delay));
    }
}
