/*
 * Plugs Firebase Cloud Messaging into the SDK's messaging service. initialize starts a Firebase
 * app when none exists. register then asks Firebase for the instance token and hands it to
 * MessagingApi.reportToken when it arrives.
 */
package co.ralbevio.mobile.push.sdk.messaging.fcm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingApi;
import co.ralbevio.mobile.push.sdk.api.MessagingService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

/**
 * Firebase Cloud Messaging: the token comes from Firebase instance id; messages arrive in
 * FcmMessagingService.
 */
public class Fcm implements MessagingService {

	private static final String TAG = "Fcm";

	@Override
	public void initialize(Context context, MceSdkConfiguration mceSdkConfiguration) {
		if (FirebaseApp.getApps(context).isEmpty()) {
			FirebaseApp.initializeApp(context);
		}
	}

	@Override
	public boolean register(final Context context) {
		try {
			if (FirebaseApp.getApps(context).isEmpty()) {
				Logger.w(TAG, "Firebase is not configured - no FCM token", "MsgSvc");
				// Without an initialized Firebase app, for example when initializeApp found no
				// configuration, no token can be requested, so registration reports failure at
				// once.
				return false;
			}
			FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
				if (task.isSuccessful() && task.getResult() != null) {
					MessagingApi.reportToken(context, task.getResult().getToken());
				} else {
					Logger.e(TAG, "FCM token request failed", task.getException(), "MsgSvc");
				}
			});
			// True only means the request started. The token is reported later from the completion
			// listener, a failed request is only logged, and a RuntimeException thrown while
			// starting the request gives false.
			return true;
		} catch (RuntimeException e) {
			Logger.e(TAG, "FCM registration failed", e, "MsgSvc");
			return false;
		}
	}

	@Override
	public String getServiceName() {
		return "fcm";
	}
}
