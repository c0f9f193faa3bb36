package com.lib.notification.compat.builder;

/**
 * The base of the expanded styles. JellyBeanNotificationImpl passes these fields to addStyle.
 */
public abstract class NotificationStyle
{
	CharSequence bigContentTitle;
	boolean summaryTextSet;
	CharSequence summaryText;
	NotificationBuilder builder;

	/**
	 * Called by NotificationBuilder.setStyle: the style keeps the builder it belongs to.
	 */
	void apply(NotificationBuilder builder)
	{
		this.builder = builder;
	}
}
