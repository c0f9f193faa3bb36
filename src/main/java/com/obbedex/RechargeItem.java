/*
 * Holds two strings taken from a DrawerItem2 at construction: title comes from getTag and message
 * from getTitle.
 */
package com.obbedex;

import com.bridera.tneb.recharge.DrawerItem2;

public class RechargeItem
{
  private String message;
  private String title;
  
  public RechargeItem(DrawerItem2 drawerItem)
  {
    this.title = drawerItem.getTag();
    this.message = drawerItem.getTitle();
  }
  
  public String getMessage()
  {
    return this.message;
  }
  
  public String getTitle()
  {
    return this.title;
  }
}
