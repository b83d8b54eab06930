/*
 * Click handler that dismisses the channel-choosing screen: any click on the view it is attached
 * to calls closeFragment on the fragment it holds.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class ChannelChooseActionListener implements View.OnClickListener {

    final ChannelChooseFragment channelFragment;

    ChannelChooseActionListener(ChannelChooseFragment fragment) {
        channelFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        channelFragment.closeFragment();
    }

}
