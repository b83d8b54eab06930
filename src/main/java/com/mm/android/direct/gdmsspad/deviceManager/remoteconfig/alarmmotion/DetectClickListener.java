/*
 * Click listener holding one AlarmMotionFragment; each click calls openDetectShow on it and
 * ignores which view was clicked.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;

class DetectClickListener implements View.OnClickListener {
	final AlarmMotionFragment fragment;

	DetectClickListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onClick(View v) {
		// The schedule page is opened by the fragment; this only forwards the click.
		fragment.openDetectShow();
	}

}
