/*
 * Caches the three child views of one channel row so ChannelChooseAdapter can rebind a recycled
 * row without repeated findViewById calls.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.widget.ImageView;
import android.widget.TextView;

class ChannelChooseViewHolder {

    final ChannelChooseAdapter adapter;
    ImageView iconView;
    TextView descView;
    ImageView arrowView;

    ChannelChooseViewHolder(ChannelChooseAdapter adapter) {
        this.adapter = adapter;
    }

}
