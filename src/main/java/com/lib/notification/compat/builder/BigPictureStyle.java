/*
 * Notification style that carries a bitmap for the expanded view; setBigPicture returns this for
 * chaining.
 */
package com.lib.notification.compat.builder;

import android.graphics.Bitmap;

public class BigPictureStyle extends NotificationStyle
{
	Bitmap bigPicture;

	public BigPictureStyle setBigPicture(Bitmap bigPicture) 
	{
		this.bigPicture = bigPicture;
		return this;
	}
}
