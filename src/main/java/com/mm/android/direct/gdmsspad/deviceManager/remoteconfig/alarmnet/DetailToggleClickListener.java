/*
 * Click listener bound to one AlarmNetFragment when it is built; every click calls toggleDetail,
 * whichever view was clicked.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Slides the detail panel in or out on tap.
 */
class DetailToggleClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    DetailToggleClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.toggleDetail();
    }
}
