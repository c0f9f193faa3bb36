/*
 * Amazon Device Messaging backend: a(Context) passes the app id with the label "mAppId" to a_2.a,
 * then hands the ADM instance and context to the other a_2.
 */
package com.arellomobile.android.push.b;

import android.content.Context;

import com.amazon.device.messaging.ADM;
import com.arellomobile.android.push.d.a_2;

public class b implements a {

	private final ADM adm;

	public b(Context context) {
		adm = new ADM(context);
	}

	@Override
	public void a(Context context) {
		String appId = com.arellomobile.android.push.d.c.d(context);

		a_2.a(appId, "mAppId");

		com.arellomobile.android.push.a_2.a(adm);
		com.arellomobile.android.push.a_2.a(context);
	}

	@Override
	public void b(Context context) {
		// Uses the ADM instance made once in the constructor.
		adm.startRegister();
	}
}
