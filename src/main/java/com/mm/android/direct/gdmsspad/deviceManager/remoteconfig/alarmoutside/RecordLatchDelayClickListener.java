/*
 * Opens the fragment's delay picker for the record latch time, starting from nRecordLatch in the
 * loaded event handler.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class RecordLatchDelayClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    RecordLatchDelayClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        int interval = fragment.alarmInfo.stuAlarmIn.stuEventHandler.nRecordLatch;
        // The range is 10 to 300, the same as the flash latch, and the current value is passed
        // without clamping.
        fragment.showDelaySetting(105, interval, 10, 300, fragment.getString(R.string.remote_delay));
    }
}
