// Stand-in for the push SDK's settings reader, which no package registry serves: the app id and the
// sender id come from the manifest's meta-data.
package com.arellomobile.android.push.d;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class c {

	public static String d(Context context) {
		return metaData(context, "com.arellomobile.android.push.APP_ID");
	}

	public static String a(Context context) {
		return metaData(context, "com.arellomobile.android.push.SENDER_ID");
	}

	private static String metaData(Context context, String name) {
		try {
			Bundle metaData = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			return metaData == null ? null : metaData.getString(name);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
