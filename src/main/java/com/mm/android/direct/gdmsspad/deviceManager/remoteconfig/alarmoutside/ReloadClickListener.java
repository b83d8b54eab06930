package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class ReloadClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    ReloadClickListener(AlarmIpcOutsideFragment param) {
        super();
        fragment = param;
    }


    /**
     * Despite the class name, this closes the fragment instead of reloading it.
     */
    public void onClick(View view) {
        fragment.closeFragment();
    }
}
