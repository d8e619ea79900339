/*
 * Accepts requests from callers to set or delete user or channel attributes, queues them through
 * QueuedAttributesClientImpl, and reports success back later by request id. When given a callback,
 * each asynchronous method makes a random UUID request id. It then stores the callback in the
 * static REQUEST_ID_TO_CALLBACK map, together with a matching operation object and this client's
 * executor, before passing the id to the queue. After a successful send, AttributesJob calls
 * sendCallback with that id, which posts onSuccess on the stored executor and removes the entry.
 * The synchronous setAttributesNow and deleteAttributesNow require both a user id and a channel id
 * before handing work to AttributesManager; the queue job calls them, and so does
 * AttributesOperationImpl.run.
 */
package com.ibm.mce.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.apiinternal.AttributesClientInternal;
import com.ibm.mce.sdk.util.AttributesUtil;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;

/**
 * Client for the MCE attributes interface.
 */
public class AttributesClientImpl implements AttributesClient, AttributesClientInternal {
    public final String COPYRIGHT = "\n\nLicensed Materials - Property of Contoso\n"
            + "5725E28, 5725S01, 5725I03\n" + "Â© Copyright Contoso Ltd. 2015, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with Contoso Ltd.\n\n";

    private static final String TAG = "AttributesClient";

    /**
     * Static and single-threaded, so callbacks from every client that uses it run one at a time,
     * in the order they were submitted.
     */
    private static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * Static, so it is shared by every client instance and keyed by the UUID strings the
     * asynchronous methods create. Every access synchronizes on the map itself, because a plain
     * HashMap is not thread-safe.
     */
    static final Map<String, AttributesCallbackHolder> REQUEST_ID_TO_CALLBACK =
            new HashMap<String, AttributesCallbackHolder>();

    /**
     * This executor is copied into each AttributesCallbackHolder when the callback is registered,
     * so pending callbacks keep the executor they were registered with.
     */
    private Executor executor;

    /**
     * Pairs a caller's callback with the operation it belongs to and the executor of the client
     * that registered it, so the queue can report success later using only the request id.
     */
    static class AttributesCallbackHolder {
        private AttributesOperation attributesOperation;
        private OperationCallback<AttributesOperation> callback;
        private Executor executor;

        public AttributesCallbackHolder(OperationCallback<AttributesOperation> callback,
                                        AttributesOperation attributesOperation, Executor executor) {
            this.attributesOperation = attributesOperation;
            this.callback = callback;
            this.executor = executor;
        }

