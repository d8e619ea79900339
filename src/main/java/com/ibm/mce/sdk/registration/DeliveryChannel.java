/*
 * Picks, caches and forwards to the push delivery channel object that the rest of the SDK talks to
 * through static methods. A stored class name, read from RegistrationPreferences, is loaded by
 * reflection on first use and kept in a static field guarded by one lock. When no name is stored,
 * a silent do-nothing channel is returned without caching, so later calls look again. When the
 * class cannot be loaded, a logging do-nothing channel is cached instead. setDeliveryChannel and
 * initialiseComponents write a new name and force a reload, and most other public methods resolve
 * the channel first and then delegate one call to it.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Delivery channel registry
 */
public class DeliveryChannel {

	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright IBM Corp. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	private static final String TAG = "DeliveryChannel";

	/**
	 * Monitor for the lazy load in getDeliveryChannelImpl(Context) and for the clear-and-reload in
	 * refreshDeliveryChannel; Java monitors are reentrant, so refresh can call the loader while
	 * already holding it.
	 */
	private static final Object CHANNEL_RETRIEVE_LOCK = new Object();

	/**
	 * One shared instance returned while no class name is stored; it is never written into
	 * deliveryChannelImpl, so the stored name is read again on the next call.
	 */
	private static final DeliveryChannelImpl SDK_NOT_INITIALIZED = new SdkNotInitialized();
	/**
	 * The cached channel: null until a stored name has been loaded (or failed to load), and set
	 * back to null only by refreshDeliveryChannel.
	 */
	private static DeliveryChannelImpl deliveryChannelImpl = null;

    /**
     * Sends the feedback broadcast through whichever channel is resolved; even before setup, the
     * inherited base implementation still sends it.
     */
    public static void broadcastFeedback(Context context, Constants.Feedback.BroadcastAction feedback, Bundle bundle, String error) {
        DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
        if (channel == null) channel = getRealDeliveryChannelImpl();
        channel.broadcastFeedback(context, feedback, bundle, error);
    }


    public static String getAppKey(Context context, MceSdkConfiguration config) {
        DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
        if (channel == null) channel = getRealDeliveryChannelImpl();
        return channel.getAppKey(config);
    }

	/**
	 * @return The channel type of the current delivery channel or
	 *         <code>null</code>
	 */
	public static String getChannelType(Context context) {
		DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
		if (channel == null) channel = getRealDeliveryChannelImpl();
		return channel.getChannelType();
	}

	private static DeliveryChannelImpl getDeliveryChannelImpl() {
		return deliveryChannelImpl;
	}

	/**
	 * Double-checked lazy load: the unlocked fast path returns the cached channel, and the locked
	 * path reads it again so two threads cannot both load the class. Never returns null: it
	 * returns the cache, the uninitialised channel, or an unknown channel after a failed load.
	 */
	private static DeliveryChannelImpl getDeliveryChannelImpl(Context context) {
		if (deliveryChannelImpl != null) {
			Logger.d(TAG, "Delivery channel impl is: " + deliveryChannelImpl);
			return deliveryChannelImpl;
		}
		
		synchronized (CHANNEL_RETRIEVE_LOCK) {
			if (getDeliveryChannelImpl() == null) {
				String canonicalName = RegistrationPreferences.getDeliveryChannelImpl(context);
				if (canonicalName == null) {
					// Returned without caching, so once a name is stored later the next call loads
					// the real class.
					return SDK_NOT_INITIALIZED;
				} else {
					try {
						// Needs a public no-argument constructor on the named class; any failure,
						// including class-not-found or a failed cast, lands in the catch below.
						deliveryChannelImpl = (DeliveryChannelImpl) Class.forName(canonicalName).newInstance();
						Logger.d(TAG, "Delivery channel impl created: " + deliveryChannelImpl);
					} catch (Throwable tr) {
						Logger.e(TAG, "Failed to load delivery channel", tr);
						// The failure is cached, so later calls stay on the unknown channel until
						// refreshDeliveryChannel clears it.
						deliveryChannelImpl = new UnknownDeliveryChannel();
					}
				}
			}
			return deliveryChannelImpl;
		}
	}

	/**
	 * Maps the stored class name back to a service by exact string match; it returns null when no
	 * name is stored or the name is neither of the two known channels.
	 */
	public static MceSdkConfiguration.MessagingService getMessagingService(Context context) {
		String deliveryImpl = RegistrationPreferences.getDeliveryChannelImpl(context);
		MceSdkConfiguration.MessagingService res = null;
		if("com.ibm.mce.sdk.fcm.FcmDeliveryChannel".equals(deliveryImpl)) {
			res = MceSdkConfiguration.MessagingService.fcm;
		} else if("com.ibm.mce.sdk.gcm.GcmDeliveryChannel".equals(deliveryImpl)) {
			res = MceSdkConfiguration.MessagingService.gcm;
		}
		return res;
	}

