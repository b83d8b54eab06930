package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;

/**
 * Slides in the detail panel on tap.
 */
class OpenDetailClickListener
implements View.OnClickListener {
    final AlarmNetFragment fragment;

    OpenDetailClickListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.openDetail();
    }
}
