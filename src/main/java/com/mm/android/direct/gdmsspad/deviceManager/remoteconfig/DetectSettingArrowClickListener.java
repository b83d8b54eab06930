/*
 * Click handler that passes the clicked view, cast to ImageView, together with the fragment to
 * DetectSettingFragment's static toggleArrow; the view it is set on must be an ImageView.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;
import android.widget.ImageView;

class DetectSettingArrowClickListener implements View.OnClickListener {

    final DetectSettingFragment fragment;

    DetectSettingArrowClickListener(DetectSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DetectSettingFragment.toggleArrow(fragment, (ImageView) v);
    }

}
