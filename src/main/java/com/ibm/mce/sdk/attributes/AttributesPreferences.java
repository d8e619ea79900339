/*
 * Holds a shared AttributesUrl that builds the attribute endpoints from the endpoint base URL, the
 * app key and the current registration details, which are read afresh on each call.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;

/**
 * Attribute settings and the server URLs of the user's and the channel's attributes.
 */
class AttributesPreferences extends Preferences {

	static final AttributesUrl URL = new AttributesUrl();

	static class AttributesUrl extends MceServerUrl {
		static final String ATTRIBUTES_PART = "attributes";

		/**
		 * base/3.0/apps/{appKey}/users/{userId}/attributes
		 */
		final String getUserAttributesUrl(Context context) {
			RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			// Example: base "b", app key "a" and user id "u" give
			// "b/3.0/apps/a/users/u/attributes". buildURL skips a null or empty user or channel
			// id, so the path then lacks that segment.
			return buildURL(getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
					"users", details.getUserId(), ATTRIBUTES_PART);
		}

		/**
		 * base/3.0/apps/{appKey}/users/{userId}/channels/{channelId}/attributes
		 */
		final String getChannelAttributesUrl(Context context) {
			RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			return buildURL(getBaseUrl(), "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
					"users", details.getUserId(), "channels", details.getChannelId(), ATTRIBUTES_PART);
		}
	}
}
