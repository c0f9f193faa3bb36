/*
 * Builds a platform Notification from a NotificationBuilder's fields. The one-argument builder
 * unpacks them, and the many-argument builder copies each onto a new Notification.Builder.
 * JellyBeanBuilder reuses that builder, and IceCreamNotificationImpl adds progress on top of it.
 */
package com.lib.notification.compat.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

/**
 * API 11 to 13: the settings that Notification.Builder has at those levels.
 */
class HoneycombNotificationImpl implements NotificationImpl {

	@Override
	public Notification build(NotificationBuilder b)
	{
		// getNotification is the build call that exists at these API levels;
		// Notification.Builder.build() only arrived with API 16.
		return builder(b).getNotification();
	}

	static Notification.Builder builder(NotificationBuilder b)
	{
		return builder(b.context, b.notification, b.contentTitle, b.contentText, b.contentInfo, b.contentView,
				b.number, b.contentIntent, b.fullScreenIntent, b.largeIcon, b.priority);
	}

	/**
	 * Only priorities above PRIORITY_DEFAULT mark a full-screen intent as high priority.
	 */
	static Notification.Builder builder(Context context, Notification n, CharSequence contentTitle,
			CharSequence contentText, CharSequence contentInfo, RemoteViews contentView, int number,
			PendingIntent contentIntent, PendingIntent fullScreenIntent, Bitmap largeIcon, int priority)
	{
		// when, icon and tickerText are read from the base Notification n; every other value comes
		// from its own argument.
		return new Notification.Builder(context)
				.setWhen(n.when)
				.setSmallIcon(n.icon)
				.setTicker(n.tickerText)
				.setContentTitle(contentTitle)
				.setContentText(contentText)
				.setContentInfo(contentInfo)
				.setContent(contentView)
				.setNumber(number)
				.setContentIntent(contentIntent)
				.setFullScreenIntent(fullScreenIntent, priority > Notification.PRIORITY_DEFAULT)
				.setLargeIcon(largeIcon);
	}
}
