package com.obbedex;

/**
 * Cache built with the caller's size, holding a reference back to its adapter.
 */
class ItemCache
  extends android.support.v4.util.LruCache
{
  final RechargeListAdapter owner;
  
  ItemCache(RechargeListAdapter adapter, int maxSize)
  {
    super(maxSize);
    this.owner = adapter;
  }
}
