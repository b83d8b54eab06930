/*
 * Opens the fragment's delay picker for the event-latch dejitter time, starting from the current
 * nEventLatch value.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class EventLatchDejitterClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    EventLatchDejitterClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View v) {
        // The upper bound is 600, lowered to 100 when dvrType equals 20. For example, dvrType 20
        // with nEventLatch 50 opens a picker from 0 to 100, set at 50.
        int maxInterval = 600;
        if (20 == fragment.dvrType)
            maxInterval = 100;

        int currentInterval = fragment.alarmInfo.stuAlarmIn.stuEventHandler.nEventLatch;
        fragment.showDelaySetting(0x67, currentInterval, 0, maxInterval, fragment.getString(R.string.remote_dejitter));
    }
}
