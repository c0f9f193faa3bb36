package com.obbedex;

import android.view.View;

/**
 * Hooks a swipe listener calls to check pending positions and report finished rows.
 */
public abstract interface AnimationCallback
{
  public abstract boolean isPositionPending(int position);
  
  public abstract void onViewAnimationEnd(View view, int position);
  
  public abstract void setListEnabled(boolean enabled);
}
