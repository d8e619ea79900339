/*
 * Implements the GCM variant of the SDK's delivery channel. initializeChannel checks the app key
 * and sender id from the configuration and stores them through the registration client, and the
 * other methods read them back from there. handleUpdatedConfig later replaces the stored sender id
 * when the configuration changes. Registration and the current registration id are delegated to
 * Gcm, and isReRegistrationNeeded compares what Gcm reports against the stored id.
 */
package com.ibm.mce.sdk.gcm;

import android.content.Context;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class GcmDeliveryChannel extends DeliveryChannelImpl {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Labs\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "\u00C2\u00A9 Copyright Northwind Labs 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";
	private static final String TAG = "GcmDeliveryChannel";


	@Override
	public String getRegistrationIdInternal(Context context) {
		return Gcm.getRegistrationId(context);
	}

	@Override
	public String getChannelType() {
		return "GCM";
	}

	/**
	 * Check if the sender ID has changed, and store the new one if so.
	 */
	@Override
	public boolean handleUpdatedConfig(MceSdkConfiguration mceSdkConfiguration, Context context) {
		RegistrationClientImpl registrationClient = (RegistrationClientImpl) MceSdk.getRegistrationClient();
		String currSenderId = registrationClient.getSenderId(context);
		String newSenderId = mceSdkConfiguration.getSenderId();

		Logger.d(TAG, "Comparing senderIds: current: " + currSenderId + ", new: " + newSenderId);

		// Null-aware comparison: both null or equal strings mean no change; otherwise the new
		// value is stored, even a null one. For example, current 123 and new 456 stores 456 and
		// returns true, while current 123 and new null stores null and also returns true.
		if (currSenderId != null) {
			if (currSenderId.equals(newSenderId)) {
				return false;
			}
		} else if (newSenderId == null) {
			return false;
		}

		registrationClient.setSenderId(context, newSenderId);
		Logger.d(TAG, "Sender id update was detected");

		return true;
	}

	@Override
	public void initializeChannel(Context context, MceSdkConfiguration mceSdkConfiguration) {
		RegistrationClientImpl registrationClient = (RegistrationClientImpl) MceSdk.getRegistrationClient();

		String appKey = mceSdkConfiguration.getAppKey();
		String senderId = mceSdkConfiguration.getSenderId(); // GCM project number

		// Both values are required; a missing one aborts initialization with
		// IllegalArgumentException before anything is stored.
		if ((appKey == null) || (senderId == null)) {
			Logger.e(TAG, "GCM app key or project number is not available");
			throw new IllegalArgumentException(
					"Init Process: Couldn't determine GCM AppKey or GCM ProjectNum. Verify that you have a correct MceConfig.json");
		}

		// The SDK version is stored on every API level, while the app key and sender id are stored
		// only on FROYO and later.
		registrationClient.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			registrationClient.setAppKey(context, mceSdkConfiguration.getAppKey());
			registrationClient.setSenderId(context, mceSdkConfiguration.getSenderId());
			Logger.d(TAG, "Initialized GCM properties");
		} else {
			Logger.w(TAG, "Android version" + Build.VERSION.SDK_INT + " is not supported.");
		}
	}

	@Override
	public boolean isEnabledInMCEProperties(MceSdkConfiguration mceSdkConfiguration) {
		return (mceSdkConfiguration.getMessagingService() == MceSdkConfiguration.MessagingService.gcm);
	}

	/**
	 * Re-registration is needed when GCM has no registration ID but one is stored.
	 *
	 * @param context
	 * @return true if we need to register with GCM
	 */
	@Override
	public boolean isReRegistrationNeeded(Context context) {
		RegistrationClientImpl registrationClient = (RegistrationClientImpl) MceSdk.getRegistrationClient();
		
		String registrationId = Gcm.getRegistrationId(context);
		// Null and empty ids from Gcm are treated alike; whether a non-empty Gcm id matches the
		// stored id is not checked here.
		if (registrationId != null && registrationId.length() != 0) {
			//If GCM has a registration id then we are registered.
			return false;
		}
		//Check for stored registration Id
		return (registrationClient.getStoredRegistrationId(context) != null);
	}

	@Override
	public boolean reRegister(Context context) {
		Logger.d(TAG, "Re-registering GCM");
		// Re-registering is the same as registering; both pass the application context on to
		// Gcm.register.
		return register(context.getApplicationContext());
	}

	@Override
	public boolean register(Context context) {
		Logger.d(TAG, "Registering GCM");
		return Gcm.register(context.getApplicationContext());
	}

	/**
	 * Returns the gcm AppKey as provided in the MceConfig.json
	 */
	@Override
	public String getAppKey(MceSdkConfiguration mceSdkConfiguration) {
		return mceSdkConfiguration.getAppKey();
	}
}
