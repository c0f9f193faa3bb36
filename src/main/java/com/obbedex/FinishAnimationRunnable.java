/*
 * End action that calls finishAnimations; animateRowOut uses it from JELLY_BEAN on.
 */
package com.obbedex;

class FinishAnimationRunnable
  implements Runnable
{
  final ListDismissAnimator owner;
  
  FinishAnimationRunnable(ListDismissAnimator animator)
  {
    this.owner = animator;
  }
  
  @Override
  public void run()
  {
    this.owner.finishAnimations();
  }
}
