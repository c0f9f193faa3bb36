/*
 * An expanded style that adds one block of long text, bigText.
 */
package com.lib.notification.compat.builder;

public class BigTextStyle extends NotificationStyle
{
	CharSequence bigText;
}
