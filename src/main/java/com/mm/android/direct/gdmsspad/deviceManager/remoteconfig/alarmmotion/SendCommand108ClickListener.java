package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

/**
 * Forwards the number 108 unchanged to the fragment's showChannelChooser on every click.
 */
class SendCommand108ClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	SendCommand108ClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.showChannelChooser(108);
	}
}
