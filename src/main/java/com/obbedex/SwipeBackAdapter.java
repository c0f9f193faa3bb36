package com.obbedex;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * An {@link AnimatorListenerAdapter} for handling the completion of the animation that
 * moves a swiped view back into place.
 */
class SwipeBackAdapter extends AnimatorListenerAdapter {

    final SwipeDismissListener swipeDismissListener;

    SwipeBackAdapter(SwipeDismissListener listener) {
        this.swipeDismissListener = listener;
    }

    /**
     * Ends the SDK < 12 spring-back. It balances the count raised in ACTION_UP and disables the
     * list again unless a fling runs.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        swipeDismissListener.pendingAnimations--;
        if (!swipeDismissListener.scrolling) {
            swipeDismissListener.callbacks.setListEnabled(false);
        }
    }
}
