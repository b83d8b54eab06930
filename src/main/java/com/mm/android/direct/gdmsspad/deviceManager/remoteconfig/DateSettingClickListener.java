/*
 * Click handler that leaves the time-range screen through the fragment's closeFragment, without
 * reading the pickers or notifying any target.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class DateSettingClickListener implements View.OnClickListener {

    final DateSettingFragment fragment;

    DateSettingClickListener(DateSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeFragment();
    }

}
