/*
 * Runs once on the pre-draw after performDismiss finds the dismissed position still visible, and
 * slides in from the right the row that now fills it, with restoreListState at the end.
 */
package com.obbedex;

import android.view.View;
import android.view.ViewTreeObserver;

class VisibleItemPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  final ListDismissAnimator owner;
  private final int firstPosition;
  private final int position;
  private final ViewTreeObserver vto;
  
  VisibleItemPreDrawListener(ListDismissAnimator animator, ViewTreeObserver observer, int position, int firstPosition)
  {
    this.owner = animator;
    this.vto = observer;
    this.position = position;
    this.firstPosition = firstPosition;
  }
  
  @Override
  public boolean onPreDraw()
  {
    this.vto.removeOnPreDrawListener(this);
    // The child index is the position minus the first visible position read after the dismissal,
    // so position 7 with first 5 gives child 2.
    View child = this.owner.listView.getChildAt(this.position - this.firstPosition);
    // When the last row was dismissed no row takes its place, so only input is restored.
    if (child == null)
    {
      this.owner.restoreListState();
      return true;
    }
    this.owner.setTranslation(child, 0, Axis.Y);
    this.owner.setTranslation(child, child.getWidth(), Axis.X);
    this.owner.animateTranslation(child, 0.0F, Axis.X);
    this.owner.animateRowBack(child);
    return true;
  }
}
