/*
 * Click listener that passes the fragment's alarmOutIcon to its toggleSwitch, so the flip and any
 * state it keeps live in AlarmNetFragment.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Toggles the alarm-out icon when the primary option is tapped.
 */
class AlarmOutSwitchClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    AlarmOutSwitchClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleSwitch(this.fragment.alarmOutIcon);
    }
}
