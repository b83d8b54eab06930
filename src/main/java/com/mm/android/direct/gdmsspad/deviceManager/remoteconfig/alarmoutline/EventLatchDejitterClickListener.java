package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class EventLatchDejitterClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  EventLatchDejitterClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  public void onClick(View paramView)
  {
    // The value passed in the slot that holds 300 in the latch dialogs is 100 when dvrType is 20,
    // otherwise 600.
    int i = 20 == this.fragment.dvrType ? 100 : 600;
    int j = this.fragment.netInfo.stuEventHandler.nEventLatch;
    this.fragment.showDelaySetting(103, j, 0, i, this.fragment.getString(R.string.remote_dejitter));
  }
}
