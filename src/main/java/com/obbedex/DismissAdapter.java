/*
 * Passes one dismissal's position, item and first visible position to the animator's
 * performDismiss when a nineoldandroids animation ends; animateThenDismiss attaches it below
 * HONEYCOMB_MR1.
 */
package com.obbedex;

class DismissAdapter
  extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
  final ListDismissAnimator owner;
  private final int position;
  private final Object token;
  private final int firstPosition;
  
  DismissAdapter(ListDismissAnimator animator, int position, Object token, int firstPosition)
  {
    this.owner = animator;
    this.position = position;
    this.token = token;
    this.firstPosition = firstPosition;
  }
  
  @Override
  public void onAnimationEnd(com.nineoldandroids.animation.Animator animation)
  {
    this.owner.performDismiss(this.position, this.token, this.firstPosition);
  }
}
