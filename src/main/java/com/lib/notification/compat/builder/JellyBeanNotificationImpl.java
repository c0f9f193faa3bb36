package com.lib.notification.compat.builder;

import android.app.Notification;

import java.util.ArrayList;

class JellyBeanNotificationImpl implements NotificationImpl {

	@Override
	public Notification build(NotificationBuilder builder) 
	{
		JellyBeanBuilder jgingerbreadBuilder = new JellyBeanBuilder(builder.context, builder.notification,
                builder.contentTitle, builder.contentText,
                builder.contentInfo, builder.contentView, builder.number,
                builder.contentIntent, builder.fullScreenIntent, builder.largeIcon,
                builder.progress, builder.progressMax, builder.indeterminate,
                builder.showWhen, builder.priority, builder.subText);
		
		// Actions are added in insertion order. The cast requires the list to hold only
		// NotificationAction objects.
		for(NotificationAction  a : (ArrayList<NotificationAction>) builder.actions)
		{
			jgingerbreadBuilder.addAction(a.icon, a.title, a.actionIntent);
		}
		
		// At most one style is passed on. A style of any other subclass is not passed to the
		// builder.
		if(builder.style != null) 
		{	
			if(builder.style instanceof BigTextStyle)
			{
				BigTextStyle s = (BigTextStyle)builder.style;
				jgingerbreadBuilder.addStyle(s.bigContentTitle, s.summaryTextSet, s.summaryText, s.bigText);
			}
			else if(builder.style instanceof InboxStyle)
			{
				InboxStyle s = (InboxStyle)builder.style;
				jgingerbreadBuilder.addStyle(s.bigContentTitle, s.summaryTextSet, s.summaryText, s.lines);
			}
			else if(builder.style instanceof BigPictureStyle)
			{
				BigPictureStyle s = (BigPictureStyle)builder.style;
				jgingerbreadBuilder.addStyle(s.bigContentTitle, s.summaryTextSet, s.summaryText, s.bigPicture);
			}
		}			
		
		return jgingerbreadBuilder.build();
	}

	
	
}
