/*
 * Calls finishAnimations when a nineoldandroids animation ends; animateRowOut attaches it below
 * HONEYCOMB_MR1.
 */
package com.obbedex;

class FinishAnimationAdapter
  extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
  final ListDismissAnimator owner;
  
  FinishAnimationAdapter(ListDismissAnimator animator)
  {
    this.owner = animator;
  }
  
  @Override
  public void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
  {
    this.owner.finishAnimations();
  }
}
