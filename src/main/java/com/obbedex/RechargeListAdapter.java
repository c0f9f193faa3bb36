/*
 * ArrayAdapter that fills each row's title and msg text views from a RechargeItem. Item ids come
 * from positionMap, which maps each item to its index as of construction or the latest
 * rebuildPositionMap. An item therefore keeps its id across moves until the map is rebuilt.
 */
package com.obbedex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bridera.tneb.recharge.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RechargeListAdapter
  extends ArrayAdapter
{
  private Context context;
  
  private android.support.v4.util.LruCache memoryCache;
  private final int maxCacheSize = 100;
  private List<RechargeItem> items = new ArrayList();
  
  /**
   * RechargeItem does not override equals or hashCode, so keys are matched by identity, not by
   * text.
   */
  private HashMap<RechargeItem, Integer> positionMap = new HashMap();
  
  private boolean stableIdsEnabled = false;
  
  private int layoutResId;
  
  public RechargeListAdapter(Context context, int layoutResId, List<RechargeItem> items)
  {
    super(context, layoutResId, items);
    this.items = items;
    for (int i = 0; i < this.items.size(); i++) {
      positionMap.put(this.items.get(i), Integer.valueOf(i));
    }
    this.context = context;
    this.layoutResId = layoutResId;
    // A quarter of the heap limit in KiB: a 64 MiB limit gives 65536 / 4 = 16384.
    int cacheSize = (int)(Runtime.getRuntime().maxMemory() / 1024L) / 4;
    this.memoryCache = new ItemCache(this, cacheSize);
  }
  
  @Override
  public long getItemId(int position)
  {
    return itemIdAt(position);
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    if (convertView == null)
    {
      convertView = LayoutInflater.from(context).inflate(layoutResId, null);
    }
    ((TextView) convertView.findViewById(R.id.title)).setText(items.get(position).getTitle());
    ((TextView) convertView.findViewById(R.id.msg)).setText(items.get(position).getMessage());
    return convertView;
  }
  
  public long itemIdAt(int position)
  {
    // An item added since the last rebuild has no entry, and unboxing the null then throws
    // NullPointerException.
    return positionMap.get(items.get(position));
  }
  
  @Override
  public boolean hasStableIds()
  {
    return true;
  }
  
  public void rebuildPositionMap()
  {
    this.positionMap.clear();
    for (int i = 0; i < this.items.size(); i++) {
      this.positionMap.put(items.get(i), Integer.valueOf(i));
    }
  }
}
