package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class DetailToggleClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  DetailToggleClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  /**
   * Hands the click to toggleDetail; this listener keeps no state of its own.
   */
  public void onClick(View paramView)
  {
    this.fragment.toggleDetail();
  }
}
