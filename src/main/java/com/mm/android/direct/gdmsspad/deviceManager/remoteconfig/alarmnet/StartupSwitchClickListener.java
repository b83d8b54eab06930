/*
 * Click listener that passes the fragment's startupIcon to toggleSwitch; the field is read at
 * click time, so a later reassignment is picked up.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Toggles the startup icon when the switch option is tapped.
 */
class StartupSwitchClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    StartupSwitchClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleSwitch(this.fragment.startupIcon);
    }
}
