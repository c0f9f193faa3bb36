/*
 * Fluent builder that collects notification settings. Icon, time and ticker go straight into a
 * Notification it owns, and the rest are kept in fields. build hands the builder to the
 * implementation NotificationImplHolder picked for the device API level, which reads those fields.
 * Each setter returns this for chaining.
 */
package com.lib.notification.compat.builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import java.util.ArrayList;

public class NotificationBuilder 
{

	boolean showWhen;
	int priority;
	ArrayList<NotificationAction> actions;
	CharSequence subText;
	int progress;
	int progressMax;
	boolean indeterminate;
	RemoteViews contentView;
	int number;
	CharSequence contentInfo;
	NotificationStyle style;
	Bitmap largeIcon;
	PendingIntent fullScreenIntent;
	PendingIntent contentIntent;
	CharSequence contentText;
	CharSequence contentTitle;
	Notification notification;
	Context context;
	
	/**
	 * Defaults are a when of construction time, the default audio stream and default priority; the
	 * action list starts empty, not null, so implementations can iterate it.
	 */
	public NotificationBuilder(Context context) 
	{
		actions = new ArrayList<NotificationAction>();		
		notification = new Notification();		
		this.context = context;		
		notification.when = System.currentTimeMillis();
	    notification.audioStreamType = Notification.STREAM_DEFAULT;
	    this.priority = Notification.PRIORITY_DEFAULT;		
	}
	
	public Notification build()
	{		
		return NotificationImplHolder.impl.build(this);	
	
	}
	public NotificationBuilder setSmallIcon(int icon) 
	{		
		notification.icon = icon;
		return this;
	}
	public NotificationBuilder setWhen(long when) 
	{
		notification.when = when;
		return this;
	}

	public NotificationBuilder setLargeIcon(Bitmap icon) 
	{
		largeIcon = icon;
		return this;
	}

	public NotificationBuilder setStyle(NotificationStyle style) 
	{
		// Setting the same style again does nothing, so apply runs once per distinct style; null
		// clears the style without calling apply.
		if (this.style != style) 
		{
            this.style = style;
            if (this.style != null) 
            {
                this.style.apply(this);
            }
        }
		return this;
	}

	public NotificationBuilder setContentTitle(CharSequence title) 
	{
		contentTitle = title;
		return this;
	}

	public NotificationBuilder setContentText(CharSequence text) 
	{
		contentText = text;
		return this;
	}
	
	public NotificationBuilder setSubText(CharSequence text) 
	{
		subText = text;
		return this;
	}

	public NotificationBuilder setTicker(CharSequence tickerText) 
	{
		notification.tickerText = tickerText;
		return this;
	}

}
