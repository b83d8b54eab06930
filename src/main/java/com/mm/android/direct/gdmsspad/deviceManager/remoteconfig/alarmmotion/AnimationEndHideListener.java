/*
 * Animation listener that hides the fragment's detail panel once an animation finishes, so the
 * panel stays on screen while the animation plays.
 */
package com.mm.android.direct.gdmsspad.deviceManager.remoteconfig.alarmmotion;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndHideListener implements Animation.AnimationListener {
	final AlarmMotionFragment fragment;

	AnimationEndHideListener(AlarmMotionFragment alarmMotionFragment) {
		fragment = alarmMotionFragment;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// GONE rather than INVISIBLE also frees the space the panel took in the layout.
		fragment.detailParent.setVisibility(View.GONE);
	}
}
