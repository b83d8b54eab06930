package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class RequestCode108ClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  RequestCode108ClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  /**
   * Opens channel selection with code 108; the 108 to 112 listeners differ only in this code.
   */
  public void onClick(View paramView)
  {
    this.fragment.showChannelChooser(108);
  }
}
