/*
 * Click handler that ends the delay screen through the fragment's finishWithDelay; the delay value
 * itself is kept current by DelaySettingSeekBarListener.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class DelaySettingClickListener implements View.OnClickListener {

    final DelaySettingFragment fragment;

    DelaySettingClickListener(DelaySettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.finishWithDelay();
    }

}
