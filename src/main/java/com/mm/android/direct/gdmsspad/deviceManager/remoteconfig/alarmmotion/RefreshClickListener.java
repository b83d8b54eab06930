package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	RefreshClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		// This calls goBack and leaves the screen; it does not reload anything.
		fragment.closeFragment();
	}
}
