package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	CancelClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		// Cancel logic lives in the fragment; this only forwards the click.
		fragment.openDetectShow();
	}

}
