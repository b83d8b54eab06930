/*
 * Click listener that hands the fragment's startupImage to toggleImage; the field is read at click
 * time, not at construction.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

/**
 * Same as the first option listener, but it toggles sixthOption instead.
 */
class StartupSwitchClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	StartupSwitchClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleImage(fragment.startupImage);
	}
}
