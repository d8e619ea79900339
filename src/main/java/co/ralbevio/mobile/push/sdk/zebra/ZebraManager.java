package co.ralbevio.mobile.push.sdk.zebra;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import com.zebra.mpact.mpactclient.MPactClient;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the backend registration of the Zebra client id in step with the id reported by
 * MPactClient, recording in ZebraPreferences the last id the backend accepted.
 */
public class ZebraManager
{
    private static final String TAG = "ZebraManager";
    public static final String ZEBRA_CLIENT_KEY = "ZebraClientId";

    /*
     * Send a POST or PUT (in case the clientId is being updated) message registering the zebra clientId
     *
     * @return true for success, otherwise failed
     */
    private static boolean registerZebraClientId(Context context, String clientId, boolean isUpdate)
    {
        try {
            JSONObject ids = new JSONObject();
            ids.put("type", "zebra");
            // A null clientId is sent as an empty deviceId; this is how the removal path
            // unregisters the id.
            ids.put("deviceId", clientId != null ? clientId : "");
            String regURLString = ZebraPreferences.URL.getZebraRegistrationUrl(context);
            Logger.v(TAG, "Zebra registration using url: " + regURLString + " and payload: " + ids);
            HttpHelper.Response response;
            if (isUpdate) {
                response = HttpHelper.putJson(regURLString, ids.toString());
            } else {
                response = HttpHelper.postJson(regURLString, ids.toString());
            }
            // if response code is 200, 202 or 204 we succeeded
            // a "SUCCESS" response message also counts as success
            if (response.getHttpResponseCode() != 200 && response.getHttpResponseCode() != 202 && response.getHttpResponseCode() != 204 &&
                    response.getResponseMessage().equalsIgnoreCase("SUCCESS") == false){
                // If we are not doing an update and the response code is 400, then we might have tried 
                // to add a second client Id without first deleting it, try an update instead
                if (!isUpdate && response.getHttpResponseCode() == 400) {
                    // A 400 on the first POST is retried once as a PUT with the same payload; no
                    // further retry follows.
                    response = HttpHelper.putJson(regURLString, ids.toString());
                    // If the response code is not OK either, then return false
                    if (response.getHttpResponseCode() != 200 && response.getHttpResponseCode() != 202 && response.getHttpResponseCode() != 204 &&
                            response.getResponseMessage().equalsIgnoreCase("SUCCESS") == false) {
                        return false;
                    }
                } else return false;
            }
        } catch (JSONException je){
            // Only a JSON build error or an IOException is caught; any other exception reaches the
            // caller.
            return false; // fail if we can't create the json
        } catch (IOException ioe){
            Logger.d(TAG, "Zebra registration failed", ioe);
            return false; // fail if we get a network error
        }
        return true;
    }
    /*
     * Determine if we need to update the Zebra client Id
     *
     * @return true if we should update the Zebra client Id, otherwise false
     */
    public static boolean shouldUpdateZebraClientId(Context context) {
        // The current id is read fresh on every call and compared with the stored id, so a null
        // from either source counts as a change.
        String zebraId = MPactClient.getInstanceForApplication(context).getClientID();
        String storedId = ZebraPreferences.getZebraClientId(context);

        if (zebraId != null) {
            String value = zebraId;
            // if new zebra clientId matches stored, do nothing
            if (!value.equals(storedId)) {
                // The stored id is null or different, so the backend must learn the new id.
                return true;
            }
        }
        else if (storedId != null) // if zebra clientId does not exist and we hold a stored Id, mark for update
            return true;

        // Both ids are null, or they are equal.
        return false;
    }

    /*
     * If a new zebra client Id exists, register it and store as the current zebra client Id
     * If the zebra client Id has been removed, delete its stored id
     *
     * @return true for success, false for failure
     */
    public static boolean updateZebraClientId(Context context) {
        // Get the Zebra Client Id
        String zebraId = MPactClient.getInstanceForApplication(context).getClientID();
        // Get the stored Zebra client Id if it exists
        String storedId = ZebraPreferences.getZebraClientId(context);
        // If nothing needs doing, the method reports success.
        boolean results = true;
        
        // If the zebra Id exists, check if it needs to be updated
        if (zebraId != null) {
            String value = zebraId;
            // equals is called on the non-null live id, so a null stored id counts as a difference
            // and never throws.
            if (!value.equals(storedId)) {
                // if stored id exists, overwrite it, otherwise add it
                results = registerZebraClientId(context, value, storedId != null);                
                // The new id is stored only after the backend accepts it, so a failure leaves the
                // old value and the next check retries.
                if (results)
                	ZebraPreferences.setZebraClientId(context, value);
            }
        }
        // If the zebra Id does not exist, but we have a stored one, then the Id has been removed, remove the stored id
        else if (storedId != null) {
            // Removal is sent as a POST with an empty deviceId, not as a PUT.
            results = registerZebraClientId(context, null, false);
            if (results)
            	ZebraPreferences.setZebraClientId(context, null);
        }
        // False means the stored id was left unchanged.
        return results;
    }
    
}
