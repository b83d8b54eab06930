/*
 * Click handler that leaves the weekday chooser through the fragment's closeFragment without
 * passing the selected days to any target.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class WeekdayChooseClickListener implements View.OnClickListener {

    final WeekdayChooseFragment fragment;

    WeekdayChooseClickListener(WeekdayChooseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeFragment();
    }

}
