/*
 * A click calls showChannelChooser with REQUEST_CODE_RECORD_CHANNELS; the passed constant is the
 * only difference from the other RequestCode listeners.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class RequestCode109ClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  RequestCode109ClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    this.fragment.showChannelChooser(AlarmIpcOutlineFragment.REQUEST_CODE_RECORD_CHANNELS);
  }
}
