/*
 * Click handler that passes the record latch to showDelaySetting with 105, 10, 300 and the delay
 * title.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class RecordLatchDelayClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	RecordLatchDelayClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		// Reads the value held in the loaded alarm info, so the setting opens with the current
		// stored record latch.
		int recordLatch = this.fragment.alarmInfo.stuEventHandler.nRecordLatch;
		this.fragment.showDelaySetting(105, recordLatch, 10, 300, this.fragment.getString(R.string.remote_delay));
	}
}
