/*
 * Click listener that hands the fragment's snapImage to toggleImage; the field is read at click
 * time, not at construction.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

/**
 * Same as the first option listener, but it toggles fifthOption instead.
 */
class SnapSwitchClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	SnapSwitchClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleImage(fragment.snapImage);
	}
}
