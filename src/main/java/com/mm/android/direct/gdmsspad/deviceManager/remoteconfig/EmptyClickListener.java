/*
 * Click listener whose onClick body is empty, so a click on the view it is attached to performs no
 * action.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final TeleConfigListFragment fragment;

    EmptyClickListener(TeleConfigListFragment fragment) {
        this.fragment = fragment;
    }

	@Override
	public void onClick(View v) {
	}
}
