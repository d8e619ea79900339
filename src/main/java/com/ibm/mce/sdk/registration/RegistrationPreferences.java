package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.ibm.mce.sdk.MceServerUrl;
import com.ibm.mce.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.util.Logger;

/**
 * Registration Preferences
 * <p>Convenience class providing easy access to preferences managed in shared preferences.
 * Shared preferences have a key and corresponding value.
 * Inheriting the Preferences class, this class adds registration specific getters and setters
 * which manage common keys/value pairs.
 * </p>
 */
class RegistrationPreferences extends Preferences
{
	/**
	 * call getRegistrationUrl to get value
	 */
	static final RegistrationUrl URL = new RegistrationUrl();

	/**
	 * Device attribute names.
	 */
	static final String DEVICE_ATTRIBUTE_APPLICATION_VERSION = "applicationVersion";
	static final String DEVICE_ATTRIBUTE_CARRIER = "carrier";
	static final String DEVICE_ATTRIBUTE_DEVICE_MODEL = "deviceModel";
	static final String DEVICE_ATTRIBUTE_LOCALE = "locale";
	static final String DEVICE_ATTRIBUTE_OS_VERSION = "osVersion";
	static final String DEVICE_ATTRIBUTE_SDK_VERSION = "sdkVersion";

	static final String PARAM_APPKEY = "appKey";

	/**
	 * The mobile user's registrationId.
	 */
	private static final String REGISTERATION_ID = "REGISTERATION_ID";
	
	/**
	 * The registration's id that was previously used for this mobile user.
	 */
	private static final String OLD_REGISTRATION_ID = "OLD_REGISTRATION_ID";
	
	/**
	 * The mobile user's server registrationId.
	 */
	private static final String SERVER_REGISTRATION_ID = "SERVER_REGISTRATION_ID";

	/**
	 * Whether the delivery channel registration is registered on the server.
	 */
	private static final String SERVER_DELIVERY_CHANNEL_REGISTERED = "SERVER_DELIVERY_CHANNEL_REGISTERED";

	/**
	 * The mobile user's registration's appKey.
	 */
	private static final String APP_KEY = "APP_KEY";
	
	/**
	 * The app key that was previously used for this mobile user. Shared preferences: oldAppKey
	 */
	private static String OLD_APP_KEY = "oldAppKey";

	/**
	 * The gcm senderid used to create the mobile users gcm registration.
	 */
	private static final String SENDER_ID = "SENDER_ID";

	/**
	 * The version of the app that the mobile user last registered. Shared preferences:
	 * registeredVersion
	 */
	private static final String REGISTERED_VERSION = "registeredVersion";
	
	/**
	 * The version of the app.
	 */
	private static final String APPLICATION_VERSION_NUMBER = "applicationVersionNumber";
	
	/**
	 * The version of the SDK that the mobile user last registered.
	 */
	private static final String REGISTERED_SDK_VER = "registeredSdkVer";
	/**
	 * The OS Version of this device at the time of last update.
	 * Shared preferences: lastUpdatedOSVer
	 */
	private static final String LAST_UPDATED_OS_VER = "lastUpdatedOSVer";
	/**
	 * The SDK version of this device at the time of last update.
	 *  Shared preferences: lastUpdatedSDKVer
	 */
	private static final String LAST_UPDATED_SDK_VER = "lastUpdatedSDKVer";
	/**
	 * The mobile user's userId, unique per device.
	 * Shared preferences: userId
	 */
	private static final String USER_ID = "userId";
	
	/**
	 * delivery channel implementation. Shared preferences: deliveryChannelImpl
	 */
	private static final String DELIVERY_CHANNEL_IMPL = "deliveryChannelImpl";

	/**
	 * Whether the delivery channel is enabled. Shared preferences: deliveryChannelEnabled
	 */
	private static final String DELIVERY_CHANNEL_ENABLED = "deliveryChannelEnabled";
	
