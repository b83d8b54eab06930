/*
 * Click listener holding one AlarmIpcOutsideFragment; any click on the bound view calls its
 * closeFragment, and the view itself is ignored.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    BackClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    /**
     * Closes the fragment.
     */
    public void onClick(View view) {
        fragment.closeFragment();
    }
}
