package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Tapping this closes the page rather than reloading anything.
 */
class RefreshClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    RefreshClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.closePage();
    }
}
