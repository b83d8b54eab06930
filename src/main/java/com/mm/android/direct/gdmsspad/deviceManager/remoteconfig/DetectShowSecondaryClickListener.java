/*
 * Click handler that forwards each click to the detect display fragment's onSecondaryClick,
 * ignoring which view was clicked.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class DetectShowSecondaryClickListener implements View.OnClickListener {

    final DetectShowFragment fragment;

    DetectShowSecondaryClickListener(DetectShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onSecondaryClick();
    }

}
