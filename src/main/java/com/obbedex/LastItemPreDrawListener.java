/*
 * Runs once on the pre-draw after animateDismiss has dismissed a position past the last visible
 * row. If that position is now the last visible one, the last child is pushed right by its width
 * and hidden, then slid and faded back, with restoreListState at the end. Otherwise only input is
 * re-enabled.
 */
package com.obbedex;

import android.view.View;
import android.view.ViewTreeObserver;

class LastItemPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final ListDismissAnimator owner;
  private final int position;
  private final ViewTreeObserver vto;
  
  LastItemPreDrawListener(ListDismissAnimator animator, ViewTreeObserver observer, int position)
  {
    this.owner = animator;
    this.vto = observer;
    this.position = position;
  }
  
  @Override
  public boolean onPreDraw()
  {
    this.vto.removeOnPreDrawListener(this);
    if (this.position == this.owner.listView.getLastVisiblePosition())
    {
      View lastChild = this.owner.listView.getChildAt(this.owner.listView.getChildCount() - 1);
      this.owner.setTranslation(lastChild, lastChild.getWidth(), Axis.X);
      this.owner.animateTranslation(lastChild, 0.0F, Axis.X);
      this.owner.animateRowBack(lastChild);
    }
    else
    {
      this.owner.restoreListState();
    }
    return true;
  }
}
