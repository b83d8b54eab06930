/*
 * Forwards a click on its view to the fragment's saveConfig, which does the saving. The listener
 * itself holds no state.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class SaveClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    SaveClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onClick(View view) {
        fragment.saveConfig();
    }
}
