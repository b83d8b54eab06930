/*
 * Click listener that passes the fragment's flashLightIcon to toggleSwitch; the field is read at
 * click time, so a later reassignment is picked up.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Toggles the flash light icon when the right panel is tapped.
 */
class FlashLightSwitchClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    FlashLightSwitchClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleSwitch(this.fragment.flashLightIcon);
    }
}
