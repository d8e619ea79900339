/*
 * Static facade over the SDK's clients. Most clients are created once in static fields and shared.
 * The attributes clients come from MceSdkInternal, and getEventsClient builds a new client on
 * every call around the chosen callback executor. Two single-thread executors serialise work, one
 * for registration and lifecycle tasks and one for immediate-event callbacks. handleOnResume and
 * handleOnPause only forward to SessionManager, so sessions depend on the app calling them from
 * its activities' lifecycle methods.
 */
package co.ralbevio.mobile.push.sdk.api;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;
import co.ralbevio.mobile.push.sdk.api.event.EventsClient;
import co.ralbevio.mobile.push.sdk.api.event.QueueEventsClient;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationClient;
import co.ralbevio.mobile.push.sdk.apiinternal.MceSdkInternal;
import co.ralbevio.mobile.push.sdk.util.MainThreadExecutor;
import com.ibm.mce.sdk.events.EventsClientImpl;
import com.ibm.mce.sdk.events.QueueEventsClientImpl;
import com.ibm.mce.sdk.notification.NotificationsClientImpl;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import com.ibm.mce.sdk.session.SessionManager;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's entry point: hands out the clients of its parts (registration, attributes, ...).
 * Every client is stateless or keeps its state in the SDK's preferences and databases, so one
 * shared instance of each serves the whole application.
 */
public final class MceSdk {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Fabrikam\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "© Copyright Fabrikam Ltd. 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Fabrikam Ltd.\n" + "\n";

	/**
	 * The version sent to the server at registration and shown in the log tag.
	 */
	private static final String SDK_VERSION_NUMBER = "3.8.0";

	/**
	 * Start-up and lifecycle work runs here, one task at a time, off the caller's thread.
	 */
	private static final Executor LIFECYCLE_EVENTS_EXECUTOR = Executors.newSingleThreadExecutor();

	/**
	 * The registration client runs its work on the lifecycle executor, one task at a time.
	 */
	private static final RegistrationClient REGISTRATION_CLIENT = new RegistrationClientImpl(LIFECYCLE_EVENTS_EXECUTOR);

	private static final NotificationsClient NOTIFICATIONS_CLIENT = new NotificationsClientImpl();

	private static final QueueEventsClient QUEUED_EVENTS_CLIENT = new QueueEventsClientImpl();

	/**
	 * Callbacks of events sent at once run on this single worker unless the caller asks for the
	 * main thread.
	 */
	private static final Executor EVENTS_CALLBACK_EXECUTOR = Executors.newSingleThreadExecutor();

	private MceSdk() {
	}

	public static String getSdkVerNumber() {
		return SDK_VERSION_NUMBER;
	}

	public static RegistrationClient getRegistrationClient() {
		return REGISTRATION_CLIENT;
	}

	/**
	 * @return the client that queues attribute updates and sends them when the device is
	 *         registered, retrying with back-off on failure
	 */
	public static QueuedAttributesClient getQueuedAttributesClient() {
		// Delegates, so the instance and its queue are owned by MceSdkInternal, not by this class.
		return MceSdkInternal.getQueuedAttributesClient();
	}

	/**
	 * @param callCallbacksOnMainThread true to get the operation callbacks on the main thread
	 */
	public static AttributesClient getAttributesClient(boolean callCallbacksOnMainThread) {
		return MceSdkInternal.getAttributesClient(callCallbacksOnMainThread);
	}

	public static NotificationsClient getNotificationsClient() {
		return NOTIFICATIONS_CLIENT;
	}

	/**
	 * @return the client that keeps events and sends them with the next events upload
	 */
	public static QueueEventsClient getQueuedEventsClient() {
		return QUEUED_EVENTS_CLIENT;
	}

	/**
	 * @param callCallbacksOnMainThread true to get the send callbacks on the main thread
	 * @return the client that sends each event at once
	 */
	public static EventsClient getEventsClient(boolean callCallbacksOnMainThread) {
		// A new client is built on each call, but the worker executor is shared. Callbacks from
		// all background clients therefore run one after another, and a slow callback delays the
		// next.
		return new EventsClientImpl(callCallbacksOnMainThread ? new MainThreadExecutor() : EVENTS_CALLBACK_EXECUTOR);
	}

	/**
	 * Called when an activity of the app resumes: a session starts, or the running one goes on.
	 */
	public static void handleOnResume(Context context) {
		SessionManager.onResume(context);
	}

	/**
	 * Called when an activity of the app pauses: the session ends once the session timeout
	 * passes without another resume.
	 */
	public static void handleOnPause(Context context) {
		SessionManager.onPause(context);
	}
}
