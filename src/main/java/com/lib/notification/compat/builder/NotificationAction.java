/*
 * Plain holder for one notification button: its icon, its label and the intent it sends.
 */
package com.lib.notification.compat.builder;

import android.app.PendingIntent;

public class NotificationAction
{
	public int icon;
	public CharSequence title;
	public PendingIntent actionIntent;
}
