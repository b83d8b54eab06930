/*
 * Broadcast receiver that reacts to the "disconnect" action by either flagging the fragment or
 * showing a disconnect error that closes it. It then unregisters itself.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mm.android.direct.nmsshdlite.R;

class DisconnectReceiver extends BroadcastReceiver {
	final AlarmMotionFragment fragment;

	DisconnectReceiver(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals("disconnect")) {
			// Holding the fragment's lock keeps the pause-state check and the matching action
			// together.
			synchronized (this.fragment.lock) {
				if (this.fragment.pauseState == PauseResumeState.Pause) {
					// While paused, no dialog is shown; the flag records the disconnect instead.
					this.fragment.disconnected = true;
				} else {
					// Passing true means confirming this dialog closes the fragment.
					this.fragment.showErrorDialog(R.string.dev_state_disconnected, true);
				}
			}
			// This runs after either branch, once for each disconnect broadcast handled.
			this.fragment.unregisterDisconnectReceiver();
		}
	}
}
