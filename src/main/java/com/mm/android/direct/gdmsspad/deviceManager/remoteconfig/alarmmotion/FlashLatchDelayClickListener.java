/*
 * Click handler that passes the flash latch to showDelaySetting with 104, 10, 300 and the delay
 * title.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class FlashLatchDelayClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	FlashLatchDelayClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		// Reads the value held in the loaded alarm info, so the setting opens with the current
		// stored flash latch.
		int flashLatch = this.fragment.alarmInfo.stuEventHandler.nFlashLatch;
		this.fragment.showDelaySetting(104, flashLatch, 10, 300, this.fragment.getString(R.string.remote_delay));
	}
}
