/*
 * Click handler whose only job is to forward each click to the detect settings fragment's
 * onCloseClick method.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class DetectSettingCloseClickListener implements View.OnClickListener {

    final DetectSettingFragment fragment;

    DetectSettingCloseClickListener(DetectSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onCloseClick();
    }

}
