/*
 * Builds a notification on API 16 and up, the level at which NotificationImplHolder picks this
 * class. It copies every NotificationBuilder field into a JellyBeanBuilder, adds the actions, then
 * adds the style that matches the builder's style class.
 */
package com.lib.notification.compat.builder;

import android.app.Notification;

class JellyBeanNotificationImpl implements NotificationImpl {

	@Override
	public Notification build(NotificationBuilder builder) 
	{
		JellyBeanBuilder jellyBeanBuilder = new JellyBeanBuilder(builder.context, builder.notification,
                builder.contentTitle, builder.contentText,
                builder.contentInfo, builder.contentView, builder.number,
                builder.contentIntent, builder.fullScreenIntent, builder.largeIcon,
                builder.progress, builder.progressMax, builder.indeterminate,
                builder.showWhen, builder.priority, builder.subText);
		
		// Actions are added in insertion order.
		for(NotificationAction  a : builder.actions)
		{
			jellyBeanBuilder.addAction(a.icon, a.title, a.actionIntent);
		}
		
		// A null style, or one outside the three known classes, adds no style; the basic fields
		// still apply.
		if(builder.style != null) 
		{	
			if(builder.style instanceof BigTextStyle)
			{
				// Each branch passes the shared title and summary fields plus its own content: the
				// big text, the inbox lines or the bitmap.
				BigTextStyle s = (BigTextStyle)builder.style;
				jellyBeanBuilder.addStyle(s.bigContentTitle, s.summaryTextSet, s.summaryText, s.bigText);
			}
			else if(builder.style instanceof InboxStyle)
			{
				InboxStyle s = (InboxStyle)builder.style;
				jellyBeanBuilder.addStyle(s.bigContentTitle, s.summaryTextSet, s.summaryText, s.lines);
			}
			else if(builder.style instanceof BigPictureStyle)
			{
				BigPictureStyle s = (BigPictureStyle)builder.style;
				jellyBeanBuilder.addStyle(s.bigContentTitle, s.summaryTextSet, s.summaryText, s.bigPicture);
			}
		}			
		
		return jellyBeanBuilder.build();
	}

	
	
}
