package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class RemoteCommand108ClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    RemoteCommand108ClickListener(AlarmIpcOutsideFragment param) {
        super();
        fragment = param;
    }


    /**
     * Passes code 0x6c (decimal 108); sibling listeners pass 108 through 112.
     */
    public void onClick(View view) {
        fragment.showChannelChooser(0x6c);
    }
}
