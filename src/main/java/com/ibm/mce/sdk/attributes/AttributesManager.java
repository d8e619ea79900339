package com.ibm.mce.sdk.attributes;

import android.content.Context;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains low-level logic for sending updates to MCE.
 */
public class AttributesManager {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Contoso\n" +
            "5725E28, 5725S01, 5725I03\n" + "Â© Copyright Contoso Ltd. 2015, ${YEAR}.\n" +
            "US Government Users Restricted Rights - Use, duplication or disclosure\n" +
            "restricted by GSA ADP Schedule Contract with Contoso Ltd.\n\n";

    private static final String TAG = "AttributesManager";

    /**
     * Delete info from MCE for the specified attribute keys.
     *
     * @param context
     * @param extras  Contains the channel flag and attribute keys
     *
     * @return the response to the operation, or the error if one occurred.
     */
    public static OperationResult deleteAttributes(final Context context, final Map<String, String> extras) {
        try {
            boolean isChannel = extras.containsKey(AttributesJob.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            String attributeKeysString = extras.get(AttributesJob.ATTRIBUTE_KEYS_EXTRAS_KEY);

            return deleteAttributes(context, isChannel, attributeKeysString, true);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e);
            return new OperationResult(false, null, e);
        }
    }

    /**
     * Delete info from MCE for the specified attribute keys.
     *
     * @param context
     * @param isChannel
     * @param attributeKeysString
     * @param broadcast - Determines if this function should broadcast the operation
     *
     * @return the response to the operation if no error occurred. Some types of errors may throw exceptions.
     */
    public static OperationResult deleteAttributes(final Context context, boolean isChannel, String attributeKeysString,
                                                   boolean broadcast) throws IOException {
        // Check if user id and channel id are available:
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

        if (registrationDetails.getChannelId() != null && registrationDetails.getUserId() != null) {
            // Filtering checks the keys against the local attribute store before building the
            // request body.
            String jsonBodyString = StoredAttributeDatabase.filterAttributesKeysData(context, attributeKeysString);

            if (jsonBodyString == null)
                return new OperationResult(true, null, null);

            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannel);

            String url = isChannel ? AttributesPreferences.URL.getChannelAttributesUrl(context) :
                    AttributesPreferences.URL.getUserAttributesUrl(context);

            HttpHelper.Response response = HttpHelper.deleteJson(url, jsonBodyString);

            // Check if attributes were deleted successfully:
            if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
                Logger.d(TAG, "Delete attributes was successfully sent to the server: " + response.getHttpResponseCode());

                // A failure to update the local store is ignored here and does not change the
                // success result.
                try {
                    StoredAttributeDatabase.Helper database = StoredAttributeDatabase.getHelper(context);
                    JSONObject attributesObj = new JSONObject(jsonBodyString);

                    database.deleteAttribute(attributesObj.getJSONArray("keys"));

                    Logger.d(TAG, "Stored attributes state: " + database.getAllStoredAttributes());
                } catch (JSONException e) {
                }

                // A broadcast failure is only logged; the operation still reports success.
                if (broadcast) {

                    try {
                        broadcastAttributesOperationEvent(context, generateDeleteAttributeOperationBundle(jsonBodyString));
                    } catch (JSONException e) {
                        Logger.e(TAG, "Failed to broadcast set attributes operation", e);
                    }
                }

                return new OperationResult(true, response, null);
            }

