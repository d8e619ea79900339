/*
 * Background queue job that carries out queued attribute set and delete requests. onQueueTrigger
 * reads the action type and request id from the item's string extras and rebuilds the attribute
 * list or key list from the JSON that createAttributesExtra or createAttributesDeletesExtra stored
 * there. It then calls the synchronous AttributesClientImpl methods with broadcasting on. On
 * success it asks AttributesClientImpl to fire any callback registered under the request id, and
 * the returned result tells the queue whether the item is done. Retry delays come from
 * AttrBackOff, while storing and consuming items is left to AttributesQueueManager and
 * AttributesQueueConsumer.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import com.ibm.mce.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;
import com.ibm.mce.sdk.wi.QueueJob;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class AttributesJob extends QueueJob {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Contoso\n"
            + "5725E28, 5725S01, 5725I03\n" + "Â© Copyright Contoso Ltd. 2018, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with Contoso Ltd.\n\n";
    private static final String TAG = "AttributesJob";

    /**
     * Keys of the string map that each queued item carries.
     */
    public static final String ATTRIBUTES_ACTION_TYPE="ATTRIBUTES_ACTION_TYPE";
    public static final String ATTRIBUTES_REQUEST_ID_KEY = "ATTRIBUTES_REQUEST_ID";

    public static final String ATTRIBUTES_EXTRAS_KEY = "attributes";
    public static final String ATTRIBUTE_KEYS_EXTRAS_KEY = "keys";
    /**
     * Flags are written as "true" but read by presence alone with containsKey, so an absent key
     * means false and any stored value means true.
     */
    public static final String CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY = "channels";
    public static final String UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY = "update";

    public enum AttributesActionType
    {
        SET_ATTRIBUTES,
        DELETE_ATTRIBUTES
    }

    @Override
    public QueueManger getQueueManger(final Context context) {
        return new AttributesQueueManager(context);
    }

    @Override
    protected QueueAlarmListener getListener() {
        return new AttributesQueueConsumer();
    }

    private class AttrBackOff extends BackOff {

        AttrBackOff (Context context) {
            super(context);
        }

        @Override
        public String getClassName() {
            return "AttrBackOff";
        }

        @Override
        public long[] getBackOffTimeInMin() {
            // Nine delay values in minutes, rising from 1 to 90; how a value is picked for each
            // retry is left to BackOff.
            return new long[] { 1, 1, 2, 5 ,10, 20, 30, 60, 90};
        }
    }

    @Override
    protected BackOff getBackoff(final Context context) {
        return new AttrBackOff(context);
    }

    @Override
    public QueueAlarmListener.QueuedOperationResult onQueueTrigger(final Context context, final Map<String, String> extras) {
        Logger.d(TAG, "Attributes onQueueTrigger was called");

        // A null map cannot be processed, so it falls through to a failed result.
        if (extras != null ) {
            OperationResult result = null;
            String actionType = extras.get(ATTRIBUTES_ACTION_TYPE);
            if (actionType == null) {
                // Bad state, report the item as done.
                return new QueueAlarmListener.QueuedOperationResult(true);
            }
            // May be null when the caller gave no callback; the work is still done, but no
            // callback is fired.
            String requestId = extras.get(ATTRIBUTES_REQUEST_ID_KEY);

            Logger.d(TAG, "Attributes action type: " + actionType);

            // Action types are compared against the enum's name() strings, for example
            // "SET_ATTRIBUTES".
            if (actionType.equals(AttributesActionType.SET_ATTRIBUTES.name())) {
                result = setAttributes(context, extras);
            }
            else if (actionType.equals(AttributesActionType.DELETE_ATTRIBUTES.name())) {
                result = deleteAttributes(context, extras);
            }

            // Only fire callback on success
            if (result.isSuccess() && requestId != null) {
                AttributesClientImpl.sendCallback(requestId);
            }

            // The success flag tells the queue whether the item counts as done. The HTTP response
            // is passed along as well and is null when no request was sent.
            return new QueueAlarmListener.QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
        } else {
            Logger.e(TAG, "Extra is null in MCEAttributesListener.");
        }

        return new QueueAlarmListener.QueuedOperationResult(false);
    }

    /**
     * Stores the key list as a JSON array string. The channel flag is added only when true,
     * because readers test for its presence rather than its value.
     */
    private static Map<String, String> createAttributesDeletesExtra(List<String> attributeKeys, boolean isChannel) throws JSONException {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put(ATTRIBUTE_KEYS_EXTRAS_KEY, DeliveryChannelImpl.StringJson.toJSONArray(attributeKeys).toString());

        if (isChannel) {
            extras.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }

        return extras;
    }

    /**
     * Uses the same layout for set requests, plus the update flag, which is also written only when
     * true. For example, a channel update yields three entries: attributes, channels and update.
     */
    public static Map<String, String> createAttributesExtra(List<Attribute> attributes, boolean isChannel, boolean isUpdate) throws JSONException {
        Map<String, String> extras = new HashMap<String, String>();
        extras.put(ATTRIBUTES_EXTRAS_KEY, AttributeJson.toJSONArray(attributes).toString());

        if (isChannel) {
            extras.put(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }

        if (isUpdate) {
            extras.put(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY, Boolean.TRUE.toString());
        }

        return extras;
    }

    public OperationResult deleteAttributes(final Context context, final Map<String, String> extras) {
        try {
            boolean isChannel = extras.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);

            List<String> attributeKeys = DeliveryChannelImpl.StringJson.fromJSONArray(new JSONArray(extras.get(ATTRIBUTE_KEYS_EXTRAS_KEY)));

            // The cast below requires MceSdk.getAttributesClient(true) to return an
            // AttributesClientImpl; a ClassCastException is not among the caught types.
            Logger.d(TAG, "Delete attributes will be sent to the server with isChannel = " + isChannel);

            // Operations run from the queue are broadcast, so pass true here
            return  ((AttributesClientImpl) MceSdk.getAttributesClient(true))
                    .deleteAttributesNow(context, attributeKeys, isChannel, true);
        } catch (MalformedURLException e) {
            // MalformedURLException is a subclass of IOException, so it has to be caught first to
            // get its own log message.
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e);
            return new OperationResult(false, null, e);
        }  catch (JSONException e) {
            // A JSON error from parsing the stored keys or from the send fails the item without
            // logging.
            return new OperationResult(false, null, e);
        }
    }

    public OperationResult setAttributes(final Context context, final Map<String, String> extras) {
        try {
            boolean isChannel = extras.containsKey(CHANNEL_ATTRIBUTES_FLAG_EXTRAS_KEY);
            boolean isUpdate = extras.containsKey(UPDATE_ATTRIBUTES_FLAG_EXTRAS_KEY);

            // A stored attributes string that cannot be parsed ends in the JSONException branch
            // below as a failed result.
            List<Attribute> attributes = AttributeJson.fromJSONArray(new JSONArray(extras.get(ATTRIBUTES_EXTRAS_KEY)));

            Logger.d(TAG, "Set attributes will be sent to the server with isChannel = " + isChannel
                    + " & isUpdate = " + isUpdate);

            // Operations run from the queue are broadcast, so pass true here
            return  ((AttributesClientImpl) MceSdk.getAttributesClient(true))
                    .setAttributesNow(context, attributes, isChannel, isUpdate, true);

        } catch (MalformedURLException e) {
            Logger.e(TAG, "Error while updating attributes with MCE. Malformed update URL.", e);
            return new OperationResult(false, null, e);
        } catch (IOException e) {
            Logger.e(TAG, "Error while updating attributes with MCE", e);
            return new OperationResult(false, null, e);
        } catch (JSONException e) {
            // Any of the three exception types produces a failed result that carries the exception
            // and no response, so onQueueTrigger fires no callback for it.
            Logger.e(TAG, "Error while updating attributes with MCE", e);
            return new OperationResult(false, null, e);
        }
    }
}
