/*
 * Click handler that removes a period at the fragment's currentIndex, read at click time, so it
 * acts on whichever entry is current then.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class DetectSettingRemoveClickListener implements View.OnClickListener {

    final DetectSettingFragment fragment;

    DetectSettingRemoveClickListener(DetectSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.removePeriod(fragment.currentIndex);
    }

}
