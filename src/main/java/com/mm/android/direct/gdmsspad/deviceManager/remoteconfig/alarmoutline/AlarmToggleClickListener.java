package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

/**
 * Flips alarmToggle through the fragment's shared switchToggle, like every other toggle listener.
 */
class AlarmToggleClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  AlarmToggleClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  public void onClick(View paramView)
  {
    AlarmIpcOutlineFragment.switchToggle(this.fragment, this.fragment.alarmToggle);
  }
}
