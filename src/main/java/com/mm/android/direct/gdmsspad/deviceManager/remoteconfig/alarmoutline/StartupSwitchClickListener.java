/*
 * Click listener holding one AlarmIpcOutlineFragment; each click flips that fragment's startup
 * icon, and the icon field is read at click time rather than at construction.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

/**
 * Flips startupIcon through the fragment's shared toggleSwitch, like every other toggle listener.
 */
class StartupSwitchClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  StartupSwitchClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    this.fragment.toggleSwitch(this.fragment.startupIcon);
  }
}
