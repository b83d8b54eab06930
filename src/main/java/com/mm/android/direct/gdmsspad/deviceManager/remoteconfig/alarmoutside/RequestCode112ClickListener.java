/*
 * Click listener for AlarmIpcOutsideFragment that calls showChannelChooser with one fixed code on
 * every click; the clicked view is not used.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class RequestCode112ClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    RequestCode112ClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    /**
     * Passes code 0x70 (decimal 112); sibling listeners pass 108 through 112.
     */
    public void onClick(View view) {
        fragment.showChannelChooser(0x70);
    }
}