	/**
	 * Whether auto re-initialize is enabled. Shared preferences: autoReinitialize
	 */
	private static final String AUTO_REINITIALIZE = "autoReinitialize";
	/**
	 * Whether the user has been invalidated. Shared preferences: invalidateExistingUser
	 */
	private static final String INVALIDATE_EXISTING_USER = "invalidateExistingUser";
	
	/**
	 * Whether the sdk has been initiated. Shared preferences: sdkInitiated
	 */
	private static final String SDK_INITIATED = "sdkInitiated";
	
	/**
	 * Whether the sdk has been stopped. Shared preferences: sdkStopped
	 */
	private static final String SDK_STOPPED = "sdkStopped";
	
	/**
	 * GDPR flag. Shared preferences: gdpr
	 */
	private static final String GDPR = "gdpr";

	/**
	 * Unique identifiers of the mobile user's device. Shared preferences: channelId
	 */
	private static final String CHANNEL_ID = "channelId";

	private static final String TAG = "RegistrationPreferences";

	/**
	 * get the appKey of the mobile user
	 * @param context Context of the Activity or Service.
	 * @return  appKey , empty if not exist.
	 */
	static String getAppKey(final Context context)
	{
		return getString(context, APP_KEY, "");
	}
	
	/**
	 * get the internal version number of the app
	 * @param context Context of the Activity or Service.
	 * @return  version, Integer.MIN_VALUE if not set.
	 */
	static int getApplicationVersionNumber(final Context context)
	{
		// Integer.MIN_VALUE marks "never stored" and cannot clash with a real version number.
		return getInt(context, APPLICATION_VERSION_NUMBER, Integer.MIN_VALUE);
	}
	
	/**
	 * get the channelId
	 * @param context Context of the Activity or Service.
	 * @return  channelId, null if not exist.
	 */
	static String getChannelId(final Context context)
	{
		// Unlike the app key and registration ids, a missing channel id reads as null, so URLs
		// built from it can carry a null segment before registration completes.
		return getString(context, CHANNEL_ID, null);
	}
	
	/**
	 * get the delivery channel implementation
	 */
	static String getDeliveryChannelImpl(final Context context)
	{
		return getString(context, DELIVERY_CHANNEL_IMPL, null);
	}
	
