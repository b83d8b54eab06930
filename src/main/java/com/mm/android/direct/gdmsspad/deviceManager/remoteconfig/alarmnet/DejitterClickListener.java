/*
 * Click handler that opens the fragment's delay editor for the event dejitter value, with an upper
 * limit that depends on the device type.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class DejitterClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    DejitterClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        // A dvrType of 20 caps the value at 100, and every other type gets 600.
        int maxValue = 20 == this.fragment.dvrType ? 100 : 600;
        int nEventLatch = this.fragment.netAlarmInfo.stuEventHandler.nEventLatch;
        this.fragment.openDelaySetting(103, nEventLatch, 0, maxValue, this.fragment.getString(R.string.remote_dejitter));
    }
}
