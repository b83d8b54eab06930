/*
 * Click listener that asks its AlarmMotionFragment to close through closeFragment; it holds only
 * that reference.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	BackClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.closeFragment();
	}
}
