/*
 * Click listener holding one AlarmIpcOutlineFragment; each click flips that fragment's alarm out
 * icon, and the icon field is read at click time rather than when the listener is built.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

/**
 * Flips alarmOutIcon through the fragment's shared toggleSwitch, like every other toggle
 * listener here.
 */
class AlarmOutSwitchClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  AlarmOutSwitchClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    this.fragment.toggleSwitch(this.fragment.alarmOutIcon);
  }
}
