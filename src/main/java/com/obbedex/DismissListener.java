/*
 * Framework animator listener that passes one dismissal's position, item and first visible
 * position to performDismiss when the animation ends; animateThenDismiss uses it from
 * HONEYCOMB_MR1 up to, but not including, JELLY_BEAN.
 */
package com.obbedex;

import android.animation.Animator;

class DismissListener
  implements Animator.AnimatorListener
{
  final ListDismissAnimator owner;
  private final int position;
  private final Object token;
  private final int firstPosition;
  
  DismissListener(ListDismissAnimator animator, int position, Object token, int firstPosition)
  {
    this.owner = animator;
    this.position = position;
    this.token = token;
    this.firstPosition = firstPosition;
  }
  
  @Override
  public void onAnimationCancel(Animator animation) {}
  
  @Override
  public void onAnimationEnd(Animator animation)
  {
    this.owner.performDismiss(this.position, this.token, this.firstPosition);
  }
  
  @Override
  public void onAnimationRepeat(Animator animation) {}
  
  @Override
  public void onAnimationStart(Animator animation) {}
}
