/*
 * Click handler that opens the fragment's delay editor, seeded with the current flash latch value.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class FlashLatchDelayClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    FlashLatchDelayClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        int nFlashLatch = this.fragment.netAlarmInfo.stuEventHandler.nFlashLatch;
        // Unlike the alarm-out latch, the lower bound here is 10, so the range passed is 10 to
        // 300.
        this.fragment.openDelaySetting(104, nFlashLatch, 10, 300, this.fragment.getString(R.string.remote_delay));
    }
}
