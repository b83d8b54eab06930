/*
 * Click listener tied to one AlarmMotionFragment; its siblings differ only in the constant they
 * pass, so the fragment tells the callers apart by that number.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

/**
 * Forwards the number 110 unchanged to the fragment's showChannelChooser on every click.
 */
class RequestCode110ClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	RequestCode110ClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.showChannelChooser(110);
	}
}
