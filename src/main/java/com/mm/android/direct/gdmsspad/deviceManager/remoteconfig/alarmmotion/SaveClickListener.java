/*
 * Click handler for saving: each click calls the fragment's saveConfig directly, with no checks or
 * state of its own.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	SaveClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.saveConfig();
	}
}
