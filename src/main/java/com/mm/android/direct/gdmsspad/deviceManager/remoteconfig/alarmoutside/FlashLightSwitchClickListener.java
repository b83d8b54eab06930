/*
 * Flips the flash-light switch view through the fragment's toggleSwitch helper. The switch field
 * is read on every click and is not stored here.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class FlashLightSwitchClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    FlashLightSwitchClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        fragment.toggleSwitch(fragment.flashLightSwitch);
    }
}
