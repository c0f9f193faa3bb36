/*
 * Framework animator listener that calls restoreListState when the animation ends; animateRowBack
 * uses it from HONEYCOMB_MR1 up to, but not including, JELLY_BEAN. Cancel, start and repeat do
 * nothing.
 */
package com.obbedex;

import android.animation.Animator;

class RestoreStateListener
  implements Animator.AnimatorListener
{
  final ListDismissAnimator owner;
  
  RestoreStateListener(ListDismissAnimator animator)
  {
    this.owner = animator;
  }
  
  @Override
  public void onAnimationCancel(Animator animation) {}
  
  @Override
  public void onAnimationEnd(Animator animation)
  {
    this.owner.restoreListState();
  }
  
  @Override
  public void onAnimationRepeat(Animator animation) {}
  
  @Override
  public void onAnimationStart(Animator animation) {}
}
