/*
 * Keeps the client ID reported by the MPact client in step with a server-side registration and a
 * locally stored copy. shouldUpdateZebraClientId only compares the live ID with the stored one,
 * while updateZebraClientId makes the same comparison and, on a difference, calls
 * registerZebraClientId. That method sends a JSON body with type "zebra" and the device ID to the
 * endpoint built by ZebraPreferences. The stored ID is overwritten only after a registration
 * succeeds, so a failed attempt leaves the difference in place for a later call to retry.
 */
package com.ibm.mce.sdk.zebra;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.zebra.mpact.mpactclient.MPactClient;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class ZebraManager {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Example Corp. 2017, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final String TAG = "ZebraManager";
    public static final String ZEBRA_CLIENT_KEY = "ZebraClientId";

    /**
     * Uses PUT when an ID was stored before and POST otherwise; a null clientId is sent as an
     * empty deviceId. Success means a 200, 202 or 204 status, or a response message equal to
     * SUCCESS ignoring case. An IOException is logged and gives false, as does any other status.
     */
    private static boolean registerZebraClientId(Context context, String clientId, boolean hasClientId) {
        try {
            JSONObject inputData = new JSONObject();
            inputData.put("type", "zebra");
            inputData.put("deviceId", clientId != null ? clientId : "");
            String endpoint = ZebraPreferences.URL.getZebraRegistrationUrl(context);
            Logger.v(TAG, "Zebra registration using url: " + endpoint + " and payload: " + inputData);
            HttpHelper.Response response;
            if(hasClientId) {
                response = HttpHelper.putJson(endpoint, inputData.toString());
            } else {
                response = HttpHelper.postJson(endpoint, inputData.toString());
            }

            if (response.getHttpResponseCode() == HttpURLConnection.HTTP_OK || response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED || response.getHttpResponseCode() == HttpURLConnection.HTTP_NO_CONTENT
                    || response.getResponseMessage().equalsIgnoreCase("SUCCESS")) {
                return true;
            } else if(!hasClientId && response.getHttpResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST) {
                //A 400 on the initial registration means it was registered before, so retry as an update
                response = HttpHelper.putJson(endpoint, inputData.toString());
                // The retried PUT is judged by the same success test as the first request; any
                // other outcome falls through to return false.
                if (response.getHttpResponseCode() == HttpURLConnection.HTTP_OK || response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED || response.getHttpResponseCode() == HttpURLConnection.HTTP_NO_CONTENT
                        || response.getResponseMessage().equalsIgnoreCase("SUCCESS")) {
                    return true;
                }
            }
        } catch (JSONException e) { //this 'should' never throw, it's against json itself
        } catch (IOException e) {
            Logger.d(TAG, "Zebra registration failed", e);
        }

        return false;
    }

    /**
     * Returns true when the live and stored IDs differ, including when only one of them is null;
     * for example, live "A" against stored null gives true, while both null gives false.
     */
    public static boolean shouldUpdateZebraClientId(Context context){
        MPactClient client = MPactClient.getInstanceForApplication(context);
        String clientId = client.getClientID();
        String zebraClientId = ZebraPreferences.getZebraClientId(context);
        if(clientId != null){
            if(!clientId.equals(zebraClientId))
                return true;
        } else {
            if(zebraClientId != null)
                return true;
        }
        return false;
    }

    /**
     * Returns true without any network call when the IDs already match, including when both are
     * null; otherwise it registers first and stores the new value only on success.
     */
    public static boolean updateZebraClientId(Context context) {
        MPactClient client = MPactClient.getInstanceForApplication(context);
        String clientId = client.getClientID();
        String zebraClientId = ZebraPreferences.getZebraClientId(context);
        if(clientId != null) {
            if(!clientId.equals(zebraClientId)) {
                // A stored ID means the server already knows this device, so the update goes out
                // as a PUT.
                boolean result = registerZebraClientId(context, clientId, zebraClientId != null);
                if(!result) {
                    return result;
                }
            } else {
                return true;
            }
        } else {
            if(zebraClientId != null) {
                clientId = null;
                // The live ID has gone but one is still stored, so a POST with an empty deviceId
                // is sent; on success, null is then stored.
                boolean result = registerZebraClientId(context, clientId, false);
                if(!result) {
                    return result;
                }
            } else {
                return true;
            }
        }
        // Reached only after a successful registration; saving the live ID, or null, makes the
        // next shouldUpdateZebraClientId call return false.
        ZebraPreferences.setZebraClientId(context, clientId);
        return true;
    }
}
