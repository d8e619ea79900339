package co.ralbevio.mobile.push.sdk.apiinternal;

import com.ibm.mce.sdk.attributes.AttributesClientImpl;
import com.ibm.mce.sdk.attributes.QueuedAttributesClientImpl;
import co.ralbevio.mobile.push.sdk.util.MainThreadExecutor;

import java.util.concurrent.Executor;

/**

 * This class is an internal API for the SDK.

 * It's purpose is to expose clients that are either deprecated, or internal, or - in general - should not be visible

 * by the public API.

 *

 */

public final class MceSdkInternal {

	/**
	 * A single shared instance; it has no state of its own, so sharing it is harmless.
	 */
	private static final QueuedAttributesClientInternal QUEUED_ATTRIBUTES_CLIENT = new QueuedAttributesClientImpl();
	/**
	 * Private constructor: the class is used only through its static accessors.
	 */
	private MceSdkInternal(){};

    public final static String COPYRIGHT ="\n\nLicensed Materials - Property of Fabrikam\n"

            + "5725E28, 5725S01, 5725I03\n"

            + "© Copyright Fabrikam Ltd. 2017, ${YEAR}.\n"

            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"

            + "restricted by GSA ADP Schedule Contract with Fabrikam Ltd.\n" + "\n";;

	/**
	 * @return QueuedAttributesClient
	 */
	public static QueuedAttributesClientInternal getQueuedAttributesClient() {
		// Returns the same instance on every call.
		return QUEUED_ATTRIBUTES_CLIENT;
	}

	/**
	 * You can provide your own implementation of the Executor to run the attribute operations'
	 * callbacks. By default, they run on a single thread executor different from the main UI thread.
	 * 
	 * @param executor 
	 * @return
	 */
	public static AttributesClientInternal getAttributesClient(Executor executor){
        // Returns a new client on every call; callbacks are tracked in a static map, so they work
        // no matter which instance is used.
        return new AttributesClientImpl(executor);
	}
	
	/**
	 * True wraps callbacks in MainThreadExecutor; false uses the single-thread executor shared by
	 * every default client.
	 */
	public static AttributesClientInternal getAttributesClient(boolean callCallbacksOnMainThread){
		if(callCallbacksOnMainThread)
			return new AttributesClientImpl(new MainThreadExecutor());
		else
			return new AttributesClientImpl();
	}
}
