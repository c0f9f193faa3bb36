/*
 * Hooks the animator calls for stable ids, data notices, dismissal and input toggling.
 */
package com.obbedex;

public interface ListAdapterCallback
{
  long getStableId(int position);
  
  void notifyDataChanged();
  
  void notifyItemMoved(int position);
  
  void onItemDismissed(int position, Object item);
  
  void setInputEnabled(boolean enabled);
}
