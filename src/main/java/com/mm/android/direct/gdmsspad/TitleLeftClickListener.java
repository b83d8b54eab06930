/*
 * Passes title-bar left clicks to MainActivity's onTitleLeftClick.
 */
package com.mm.android.direct.gdmsspad;

import android.view.View;

class TitleLeftClickListener implements View.OnClickListener {
	final MainActivity activity;

	TitleLeftClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onTitleLeftClick(v);
	}

}
