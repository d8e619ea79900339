package com.ibm.mce.sdk.fcm;

import android.content.Context;
import android.os.Build;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import com.ibm.mce.sdk.registration.DeliveryChannel;
import com.ibm.mce.sdk.registration.DeliveryChannelImpl;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class FcmDeliveryChannel extends DeliveryChannelImpl {
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Northwind Labs\n"
			+ "5725E28, 5725S01, 5725I03\n"
			+ "\u00C2\u00A9 Copyright Northwind Labs 2017, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";
	private static final String TAG = "FcmDeliveryChannel";

	@Override
	public String getRegistrationIdInternal(Context context) {
		String id = FirebaseInstanceId.getInstance().getToken();
		Logger.d(TAG, "FCM Token found: " + id);

		// a missing token is reported as an empty id
		if (id == null) {
			return "";
		}
		return id;
	}

	@Override
	public String getChannelType() {
		return "FCM";
	}

	/**
	 * Check if the sender ID has changed, and store the new one if so.
	 */
	@Override
	public boolean handleUpdatedConfig(MceSdkConfiguration mceSdkConfiguration, Context context) {
		// The cast expects a RegistrationClientImpl; any other registration client makes it throw
		// ClassCastException.
		RegistrationClientImpl registrationClient = (RegistrationClientImpl) MceSdk.getRegistrationClient();
		String currSenderId = registrationClient.getSenderId(context);
		String newSenderId = mceSdkConfiguration.getSenderId();

		Logger.d(TAG, "Comparing senderIds: current: " + currSenderId + ", new: " + newSenderId);

		// This is a null-safe comparison. Equal ids, or two null ids, return false. Any other
		// difference, including a change to null, is stored and returns true.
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
	public void initializeApplication(Context context) {
		super.initializeApplication(context);
		// initializeChannel also initializes FirebaseApp, so either entry point leaves Firebase
		// set up.
		FirebaseApp.initializeApp(context);
	}

	@Override
	public void initializeChannel(Context context, MceSdkConfiguration mceSdkConfiguration) {
		FirebaseApp.initializeApp(context);
		RegistrationClientImpl registrationClient = (RegistrationClientImpl) MceSdk.getRegistrationClient();

		String appKey = mceSdkConfiguration.getAppKey();
		// Only the app key is required here. A null sender id is accepted and stored.
		if (appKey == null) {
			Logger.e(TAG, "FCM app key is not available");
			throw new IllegalArgumentException("Init Process: Couldn't determine FCM AppKey. Verify that you have a correct MceConfig.json");
		}

		// The SDK version is stored on every API level, but the app key and sender id are stored
		// only from FROYO on.
		registrationClient.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
			registrationClient.setAppKey(context, mceSdkConfiguration.getAppKey());
			registrationClient.setSenderId(context, mceSdkConfiguration.getSenderId());
			Logger.d(TAG, "Initialized FCM properties");
		} else {
			Logger.w(TAG, "Android version" + Build.VERSION.SDK_INT + " is not supported.");
		}
	}

	@Override
	public boolean isEnabledInMCEProperties(MceSdkConfiguration mceSdkConfiguration) {
		Logger.d(TAG, "Is FCM enabled: " + mceSdkConfiguration.getMessagingService() + " , "
				+ (mceSdkConfiguration.getMessagingService() == MceSdkConfiguration.MessagingService.fcm));
		return (mceSdkConfiguration.getMessagingService() == MceSdkConfiguration.MessagingService.fcm);
	}

	/**
	 * Verify with FCM that the stored FCM registration ID is the currently valid one.
	 * For a null or empty FCM token, we only return true if we have a stored ID.
	 *
	 * @param context
	 * @return true if we need to register with FCM
	 */
	@Override
	public boolean isReRegistrationNeeded(Context context) {
		RegistrationClientImpl registrationClient = (RegistrationClientImpl) MceSdk.getRegistrationClient();

		String fcmToken = FirebaseInstanceId.getInstance().getToken();
		Logger.d(TAG, "FCM Token is: " + fcmToken);

		if(fcmToken == null || fcmToken.length() == 0){
			// No token yet
			return (registrationClient.getStoredRegistrationId(context) != null);
		}

		Logger.d(TAG, "Re-Registration test: " + fcmToken + " (" +
				registrationClient.getStoredRegistrationId(context) + ")");

		// A null stored id differs from any non-empty token, so a first registration also returns
		// true.
		if (!fcmToken.equals(registrationClient.getStoredRegistrationId(context))) {
			Logger.d(TAG, "Re-registration is needed");
			return true;
		}
		return false;
	}

	/**
	 * In case of a null FCM token, no registration is reported.
	 */
	@Override
	public boolean reRegister(Context context) {
		String fcmToken = FirebaseInstanceId.getInstance().getToken();
		// Only a null token is held back here. An empty token is passed on.
		if (fcmToken != null) {
			DeliveryChannel.handleOnRegisterationEvent(context, fcmToken, false);
		}

		// The return value reports whether a token was handed to the registration event.
		return fcmToken != null;
	}

	/**
	 * In case of a null FCM token, no registration is reported.
	 */
	@Override
	public boolean register(Context context) {
		String fcmToken = FirebaseInstanceId.getInstance().getToken();
		if (fcmToken != null) {
			DeliveryChannel.handleOnRegisterationEvent(context, fcmToken, false);
		}

		// The return value reports whether a token was handed to the registration event.
		return fcmToken != null;
	}

	/**
	 * Returns the AppKey as provided in the MceConfig.json
	 */
	@Override
	public String getAppKey(MceSdkConfiguration mceSdkConfiguration) {
		return mceSdkConfiguration.getAppKey();
	}
}
