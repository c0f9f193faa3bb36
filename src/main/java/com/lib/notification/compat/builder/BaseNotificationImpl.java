package com.lib.notification.compat.builder;

import android.app.Notification;

class BaseNotificationImpl implements NotificationImpl {

	@Override
	public Notification build(NotificationBuilder builder) 
	{
		Notification n = builder.notification;
		n.setLatestEventInfo(builder.context,
                builder.contentTitle, builder.contentText,
                builder.contentIntent);
		
	    // Only priorities above PRIORITY_DEFAULT (0) set FLAG_HIGH_PRIORITY. Zero and negative
	    // values leave the flags unchanged.
	    if(builder.priority > 0)	    	
	    	n.flags |= Notification.FLAG_HIGH_PRIORITY;	    
		
		return n;
	}

	
	
}
