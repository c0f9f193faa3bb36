/*
 * Passes each registration broadcast it receives to MainActivity.handleIntent, which acts only on
 * the offer push extra.
 */
package com.bridera.tneb.recharge;

import android.content.Context;
import android.content.Intent;

import com.arellomobile.android.push.d.d;

class MainPushReceiver extends d {	
	final MainActivity activity;
	
	MainPushReceiver(MainActivity activity)
	{
		this.activity = activity;
	}
	
	   @Override
	    public void onRegisterActionReceive(Context context, Intent intent)
	    {	        
	    	activity.handleIntent(intent);
	    }
}
