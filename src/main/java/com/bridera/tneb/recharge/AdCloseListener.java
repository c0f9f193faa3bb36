/*
 * Listens to MainActivity's interstitial ad and, when the ad is closed, shows a long toast telling
 * the user to press back again to exit.
 */
package com.bridera.tneb.recharge;

import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
		final MainActivity activity;
		
		AdCloseListener(MainActivity activity)	
		{
			this.activity = activity;			
		}
		
		@Override
		public void onAdClosed()
		{
			Toast.makeText(activity.getApplicationContext(), "Tab back again to exit", Toast.LENGTH_LONG).show();
		}
	}
