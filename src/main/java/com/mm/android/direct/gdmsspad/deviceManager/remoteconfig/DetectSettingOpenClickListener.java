/*
 * Click handler that forwards every click to the detect settings fragment's onOpenClick, passing
 * nothing about the clicked view.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class DetectSettingOpenClickListener implements View.OnClickListener {

    final DetectSettingFragment fragment;

    DetectSettingOpenClickListener(DetectSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onOpenClick();
    }

}
