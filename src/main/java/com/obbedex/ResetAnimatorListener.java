/*
 * Ends the spring-back animation on the platform Animator path (SDK from HONEYCOMB_MR1 up to
 * before JELLY_BEAN), lowering the count raised in ACTION_UP so touches are accepted again at
 * zero.
 */
package com.obbedex;

import android.animation.Animator;

class ResetAnimatorListener implements Animator.AnimatorListener {

	final SwipeDismissListener swipeDismissListener;

	ResetAnimatorListener(SwipeDismissListener listener) {
		this.swipeDismissListener = listener;
	}

	@Override
	public void onAnimationStart(Animator animator) {

	}

	@Override
	public void onAnimationRepeat(Animator animator) {

	}

	@Override
	public void onAnimationEnd(Animator animator) {
		swipeDismissListener.pendingAnimations--;
		// A running fling keeps the list enabled, as in ResetRunnable.
		if (!swipeDismissListener.scrolling) {
			swipeDismissListener.callbacks.setListEnabled(false);
		}
	}

	@Override
	public void onAnimationCancel(Animator animator) {

	}
}
