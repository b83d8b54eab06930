/*
 * Click listener that passes the fragment's snapIcon to toggleSwitch; the field is read at click
 * time, so a later reassignment is picked up.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Toggles the snap icon when the extra option is tapped.
 */
class SnapSwitchClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    SnapSwitchClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleSwitch(this.fragment.snapIcon);
    }
}
