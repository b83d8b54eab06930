/*
 * Per-row click handler for the channel check image: it passes the tapped image and the row
 * position it was created with to the fragment's toggleChannel, reached through the adapter.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;
import android.widget.ImageView;

class ChannelChooseCheckListener implements View.OnClickListener {

    final ChannelChooseAdapter adapter;
    final int position;

    ChannelChooseCheckListener(ChannelChooseAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.toggleChannel((ImageView) view, position);
    }

}
