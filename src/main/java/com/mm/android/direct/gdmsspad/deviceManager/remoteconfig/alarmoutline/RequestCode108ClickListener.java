/*
 * A click calls showChannelChooser with REQUEST_CODE_CHANNEL_SWITCHING; the passed constant is the
 * only difference from the other RequestCode listeners.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class RequestCode108ClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  RequestCode108ClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    this.fragment.showChannelChooser(AlarmIpcOutlineFragment.REQUEST_CODE_CHANNEL_SWITCHING);
  }
}
