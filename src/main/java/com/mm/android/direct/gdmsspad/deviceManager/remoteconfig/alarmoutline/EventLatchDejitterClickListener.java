/*
 * Opens the delay setting for the event-latch (dejitter) value with request code 103, starting
 * from nEventLatch.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class EventLatchDejitterClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  EventLatchDejitterClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    // The upper number depends on device type: 100 when dvrType is 20, otherwise 600, e.g. dvrType
    // 5 gives 600.
    int max = 20 == this.fragment.dvrType ? 100 : 600;
    int latch = this.fragment.netInfo.stuEventHandler.nEventLatch;
    this.fragment.showDelaySetting(103, latch, 0, max, this.fragment.getString(R.string.remote_dejitter));
  }
}
