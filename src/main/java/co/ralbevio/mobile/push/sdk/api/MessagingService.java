/*
 * The SDK initialises the service with the app's configuration and then calls register to ask for
 * a token. The token comes back later through MessagingApi.reportToken, not as a return value.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

/**
 * A push messaging service the SDK registers with (FCM, GCM, or the app's own): it gives the
 * device's push token, which it reports through MessagingApi.reportToken.
 */
public interface MessagingService {

	public void initialize(Context context, MceSdkConfiguration mceSdkConfiguration);

	/**
	 * Asks the service for a push token.
	 *
	 * @return true when the request was made
	 */
	public boolean register(Context context);

	public String getServiceName();
}
