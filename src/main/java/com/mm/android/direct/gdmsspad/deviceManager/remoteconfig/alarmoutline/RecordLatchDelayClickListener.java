package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

import com.mm.android.direct.nmsshdlite.R;

/**
 * Opens the delay dialog for the record latch, seeded with the current nRecordLatch value.
 */
class RecordLatchDelayClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  RecordLatchDelayClickListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  public void onClick(View paramView)
  {
    int i = this.fragment.netInfo.stuEventHandler.nRecordLatch;
    // Passes the same 10 and 300 as the flash latch dialog, but with code 105.
    this.fragment.showDelaySetting(105, i, 10, 300, this.fragment.getString(R.string.remote_delay));
  }
}
