/*
 * Holds one navigation drawer entry: its title, icon resource id and URL. MainActivity.onCreate
 * builds one per drawer name, and the three values are read back through getters.
 */
package com.bridera.tneb.recharge;

public class DrawerItem {

    private String title, url;
    private int iconRes;
    private boolean selected = false;
    private String badge = "0";

    public DrawerItem(){}

    public DrawerItem(String name, int iconRes, String url) {
        this.title = name;
        this.iconRes = iconRes;
        this.url = url;        
    }

    public String getUrl() 
    {
    	return url;
    }
    
    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }   
}
