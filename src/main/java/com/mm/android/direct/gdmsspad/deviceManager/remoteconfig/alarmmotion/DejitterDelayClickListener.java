/*
 * Click handler that opens showDelaySetting for the event latch, using the dejitter title instead
 * of the delay title the other latch listeners use.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class DejitterDelayClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	DejitterDelayClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		// The fourth argument depends on the device type: 100 when dvrType is 20, and 600 for any
		// other value.
		int max = 20 == this.fragment.dvrType ? 100 : 600;
		int eventLatch = this.fragment.alarmInfo.stuEventHandler.nEventLatch;
		this.fragment.showDelaySetting(103, eventLatch, 0, max, this.fragment.getString(R.string.remote_dejitter));
	}
}
