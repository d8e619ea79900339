package com.ibm.mce.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.apiinternal.QueuedAttributesClientInternal;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

public class QueuedAttributesClientImpl implements QueuedAttributesClient, QueuedAttributesClientInternal {
    private static final String TAG = "AttributesClient";

    public final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Northwind Labs 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

    private static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Calls made before registration has both a user id and a channel id are dropped with only a
     * debug log and are never queued for later. Queueing runs on a single background thread so the
     * database write stays off the caller's thread.
     */
    static void setAttributes(final Context context, final List<Attribute> attributes, final boolean isChannel, final boolean isUpdate, final String requestId) {
        Logger.d(TAG, "SDK set attributes was called with channel = " + isChannel + " & update = " + isUpdate);
        RegistrationDetails regD = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // Both the user id and the channel id are required to queue the operation
        if (regD.getUserId() == null || regD.getChannelId() == null) {
            Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled");
            return;
        }

        // All calls share one background thread, so two calls made back to back reach the queue
        // in call order. JSON errors are only logged here and never reach the
        // caller.
        ATTRIBUTE_OPERATIONS_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AttributesQueueConsumer.addToQueue(context, attributes, isChannel, isUpdate, requestId);
                    Logger.d(TAG, "Attributes service was initialized with set attributes");
                } catch (JSONException e) {
                    Logger.e(TAG, "JSON error while creating attributes", e);
                }
            }
        });
    }

    /**
     * Delete counterpart of setAttributes, with the same registration check and threading.
     */
    static void deleteAttributes(final Context context, final List<String> attributeKeys, final boolean isChannel, final String requestId) {
        Logger.d(TAG, "SDK delete attributes was called with channel = " + isChannel);
        RegistrationDetails regD = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // Both the user id and the channel id are required to queue the operation
        if (regD.getUserId() == null || regD.getChannelId() == null) {
            Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled");
            return;
        }

        ATTRIBUTE_OPERATIONS_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    AttributesQueueConsumer.addToQueue(context, attributeKeys, isChannel, requestId);
                    Logger.d(TAG, "Attributes service was initialized with delete attributes");
                } catch (JSONException e) {
                    Logger.e(TAG, "JSON error while creating attribute keys", e);
                }
            }
        });
    }

    /**
     * Behaves exactly like updateUserAttributes: the request is sent with the update flag set.
     */
    @Override
    public void setUserAttributes(final Context context, final List<Attribute> attributes) throws JSONException {
        updateUserAttributes(context, attributes);
    }

    @Override
    public void updateUserAttributes(final Context context, final List<Attribute> attributes) throws JSONException {
        // User scope: channel flag off, update flag on, and no request id, so no callback follows.
        setAttributes(context, attributes, false, true, null);
    }

    @Override
    public void deleteUserAttributes(final Context context, final List<String> attributeKeys) throws JSONException {
        deleteAttributes(context, attributeKeys, false, null);
    }

    @Override
    public void updateChannelAttributes(final Context context, final List<Attribute> attributes) throws JSONException {
        // Channel scope with the update flag on and no request id.
        setAttributes(context, attributes, true, true, null);
    }

    @Override
    public void deleteChannelAttributes(final Context context, final List<String> attributeKeys) throws JSONException {
        deleteAttributes(context, attributeKeys, true, null);
    }
}
