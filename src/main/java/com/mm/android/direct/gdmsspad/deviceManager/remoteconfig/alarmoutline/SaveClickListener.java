package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class SaveClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  SaveClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  /**
   * Every save goes through saveConfig; this listener adds no checks of its own.
   */
  public void onClick(View paramView)
  {
    this.fragment.saveConfig();
  }
}
