/*
 * Click listener that asks its AlarmNetFragment to close through closePage; it holds only that
 * reference.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Tapping this closes the page.
 */
class BackClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    BackClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.closePage();
    }
}