	/**
	 * Gets the delivery channel where push messages will be delivered to.<br>
	 * Please note that this logic will not be based on pre-defined logic regarding which delivery channel is used, but rather, which delivery channel classes are found inside the compiled APK.
	 * @return Implementation of {@link DeliveryChannelImpl} based on delivery channel implemented by the application using SDK.
	 */
	public static DeliveryChannelImpl getRealDeliveryChannelImpl() {
		DeliveryChannelImpl result = null;
        try
        {
            Class.forName("com.google.firebase.iid.FirebaseInstanceId");
            result = (DeliveryChannelImpl) Class.forName("com.ibm.mce.sdk.fcm.FcmDeliveryChannel").newInstance();
            Logger.d(TAG, "Fcm delivery channel impl: " + result);
        }
        catch (Throwable tr) // ClassNotFoundException or NoClassDefFoundError
        {
            Logger.d(TAG, "FCM not found. Trying GCM");
            try
            {
                result = (DeliveryChannelImpl) Class.forName("com.ibm.mce.sdk.gcm.GcmDeliveryChannel").newInstance();
                Logger.d(TAG, "Gcm delivery channel impl: " + result);
            }
            catch(Throwable t){
                // Reached only when both the FCM path and the GCM class failed to load or
                // instantiate.
                Logger.e(TAG, "GCM not found - using unknown delivery channel");
                result = new UnknownDeliveryChannel();
            }
        }

		return result;
	}

    /**
     * Returns null without touching the channel when no channel id is stored; otherwise the
     * channel's own getRegistrationId decides, which may return an empty string when the channel
     * is disabled.
     */
    public static String getRegistrationId(Context context) {
        final String channelId = RegistrationPreferences.getChannelId(context);
        if (channelId == null) {
            return null;
        }
        DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
        if (channel == null){
            channel = getRealDeliveryChannelImpl();
        }
        return channel != null ? channel.getRegistrationId(context) : null;
    }

    public static void handleOnRegisterationEvent(Context context, String registrationId, boolean status) {
        DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
        if (channel == null){
            channel = getRealDeliveryChannelImpl();
        }
        channel.handleOnRegisterationEvent(context, registrationId, status);
    }

	/**
	 * Passes a received message to the current delivery channel.
	 */
	public static void handleReceivedMassages(Context context, Intent intent) {
        DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
        if (channel == null){
            channel = getRealDeliveryChannelImpl();
        }
        channel.handleReceivedMassages(context, intent);
	}

	/**
	 * Any action that needs to be taken whenever mce_config information is
	 * updated.
	 * 
	 * @return boolean True if the mce_config is properly handled
	 */
	public static boolean handleUpdatedConfig(MceSdkConfiguration config, Context context) {
        DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
        if (channel == null){
            channel = getRealDeliveryChannelImpl();
        }
        return channel.handleUpdatedConfig(config, context);
	}

	/**
	 * init all of sdk components e.g. messaging, notifications, etc.
	 */
	public static void initialiseComponents(Context context, MceSdkConfiguration mceSdkProperties) {
		// The channel setting is written and reloaded first so that the lookup just below returns
		// the channel chosen by this configuration rather than a previously cached one.
		DeliveryChannel.setDeliveryChannel(context, mceSdkProperties.getMessagingService());
		DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
		if (channel == null){
			channel = getRealDeliveryChannelImpl();
		}
		channel.initialiseComponents(context, mceSdkProperties);
	}

	/**
	 * Returns true only when the messaging class can be loaded; only ClassNotFoundException is
	 * caught, so other linkage errors propagate.
	 */
	private static boolean isADMAvailable() {
		boolean result = true;
		try {
			Class.forName("com.amazon.device.messaging.ADM");
		} catch (ClassNotFoundException e) {
			result = false;
		}
		return result;
	}

	/**
	 * Checks whether the current delivery channel is enabled in the
	 * configuration.
	 */
    public static boolean isEnabledInMCEProperties(Context context, MceSdkConfiguration config) {
        DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
        if (channel == null){
            channel = getRealDeliveryChannelImpl();
        }
        return channel.isEnabledInMCEProperties(config);
    }

