/*
 * Click handler that passes every click to the fragment's saveConfig and does no checks of its
 * own.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

class SaveClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    SaveClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.saveConfig();
    }
}
