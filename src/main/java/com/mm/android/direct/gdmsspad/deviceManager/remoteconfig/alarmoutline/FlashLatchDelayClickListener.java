/*
 * Opens the delay setting for nFlashLatch under request code 104, with remote_delay as the title.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class FlashLatchDelayClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  FlashLatchDelayClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    int latch = this.fragment.netInfo.stuEventHandler.nFlashLatch;
    // Unlike the alarm-output listener, the lower number passed is 10 rather than 0, with 300 as
    // the upper.
    this.fragment.showDelaySetting(104, latch, 10, 300, this.fragment.getString(R.string.remote_delay));
  }
}
