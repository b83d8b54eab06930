package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class RequestCode110ClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  RequestCode110ClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  public void onClick(View paramView)
  {
    this.fragment.showChannelChooser(110);
  }
}
