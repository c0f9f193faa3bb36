// Stand-in for Google's GCM client, which no package registry serves and whose service is not on
// this machine: the checks look at this device and manifest, and register hands the request on
// to the service as an Intent. No answer comes here.
package com.google.android.gcm;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.Arrays;

public final class GCMRegistrar {

	/** The device check: GCM needs API 8. */
	public static void checkDevice(Context context) {
		if (Build.VERSION.SDK_INT < 8) {
			throw new UnsupportedOperationException("GCM needs API 8, this device has " + Build.VERSION.SDK_INT);
		}
	}

	/** The manifest check: the app must hold the INTERNET permission. */
	public static void checkManifest(Context context) {
		try {
			String[] requested = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
			if (requested == null || !Arrays.asList(requested).contains(Manifest.permission.INTERNET)) {
				throw new IllegalStateException("The manifest lacks " + Manifest.permission.INTERNET);
			}
		} catch (PackageManager.NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void register(Context context, String... senderIds) {
		Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
		intent.setPackage("com.google.android.gsf");
		intent.putExtra("app", context.getPackageName());
		intent.putExtra("sender", TextUtils.join(",", senderIds));
		context.startService(intent);
	}
}
