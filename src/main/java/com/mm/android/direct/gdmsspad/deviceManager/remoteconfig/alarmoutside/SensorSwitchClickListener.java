/*
 * Flips the sensor switch view through the fragment's toggleSwitch helper. The switch field is
 * looked up on each click and is not stored here.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class SensorSwitchClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    SensorSwitchClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        fragment.toggleSwitch(fragment.sensorSwitch);
    }
}
