/*
 * Hides the fragment's detailParent panel once the animation it listens to finishes, so the panel
 * stays visible while that animation plays.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.View;
import android.view.animation.Animation;

class ViewHideAnimationListener
  implements Animation.AnimationListener
{
  final AlarmIpcOutlineFragment fragment;
  
  ViewHideAnimationListener(AlarmIpcOutlineFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onAnimationEnd(Animation animation)
  {
    // GONE, so the panel also stops taking layout space.
    this.fragment.detailParent.setVisibility(View.GONE);
  }
  
  /**
   * Start and repeat need no action; only the end event changes visibility.
   */
  public void onAnimationRepeat(Animation animation) {}
  
  public void onAnimationStart(Animation animation) {}
}
