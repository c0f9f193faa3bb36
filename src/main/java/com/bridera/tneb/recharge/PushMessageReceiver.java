/*
 * Passes each push message's JSON payload, the pw_data_json_string extra, to
 * MainActivity.storeOffer, which appends it to the stored offer list.
 */
package com.bridera.tneb.recharge;

import android.content.Intent;

import com.arellomobile.android.push.BasePushMessageReceiver;

class PushMessageReceiver extends BasePushMessageReceiver {
	
	final MainActivity activity;
	
	PushMessageReceiver(MainActivity activity)
	{
		this.activity = activity;
	}
	
	 @Override
		protected void onMessageReceive(Intent intent)
		{			
			activity.storeOffer(intent.getExtras().getString("pw_data_json_string"));			
		}
	}
