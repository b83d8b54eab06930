/*
 * Caches the five child views of one tree row so TeleConfigListAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.widget.ImageView;
import android.widget.TextView;

class TeleConfigListViewHolder {

    final TeleConfigListAdapter adapter;
    ImageView idIcon;
    ImageView typeIcon;
    TextView deviceNameView;
    TextView channelNameView;
    ImageView statusIcon;

    TeleConfigListViewHolder(TeleConfigListAdapter adapter) {
        this.adapter = adapter;
    }

}
