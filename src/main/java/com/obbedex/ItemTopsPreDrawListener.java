/*
 * Runs once, before the first frame after prepareMove, and animates rows from their recorded tops
 * to their new ones. Each row gets a Y offset that puts it back where it was, or one row away if
 * it has no recorded top, and then animates to zero. Only the first row moved this way gets the
 * end hook that calls finishAnimations.
 */
package com.obbedex;

import android.view.View;
import android.view.ViewTreeObserver;

class ItemTopsPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final ListDismissAnimator owner;
  private final ViewTreeObserver vto;
  
  ItemTopsPreDrawListener(ListDismissAnimator animator, ViewTreeObserver observer)
  {
    this.owner = animator;
    this.vto = observer;
  }
  
  @Override
  public boolean onPreDraw()
  {
    this.vto.removeOnPreDrawListener(this);
    int firstVisible = this.owner.listView.getFirstVisiblePosition();
    boolean anyMoved = false;
    boolean isFirst = true;
    for (int i = 0; i < this.owner.listView.getChildCount(); i++)
    {
      View child = this.owner.listView.getChildAt(i);
      // These keys match the ones prepareMove stored, because both use the adapter position
      // firstVisible plus the child index.
      long stableId = this.owner.callback.getStableId(firstVisible + i);
      Integer oldTop = this.owner.itemTops.get(stableId);
      int top = child.getTop();
      int delta;
      if (oldTop != null)
      {
        if (oldTop.intValue() != top)
        {
          // An old top of 300 and a new top of 200 give 100, so the row starts where it was and
          // slides up.
          delta = oldTop.intValue() - top;
          this.owner.setTranslation(child, delta, Axis.Y);
          this.owner.animateTranslation(child, 0.0F, Axis.Y);
          if (isFirst)
          {
            this.owner.animateRowOut(child);
            isFirst = false;
          }
          anyMoved = true;
        }
      }
      else
      {
        // a row that was not on screen before slides in from above or below
        delta = child.getHeight() + this.owner.listView.getDividerHeight();
        // Only the child at index 0 enters from above; every other new row starts one row lower.
        if (i <= 0) {
          delta = -delta;
        }
        this.owner.setTranslation(child, delta, Axis.Y);
        this.owner.animateTranslation(child, 0.0F, Axis.Y);
        if (isFirst)
        {
          this.owner.animateRowOut(child);
          isFirst = false;
        }
        anyMoved = true;
      }
    }
    // With no row moved or slid in, no end hook was attached to a move, so finish here.
    if (!anyMoved) {
      this.owner.finishAnimations();
    }
    // Emptied so the next prepareMove starts with no stale tops.
    this.owner.itemTops.clear();
    return true;
  }
}
