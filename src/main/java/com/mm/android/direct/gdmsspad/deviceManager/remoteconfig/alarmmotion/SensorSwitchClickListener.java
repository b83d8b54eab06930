/*
 * Click listener that hands the fragment's sensorImage to toggleImage; the field is read at click
 * time, not at construction.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

/**
 * One listener per option. All of them share the fragment's toggleImage.
 */
class SensorSwitchClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	SensorSwitchClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.toggleImage(fragment.sensorImage);
	}
}
