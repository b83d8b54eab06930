package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

/**
 * Forwards the number 108 unchanged to the fragment's static access$4000 helper on every click.
 */
class SendCommand108ClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	SendCommand108ClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		AlarmMotionFragment.access$4000(this.fragment, 108);
	}
}
