/*
 * Click handler that opens the fragment's delay editor, seeded with the current alarm-out latch
 * value from the event handler settings.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class AlarmOutLatchDelayClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    AlarmOutLatchDelayClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        int nAlarmOutLatch = this.fragment.netAlarmInfo.stuEventHandler.nAlarmOutLatch;
        // The bounds passed here are 0 and 300, under the remote_delay title.
        this.fragment.openDelaySetting(106, nAlarmOutLatch, 0, 300, this.fragment.getString(R.string.remote_delay));
    }
}