    /**
	 * @return boolean True to trigger re-registration, otherwise false
	 */
	public static boolean isReRegistrationNeeded(Context context) {
        if (MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() == null) {
            // No channelId, nothing to re-register
            return false;
        }
        DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
        if (channel == null){
            channel = getRealDeliveryChannelImpl();
        }
		return channel.isReRegistrationNeeded(context);
	}

	/**
	 * Re-registers with the current delivery channel.
	 */
	public static boolean reRegister(Context context) {
        DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
        if (channel == null){
            channel = getRealDeliveryChannelImpl();
        }
        return channel.reRegister(context);
	}

	/**
	 * Clearing the field and reloading under the same lock keeps other threads from seeing the
	 * cleared field and loading a channel of their own in between.
	 */
	static void refreshDeliveryChannel(Context context) {
		synchronized (CHANNEL_RETRIEVE_LOCK) {
			deliveryChannelImpl = null;
			getDeliveryChannelImpl(context);
		}
	}

	/**
	 * Registers with the current delivery channel.
	 */
	public static boolean register(Context context) {
        DeliveryChannelImpl channel = getDeliveryChannelImpl(context);
        if (channel == null){
            channel = getRealDeliveryChannelImpl();
        }
        return channel.register(context);
	}

	/**
	 * Stores the delivery channel for the given messaging service and reloads
	 * the channel.
	 */
	public static void setDeliveryChannel(Context context, MceSdkConfiguration.MessagingService messagingService) {
		String deliveryChannelCanonicalName;
		if(messagingService == MceSdkConfiguration.MessagingService.fcm) {
			Logger.d(TAG, "Setting delivery channel to FCM");
			deliveryChannelCanonicalName = "com.ibm.mce.sdk.fcm.FcmDeliveryChannel";
		} else {
			Logger.d(TAG, "Setting delivery channel to GCM");
			deliveryChannelCanonicalName = "com.ibm.mce.sdk.gcm.GcmDeliveryChannel";
		}
		RegistrationPreferences.setDeliveryChannelImpl(context, deliveryChannelCanonicalName);
		refreshDeliveryChannel(context);
	}

	/**
	 * Inert channel used before a delivery channel class name has been stored: every override
	 * returns false or null, or does nothing, with no logging. Methods it does not override, such
	 * as broadcastFeedback and handleReceivedMassages, keep the base class behaviour.
	 */
	private static class SdkNotInitialized extends DeliveryChannelImpl {
		@Override
		public String getChannelType() {
			return null;
		}

		@Override
		public boolean isReRegistrationNeeded(Context context) {
			return false;
		}

		@Override
		public boolean reRegister(Context context) {
			return false;
		}

		@Override
		public boolean register(Context context) {
			return false;
		}

		@Override
		public boolean handleUpdatedConfig(MceSdkConfiguration config, Context context) {
			return false;
		}

		@Override
		public String getAppKey(MceSdkConfiguration config) {
			return null;
		}

		@Override
		public void initializeChannel(Context context, MceSdkConfiguration config) {}

		@Override
		public String getRegistrationIdInternal(Context context) {
			return null;
		}

		@Override
		public boolean isEnabledInMCEProperties(MceSdkConfiguration config) {
			return false;
		}
	}

	/**
	 * Channel cached when the stored class could not be loaded. It returns the same false or null
	 * results as the uninitialised channel, but every override except handleUpdatedConfig logs an
	 * error on each call.
	 */
	private static class UnknownDeliveryChannel extends DeliveryChannelImpl {
		@Override
		public String getChannelType() {
			Logger.e(TAG, "No delivery channel found");
			return null;
		}

		@Override
		public boolean isReRegistrationNeeded(Context context) {
			Logger.e(TAG, "No delivery channel found");
			return false;
		}

		@Override
		public boolean reRegister(Context context) {
			Logger.e(TAG, "No delivery channel found");
			return false;
		}

		@Override
		public boolean register(Context context) {
			Logger.e(TAG, "No delivery channel found");
			return false;
		}

		@Override
		public boolean handleUpdatedConfig(MceSdkConfiguration config, Context context) {
			return false;
		}

		@Override
		public String getAppKey(MceSdkConfiguration config) {
			Logger.e(TAG, "No delivery channel found");
			return null;
		}

		@Override
		public void initializeChannel(Context context, MceSdkConfiguration config) {
			Logger.e(TAG, "No delivery channel found");
		}

		@Override
		public String getRegistrationIdInternal(Context context) {
			Logger.e(TAG, "No delivery channel found");
			return null;
		}

		@Override
		public boolean isEnabledInMCEProperties(MceSdkConfiguration config) {
			Logger.e(TAG, "No delivery channel found");
			return false;
		}
	}
}
