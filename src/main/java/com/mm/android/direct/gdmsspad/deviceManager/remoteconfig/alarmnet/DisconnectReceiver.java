/*
 * Broadcast receiver for the "disconnect" action. It either flags the fragment for later or shows
 * a disconnected message, and then it dismisses any progress dialog.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mm.android.direct.nmsshdlite.R;

class DisconnectReceiver
extends BroadcastReceiver {
    final AlarmNetFragment fragment;

    DisconnectReceiver(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored entirely, including the progress-dialog dismissal below.
        if (!intent.getAction().equals("disconnect")) return;
        // Holding stateLock while reading state and setting disconnected keeps the check and the
        // update together as one step.
        synchronized (this.fragment.stateLock) {
            // While paused, only remember the disconnect; otherwise tell the user right away
            if (PauseResumeState.Pause == this.fragment.state) {
                this.fragment.disconnected = true;
            } else {
                this.fragment.showStateOnUiThread(R.string.dev_state_disconnected, true);
            }
        }
        // This runs for every disconnect, whether the fragment is paused or not.
        this.fragment.hideProgressDialog();
    }
}
