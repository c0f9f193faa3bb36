package com.lib.notification.compat.builder;

import android.app.Notification;

/**
 * Turns the builder's settings into a Notification; NotificationImplHolder picks one by API level.
 */
interface NotificationImpl
{
	Notification build(NotificationBuilder builder);
}
