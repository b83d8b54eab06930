/*
 * Moves the splash screen on when message 1 arrives and the activity reports that it can navigate.
 */
package com.mm.android.direct.gdmsspad;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Any other message, or message 1 while canNavigate is false, is ignored.
		if (msg.what == 1 && activity.canNavigate()) {
			activity.navigateNext();
		}
	}
}
