// Stand-in for the push SDK's PushManager, which no package registry serves: it picks and runs the
// app's registration strategy (com.arellomobile.android.push.b.b for ADM, b.c for GCM).
package com.arellomobile.android.push;

import android.content.Context;
import android.os.Build;

public class PushManager {
	private static PushManager instance;

	private Context context;
	private com.arellomobile.android.push.b.a strategy;

	public static synchronized PushManager getInstance(Context context) {
		if (instance == null) {
			instance = new PushManager();
		}
		return instance;
	}

	/**
	 * Picks ADM on an Amazon device and GCM otherwise, then runs the strategy's setup, which throws
	 * when the app id, the sender id or the device does not fit.
	 */
	public void onStartup(Context context) {
		this.context = context;
		strategy = "Amazon".equalsIgnoreCase(Build.MANUFACTURER)
				? new com.arellomobile.android.push.b.b(context)
				: new com.arellomobile.android.push.b.c(context);
		strategy.a(context);
	}

	/**
	 * Starts registration with the strategy that onStartup picked; nothing if it picked none.
	 */
	public void registerForPushNotifications() {
		if (strategy != null) {
			strategy.b(context);
		}
	}
}
