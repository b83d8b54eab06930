package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutline;

import android.view.animation.Animation;

/**
 * Hides the panel only when the animation ends, so it stays visible while animating out.
 */
class ViewHideAnimationListener
  implements Animation.AnimationListener
{
  final AlarmIpcOutlineFragment fragment;
  
  ViewHideAnimationListener(AlarmIpcOutlineFragment paramAlarmIpcOutlineFragment)
  {
    this.fragment = paramAlarmIpcOutlineFragment;
  }
  
  public void onAnimationEnd(Animation paramAnimation)
  {
    // 8 is View.GONE, so the panel also stops taking layout space.
    this.fragment.detailParent.setVisibility(8);
  }
  
  public void onAnimationRepeat(Animation paramAnimation) {}
  
  public void onAnimationStart(Animation paramAnimation) {}
}