        /**
         * Reports success with an empty result on the client's executor; the server response is
         * not passed on to the caller through this path.
         */
        public void sendCallback() {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(attributesOperation, new OperationResult(true, null, null));
                }
            });
        }
    }

    /**
     * Default constructor.
     */
    public AttributesClientImpl() {
        // All clients built this way share the static single-thread executor for callback
        // delivery.
        this(ATTRIBUTE_OPERATIONS_EXECUTOR);
    }

    /**
     * Construct the client with a given executor.
     *
     * @param executor
     */
    public AttributesClientImpl(Executor executor) {
        this.executor = executor;
    }

    /**
     * Runs the operation's run method on the given executor. That calls setAttributesNow or
     * deleteAttributesNow directly and then the callback, without going through the queue or the
     * request-id map.
     */
    static void executeAttributesOperation(AttributesOperationImpl operation, Executor executor) {
        executor.execute(operation);
    }

    /**
     * Called once a queued request with this id has succeeded. Unknown ids are ignored. The entry
     * is removed once the callback is handed to its executor, so each callback fires at most once.
     */
    static void sendCallback(String requestId) {
        synchronized (REQUEST_ID_TO_CALLBACK) {
            AttributesCallbackHolder cb = REQUEST_ID_TO_CALLBACK.get(requestId);
            if (cb != null) {
                cb.sendCallback();

                // The entry is removed once the callback has been scheduled, not once it has
                // finished running. The lock is held for the whole lookup and removal, so a
                // registration cannot interleave with it.
                REQUEST_ID_TO_CALLBACK.remove(requestId);
            }
        }
    }

    /**
     * Describes one request to the caller's callback and, as a Runnable, can also perform that
     * request synchronously. Each factory method sets either attributes or attributeKeys and
     * passes null for the other, according to the type.
     */
    private static class AttributesOperationImpl implements AttributesOperation, Runnable {
        private Context context;
        private List<Attribute> attributes;
        private List<String> attributeKeys;
        /**
         * True for channel-level attributes and false for user-level ones; AttributesManager uses
         * it to choose between the channel URL and the user URL.
         */
        private boolean channel;
        private AttributesOperation.Type type;
        private AttributesClientImpl client;
        private OperationCallback<AttributesOperation> callback;

        private AttributesOperationImpl(AttributesClientImpl client, Context context,
                                        List<Attribute> attributes, List<String> attributeKeys,
                                        AttributesOperation.Type type,
                                        OperationCallback<AttributesOperation> callback,
                                        boolean channel) {
            this.client = client;
            this.context = context;
            this.attributes = attributes;
            this.attributeKeys = attributeKeys;
            this.type = type;
            this.callback = callback;
            this.channel = channel;
        }

        /**
         * The four factories differ only in the type, which list they fill and the channel flag:
         * update factories fill attributes, delete factories fill attributeKeys.
         */
        static AttributesOperationImpl createUpdateUserAttributesOperation(AttributesClientImpl client,
                                                                           Context context, List<Attribute> attributes,
                                                                           OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, attributes, null,
                    AttributesOperation.Type.updateAttributes, callback, false);
        }

        static AttributesOperationImpl createUpdateChannelAttributesOperation(AttributesClientImpl client,
                                                                           Context context, List<Attribute> attributes,
                                                                           OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, attributes, null,
                    AttributesOperation.Type.updateAttributes, callback, true);
        }

        static AttributesOperationImpl createDeleteUserAttributesOperation(AttributesClientImpl client,
                                                                           Context context, List<String> attributeKeys,
                                                                           OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, null, attributeKeys,
                    AttributesOperation.Type.deleteAttributes, callback, false);
        }

        static AttributesOperationImpl createDeleteChannelAttributesOperation(AttributesClientImpl client,
                                                                           Context context, List<String> attributeKeys,
                                                                           OperationCallback<AttributesOperation> callback) {
            return new AttributesOperationImpl(client, context, null, attributeKeys,
                    AttributesOperation.Type.deleteAttributes, callback, true);
        }

        @Override
        public List<String> getAttributeKeys() {
            return attributeKeys;
        }

        @Override
        public List<Attribute> getAttributes() {
            return attributes;
        }

        @Override
        public Type getType() {
            return type;
        }

        @Override
        public boolean isChannel() {
            return channel;
        }

        @Override
        public void run() {
            try {
                OperationResult result = null;

                // Each branch makes one synchronous call with schedule set to false, so
                // AttributesManager does not broadcast the operation when it is run this way.
                switch (type) {
                    case updateAttributes:
                        // update is always true here, and AttributesManager turns that into a POST
                        // rather than a PUT.
                        result = client.setAttributesNow(context, attributes, channel, true, false);
                        break;
                    case deleteAttributes:
                        result = client.deleteAttributesNow(context, attributeKeys, channel, false);
                        break;
                }

                // Unlike the queued path, a failure is reported here too, through onFailure with
                // the result passed on unchanged.
                if (result.isSuccess()) {
                    callback.onSuccess(this, result);
                } else {
                    callback.onFailure(this, result);
                }
            } catch (Throwable t) {
                // Any Throwable, including the JSONException and IOException the Now methods
                // declare, is wrapped in a failed result so the caller hears of it through
                // onFailure.
                callback.onFailure(this, new OperationResult(false, null, t));
            }
        }
    }

    @Override
    public void updateUserAttributes(Context context, List<Attribute> attributes,
                                     OperationCallback<AttributesOperation> callback) {
        // Stays null when no callback is given. The queued item then carries no id, and
        // AttributesJob skips sendCallback for it.
        String requestId = null;

        if (callback != null) {
            requestId = UUID.randomUUID().toString();

            // The callback is registered before the request is queued. If the queued item finished
            // first, sendCallback would find no entry and the callback would be skipped.
            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback,
                        AttributesOperationImpl.createUpdateUserAttributesOperation(this, context, attributes, callback), executor));
            }
        }

        // The first flag is false here and true in updateChannelAttributes, matching the channel
        // choice; the second flag is true in both.
        QueuedAttributesClientImpl.setAttributes(context, attributes, false, true, requestId);
    }

    @Override
    public void setUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
        // Delegates to updateUserAttributes, so set and update requests are indistinguishable once
        // they are queued.
        updateUserAttributes(context, attributes, callback);
    }

    @Override
    public void deleteUserAttributes(Context context, List<String> attributeKeys,
                                     OperationCallback<AttributesOperation> callback) {
        String requestId = null;
        if (callback != null) {
            requestId = UUID.randomUUID().toString();

            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback,
                        AttributesOperationImpl.createDeleteUserAttributesOperation(this, context, attributeKeys, callback), executor));
            }
        }

        // false selects user-level keys; deleteChannelAttributes passes true for the same call.
        QueuedAttributesClientImpl.deleteAttributes(context, attributeKeys, false, requestId);
    }

    /**
     * Delete info from MCE for the specified attribute keys. This method is synchronous.
     *
     * @param context
     * @param attributeKeys
     * @param isChannel
     * @param schedule - Determines if the completed operation is broadcast
     *
     * @return the response to the operation if no error occurred. Some types of errors may throw exceptions.
     */
    public OperationResult deleteAttributesNow(Context context, List<String> attributeKeys, boolean isChannel, boolean schedule)
            throws JSONException, IOException {
        Logger.d(TAG, "SDK delete attributes now was called with channel = " + isChannel);

        // Check if user id and channel id are available:
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

        // If either id is missing, the result is a failure with no response and no exception, and
        // AttributesJob counts the item as not done.
        if (registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null) {
            // AttributesUtil turns the key list into a string. AttributesManager may send nothing
            // and still report success when its stored-attribute filter returns null.
            return AttributesManager.deleteAttributes(context, isChannel, AttributesUtil.getAttributeKeysAsString(attributeKeys), schedule);
        }

        Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled");
        return new OperationResult(false, null, null);
    }

    @Override
    public void deleteChannelAttributes(Context context, List<String> attributeKeys,
                                        OperationCallback<AttributesOperation> callback) {
        String requestId = null;
        if (callback != null) {
            requestId = UUID.randomUUID().toString();

            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback,
                        AttributesOperationImpl.createDeleteChannelAttributesOperation(this, context, attributeKeys, callback), executor));
            }
        }

        QueuedAttributesClientImpl.deleteAttributes(context, attributeKeys, true, requestId);
    }

    @Override
    public void updateChannelAttributes(Context context, List<Attribute> attributes,
                                        OperationCallback<AttributesOperation> callback) {
        String requestId = null;

        if (callback != null) {
            requestId = UUID.randomUUID().toString();

            synchronized (REQUEST_ID_TO_CALLBACK) {
                REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback,
                        AttributesOperationImpl.createUpdateChannelAttributesOperation(this, context, attributes, callback), executor));
            }
        }

        QueuedAttributesClientImpl.setAttributes(context, attributes, true, true, requestId);
    }

    /**
     * Sync set attributes api. Use true in 'update' to get "setUserAttribute" functionality.
     * True in 'isChannel' will generate "setChannelAttributes" functionality.
     *
     * @param isChannel
     * @param update
     * @param schedule - Determines if the completed operation is broadcast
     * @return the reply from the server if no error occurred. Some types of errors may throw exceptions.
     */
    public OperationResult setAttributesNow(Context context, List<Attribute> attributes, boolean isChannel, boolean update, boolean schedule)
            throws JSONException, IOException {
        Logger.d(TAG, "SDK set attributes now was called with channel = " + isChannel + " & update = " + update);

        // An empty list succeeds at once, without checking registration or contacting the server.
        if (attributes.isEmpty()) {
            return new OperationResult(true, null, null);
        }

        // Check if user id and channel id are available:
        RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);

        // Applies the same registration rule as deleteAttributesNow. AttributesManager also
        // filters against stored attributes, uses POST when update is true and PUT otherwise, and
        // counts only HTTP 202 as success.
        if (registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null) {
            return AttributesManager.setAttributes(context, isChannel, update,
                    AttributesUtil.getAttributesAsString(attributes), schedule);
        }

        Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled");
        return new OperationResult(false, null, null);
    }
}
