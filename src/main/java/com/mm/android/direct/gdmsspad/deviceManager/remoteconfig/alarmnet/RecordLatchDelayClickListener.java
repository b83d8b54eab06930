/*
 * Click handler that opens the fragment's delay editor, seeded with the current record latch
 * value.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class RecordLatchDelayClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    RecordLatchDelayClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        int nRecordLatch = this.fragment.netAlarmInfo.stuEventHandler.nRecordLatch;
        // Like the flash latch, this passes a lower bound of 10 and an upper bound of 300.
        this.fragment.openDelaySetting(105, nRecordLatch, 10, 300, this.fragment.getString(R.string.remote_delay));
    }
}
