// Stand-in for Google's ad listener, which no package registry serves: only the close hook.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
