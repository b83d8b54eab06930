/*
 * Forwards each click to the owning fragment's toggleDetail, keeping no state besides the fragment
 * reference it was built with.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class DetailToggleClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  DetailToggleClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    this.fragment.toggleDetail();
  }
}
