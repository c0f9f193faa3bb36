/*
 * Contract for a push backend: a(Context) checks setup, b(Context) starts registration.
 */
package com.arellomobile.android.push.b;

import android.content.Context;

public interface a {
	void a(Context context);

	void b(Context context);
}