	/**
	 * get the unique device identifier (based on Android
	 * <code>Settings.Secure.ANDROID_ID</code>).
	 * @param context Context of the Activity or Service.
	 * @return the deviceId, null if <code>Settings.Secure.ANDROID_ID</code> is
	 * not set.
	 */
	static String getDeviceId(final Context context)
	{
		// Read live from the platform settings each time and not cached in preferences.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
	
	/**
	 * Gets the OS version of this device, according to Android
	 *  <code>android.os.Build.VERSION.SDK_INT</code> at the time of the latest
	 * update
	 * @param context Context of the Activity or Service.
	 * @return the OS version, the current SDK_INT if not set.
	 */
	static int getLastUpdatedOSVer(final Context context)
	{
		// With no stored value this returns the running SDK_INT, so comparing against the current
		// OS version shows no change until a value has been written.
		return getInt(context, LAST_UPDATED_OS_VER, Build.VERSION.SDK_INT);
	}
	
	/**
	 * Gets the Mobile Client Engage SDKVersion number of this device, at the
	 * time of the latest update.
	 * @param context Context of the Activity or Service.
	 * @return version number, the current SDK version if not set.
	 */
	static String getLastUpdatedSDKVer(final Context context)
	{
		// Falls back to the running SDK version, so a comparison against it shows no change until
		// a value has been stored.
		return getString(context, LAST_UPDATED_SDK_VER, MceSdk.getSdkVerNumber());
	}

	/**
	 * get the old android application's apiKey of the registration
	 * @param context Context of the Activity or Service.
	 * @return old application's key , null if not exist.
	 */
	static String getOldAppKey(final Context context)
	{
		return getString(context, OLD_APP_KEY, null);
	}
	
	/**
	 * get the mobile user's old registrationId
	 * @param context
	 * @return the mobile user's old registrationId, empty if not exist.
	 */
	static String getOldRegistrationId(final Context context)
	{
		return getString(context, OLD_REGISTRATION_ID, "");
	}
	
	/**
	 * get the version of the SDK that the mobile user last registered
	 * @param context Context of the Activity or Service.
	 * @return  version number, null if not exist.
	 */
	static String getRegisteredSdkVer(final Context context)
	{
		return getString(context, REGISTERED_SDK_VER, null);
	}
	
   /**
     * Gets the version of the application that the mobile user last
     * registered.
     * @param context Context of the Activity or Service.
     * @return Application version number, -1 if not set.
     */
	static int getRegisteredVersion(final Context context)
	{
		// -1 means the app has never registered; any stored version compares differently from it.
		return getInt(context, REGISTERED_VERSION, -1);
	}
	
	/**
	 * get the mobile user's registrationId
	 * @param context Context of the Activity or Service.
	 * @return the mobile user's registrationId, empty if not exist.
	 */
	static String getRegistrationId(final Context context)
	{
		return getString(context, REGISTERATION_ID, "");
	}

	/**
	 * Returns the sender id used by the app.
	 * @param context Context of the Activity or Service.
	 * @return the senderId, the empty string if no sender id has been set.
	 */
	static String getSenderId(final Context context)
	{
		return getString(context, SENDER_ID, "");
	}
	
	/**
	 * get the mobile user's server registrationId
	 * @param context Context of the Activity or Service.
	 * @return the mobile user's server registrationId, empty if not exist.
	 */
	static String getServerRegistrationId(final Context context)
	{
		return getString(context, SERVER_REGISTRATION_ID, "");
	}
	
	/**
	 * get the userId
	 * @param context Context of the Activity or Service.
	 * @return  userId, null is not exist.
	 */
	static String getUserId(final Context context)
	{
		return getString(context, USER_ID, null);
	}
	
	static boolean isAutoReinitialize(Context applicationContext) {
		// Defaults to true, so auto re-initialize is on until it is explicitly turned off.
		return getBoolean(applicationContext, AUTO_REINITIALIZE, true);
	}
	
	/**
	 * whether the delivery channel is enabled
	 */
	static boolean isDeliveryChannelEnabled(final Context context)
	{
		return getBoolean(context, DELIVERY_CHANNEL_ENABLED, false);
	}
	
	static boolean isGdpr(final Context context)
	{
		return getBoolean(context, GDPR, false);
	}
		
	/**
	 * whether the user has been invalidated
	 */
	static boolean isInvalidateExistingUser(final Context context)
	{
		return getBoolean(context, INVALIDATE_EXISTING_USER, false);
	}
	
	/**
	 * whether the sdk is initiated
	 * @param context Context of the Activity or Service.
	 */
	static boolean isSdkInitiated(final Context context)
	{
		return getBoolean(context, SDK_INITIATED, false);
	}
	
	/**
	 * whether the sdk is stopped
	 * @param context Context of the Activity or Service.
	 */
	static boolean isSdkStopped(final Context context)
	{
		return getBoolean(context, SDK_STOPPED, false);
	}
	
	static boolean isServerDeliveryChannelRegistered(final Context context)
	{
		return getBoolean(context, SERVER_DELIVERY_CHANNEL_REGISTERED, false);
	}
	
	static void setAppKey(final Context context, final String appKey)
	{
		setString(context, APP_KEY, appKey);
	}
		
	/**
	 * set the internal version number of this version of the application.
	 * @param context - the implementation of the android context
	 * @param versionNumber - the internal version number of the app
	 */
	static void setApplicationVersionNumber(final Context context, final int versionNumber)
	{
		setInt(context, APPLICATION_VERSION_NUMBER, versionNumber);
	}
	
	static void setAutoReinitialize(final Context context, final boolean enable)
	{
		setBoolean(context, AUTO_REINITIALIZE, enable);
	}
	
	/**
	 * 
	 * set the channelId
	 * @param Context of your activity
	 * @param String channelId. the value got from server after registration
	 */
	static void setChannelId(final Context context, final String channelId)
	{
		setString(context, CHANNEL_ID, channelId);
		// Each change is mirrored to the logger profile as well as stored.
		Logger.writeToProfile("channelId", channelId);
	}
	
	static void setDeliveryChannelEnabled(final Context context, final boolean enable)
	{
		setBoolean(context, DELIVERY_CHANNEL_ENABLED, enable);
	}
	
	/**
	 * set the delivery channel implementation
	 * @param Context of your activity
	 * @param DeliveryChannel implementation class
	 */
	static void setDeliveryChannelImpl(final Context context, final String impl)
	{
		setString(context, DELIVERY_CHANNEL_IMPL, impl);
	}
 
	static void setGdpr(final Context context, final boolean gdpr)
	{
		setBoolean(context, GDPR, gdpr);
	}
	
	/**
	 * whether the user has been invalidated
	 * @param context Context of the Activity or Service.
	 */
	static void setInvalidateExistingUser(final Context context, final boolean invalidate)
	{
		setBoolean(context, INVALIDATE_EXISTING_USER, invalidate);
	}
	
	static void setLastUpdatedOSVer(final Context context, final int lastUpdatedOSVer)
	{
		setInt(context, LAST_UPDATED_OS_VER, lastUpdatedOSVer);
	}
	
	static void setLastUpdatedSDKVer(final Context context, final String lastUpdatedSDKVer)
	{
		setString(context, LAST_UPDATED_SDK_VER, lastUpdatedSDKVer);
	}

	static void setOldAppKey(final Context context, final String apiKey)
	{
		setString(context, OLD_APP_KEY, apiKey);
	}

	/**
	 * Internal method to set the version of the SDK used for registration.
	 * @param context Context of the Activity or Service.
	 * @param versionNumber The version of the SDK
	 */
	static void setRegisteredSdkVer(final Context context, final String versionNumber)
	{
		setString(context, REGISTERED_SDK_VER, versionNumber);
	}

	/**
	 * Internal method to set the version of the application used for
	 * registration.
	 * @param context Context of the Activity or Service.
	 * @param versionNumber Application's version.
	 */
	static void setRegisteredVersion(final Context context, final int versionNumber)
	{
		setInt(context, REGISTERED_VERSION, versionNumber);
	}
	
	/**
	 * 
	 * set the registrationId
	 * @param Context of your activity
	 * @param String registrationId. the value got from server after registration.
	 */
	static void setRegistrationId(final Context context, final String newRegistrationId)
	{
		// An unset id reads as "", so the old-id slot is written as "" rather than null when no id
		// existed before.
		final String oldRegistrationId = getRegistrationId(context);
		// Stores only when the id really changes: a new non-null value that differs, or null
		// clearing a stored non-empty id. Passing null when nothing is stored, or the same id
		// again, leaves both the current and old ids untouched.
		if ((newRegistrationId != null && !oldRegistrationId.equals(newRegistrationId))
				|| (newRegistrationId == null && oldRegistrationId.length() != 0))
		{
			setString(context, REGISTERATION_ID, newRegistrationId);
			// Written after the new id so the previous value is kept for callers that must tell
			// the server which registration is being replaced; a repeated identical id never
			// overwrites it.
			setString(context, OLD_REGISTRATION_ID, oldRegistrationId);
			
			Logger.writeToProfile("registrationId", newRegistrationId);
			Logger.writeToProfile("previousRegistrationId", oldRegistrationId);
			
			Logger.d(TAG, "Setting registration id to " + newRegistrationId + " (old registration id: " + oldRegistrationId + ")");
		}
	}
	
	/**
	 * set whether the sdk is initiated
	 * @param context Context of the Activity or Service.
	 */
	static void setSdkInitiated(final Context context, final boolean init)
	{
		setBoolean(context, SDK_INITIATED, init);
	}
	
	/**
	 * set whether the sdk is stopped
	 * @param context Context of the Activity or Service.
	 */
	static void setSdkStopped(final Context context, final boolean stop)
	{
		setBoolean(context, SDK_STOPPED, stop);
	}
	
	/**
	 * Internal method to set the sender id of the mobile user's device.
	 * @param context Context of the Activity or Service.
	 * @param senderId Sender id used for creating the GCM registration.
	 */
	static void setSenderId(final Context context, final String senderId)
	{
		setString(context, SENDER_ID, senderId);
	}
	
	/**
	 * 
	 * set whether the delivery channel registration is registered on the server.
	 * @param context Context of the Activity or Service.
	 */
	static void setServerDeliveryChannelRegistered(final Context context, final boolean registered)
	{
		setBoolean(context, SERVER_DELIVERY_CHANNEL_REGISTERED, registered);
	}
	
	/**
	 * 
	 * set the server registrationId
	 * @param Context of your activity
	 * @param String serverRegistrationId. the value got from server.
	 */
	static void setServerRegistrationId(final Context context, final String serverRegistrationId)
	{
		setString(context, SERVER_REGISTRATION_ID, serverRegistrationId);
		Logger.writeToProfile("serverRegistrationId", serverRegistrationId);
	}
	
	/**
	 * set the userId
	 * @param Context of your activity
	 * @param String userId
	 */
	static void setUserId(final Context context, final String userId)
	{
		setString(context, USER_ID, userId);
		Logger.writeToProfile("userId", userId);
	}
	
	static class RegistrationUrl extends MceServerUrl
	{
		public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 "
				+ "Copyright Example Corp. 2015, ${YEAR}.\n"
				+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
				+ "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
		static final String GCM_PART = "gcm";
		static final String PHONE_HOME_PART = "admin";
		static final String REGISTRATION_PART = "registration";
		static final String TIMEZONEID_PART = "timezoneId";
		
		final String getPhoneHomeUrl(final Context context)
		{
			return getPhoneHomeUrl(getBaseUrl(), context);
		}
		
		final String getPhoneHomeUrl(final String baseUrl, final Context context)
		{
			RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
			// Ids come from the registration client rather than straight from these preferences,
			// so the URL follows whatever that client reports.
			return buildURL(baseUrl, "3.0", "apps", MceSdk.getRegistrationClient().getAppKey(context), "users", details.getUserId(), "channels", details.getChannelId(), PHONE_HOME_PART);
		}
		
		final String getRegistrationUrl(final Context context)
		{
			return getRegistrationUrl(getBaseUrl(), context);
		}
		
		final String getRegistrationUrl(final Context context, String appKey)
		{
			return getRegistrationUrl(getBaseUrl(), context, appKey);
		}
		
		final String getRegistrationUrl(final String baseUrl, final Context context)
		{
			return getRegistrationUrl(baseUrl, context, null);
		}
		
		final String getRegistrationUrl(final String baseUrl, final Context context, String appKey)
		{
			// A null appKey means "use the stored key"; a non-null key, even an empty one, is used
			// exactly as given. Example: base, "3.0", "registration", "gcm", key gives the path
			// segments in that order.
			return buildURL(baseUrl, "3.0", REGISTRATION_PART, GCM_PART, appKey == null ? RegistrationPreferences.getAppKey(context) : appKey );
		}
		
		final String getTimezoneUpdateUrl(final Context context)
		{
			return getTimezoneUpdateUrl(getBaseUrl(), context);
		}

		final String getTimezoneUpdateUrl(final String baseUrl, final Context context)
		{
			// Needs app key, user id and channel id all stored; user and channel id read as null
			// when unset.
			return buildURL(baseUrl, "3.0", "apps", RegistrationPreferences.getAppKey(context), "users", RegistrationPreferences.getUserId(context), "channels", RegistrationPreferences.getChannelId(context), TIMEZONEID_PART);
		}
	}
}
