/*
 * Click listener that passes the fragment's sensorIcon to toggleSwitch; the field is read at click
 * time, so a later reassignment is picked up.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Toggles the sensor icon when the left panel is tapped.
 */
class SensorSwitchClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    SensorSwitchClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleSwitch(this.fragment.sensorIcon);
    }
}
