package com.lib.notification.compat.builder;

import android.app.Notification;

/**
 * API 14 and 15: the Honeycomb settings and the progress bar.
 */
class IceCreamNotificationImpl extends HoneycombNotificationImpl {

	@Override
	public Notification build(NotificationBuilder b)
	{
		return builder(b).setProgress(b.progressMax, b.progress, b.indeterminate).getNotification();
	}
}
