/*
 * Opens the delay setting for nRecordLatch under request code 105, with remote_delay as the title.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

class RecordLatchDelayClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  RecordLatchDelayClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    int latch = this.fragment.netInfo.stuEventHandler.nRecordLatch;
    // As with the flash latch, the numbers passed are 10 and 300, not the 0 lower number used for
    // alarm output.
    this.fragment.showDelaySetting(105, latch, 10, 300, this.fragment.getString(R.string.remote_delay));
  }
}
