package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Toggles the flash light icon when the right panel is tapped.
 */
class RightPanelClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    RightPanelClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleSwitch(this.fragment.flashLightIcon);
    }
}
