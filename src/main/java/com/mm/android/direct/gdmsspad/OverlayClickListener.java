/*
 * Closes the side menu when the overlay is tapped, but only if the menu is open.
 */
package com.mm.android.direct.gdmsspad;

import android.view.View;

class OverlayClickListener implements View.OnClickListener {
	final MainActivity activity;

	OverlayClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.menuOpen) {
			activity.hideMenu();
		}
	}
}
