/*
 * Click listener that passes the fragment's alarmOutImage to its toggleImage, so the flip and any
 * state it keeps live in AlarmMotionFragment.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

/**
 * Same as the first option listener, but it toggles fourthOption instead.
 */
class AlarmOutSwitchClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	AlarmOutSwitchClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleImage(fragment.alarmOutImage);
	}
}
