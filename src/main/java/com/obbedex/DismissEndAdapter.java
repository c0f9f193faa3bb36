package com.obbedex;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.view.ViewHelper;

/**
 * An {@link AnimatorListenerAdapter} for handling view dismissal animation
 * completion.
 */
class DismissEndAdapter extends AnimatorListenerAdapter {
    final private View view;
    final private int position;
    final SwipeDismissListener swipeDismissListener;

    /**
     * @param listener the listener that started the animation
     * @param view     the dismissed row view
     * @param position the position of the dismissed row
     */
    DismissEndAdapter(SwipeDismissListener listener, View view, int position) {
        this.swipeDismissListener = listener;
        this.view = view;
        this.position = position;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Properties are restored before reporting so the row view is not left faded or shrunk
        // when the list shows it again.
        ViewHelper.setAlpha(view, 1f);
        ViewHelper.setTranslationX(view, 0);
        ViewHelper.setRotation(view, 0);
        ViewHelper.setScaleX(view, 1f);
        ViewHelper.setScaleY(view, 1f);

        // The count drops before onViewAnimationEnd, so swiping is unblocked by the time the
        // callback runs.
        swipeDismissListener.pendingAnimations--;
        swipeDismissListener.callbacks.setListEnabled(false);
        swipeDismissListener.callbacks.onViewAnimationEnd(view, position);
    }
}
