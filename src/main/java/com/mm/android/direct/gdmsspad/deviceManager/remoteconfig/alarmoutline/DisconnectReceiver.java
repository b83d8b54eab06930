package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mm.android.direct.nmsshdlite.R;

/**
 * Acts only on the "disconnect" action, then calls unregisterDisconnectReceiver whether or not the
 * message was deferred.
 */
class DisconnectReceiver
  extends BroadcastReceiver
{
  final AlarmIpcOutlineFragment fragment;
  
  DisconnectReceiver(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onReceive(Context context, Intent intent)
  {
    if (intent.getAction().equals("disconnect"))
    {
      // Reading playState and setting disconnected under one lock keeps a resume running at
      // the same moment from missing the flag.
      synchronized (this.fragment.lock)
      {
        // while paused, the message is shown once the fragment resumes
        if (this.fragment.playState == PauseResumeState.Pause) {
          this.fragment.disconnected = true;
        } else {
          this.fragment.runOnUiSetSwitch(R.string.dev_state_disconnected, true);
        }
      }
      this.fragment.unregisterDisconnectReceiver();
    }
  }
}
