/*
 * Public entry through which a messaging service hands over its token; all the work, including the
 * comparison with the kept token, happens in MessagingManager.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;

/**
 * What a messaging service tells the SDK: a new push token.
 */
public class MessagingApi {

	/**
	 * Keeps the token; when it changed and the device is registered, the registration is updated
	 * with it.
	 */
	public static void reportToken(Context context, String token) {
		MessagingManager.reportToken(context, token);
	}
}
