/*
 * Ends the dismiss animation on the platform Animator path that SwipeDismissListener takes when
 * useViewPropertyAnimator is set (SDK from HONEYCOMB_MR1 up to before JELLY_BEAN).
 */
package com.obbedex;

import android.animation.Animator;
import android.view.View;

class DismissAnimatorListener implements Animator.AnimatorListener {

    final private View view;
    final private int position;
    final SwipeDismissListener swipeDismissListener;

    /**
     * @param listener the listener that started the animation
     * @param view     the dismissed row view
     * @param position the position of the dismissed row
     */
    DismissAnimatorListener(SwipeDismissListener listener, View view, int position) {
        this.swipeDismissListener = listener;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Undoes every property the dismiss animation changed, so the view is back in its
        // untouched state before the callback receives it.
        view.setAlpha(1f);
        view.setTranslationX(0);
        view.setRotation(0);
        view.setScaleX(1f);
        view.setScaleY(1f);

        // Balances the increment made in ACTION_UP; onTouch ignores new ACTION_DOWN events while
        // this count is above zero.
        swipeDismissListener.pendingAnimations--;
        // ACTION_UP enabled the list before animating; this turns it off again before reporting
        // the view and position.
        swipeDismissListener.callbacks.setListEnabled(false);
        swipeDismissListener.callbacks.onViewAnimationEnd(view, position);
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }
}
