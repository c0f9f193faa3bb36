/*
 * Framework animator listener that calls finishAnimations when the animation ends; animateRowOut
 * uses it from HONEYCOMB_MR1 up to, but not including, JELLY_BEAN. Cancel, start and repeat do
 * nothing.
 */
package com.obbedex;

import android.animation.Animator;

class FinishAnimationListener
  implements Animator.AnimatorListener
{
  final ListDismissAnimator owner;
  
  FinishAnimationListener(ListDismissAnimator animator)
  {
    this.owner = animator;
  }
  
  @Override
  public void onAnimationCancel(Animator animation) {}
  
  @Override
  public void onAnimationEnd(Animator animation)
  {
    this.owner.finishAnimations();
  }
  
  @Override
  public void onAnimationRepeat(Animator animation) {}
  
  @Override
  public void onAnimationStart(Animator animation) {}
}
