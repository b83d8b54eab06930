package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

/**
 * Flips alarmOutToggle through the fragment's shared switchToggle, like every other toggle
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
    AlarmIpcOutlineFragment.switchToggle(this.fragment, this.fragment.alarmOutToggle);
  }
}
