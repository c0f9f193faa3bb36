// Stand-in for Google's interstitial ad, which no package registry serves; there is no ad server
// here. An ad counts as loaded once it is requested, and show() shows nothing and closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
