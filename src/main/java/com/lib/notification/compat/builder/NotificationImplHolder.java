/*
 * Picks one notification implementation per process when the class loads, taking the newest
 * matching tier: Jelly Bean, Ice Cream Sandwich, Honeycomb, or the base version below API 11.
 */
package com.lib.notification.compat.builder;

import android.os.Build;

public class NotificationImplHolder 
{
	static NotificationImpl impl;
	
	static
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
		{
			impl = new JellyBeanNotificationImpl();
		}
		else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			impl = new IceCreamNotificationImpl();
		}
		else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
			impl = new HoneycombNotificationImpl();
		}
		else
		{
			impl = new BaseNotificationImpl();
		}		
	}
	
}
