/*
 * Row-click handler for the channel list, so tapping anywhere on a row toggles it just like
 * tapping its check image.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.mm.android.direct.nmsshdlite.R;

class ChannelChooseItemClickListener implements AdapterView.OnItemClickListener {

	final ChannelChooseFragment fragment;

	ChannelChooseItemClickListener(ChannelChooseFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row's own check image is looked up so toggleChannel gets the same view that
		// ChannelChooseAdapter tagged and drew.
		ImageView arrowView = (ImageView) view.findViewById(R.id.device_arrow);
		fragment.toggleChannel(arrowView, position);
	}

}
