/*
 * Forwards each click straight to the owning fragment's saveConfig, adding no checks or state of
 * its own.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class SaveClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  SaveClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    this.fragment.saveConfig();
  }
}
