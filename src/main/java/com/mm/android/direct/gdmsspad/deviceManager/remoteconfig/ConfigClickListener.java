/*
 * Passes each click on the view it is attached to on to the fragment's onConfigClick, using the
 * fragment given at construction.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class ConfigClickListener implements View.OnClickListener {
    final TeleConfigListFragment fragment;

    ConfigClickListener(TeleConfigListFragment fragment) {
        this.fragment = fragment;
    }
	@Override
	public void onClick(View v) {
		fragment.onConfigClick();
	}

}
