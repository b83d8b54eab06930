/*
 * Click listener holding one AlarmIpcOutlineFragment; each click flips that fragment's sensor
 * icon, and the icon field is read at click time rather than at construction.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

/**
 * Flips sensorIcon through the fragment's shared toggleSwitch, like every other toggle listener.
 */
class SensorSwitchClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  SensorSwitchClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    this.fragment.toggleSwitch(this.fragment.sensorIcon);
  }
}
