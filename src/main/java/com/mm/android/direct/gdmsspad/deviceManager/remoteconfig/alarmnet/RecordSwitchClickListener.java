/*
 * Click listener that passes the fragment's recordIcon to toggleSwitch; the field is read at click
 * time, so a later reassignment is picked up.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Toggles the record icon when the secondary option is tapped.
 */
class RecordSwitchClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    RecordSwitchClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleSwitch(this.fragment.recordIcon);
    }
}
