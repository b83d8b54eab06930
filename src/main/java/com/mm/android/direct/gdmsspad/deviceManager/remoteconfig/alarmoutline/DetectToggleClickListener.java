package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

/**
 * Flips detectToggle through the fragment's shared switchToggle, like every other toggle listener.
 */
class DetectToggleClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  DetectToggleClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  public void onClick(View paramView)
  {
    AlarmIpcOutlineFragment.switchToggle(this.fragment, this.fragment.detectToggle);
  }
}
