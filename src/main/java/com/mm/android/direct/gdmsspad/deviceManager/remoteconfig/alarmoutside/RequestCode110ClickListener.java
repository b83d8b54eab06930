/*
 * Click listener for AlarmIpcOutsideFragment that calls showChannelChooser with one fixed code on
 * every click; the clicked view is not used.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;

class RequestCode110ClickListener implements android.view.View.OnClickListener {
    final AlarmIpcOutsideFragment fragment;

    RequestCode110ClickListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    /**
     * Passes code 0x6e (decimal 110); sibling listeners pass 108 through 112.
     */
    public void onClick(View view) {
        fragment.showChannelChooser(0x6e);
    }
}
