package com.obbedex;

import android.widget.AbsListView;

/**
 * {@link AbsListView.OnScrollListener} to pass to
 * {@link AbsListView#setOnScrollListener(AbsListView.OnScrollListener)}.
 * Calls {@link com.obbedex.SwipeDismissListener#setEnabled(boolean)} as appropriate
 * and tells the callbacks whether the list is flinging.
 */
class ScrollListener implements AbsListView.OnScrollListener {

    final SwipeDismissListener swipeDismissListener;

    ScrollListener(SwipeDismissListener listener) {
        this.swipeDismissListener = listener;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        // Swiping is paused only while the user drags the list; idle and fling both allow it.
        swipeDismissListener.setEnabled(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        // During a fling the list stays enabled and scrolling is set, which stops the spring-back
        // end callbacks from disabling it.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            swipeDismissListener.callbacks.setListEnabled(true);
            swipeDismissListener.scrolling = true;
        } else {
            swipeDismissListener.callbacks.setListEnabled(false);
            swipeDismissListener.scrolling = false;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing to do


    }
}
