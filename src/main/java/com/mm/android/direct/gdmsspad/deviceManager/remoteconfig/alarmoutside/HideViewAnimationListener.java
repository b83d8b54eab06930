/*
 * Ends a hide animation by setting the fragment's detailParent to GONE when the animation
 * finishes, so the view stops taking layout space. Start and repeat need no action.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmoutside;

import android.view.View;
import android.view.animation.Animation;

class HideViewAnimationListener implements android.view.animation.Animation.AnimationListener {
    final AlarmIpcOutsideFragment fragment;

    HideViewAnimationListener(AlarmIpcOutsideFragment fragment) {
        super();
        this.fragment = fragment;
    }


    public void onAnimationEnd(Animation animation) {
        fragment.detailParent.setVisibility(View.GONE);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }
}
