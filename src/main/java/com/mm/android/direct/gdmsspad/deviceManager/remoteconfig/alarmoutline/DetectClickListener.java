/*
 * Click listener holding one AlarmIpcOutlineFragment; every click calls showDetectFragment on it,
 * whichever view was clicked.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;

class DetectClickListener
  implements View.OnClickListener
{
  final AlarmIpcOutlineFragment fragment;
  
  DetectClickListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  /**
   * Opens the detect page through the fragment; this listener keeps no state of its own.
   */
  public void onClick(View view)
  {
    this.fragment.showDetectFragment();
  }
}
