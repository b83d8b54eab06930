/*
 * Forwards any click on its view to the fragment's toggleDetail, and the listener keeps no state
 * of its own.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class DetailToggleClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    DetailToggleClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        fragment.toggleDetail();
    }
}
