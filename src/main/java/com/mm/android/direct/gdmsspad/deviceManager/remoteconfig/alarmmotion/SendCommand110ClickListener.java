package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

/**
 * Forwards the number 110 unchanged to the fragment's static access$4000 helper on every click.
 */
class SendCommand110ClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	SendCommand110ClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		AlarmMotionFragment.access$4000(this.fragment, 110);
	}
}
