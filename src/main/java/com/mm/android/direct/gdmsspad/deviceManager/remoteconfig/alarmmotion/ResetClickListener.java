package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	ResetClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		// Reset logic lives in the fragment; this only forwards the click.
		fragment.toggleDetail();
	}
}
