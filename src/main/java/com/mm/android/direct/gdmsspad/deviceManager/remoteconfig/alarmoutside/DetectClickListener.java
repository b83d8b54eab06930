package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class DetectClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    DetectClickListener(AlarmIpcOutsideFragment param) {
        super();
        fragment = param;
    }


    /**
     * Hands off to showDetect; this listener keeps no state of its own.
     */
    public void onClick(View view) {
        fragment.showDetect();
    }
}
