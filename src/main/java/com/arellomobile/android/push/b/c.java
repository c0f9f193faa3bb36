/*
 * Google Cloud Messaging backend: a(Context) passes the app and sender ids with their labels to
 * a_2.a, then runs GCMRegistrar's device and manifest checks; b(Context) registers using the
 * sender id, which it reads again.
 */
package com.arellomobile.android.push.b;

import android.content.Context;

import com.arellomobile.android.push.d.a_2;
import com.google.android.gcm.GCMRegistrar;

public class c implements a {
	public c(Context context) {}

	@Override
	public void a(Context context) {
		String appId    = com.arellomobile.android.push.d.c.d(context);
		String senderId = com.arellomobile.android.push.d.c.a(context);

		a_2.a(appId, "mAppId");
		a_2.a(senderId, "mSenderId");

		GCMRegistrar.checkDevice(context);
		GCMRegistrar.checkManifest(context);
	}

	@Override
	public void b(Context context) {
		GCMRegistrar.register(context, new String[]{com.arellomobile.android.push.d.c.a(context)});
	}
}
