// Stand-in for Google's ad request, which no package registry serves; there is no ad server here.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
