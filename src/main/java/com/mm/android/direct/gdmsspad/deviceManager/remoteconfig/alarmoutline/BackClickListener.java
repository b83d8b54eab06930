/*
 * Forwards each click straight to the owning fragment's onBackPressedAction, keeping no state
 * besides the fragment reference it was built with.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class BackClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  BackClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onClick(View view)
  {
    this.fragment.onBackPressedAction();
  }
}
