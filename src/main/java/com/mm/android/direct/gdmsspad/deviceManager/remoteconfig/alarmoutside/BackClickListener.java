package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    BackClickListener(AlarmIpcOutsideFragment param) {
        super();
        fragment = param;
    }


    /**
     * Closes the fragment.
     */
    public void onClick(View view) {
        fragment.closeFragment();
    }
}
