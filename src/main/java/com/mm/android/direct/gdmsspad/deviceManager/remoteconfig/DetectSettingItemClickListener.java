/*
 * Click handler for one time slot: it reads the text currently shown in the fragment's timeViews
 * entry at its stored position and passes both to editTime.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class DetectSettingItemClickListener implements View.OnClickListener {

    final DetectSettingFragment fragment;
    final int position;

    DetectSettingItemClickListener(DetectSettingFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position fixed at construction must remain a valid index into timeViews when the
        // click arrives.
        String time = fragment.timeViews[position].getText().toString();
        fragment.editTime(position, time);
    }

}
