/*
 * Filters incoming GCM broadcasts by sender and sends each accepted intent on to GcmIntentService
 * in the same package by giving it an explicit component.
 */
package com.ibm.mce.sdk.gcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class GcmBroadcastReceiver extends BroadcastReceiver {
	private static final String TAG = "GcmBroadcastReceiver";
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Labs\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "\u00C2\u00A9 Copyright Northwind Labs 2016, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}
		// Without extras or a from value, the sender check is skipped and the intent is still
		// forwarded.
		String senderApp = (intent.getExtras() != null) ? intent.getExtras().getString("from") : null;
		if (senderApp != null) {
			String sdkSenderId = MceSdk.getRegistrationClient().getSenderId(context);
			// The check is a substring test: with a stored sender id of 111,222, a from value of
			// 222 passes, while a null stored id rejects every sender.
			if ((sdkSenderId == null) || !sdkSenderId.contains(senderApp)) {
				Logger.d(TAG, "Ignoring notification from " + senderApp + " - not in " + sdkSenderId);
				return;
			}
		}
		try {
			// Reusing the received intent keeps all of its extras; only its component is replaced.
			ComponentName comp = new ComponentName(context.getPackageName(), GcmIntentService.class.getName());
			context.startService(intent.setComponent(comp));
		} catch (Throwable e) {
			Logger.e(TAG, "Unexpected Error", e);
		}

	}
}
