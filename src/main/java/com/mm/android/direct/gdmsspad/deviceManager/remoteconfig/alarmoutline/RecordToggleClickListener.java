package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

/**
 * Flips recordToggle through the fragment's shared switchToggle, like every other toggle listener.
 */
class RecordToggleClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  RecordToggleClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  public void onClick(View paramView)
  {
    AlarmIpcOutlineFragment.switchToggle(this.fragment, this.fragment.recordToggle);
  }
}
