// Stand-in for the push SDK's argument check, which no package registry serves.
package com.arellomobile.android.push.d;

public final class a_2 {

	public static void a(String value, String name) {
		if (value == null || value.length() == 0) {
			throw new IllegalArgumentException(name + " is not set");
		}
	}
}
