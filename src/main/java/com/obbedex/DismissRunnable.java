/*
 * End action that passes one dismissal's position, item and first visible position to
 * performDismiss; animateThenDismiss uses it from JELLY_BEAN on.
 */
package com.obbedex;

class DismissRunnable
  implements Runnable
{
  final ListDismissAnimator owner;
  private final int position;
  private final Object token;
  private final int firstPosition;
  
  DismissRunnable(ListDismissAnimator animator, int position, Object token, int firstPosition)
  {
    this.owner = animator;
    this.position = position;
    this.token = token;
    this.firstPosition = firstPosition;
  }
  
  @Override
  public void run()
  {
    this.owner.performDismiss(this.position, this.token, this.firstPosition);
  }
}