            return new OperationResult(false, response, null);
        }

        Logger.i(TAG, "Device not registered - not deleting attributes");

        return new OperationResult(false, null, null);
    }

    /**
     * Produces the broadcast payload for a delete: the operation type name and the "keys" array
     * from the request body.
     */
    private static Bundle generateDeleteAttributeOperationBundle(String attributesString) throws JSONException {
        JSONObject root = new JSONObject(attributesString);
        JSONArray keysArray = root.getJSONArray("keys");

        Bundle bundleData = new Bundle();

        bundleData.putString(
                "com.ibm.mce.sdk.OPERATION_TYPE",
                AttributesOperation.Type.deleteAttributes.name());

        bundleData.putString(
                "com.ibm.mce.sdk.ATTRIBUTE_KEYS",
                keysArray.toString());

        return bundleData;
    }

    /**
     * Produces the broadcast payload for a set: the operation type name and the "attributes" array
     * from the request body.
     */
    private static Bundle generateSetAttributeOperationBundle(String attributesString) throws JSONException {
        JSONObject root = new JSONObject(attributesString);
        JSONArray attributeArray = root.getJSONArray("attributes");

        Bundle bundleData = new Bundle();

        bundleData.putString(
                "com.ibm.mce.sdk.OPERATION_TYPE",
                AttributesOperation.Type.updateAttributes.name());

        bundleData.putString(
                "com.ibm.mce.sdk.ATTRIBUTES",
                attributeArray.toString());

        return bundleData;
    }

    private static void broadcastAttributesOperationEvent(Context context, Bundle operationData) throws JSONException {

        DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.ATTRIBUTES_OPERATION, operationData, null);
    }


    /**
     * Send attributes to MCE. Use isUpdate==true in post in order to get "setUserAttribute" functionality.
     *
     * @param context
     * @param extras    Contains:boolean isChannel, boolean isUpdate, list of attributes in String format
     *
     * @return the response to the operation, or the error if one occurred.
     */
    public OperationResult setAttributes(final Context context, final Map<String, String> extras) {
        try {
            boolean isChannel = extras.containsKey(AttributesJob.CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            boolean isUpdate = extras.containsKey(AttributesJob.UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);
            String attributes = extras.get(AttributesJob.ATTRIBUTES_EXTRAS_KEY);

            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannel
                    + " & isUpdate = " + isUpdate);

            return setAttributes(context, isChannel, isUpdate, attributes, true);
        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e);
            return new OperationResult(false, null, e);
        }
    }

    /**
     * Send update / post attributes to MCE
     *
     * @param context
     * @param isChannel
     * @param isUpdate
     * @param attributes
     * @param broadcast - Determines if a broadcast will be sent when the operation succeeds
     *
     * @return the reply from the server if no error occurred. Some types of errors may throw exceptions.
     */
    public static OperationResult setAttributes(Context context, boolean isChannel, boolean isUpdate, String attributes,
                                                boolean broadcast) throws IOException {
        // Filtering happens before the registration check, so a request that filters down to
        // nothing succeeds even on an unregistered device.
        String jsonBodyString = StoredAttributeDatabase.filterAttributesData(context, attributes);

        if (jsonBodyString == null)
            return new OperationResult(true, null, null);

        // Check if user id and channel id are available:
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

        if (registrationDetails.getChannelId() != null && registrationDetails.getUserId() != null) {
            String url = isChannel ? AttributesPreferences.URL.getChannelAttributesUrl(context) :
                    AttributesPreferences.URL.getUserAttributesUrl(context);

            HttpHelper.Response response;

            // A plain set replaces values with a PUT; an update sends a POST.
            if (!isUpdate) {
                response = HttpHelper.sendJson(url, "PUT", jsonBodyString);
            } else {
                response = HttpHelper.postJson(url, jsonBodyString);
            }

            // Check if attributes were sent successfully:
            if (response != null && response.getHttpResponseCode() == HttpURLConnection.HTTP_ACCEPTED) {
                Logger.d(TAG, "Set attributes was successfully sent to the server: " + response.getHttpResponseCode());

                if (broadcast) {
                    try {
                        broadcastAttributesOperationEvent(context, generateSetAttributeOperationBundle(jsonBodyString));
                    } catch (JSONException e) {
                        Logger.e(TAG, "Failed to broadcast set attributes operation", e);
                    }
                }

                try {
                    StoredAttributeDatabase.Helper database = StoredAttributeDatabase.getHelper(context);
                    JSONObject attributesObj = new JSONObject(jsonBodyString);

                    // The stored copy takes the filtered body that was sent, not the original
                    // attributes.
                    database.storeAttributes(attributesObj.getJSONArray("attributes"));

                    Logger.d(TAG, "Stored attributes state: " + database.getAllStoredAttributes());
                } catch (JSONException e) {
                    Logger.e(TAG, "Failed to store attributes: " + jsonBodyString, e);
                }

                return new OperationResult(true, response, null);
            }

            return new OperationResult(false, response, null);
        }

        Logger.i(TAG, "Device not registered - not sending attributes");

        return new OperationResult(false, null, null);
    }
}
