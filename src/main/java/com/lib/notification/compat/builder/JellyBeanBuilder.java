/*
 * Wraps one Notification.Builder. The constructor fills it with the Honeycomb settings plus
 * progress, priority and subtext; addAction and one addStyle overload may then add to it before
 * build. Each platform style object attaches itself to the wrapped builder when constructed with
 * it, so the local style variable needs no further use once its fields are set.
 */
package com.lib.notification.compat.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.widget.RemoteViews;

import java.util.ArrayList;

/**
 * API 16 and up: every setting, actions and one expanded style, through Notification.Builder.
 */
class JellyBeanBuilder
{
	private final Notification.Builder b;

	JellyBeanBuilder(Context context, Notification n, CharSequence contentTitle, CharSequence contentText,
			CharSequence contentInfo, RemoteViews contentView, int number, PendingIntent contentIntent,
			PendingIntent fullScreenIntent, Bitmap largeIcon, int progress, int progressMax,
			boolean indeterminate, boolean showWhen, int priority, CharSequence subText)
	{
		// priority is used twice: inside the Honeycomb builder it decides the full-screen
		// high-priority flag, and here setPriority stores it on the notification.
		b = HoneycombNotificationImpl.builder(context, n, contentTitle, contentText, contentInfo, contentView,
				number, contentIntent, fullScreenIntent, largeIcon, priority)
				.setProgress(progressMax, progress, indeterminate)
				.setPriority(priority)
				.setSubText(subText);
		// setShowWhen came with API 17; before it the time always shows.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			b.setShowWhen(showWhen);
		}
	}

	void addAction(int icon, CharSequence title, PendingIntent intent)
	{
		b.addAction(icon, title, intent);
	}

	/**
	 * Summary text is set only when summaryTextSet says one was given, so an unset summary leaves
	 * the platform's default instead of an explicit null.
	 */
	void addStyle(CharSequence bigContentTitle, boolean summaryTextSet, CharSequence summaryText, CharSequence bigText)
	{
		Notification.BigTextStyle style = new Notification.BigTextStyle(b).setBigContentTitle(bigContentTitle).bigText(bigText);
		if (summaryTextSet)
		{
			style.setSummaryText(summaryText);
		}
	}

	void addStyle(CharSequence bigContentTitle, boolean summaryTextSet, CharSequence summaryText, ArrayList<CharSequence> lines)
	{
		Notification.InboxStyle style = new Notification.InboxStyle(b).setBigContentTitle(bigContentTitle);
		if (summaryTextSet)
		{
			style.setSummaryText(summaryText);
		}
		// Lines are added in list order; an empty list adds none.
		for (CharSequence line : lines)
		{
			style.addLine(line);
		}
	}

	void addStyle(CharSequence bigContentTitle, boolean summaryTextSet, CharSequence summaryText, Bitmap bigPicture)
	{
		Notification.BigPictureStyle style = new Notification.BigPictureStyle(b).setBigContentTitle(bigContentTitle).bigPicture(bigPicture);
		if (summaryTextSet)
		{
			style.setSummaryText(summaryText);
		}
	}

	Notification build()
	{
		return b.build();
	}
}
