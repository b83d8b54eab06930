/*
 * Opens the fragment's delay picker for the alarm-output latch time, starting from the current
 * nAlarmOutLatch value in the loaded alarm-input event handler.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class AlarmOutLatchDelayClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    AlarmOutLatchDelayClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        int interval = fragment.alarmInfo.stuAlarmIn.stuEventHandler.nAlarmOutLatch;
        // The picker is bounded from 0 to 300, and the current value is passed as read, without
        // clamping.
        fragment.showDelaySetting(0x6a, interval, 0, 300, fragment.getString(R.string.remote_delay));
    }
}
