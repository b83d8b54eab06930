package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

/**
 * Opens the delay dialog for the alarm-out latch, seeded with the current nAlarmOutLatch value.
 */
class AlarmOutLatchDelayClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  AlarmOutLatchDelayClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  public void onClick(View paramView)
  {
    int i = this.fragment.netInfo.stuEventHandler.nAlarmOutLatch;
    // Unlike the flash and record latch dialogs, this one passes 0 instead of 10.
    this.fragment.showDelaySetting(106, i, 0, 300, this.fragment.getString(R.string.remote_delay));
  }
}
