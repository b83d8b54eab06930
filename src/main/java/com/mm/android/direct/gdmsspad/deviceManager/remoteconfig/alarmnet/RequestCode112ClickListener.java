/*
 * Click listener for AlarmNetFragment that calls openChannelChooser with a fixed code; siblings
 * differ only in that number.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Opens the setting page for request code 112 on tap.
 */
class RequestCode112ClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    RequestCode112ClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openChannelChooser(112);
    }
}
