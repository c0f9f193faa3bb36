package com.bridera.tneb.recharge;

import android.view.View;

import com.obbedex.AnimationCallback;

class OffersListener implements AnimationCallback {
	final OffersActivity activity;

	OffersListener(OffersActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * A row can be swiped while no undo move runs; during a dismiss the list itself is disabled.
	 */
	@Override
	public boolean canDismiss(int position)
	{
		return !activity.swipeHandler.isAnimating();
	}

	@Override
	public void onViewAnimationEnd(View view, int position)
	{
		activity.swipeHandler.animateDismiss(activity.offerAdapter.getItem(position), position);
	}

	/**
	 * On while a release animation or a fling runs, off at rest. It only switches the list's
	 * scrolling cache, so the list keeps taking swipes and clicks at rest.
	 */
	@Override
	public void setListEnabled(boolean enabled)
	{
		activity.offerList.setScrollingCacheEnabled(enabled);
	}
}
