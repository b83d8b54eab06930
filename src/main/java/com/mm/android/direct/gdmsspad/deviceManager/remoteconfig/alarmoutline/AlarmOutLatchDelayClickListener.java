/*
 * Opens the fragment's delay setting for the alarm-output latch, starting from the current
 * nAlarmOutLatch value.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class AlarmOutLatchDelayClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  AlarmOutLatchDelayClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    int latch = this.fragment.netInfo.stuEventHandler.nAlarmOutLatch;
    // Passes request code 106, the current latch, 0 and 300, and the remote_delay string as the
    // title.
    this.fragment.showDelaySetting(106, latch, 0, 300, this.fragment.getString(R.string.remote_delay));
  }
}
