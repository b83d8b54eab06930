package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class DetectFragmentClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  DetectFragmentClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  /**
   * Opens the detect page through the fragment; this listener keeps no state of its own.
   */
  public void onClick(View paramView)
  {
    this.fragment.showDetectFragment();
  }
}
