package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

/**
 * Flips flashToggle through the fragment's shared switchToggle, like every other toggle listener.
 */
class FlashToggleClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  FlashToggleClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  public void onClick(View paramView)
  {
    AlarmIpcOutlineFragment.switchToggle(this.fragment, this.fragment.flashToggle);
  }
}
