/*
 * Flips the alarm-output switch view through the fragment's toggleSwitch helper, which every
 * switch listener in this package also uses.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class AlarmOutSwitchClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    AlarmOutSwitchClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View v) {
        fragment.toggleSwitch(fragment.alarmOutSwitch);
    }
}
