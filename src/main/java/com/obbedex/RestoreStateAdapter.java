/*
 * Calls restoreListState when a nineoldandroids animation ends, so list input returns after the
 * slide; animateRowBack attaches it below HONEYCOMB_MR1.
 */
package com.obbedex;

class RestoreStateAdapter
  extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
  final ListDismissAnimator owner;
  
  RestoreStateAdapter(ListDismissAnimator animator)
  {
    this.owner = animator;
  }
  
  @Override
  public void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
  {
    this.owner.restoreListState();
  }
}
