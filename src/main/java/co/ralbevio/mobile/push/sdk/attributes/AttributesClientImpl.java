/*
 * Sends user and channel attribute updates and deletions, reporting each outcome to an optional
 * callback. A call with a callback gets a random request ID and stores a holder in the shared
 * static map, holding the callback, a descriptor of the operation and this instance's executor;
 * the request then goes to QueuedAttributesClientImpl with that ID. The static sendCallback, given
 * an ID, runs the stored callback on its executor and drops the entry. AttributesOperationImpl can
 * also run an operation itself through setAttributesNow or deleteAttributesNow, which check
 * registration and then call AttributesManager directly.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationCallback;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationClient;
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

public class AttributesClientImpl implements AttributesClient, AttributesClientInternal, SdkTags {

	public final String COPYRIGHT ="\n\nLicensed Materials - Property of Fabrikam\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "© Copyright Fabrikam Ltd. 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Fabrikam Ltd.\n" + "\n";

	/**
	 * Shared by every instance built with the no-argument constructor; with a single thread,
	 * callbacks from those clients run one at a time in the order they were submitted.
	 */
	private static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR =
			Executors.newSingleThreadExecutor();

	/**
	 * Doubles as the operation descriptor handed to callbacks and as a task that does the work
	 * itself. The factories fix the combinations: updates carry attributes and null keys, deletes
	 * carry keys and null attributes, and the last argument selects channel scope (true) or user
	 * scope (false).
	 */
	private static class AttributesOperationImpl implements AttributesOperation, Runnable {

		static AttributesOperationImpl createUpdateUserAttributesOperation(AttributesClientImpl client, Context context,
																				  List<Attribute> attributes, OperationCallback<AttributesOperation> callback){
			// Passes false for channel, so this is a user-scoped update; the channel factories
			// below differ only in passing true.
			return new AttributesOperationImpl(client, context, attributes, null, AttributesOperation.Type.updateAttributes, callback, false);
		}

		static AttributesOperationImpl createDeleteUserAttributesOperation(AttributesClientImpl client, Context context,
																				  List<String> attributeKeys, OperationCallback<AttributesOperation> callback){
			return new AttributesOperationImpl(client, context, null, attributeKeys, AttributesOperation.Type.deleteAttributes, callback, false);
		}

		static AttributesOperationImpl createUpdateChannelAttributesOperation(AttributesClientImpl client, Context context,
																					 List<Attribute> attributes, OperationCallback<AttributesOperation> callback){
			return new AttributesOperationImpl(client, context, attributes, null, AttributesOperation.Type.updateAttributes, callback, true);
		}

		static AttributesOperationImpl createDeleteChannelAttributesOperation(AttributesClientImpl client, Context context,
																					 List<String> attributeKeys, OperationCallback<AttributesOperation> callback){
			return new AttributesOperationImpl(client, context, null, attributeKeys, AttributesOperation.Type.deleteAttributes, callback, true);
		}

		private AttributesClientImpl client;
		private Context context;
		private List<Attribute> attributes;
		private List<String> attributeKeys;
		private Type type;
		private OperationCallback<AttributesOperation> callback;
		/**
		 * Copied into the operation so callbacks can tell channel from user requests through
		 * isChannel.
		 */
		private boolean channel;


		private AttributesOperationImpl(AttributesClientImpl client, Context context, List<Attribute> attributes,
							List<String> attributeKeys, Type type, OperationCallback<AttributesOperation> callback, boolean channel) {
			super();
			this.client = client;
			this.context = context;
			this.attributes = attributes;
			this.attributeKeys = attributeKeys;
			this.type = type;
			this.callback = callback;
			this.channel = channel;
		}

		/* (non-Javadoc)
		 * @see co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation#getAttributes()
		 */
		@Override
		public List<Attribute> getAttributes() {
			return attributes;
		}

		/* (non-Javadoc)
		 * @see co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation#getAttributeKeys()
		 */
		@Override
		public List<String> getAttributeKeys() {
			return attributeKeys;
		}

		/* (non-Javadoc)
		 * @see co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation#getType()
		 */
		@Override
		public Type getType() {
			return type;
		}

		@Override
		public boolean isChannel() {
			return channel;
		}

		/* (non-Javadoc)
		 * @see java.lang.Runnable#run()
		 */
		@Override
		public void run() {
			// The whole body is wrapped so any failure, checked or not, reaches the callback
			// instead of escaping the executor thread.
			try{
				OperationResult operationResult = null;
				switch (type) {
				// Calls with update true and async false, so the call blocks until
				// AttributesManager returns its result; run it on a background executor, not the
				// UI thread.
				case updateAttributes: operationResult =
						client.setAttributesNow(context, attributes, channel, true, false); break;
				// Deletes also pass async false and so block the same way.
				case deleteAttributes: operationResult =
						client.deleteAttributesNow(context, attributeKeys, channel, false); break;
	
				}
				// The operation passes itself as the first argument, so the callback sees the same
				// type, attributes or keys and channel flag it was built with.
				if(operationResult.isSuccess())
					callback.onSuccess(this, operationResult);
				else
					callback.onFailure(this, operationResult);
			}catch(Throwable t)
			{
				// A thrown JSONException, IOException or runtime error becomes a failed result
				// whose third argument carries the throwable; callback is used without a null
				// check, so operations built for run need a non-null callback.
				callback.onFailure(this, new OperationResult(false, null, t));
			}
		}

	}


	// attribute operation request ID <-> callback implementation
	static final Map<String, AttributesCallbackHolder> REQUEST_ID_TO_CALLBACK = new HashMap<>();

	private static final String TAG ="AttributesClient";
	/**
	 * Captured into every holder this instance registers, so a later sendCallback runs that
	 * request's callback on the executor of the client that made it.
	 */
	private Executor executor;

	/**
	 * The callbacks of this client's requests are run on the given executor.
	 */
	public AttributesClientImpl(Executor executor){
		this.executor = executor;
	}
	
	public AttributesClientImpl() {
		// Callers that pass no executor share the static single-thread executor above.
		this(ATTRIBUTE_OPERATIONS_EXECUTOR);
	}

	/**
	 * Pairs a callback with the operation it describes and the executor of the client that
	 * registered it, for delivery once the queued request finishes.
	 */
	static class AttributesCallbackHolder{
		private AttributesOperation attributesOperation;
		private OperationCallback<AttributesOperation> callback;
		private Executor executor;

		/**
		 * The operation is built from the same callback and arguments as the request, so its
		 * getters echo what the caller asked for.
		 */
		public AttributesCallbackHolder(OperationCallback<AttributesOperation> callback, AttributesOperation operation, Executor executor) {
			super();
			this.attributesOperation = operation;
			this.callback = callback;
			this.executor = executor;
		}

		public void sendCallback() {
			// Always reports success, with no server payload, on the client's executor; failures
			// are never delivered through this path.
			executor.execute(new Runnable() {
				@Override
				public void run() {
					callback.onSuccess(attributesOperation, new OperationResult(true, null, null));
				}
			});
		}
		
	}
	
	/* (non-Javadoc)
	 * @see co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient#setUserAttributes(android.content.Context, java.util.List, co.ralbevio.mobile.push.sdk.api.OperationCallback)
	 */
	@Override
	public void setUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
		// Deprecated alias with the same behaviour, including callback registration.
		updateUserAttributes(context, attributes, callback);
	}
	
	/* (non-Javadoc)
	 * @see co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient#updateUserAttributes(android.content.Context, java.util.List, co.ralbevio.mobile.push.sdk.api.OperationCallback)
	 */
	@Override
    public void updateUserAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
		// Stays null without a callback, so the queued request carries no ID and nothing is stored
		// in the map for it.
		String requestId = null;
		if(callback != null){
			// A fresh random UUID per call, so two requests with identical attributes still get
			// separate map entries and separate callbacks.
			requestId = UUID.randomUUID().toString();
			// The map is a plain HashMap that sendCallback reads and changes from whichever thread
			// completes the request, so every access locks on the map itself.
			synchronized (REQUEST_ID_TO_CALLBACK) {
				// The holder is stored before the request is queued, so a completion that arrives
				// quickly already finds its entry.
				REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback, 
						AttributesOperationImpl.createUpdateUserAttributesOperation(this, context, attributes, callback), executor));	
			}
		}
		// Arguments are channel false and update true; the queued path checks registration and may
		// drop the request before any worker runs.
		QueuedAttributesClientImpl.setAttributes(context, attributes, false, true, requestId);
	}

	/* (non-Javadoc)
	 * @see co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient#deleteUserAttributes(android.content.Context, java.util.List, co.ralbevio.mobile.push.sdk.api.OperationCallback)
	 */
	@Override
    public void deleteUserAttributes(Context context, List<String> attributes, OperationCallback<AttributesOperation> callback) {
		String requestId = null;
		if(callback != null){
			requestId = UUID.randomUUID().toString();
			synchronized (REQUEST_ID_TO_CALLBACK) {
				REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback, 
						AttributesOperationImpl.createDeleteUserAttributesOperation(this, context, attributes, callback), executor));	
			}
		}
		// User-scoped delete (channel false) carrying the same request ID stored above.
		QueuedAttributesClientImpl.deleteAttributes(context, attributes, false, requestId);
	}

	@Override
	public void updateChannelAttributes(Context context, List<Attribute> attributes, OperationCallback<AttributesOperation> callback) {
		String requestId = null;
		if(callback != null){
			requestId = UUID.randomUUID().toString();
			synchronized (REQUEST_ID_TO_CALLBACK) {
				REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback,
						AttributesOperationImpl.createUpdateChannelAttributesOperation(this, context, attributes, callback), executor));
			}
		}
		// Same as the user update except channel is true.
		QueuedAttributesClientImpl.setAttributes(context, attributes, true, true, requestId);
	}

	@Override
	public void deleteChannelAttributes(Context context, List<String> attributes, OperationCallback<AttributesOperation> callback) {
		String requestId = null;
		if(callback != null){
			requestId = UUID.randomUUID().toString();
			synchronized (REQUEST_ID_TO_CALLBACK) {
				REQUEST_ID_TO_CALLBACK.put(requestId, new AttributesCallbackHolder(callback,
						AttributesOperationImpl.createDeleteChannelAttributesOperation(this, context, attributes, callback), executor));
			}
		}
		// Same as the user delete except channel is true.
		QueuedAttributesClientImpl.deleteAttributes(context, attributes, true, requestId);
	}

	
	/**
	 * Invoked with the request ID when the queue finishes; an unknown or null ID does nothing. The
	 * callback is handed to its client's executor.
	 */
	static  void  sendCallback(String requestId) {
		synchronized (REQUEST_ID_TO_CALLBACK) {
			AttributesCallbackHolder holder = REQUEST_ID_TO_CALLBACK.get(requestId);
			if(holder != null){
				// Only hands a task to the holder's executor, so holding the map lock here does
				// not wait for the callback itself.
				holder.sendCallback();
				// Removed after dispatch, so a repeated call with the same ID finds nothing and no
				// callback runs twice.
				REQUEST_ID_TO_CALLBACK.remove(requestId);
			}
		}
	}

	static void executeAttributesOperation(AttributesOperationImpl operation, Executor executor) {
		// The operation's run method does the blocking work and reports to its own callback on
		// whichever thread the given executor uses.
		executor.execute(operation);
	}
	
	public OperationResult setAttributesNow(Context context, List<Attribute> attributes, boolean isChannel,
											boolean update, boolean async) throws JSONException, IOException {
		Logger.d(TAG, "SDK set attributes now was called with channel = " + isChannel + " & update = " + update, "Attr");
		// An empty list succeeds at once, before any registration check or network call;
		// deleteAttributesNow has no matching check for an empty key list.
		if (attributes.isEmpty()) {
			return new OperationResult(true, null, null);
		}
		RegistrationClient registrationClient = MceSdk.getRegistrationClient();
		RegistrationDetails registrationDetails = registrationClient.getRegistrationDetails(context);

		// Both the user ID and the channel ID must be set; if either is null the result is a
		// failure with no payload and no throwable.
		if (registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null) {
			// Serialized to a single string here; AttributesManager then receives the channel,
			// update and async flags unchanged.
			String attributesString = AttributesUtil.getAttributesAsString(attributes);
			return AttributesManager.setAttributes(context, isChannel, update, attributesString, async);
		} else {
			Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled", "Attr");
			return new OperationResult(false, null, null);
		}
	}

	public OperationResult deleteAttributesNow(Context context, List<String> attributes, boolean isChannel,
											   boolean async) throws JSONException, IOException {
		Logger.d(TAG, "SDK delete attributes now was called with channel = " + isChannel, "Attr");
		RegistrationClient registrationClient = MceSdk.getRegistrationClient();
		RegistrationDetails registrationDetails = registrationClient.getRegistrationDetails(context);

		// Uses the same registration rule as setAttributesNow, with the same failure result when
		// an ID is missing.
		if (registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null) {
			// The key list is serialized to one string and passed to
			// AttributesManager.deleteAttributes with the same channel and async flags.
			String attributeKeys = AttributesUtil.getAttributeKeysAsString(attributes);
			return AttributesManager.deleteAttributes(context, isChannel, attributeKeys, async);
		} else {
			Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled",
					"Attr");
			return new OperationResult(false, null, null);
		}
	}
}
