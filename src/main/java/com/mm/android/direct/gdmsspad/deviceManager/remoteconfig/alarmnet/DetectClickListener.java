/*
 * Click listener bound to one AlarmNetFragment; every click calls openDetectSettings on it and
 * ignores the clicked view.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Opens the weekly schedule on tap.
 */
class DetectClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    DetectClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openDetectSettings();
    }
}
