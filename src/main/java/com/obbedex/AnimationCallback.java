package com.obbedex;

import android.view.View;

/**
 * Hooks a swipe listener calls to ask whether a row can be dismissed and to report finished rows.
 */
public interface AnimationCallback
{
  boolean canDismiss(int position);
  
  void onViewAnimationEnd(View view, int position);
  
  void setListEnabled(boolean enabled);
}
