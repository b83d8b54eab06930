/*
 * Click listener for AlarmNetFragment that calls openChannelChooser with a fixed code; siblings
 * differ only in that number.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Opens the setting page for request code 110 on tap.
 */
class RequestCode110ClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    RequestCode110ClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openChannelChooser(110);
    }
}
