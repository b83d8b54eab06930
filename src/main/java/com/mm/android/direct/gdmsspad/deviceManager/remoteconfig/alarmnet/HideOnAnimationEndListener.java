/*
 * Animation listener that hides the fragment's detail panel after its animation finishes, so the
 * panel stays visible while the animation plays.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmnet;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener
implements Animation.AnimationListener {
    final AlarmNetFragment fragment;

    HideOnAnimationEndListener(AlarmNetFragment alarmNetFragment) {
        this.fragment = alarmNetFragment;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE, so the panel also stops taking layout space.
        this.fragment.detailParent.setVisibility(View.GONE);
    }

    /**
     * Start and repeat need no action, because only the end changes visibility.
     */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
