package com.lib.notification.compat.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

class BaseNotificationImpl implements NotificationImpl {

	@Override
	public Notification build(NotificationBuilder builder) 
	{
		Notification n = builder.notification;
		// setLatestEventInfo is gone from the SDK since API 23; the levels below 11 that pick this
		// class still have it.
		try {
		Notification.class.getMethod("setLatestEventInfo", Context.class, CharSequence.class, CharSequence.class,
                PendingIntent.class).invoke(n, builder.context,
                builder.contentTitle, builder.contentText,
                builder.contentIntent);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		
	    // Only priorities above PRIORITY_DEFAULT set FLAG_HIGH_PRIORITY. The default and lower
	    // values leave the flags unchanged.
	    if(builder.priority > Notification.PRIORITY_DEFAULT)	    	
	    	n.flags |= Notification.FLAG_HIGH_PRIORITY;	    
		
		return n;
	}

	
	
}
