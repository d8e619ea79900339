/*
 * Both the callback-free public API and AttributesClientImpl go through the two static methods
 * here. The public methods pass a null request ID, while AttributesClientImpl passes its own ID so
 * that a callback can be matched to the request later. Registration is read on the caller's thread
 * at call time. If the user ID or channel ID is missing, the request is only logged and dropped;
 * otherwise a task adds it to AttributesQueueConsumer.
 */
package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.SdkTags;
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

/**
 * Checks registration, then hands the request to AttributesQueueConsumer on a single background thread; nothing
 * is returned to the caller.
 */
public class QueuedAttributesClientImpl implements QueuedAttributesClient, QueuedAttributesClientInternal, SdkTags {

	private static final String TAG ="AttributesClient";
	/**
	 * Runs all attribute requests one at a time, in the order they were made.
	 */
	private static final Executor ATTRIBUTE_OPERATIONS_EXECUTOR =
			Executors.newSingleThreadExecutor();

	public final String COPYRIGHT ="\n\nLicensed Materials - Property of Fabrikam\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "© Copyright Fabrikam Ltd. 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Fabrikam Ltd.\n" + "\n";

	/**
	 * Deprecated alias that behaves exactly like updateUserAttributes.
	 */
	@Override
	public void setUserAttributes(Context context, List<Attribute> attributes) throws JSONException {
		updateUserAttributes(context, attributes);
	}

	/* (non-Javadoc)
	 * @see co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient#updateUserAttributes(android.content.Context, java.util.List)
	 */
	@Override
	public void updateUserAttributes(Context context, List<Attribute> attributes) throws JSONException {
		// User scope, update true and no request ID, so no callback can ever be matched to this
		// request.
		setAttributes(context, attributes, false, true, null);
	}

	/* (non-Javadoc)
	 * @see co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient#deleteUserAttributes(android.content.Context, java.util.List)
	 */
	@Override
	public void deleteUserAttributes(Context context, List<String> attributeKeys) throws JSONException {
		// No request ID, so AttributesClientImpl.sendCallback never has an entry to find for this
		// delete.
		deleteAttributes(context, attributeKeys, false, null);
	}

	@Override
	public void updateChannelAttributes(Context context, List<Attribute> attributes) throws JSONException {
		// Identical to the user update except the channel flag is true.
		setAttributes(context, attributes, true, true, null);
	}

	@Override
	public void deleteChannelAttributes(Context context, List<String> attributeKeys) throws JSONException {
		deleteAttributes(context, attributeKeys, true, null);
	}

	/**
	 * Parameters are final because the background task captures them; the list is passed by
	 * reference, so changes the caller makes before the task runs can show up in what is queued.
	 */
	static void setAttributes(final Context context, final List<Attribute> attributes,
							  final boolean channel, final boolean update, final String requestId){
		Logger.d(TAG, "SDK set attributes was called with channel = " + channel + " & update = " + update, "Attr");
		// Registration is read before queuing, so a request made before registration completes is
		// dropped, not deferred.
		RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		if(registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null){
			// A single background thread, so calls reach the queue in the order they were
			// made.
			ATTRIBUTE_OPERATIONS_EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					try {
						// The request ID travels with the queue entry so that AttributesClientImpl
						// can match the finished request to its callback.
						AttributesQueueConsumer.addToQueue(context, attributes, channel, update, requestId);
						Logger.d(TAG, "Attributes service was initialized with set attributes", "Attr");
					} catch (JSONException e) {
						// A JSON error is only logged on the worker thread; the caller has already
						// returned and sees no exception despite the declared JSONException.
						Logger.e(TAG, "JSON error while creating attributes", e, "Attr");
					}
				}
			});
		}else
			Logger.d(TAG, "User id or channel id are missing. Set attributes was canceled", "Attr");
	}

	static void deleteAttributes(final Context context, final List<String> attributeKeys,
								 final boolean channel, final String requestId){
		Logger.d(TAG, "SDK delete attributes was called with channel = " + channel, "Attr");
		// The same registration rule as setAttributes applies: both IDs must be present at call
		// time or the delete is dropped.
		RegistrationDetails registrationDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
		if(registrationDetails.getUserId() != null && registrationDetails.getChannelId() != null){
			// Same single background thread, so the order across calls is kept.
			ATTRIBUTE_OPERATIONS_EXECUTOR.execute(new Runnable() {
				@Override
				public void run() {
					try {
						// This overload of addToQueue takes keys and no update flag, which marks
						// the entry as a delete.
						AttributesQueueConsumer.addToQueue(context, attributeKeys, channel, requestId);
						Logger.d(TAG, "Attributes service was initialized with delete attributes", "Attr");
					} catch (JSONException e) {
						// As with updates, a failure here is only logged and no exception reaches
						// the caller.
						Logger.e(TAG, "JSON error while creating attribute keys", e, "Attr");
					}
				}
			});
		}else
			Logger.d(TAG, "User id or channel id are missing. Delete attributes was canceled", "Attr");
	}
	
}
