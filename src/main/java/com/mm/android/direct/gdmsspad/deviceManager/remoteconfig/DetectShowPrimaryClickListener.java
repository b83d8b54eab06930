/*
 * Click handler that forwards each click to the detect display fragment's onPrimaryClick, ignoring
 * which view was clicked.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class DetectShowPrimaryClickListener implements View.OnClickListener {

    final DetectShowFragment fragment;

    DetectShowPrimaryClickListener(DetectShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onPrimaryClick();
    }

}
