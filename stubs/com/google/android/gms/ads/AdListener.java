// Stand-in for Google's ad listener, which no package registry serves; a() is the close hook.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void a() {
	}
}
