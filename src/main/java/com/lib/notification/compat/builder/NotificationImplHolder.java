package com.lib.notification.compat.builder;

import android.os.Build;

public class NotificationImplHolder 
{
	static NotificationImpl impl;
	
	/**
	 * Chosen once, at class load, from the API level: 16+, 14+, 11+, and otherwise the base
	 * implementation.
	 */
	static
	{
		if(Build.VERSION.SDK_INT >= 16)
		{
			impl = new JellyBeanNotificationImpl();
		}
		else if(Build.VERSION.SDK_INT >= 14)
		{
			impl = new IceCreamNotificationImpl();
		}
		else if (Build.VERSION.SDK_INT >= 11)
		{
			impl = new HoneycombNotificationImpl();
		}
		else
		{
			impl = new BaseNotificationImpl();
		}		
	}
	
}
