/*
 * Reacts to a "disconnect" broadcast for the fragment. While the fragment is paused it only sets a
 * flag; otherwise it posts the disconnected state at once.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mm.android.direct.nmsshdlite.R;

class DisconnectReceiver extends BroadcastReceiver {
    final AlarmIpcOutsideFragment fragment;

    DisconnectReceiver(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals("disconnect")) {
            // The pause check and the flag write or update run under the fragment's lock, so other
            // code holding that lock sees them as one step.
            synchronized (fragment.lock) {
                if (fragment.pauseState == PauseResumeState.Pause) {
                    fragment.disconnected = true;
                } else {
                    fragment.postStateUpdate(R.string.dev_state_disconnected, true);
                }
            }
            // The receiver unregisters after the first disconnect, so it ignores any later
            // broadcasts.
            fragment.unregisterDisconnectReceiver();
        }
    }
}
