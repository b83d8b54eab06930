/*
 * Forwards any click on its view to the fragment's showDetect, and keeps no state of its own
 * between clicks.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class DetectClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    DetectClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        fragment.showDetect();
    }
}
