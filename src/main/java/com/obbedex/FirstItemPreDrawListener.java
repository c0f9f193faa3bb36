/*
 * On the next pre-draw after performDismiss handles a position above the old first row, slides the
 * top row down into place, then restores list state.
 */
package com.obbedex;

import android.view.View;
import android.view.ViewTreeObserver;

class FirstItemPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final ListDismissAnimator owner;
  private final ViewTreeObserver vto;
  
  FirstItemPreDrawListener(ListDismissAnimator animator, ViewTreeObserver observer)
  {
    this.owner = animator;
    this.vto = observer;
  }
  
  @Override
  public boolean onPreDraw()
  {
    this.vto.removeOnPreDrawListener(this);
    View firstChild = this.owner.listView.getChildAt(0);
    // With a height of 100 and a divider of 2, the row starts at -102 and slides to 0.
    this.owner.setTranslation(firstChild, -(firstChild.getHeight() + this.owner.listView.getDividerHeight()), Axis.Y);
    this.owner.animateTranslation(firstChild, 0.0F, Axis.Y);
    this.owner.animateRowBack(firstChild);
    return true;
  }
}
