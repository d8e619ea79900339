/*
 * Stores the last registered Zebra client ID under one preference key and builds the registration
 * endpoint that ZebraManager calls. Reads and writes go through the inherited Preferences string
 * helpers, and getZebraClientId returns null when nothing has been stored yet.
 */
package com.ibm.mce.sdk.zebra;

import android.content.Context;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

public class ZebraPreferences extends Preferences {
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final String ZEBRA_CLIENT_ID_KEY = "zebraClientId";

    /**
     * Shared instance that ZebraManager reads through ZebraPreferences.URL to get the registration
     * endpoint.
     */
    static final ZebraRegistrationUrl URL = new ZebraRegistrationUrl();

    public static String getZebraClientId(Context context) {
        return getString(context, ZEBRA_CLIENT_ID_KEY, null);
    }

    public static void setZebraClientId(Context context, String clientId) {
        setString(context, ZEBRA_CLIENT_ID_KEY, clientId);
    }

    static class ZebraRegistrationUrl extends MceServerUrl {
        static final String REGISTER_PART = "register";

        final String getZebraRegistrationUrl(Context context) {
            // Uses the base URL from MceServerUrl, so the endpoint follows whatever server the SDK
            // is set to.
            return getZebraRegistrationUrl(getBaseUrl(), context);
        }

        /**
         * Appends the path dla/1.0/apps/<app key>/users/<user id>/channels/<channel id>/register
         * to baseUrl. The app key, user ID and channel ID are read from the SDK's registration
         * client each time it is called.
         */
        final String getZebraRegistrationUrl(String baseUrl, Context context) {
            RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
            return buildURL(baseUrl,
                    "dla", "1.0", "apps", MceSdk.getRegistrationClient().getAppKey(context),
                    "users", details.getUserId(),
                    "channels", details.getChannelId(),
                    REGISTER_PART);
        }
    }
}
