// Stand-in for the push SDK's ADM checks, which no package registry serves.
package com.arellomobile.android.push;

import android.content.Context;
import android.os.Build;

import com.amazon.device.messaging.ADM;

public final class a_2 {

	public static void a(ADM adm) {
		if (adm == null) {
			throw new IllegalStateException("ADM is not available");
		}
	}

	public static void a(Context context) {
		if (!"Amazon".equalsIgnoreCase(Build.MANUFACTURER)) {
			throw new UnsupportedOperationException("ADM runs only on Amazon devices");
		}
	}
}
