/*
 * End action that calls restoreListState; animateRowBack uses it from JELLY_BEAN on.
 */
package com.obbedex;

class RestoreStateRunnable
  implements Runnable
{
  final ListDismissAnimator owner;
  
  RestoreStateRunnable(ListDismissAnimator animator)
  {
    this.owner = animator;
  }
  
  @Override
  public void run()
  {
    this.owner.restoreListState();
  }
}
