/*
 * Click listener bound to one AlarmMotionFragment when it is built; every click calls the
 * fragment's toggleDetail, whichever view was clicked.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

class DetailToggleClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	DetailToggleClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		// The detail panel is toggled by the fragment; this only forwards the click.
		fragment.toggleDetail();
	}
}
