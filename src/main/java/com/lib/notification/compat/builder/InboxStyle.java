/*
 * Lines start empty; JellyBeanBuilder's list addStyle adds each one in order.
 */
package com.lib.notification.compat.builder;

import java.util.ArrayList;

public class InboxStyle extends NotificationStyle
{
	ArrayList<CharSequence> lines = new ArrayList<CharSequence>();
}
