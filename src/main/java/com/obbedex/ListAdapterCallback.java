package com.obbedex;

/**
 * Adapter-side hooks used by ListDismissAnimator during move and dismiss animations.
 */
public abstract interface ListAdapterCallback
{
  public abstract long getStableId(int position);
  
  public abstract void notifyDataChanged();
  
  public abstract void notifyItemMoved(int position);
  
  public abstract void onItemDismissed(int position, Object item);
  
  public abstract void setInputEnabled(boolean enabled);
}
