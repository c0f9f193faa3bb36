/*
 * Animates a ListView through two kinds of data change while the list and the callback's input are
 * disabled. prepareMove records each row's top by stable id, notifies the callback and hands off
 * to ItemTopsPreDrawListener, which slides rows to their new places and ends in finishAnimations.
 * animateDismiss slides rows at or below a position down one row. When the first of those slides
 * ends, performDismiss tells the callback and registers a one-shot pre-draw listener that brings a
 * row in and ends in restoreListState. Each step uses nineoldandroids, an animator listener or an
 * end action, chosen by SDK level.
 */
package com.obbedex;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ListView;

import com.nineoldandroids.view.ViewHelper;

import java.util.HashMap;

public class ListDismissAnimator
{
  /**
   * Set only by prepareMove and cleared only by finishAnimations, so a dismissal on its own never
   * sets it.
   */
  private boolean animating = false;
  ListAdapterCallback callback;
  private AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();
  /**
   * Row tops keyed by stable id; prepareMove fills it and ItemTopsPreDrawListener empties it after
   * use.
   */
  HashMap<Long, Integer> itemTops = new HashMap<Long, Integer>();
  ListView listView;
  private boolean preHoneycomb = false;
  private boolean preJellyBean = false;
  
  public ListDismissAnimator(ListView listView, ListAdapterCallback callback)
  {
    // preHoneycomb covers SDK levels below HONEYCOMB_MR1 and preJellyBean the levels from there up
    // to JELLY_BEAN. At most one is true, and when neither is, the end-action paths run.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR1) {
      this.preHoneycomb = true;
    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
      this.preJellyBean = true;
    }
    this.callback = callback;
    this.listView = listView;
  }
  
  /**
   * Hooks performDismiss onto the view's animator; call it after animateTranslation on the same
   * view so the hook belongs to that slide.
   */
  @SuppressLint({"NewApi"})
  private void animateThenDismiss(View view, int position, Object item, int firstPosition)
  {
    if (this.preHoneycomb) {
      com.nineoldandroids.view.ViewPropertyAnimator.animate(view).setListener(new DismissAdapter(this, position, item, firstPosition));
    } else if (this.preJellyBean) {
      view.animate().setListener(new DismissListener(this, position, item, firstPosition));
    } else {
      view.animate().withEndAction(new DismissRunnable(this, position, item, firstPosition));
    }
  }
  
  @SuppressLint({"NewApi"})
  final void animateRowBack(View view)
  {
    if (this.preHoneycomb) {
      com.nineoldandroids.view.ViewPropertyAnimator.animate(view).setListener(new RestoreStateAdapter(this));
    } else if (this.preJellyBean) {
      view.animate().setListener(new RestoreStateListener(this));
    } else {
      view.animate().withEndAction(new RestoreStateRunnable(this));
    }
  }
  
  @SuppressLint({"NewApi"})
  final void animateRowOut(View view)
  {
    if (this.preHoneycomb) {
      com.nineoldandroids.view.ViewPropertyAnimator.animate(view).setListener(new FinishAnimationAdapter(this));
    } else if (this.preJellyBean) {
      view.animate().setListener(new FinishAnimationListener(this));
    } else {
      view.animate().withEndAction(new FinishAnimationRunnable(this));
    }
  }
  
  /**
   * Animates over 250 ms with ease in and out; on X it also fades alpha to 1, undoing the 0 that
   * setTranslation sets on that axis.
   */
  @SuppressLint({"NewApi"})
  void animateTranslation(View view, float value, Axis axis)
  {
    if (this.preHoneycomb)
    {
      com.nineoldandroids.view.ViewPropertyAnimator compatAnimator = com.nineoldandroids.view.ViewPropertyAnimator.animate(view).setDuration(250L).setInterpolator(this.interpolator);
      if (axis == Axis.X)
      {
        compatAnimator.translationX(value).alpha(1.0F);
        return;
      }
      compatAnimator.translationY(value);
      return;
    }
    ViewPropertyAnimator animator = view.animate().setDuration(250L).setInterpolator(this.interpolator);
    if (axis == Axis.X)
    {
      animator.translationX(value).alpha(1.0F);
      return;
    }
    animator.translationY(value);
  }
  
  /**
   * Unlike restoreListState, this also tells the callback the data changed and clears the
   * animating flag.
   */
  final void finishAnimations()
  {
    this.listView.setEnabled(true);
    this.callback.setInputEnabled(true);
    this.callback.notifyDataChanged();
    this.animating = false;
  }
  
  final void restoreListState()
  {
    this.callback.setInputEnabled(true);
    this.listView.setEnabled(true);
  }
  
  /**
   * Moves the view at once, without animation; on X it also hides the view so a later
   * animateTranslation fades it in.
   */
  @SuppressLint({"NewApi"})
  void setTranslation(View view, int value, Axis axis)
  {
    if (this.preHoneycomb)
    {
      if (axis == Axis.X)
      {
        ViewHelper.setTranslationX(view, value);
        ViewHelper.setAlpha(view, 0.0F);
        return;
      }
      ViewHelper.setTranslationY(view, value);
      return;
    }
    if (axis == Axis.X)
    {
      view.setTranslationX(value);
      view.setAlpha(0.0F);
      return;
    }
    view.setTranslationY(value);
  }
  
  public boolean isAnimating()
  {
    return this.animating;
  }
  
  @SuppressLint({"NewApi"})
  public void prepareMove(View movedView, int position)
  {
    this.animating = true;
    this.callback.setInputEnabled(false);
    int firstVisible = this.listView.getFirstVisiblePosition();
    int childCount = this.listView.getChildCount();
    for (int i = 0; i < childCount; i++)
    {
      View child = this.listView.getChildAt(i);
      // The moved view's top is not stored, so the pre-draw pass finds no old top for its id.
      if (child != movedView)
      {
        long stableId = this.callback.getStableId(firstVisible + i);
        this.itemTops.put(stableId, child.getTop());
      }
    }
    // Tops must be read before this notice, and the listener then compares them with the tops of
    // the layout drawn next.
    this.callback.notifyItemMoved(position);
    ViewTreeObserver observer = this.listView.getViewTreeObserver();
    observer.addOnPreDrawListener(new ItemTopsPreDrawListener(this, observer));
  }
  
  @SuppressLint({"NewApi"})
  void performDismiss(int position, Object item, int firstPosition)
  {
    // Dismisses first, then zeroes every child's Y offset so the downward shift from
    // animateDismiss is gone before the next draw.
    this.callback.onItemDismissed(position, item);
    int i = 0;
    while (i < this.listView.getChildCount())
    {
      View child = this.listView.getChildAt(i);
      setTranslation(child, 0, Axis.Y);
      i++;
    }
    int firstVisible = this.listView.getFirstVisiblePosition();
    int lastVisible = this.listView.getLastVisiblePosition();
    // If the position is visible, the row now there is brought in. If it is above firstPosition,
    // the first visible row when the slide began, the top row comes down. Otherwise only input
    // returns.
    if ((firstVisible <= position) && (position <= lastVisible))
    {
      ViewTreeObserver observer = this.listView.getViewTreeObserver();
      observer.addOnPreDrawListener(new VisibleItemPreDrawListener(this, observer, position, firstVisible));
      return;
    }
    if (position < firstPosition)
    {
      ViewTreeObserver observer = this.listView.getViewTreeObserver();
      observer.addOnPreDrawListener(new FirstItemPreDrawListener(this, observer));
      return;
    }
    restoreListState();
  }
  
  /**
   * Slides every visible row at or below position down by one row plus a divider. For example,
   * with first visible 5, position 7, height 100 and divider 2, children from index 2 on move down
   * 102 px, and the child at index 2 carries the dismiss hook.
   */
  @SuppressLint({"NewApi"})
  public void animateDismiss(Object item, int position)
  {
    this.listView.setEnabled(false);
    this.callback.setInputEnabled(false);
    int firstVisible = this.listView.getFirstVisiblePosition();
    int lastVisible = this.listView.getLastVisiblePosition();
    int childCount = this.listView.getChildCount();
    // No visible row is affected, so the item is dismissed at once with no slide.
    if (position > lastVisible)
    {
      this.callback.onItemDismissed(position, item);
      ViewTreeObserver observer = this.listView.getViewTreeObserver();
      observer.addOnPreDrawListener(new LastItemPreDrawListener(this, observer, position));
      return;
    }
    this.listView.setEnabled(false);
    boolean isFirst = true;
    for (int i = 0; i < childCount; i++)
    {
      View child = this.listView.getChildAt(i);
      int childPosition = firstVisible + i;
      if (childPosition >= position)
      {
        animateTranslation(child, child.getHeight() + this.listView.getDividerHeight(), Axis.Y);
        // only the first shifted row triggers the dismiss when its animation ends
        if (isFirst)
        {
          animateThenDismiss(child, position, item, firstVisible);
          isFirst = false;
        }
      }
    }
  }
}
