package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

/**
 * Flips alarmOutIcon through the fragment's shared toggleSwitch, like every other toggle
 * listener here.
 */
class AlarmOutToggleClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  AlarmOutToggleClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  public void onClick(View paramView)
  {
    this.fragment.toggleSwitch(this.fragment.alarmOutIcon);
  }
}
