/*
 * Plugs GCM into the SDK's messaging service by delegating to the SDK's own GCM class of the same
 * name; initialize has nothing to set up.
 */
package co.ralbevio.mobile.push.sdk.messaging.gcm;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.MessagingApi;
import co.ralbevio.mobile.push.sdk.api.MessagingService;

/**
 * Google Cloud Messaging, on the SDK's GCM registration (com.ibm.mce.sdk.gcm.Gcm).
 */
public class Gcm implements MessagingService {

	@Override
	public void initialize(Context context, MceSdkConfiguration mceSdkConfiguration) {
	}

	@Override
	public boolean register(Context context) {
		String token = com.ibm.mce.sdk.gcm.Gcm.getRegistrationId(context);
		// A stored non-empty token is reported again and counts as registered; otherwise the
		// delegate's register result is returned as it is.
		if (token.length() > 0) {
			MessagingApi.reportToken(context, token);
			return true;
		}
		return com.ibm.mce.sdk.gcm.Gcm.register(context);
	}

	@Override
	public String getServiceName() {
		return "gcm";
	}
}
