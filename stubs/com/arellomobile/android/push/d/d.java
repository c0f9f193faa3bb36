// Stand-in for the push SDK's registration receiver base, which no package registry serves.
package com.arellomobile.android.push.d;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class d extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		onRegisterActionReceive(context, intent);
	}

	public abstract void onRegisterActionReceive(Context context, Intent intent);
}
