/*
 * Click listener that hands the fragment's flashlightImage to toggleImage; the field is read at
 * click time, not when the listener is built.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

/**
 * Same as the first option listener, but it toggles secondOption instead.
 */
class FlashLightSwitchClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	FlashLightSwitchClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleImage(fragment.flashlightImage);
	}
}
