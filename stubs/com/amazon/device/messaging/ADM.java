// Stand-in for Amazon's ADM client, which no package registry serves and whose service is not on
// this machine: startRegister hands the request on to the service as an Intent. No answer comes
// here.
package com.amazon.device.messaging;

import android.content.Context;
import android.content.Intent;

public class ADM {
	private final Context context;

	public ADM(Context context) {
		this.context = context;
	}

	public void startRegister() {
		Intent intent = new Intent("com.amazon.device.messaging.intent.REGISTER");
		intent.setPackage("com.amazon.device.messaging");
		intent.putExtra("app", context.getPackageName());
		context.startService(intent);
	}
}
