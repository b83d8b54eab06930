/*
 * Click handler that reads the alarm-out latch from the fragment's loaded alarm info and hands it
 * to the fragment's showDelaySetting.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class AlarmOutLatchDelayClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	AlarmOutLatchDelayClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		int alarmOutLatch = this.fragment.alarmInfo.stuEventHandler.nAlarmOutLatch;
		// Passes 106, the current value, 0, 300 and the delay title; the sibling latch listeners
		// call the same method with other codes and values.
		this.fragment.showDelaySetting(106, alarmOutLatch, 0, 300, this.fragment.getString(R.string.remote_delay));
	}
}
