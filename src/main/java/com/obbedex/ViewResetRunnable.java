/*
 * Returns a swiped view to full alpha, no translation or rotation and unit scale, lowers the
 * owner's pendingAnimations count, then calls setListEnabled(false) and onViewAnimationEnd on the
 * owner's callbacks.
 */
package com.obbedex;

import android.view.View;

class ViewResetRunnable
  implements Runnable
{
  final SwipeDismissListener owner;
  private final int position;
  private final View view;
  
  ViewResetRunnable(SwipeDismissListener swipeListener, View view, int position)
  {
    this.owner = swipeListener;
    this.view = view;
    this.position = position;
  }
  
  @Override
  public void run()
  {
    this.view.setAlpha(1.0F);
    this.view.setTranslationX(0.0F);
    this.view.setRotation(0.0F);
    this.view.setScaleX(1.0F);
    this.view.setScaleY(1.0F);
    this.owner.pendingAnimations--;
    owner.callbacks.setListEnabled(false);
    this.owner.callbacks.onViewAnimationEnd(this.view, this.position);
  }
}
