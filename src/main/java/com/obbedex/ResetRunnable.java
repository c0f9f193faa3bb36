/*
 * End action for the spring-back on JELLY_BEAN and newer, with the same bookkeeping as
 * ResetAnimatorListener.
 */
package com.obbedex;

class ResetRunnable implements Runnable {
	final SwipeDismissListener swipeDismissListener;

	ResetRunnable(SwipeDismissListener listener) {
		this.swipeDismissListener = listener;
	}

	@Override
	public void run() {
		swipeDismissListener.pendingAnimations--;
		if (!swipeDismissListener.scrolling) {
			swipeDismissListener.callbacks.setListEnabled(false);
		}
	}
}
