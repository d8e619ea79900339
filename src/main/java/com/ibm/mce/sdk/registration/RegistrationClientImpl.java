/*
 * Keeps the SDK's registration in step with the app's configuration. start hands all its work to
 * the lifecycle executor, which applies the logging and session settings, checks the manifest, and
 * then takes one of two paths. On the first run it initialises the components and queues an SDK
 * registration. On later runs it compares the stored app keys and delivery-channel state with the
 * current configuration and queues the matching update. All state is persisted through
 * RegistrationPreferences and SdkPreferences, so the static getters and setters here read and
 * write the same values that the start path checks. Queued tasks are run later by
 * RegistrationIntentService.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ibm.mce.sdk.SdkManifestVerifier;
import com.ibm.mce.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.SdkState;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.attributes.AttributesQueueConsumer;
import com.ibm.mce.sdk.registration.RegistrationIntentService.RegistrationType;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONException;

public class RegistrationClientImpl implements RegistrationClient {
	private static final String TAG = "RegistrationClient";
	private static final String SDK_STATE = "sdkState";
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
			+ "5725E28, 5725S01, 5725I03\n" + "\u00C2\u00A9 Copyright Example Corp. 2015, ${YEAR}.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
			+ "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * The executor that runs the whole body of start. start returns before any check has run, so
	 * stored state may not yet reflect the new configuration when it returns.
	 */
	private Executor lifecycleEventsExecutor;

	public RegistrationClientImpl(Executor lifecycleEventsExecutor) {
		super();
		this.lifecycleEventsExecutor = lifecycleEventsExecutor;
	}
	
	/**
	 * DeliveryChannel compares the configuration with what it stored. On a change, the stored
	 * registration id is cleared so that a new one has to be obtained. The result tells the caller
	 * which update type to queue.
	 */
	private boolean checkForDeliveryChannelUpdate(MceSdkConfiguration mceProperties, Context context){
		boolean changeDetected = DeliveryChannel.handleUpdatedConfig(mceProperties, context);
		if(changeDetected){
			Logger.d(TAG, "Delivery channel update detected. Setting registration id to null");
			RegistrationPreferences.setRegistrationId(context, null);
		}
		return changeDetected;
	}
	
	/**
	 * Runs on every start after the first. A changed app key wins first. Next, a leftover old app
	 * key that differs from the current one is reissued. Only when the keys agree are
	 * delivery-channel changes and the enabled flag considered. Device attributes are compared
	 * afterwards in every branch.
	 */
	private void checkIfSdkWasUpdated(MceSdkConfiguration mceProperties, Context context){
		Logger.d(TAG, "Application was opened before " + mceProperties);
		
		//get values
		boolean oldDeliveryChannelEnabledValue = RegistrationPreferences.isDeliveryChannelEnabled(context);
		boolean newDeliveryChannelEnabledValue = DeliveryChannel.isEnabledInMCEProperties(context,
				mceProperties);
		//set new values
		RegistrationPreferences.setDeliveryChannelEnabled(context, newDeliveryChannelEnabledValue);
		//get stored app key
		String appKeyRegistered = RegistrationPreferences.getAppKey(context);
		String appKeyOldRegistered = RegistrationPreferences.getOldAppKey(context);
		String currentAppKey = DeliveryChannel.getAppKey(context, mceProperties);
		Logger.d(TAG, "Comparing app keys: old: " + appKeyRegistered + " new: " + currentAppKey);
		
		//check for appkey change
		if (appKeyRegistered != null && !appKeyRegistered.equals(currentAppKey)) {
			checkForDeliveryChannelUpdate(mceProperties, context);
			updateAppKey(appKeyRegistered, currentAppKey, context);

		} else {//no appkey recently update check for old appkey
			// Reaching here means the stored key is null or equals the current key. A non-null old
			// key that still differs from the current key is used to issue the update again.
			if(appKeyOldRegistered!=null && !appKeyOldRegistered.equals(currentAppKey)){//old appkey update needed to recover
				Logger.d(TAG, "Old appkey detected: " + appKeyOldRegistered + " issuing appkey update...");
				checkForDeliveryChannelUpdate(mceProperties, context);
				updateAppKey(appKeyOldRegistered, currentAppKey, context);
				
			}else{//the appkey is up-to-date. no appkey update neeeded. check if delivery channel/ mce update needed
				// The keys agree. A channel configuration change queues an SDK update. Otherwise a
				// needed channel re-registration takes precedence over a change in the enabled
				// flag, so at most one task is queued here.
				boolean changeDetected = checkForDeliveryChannelUpdate(mceProperties, context);//check delivery channel update
				if(!changeDetected){
					if(DeliveryChannel.isReRegistrationNeeded(context)){
						RegistrationType regType = RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE;
						RegistrationIntentService.addToQueue(context, regType);
					}else{//check mce status change
						// Only the enabled flag flipped, for example from true to false, so the
						// SDK registration is updated.
						if (oldDeliveryChannelEnabledValue != newDeliveryChannelEnabledValue) {
							RegistrationType regType = RegistrationType.SDK_REGISTRATION_UPDATE;
							RegistrationIntentService.addToQueue(context, regType);
						}
					}
				}else{
					RegistrationType regType = RegistrationType.SDK_REGISTRATION_UPDATE;
					RegistrationIntentService.addToQueue(context, regType);
				}
			}
		}

		updateDeviceAttributes(context);
	}

	public static int getRegisteredVersion(Context context) {
		int val = RegistrationPreferences.getRegisteredVersion(context);
		Logger.d(TAG, "regigistered version is " + val);
		return val;
	}

	/**
	 * Reads the app's versionCode from the package manager. The value stays 0 when the package
	 * can't be found, so 0 is what setRegisteredVersion then stores.
	 */
	public static int getVersion(Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			//version stays 0
		}
		return versionCode;
	}

	/**
	 * Runs first on every start, so the log level and file logging apply to all steps after it.
	 * Both the session interval and the session duration are taken from the same timeout value.
	 */
	private void initMCEProperties(Context context, MceSdkConfiguration mceProperties) {
		Logger.setLogLevel(mceProperties.getLogLevel());
		Logger.setLogToFile(mceProperties.isLogFile());
		
		SdkPreferences.setSessionTrackingEnabled(context, mceProperties.isSessionsEnabled());
		SdkPreferences.setSessionTrackingInterval(context, mceProperties.getSessionTimeoutInMillis());
		SdkPreferences.setSessionDuration(context, mceProperties.getSessionTimeoutInMillis());
	}

	/**
	 * First-run path. The first-time flag is cleared so that later starts take the update-check
	 * path. The enabled flag is stored so that the next start's comparison has a baseline.
	 */
	private void initSdk(MceSdkConfiguration mceProperties, Context context) {
		Logger.d(TAG, "Application is opened for the first time");
		
		SdkPreferences.setAppOpenFirstTime(context, false);// clear the first
															// time open flag

		DeliveryChannel.initialiseComponents(context, mceProperties);
		RegistrationManager.init(context);
		boolean newDeliveryChannelEnabledValue = DeliveryChannel.isEnabledInMCEProperties(context, mceProperties);
		RegistrationPreferences.setDeliveryChannelEnabled(context, newDeliveryChannelEnabledValue);
		Logger.d(TAG, "Sdk initiated");
	}
	
	public static boolean isGdpr(Context context) {
		return RegistrationPreferences.isGdpr(context);
 	}

 	public static boolean isInvalidateExistingUser(Context context) {
 		return RegistrationPreferences.isInvalidateExistingUser(context);
 	}
 	
 	public static boolean isSdkStopped(Context context) {
 		return RegistrationPreferences.isSdkStopped(context);
 	}

 	public static void markSdkAsInitiated(Context context) {
 		RegistrationPreferences.setSdkInitiated(context, true);
 	}

 	public static void setAutoReinitialize(Context context, boolean autoReinitialize) {
 		RegistrationPreferences.setAutoReinitialize(context, autoReinitialize);
 	}
 	
 	public static void setGdpr(Context context, boolean gdpr) {
 		RegistrationPreferences.setGdpr(context, gdpr);
 	}

 	public static void setInvalidateExistingUser(Context context, boolean invalidateExistingUser) {
 		RegistrationPreferences.setInvalidateExistingUser(context, invalidateExistingUser);
 	}

	public static void setRegisteredVersion(Context context) {
		int version = getVersion(context);
		Logger.d(TAG, "Setting registered version to " + version);
		RegistrationPreferences.setRegisteredVersion(context, version);
	}

 	/**
 	 * Changing the stopped state also clears the initiated flag, so isSdkInitiated falls back to
 	 * checking for a channel id.
 	 */
 	public static void setSdkStopped(Context context, boolean stopped) {
 		RegistrationPreferences.setSdkStopped(context, stopped);
 		RegistrationPreferences.setSdkInitiated(context, false);
 	}
 	
 	/**
 	 * The new key is stored before queuing. With an existing channel id, the old key is kept and
 	 * sent as the "appKey" extra with SDK_REGISTRATION_UPDATE. Without a channel id there is
 	 * nothing to update, so a fresh SDK_REGISTRATION is queued instead.
 	 */
 	private void updateAppKey(String oldAppKey, String newAppKey, Context context) {
		RegistrationPreferences.setAppKey(context, newAppKey);
 		
 		if(this.getRegistrationDetails(context).getChannelId()!=null){
 			Logger.d(TAG, "Updating appKey from " + oldAppKey + " to " + newAppKey);

 			RegistrationPreferences.setOldAppKey(context, oldAppKey);

 			Map<String, String> params = new HashMap<String, String>();
 			params.put("appKey", oldAppKey);
 			RegistrationIntentService.addToQueue(context, RegistrationType.SDK_REGISTRATION_UPDATE, params);
 		}else{
 			Logger.d(TAG, "New appKey " + newAppKey + " with no current registration");
 			RegistrationIntentService.addToQueue(context, RegistrationType.SDK_REGISTRATION);
 		}
 	}
	
	/**
	 * Queues only the attributes that DeviceAttributes reports as changed; an empty list queues
	 * nothing. Failures are logged rather than thrown, so start continues.
	 */
	private void updateDeviceAttributes(Context context) {
		try {
			Logger.d(TAG, "Comparing device attributes...");
			List<Attribute> attributes = DeviceAttributes.getUpdatedAttributes(context);

			if (!attributes.isEmpty()) {
				AttributesQueueConsumer.addToQueue(context, attributes, true, true, null);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger.e(TAG, "Failed to retrieve device attributes", e);
		} catch (JSONException e) {
			Logger.e(TAG, "Failed to update device attributes", e);
		}
	}
	
	/**
	 * Records the SDK's state; getSdkState answers it until it is set again.
	 */
	public static void setSdkState(Context context, SdkState state) {
		// Stored by enum name; passing null stores null.
		RegistrationPreferences.setString(context, SDK_STATE, state != null ? state.name() : null);
	}

	/**
	 * @return the recorded state, or null when none was recorded yet
	 */
	@Override
	public SdkState getSdkState(Context context) {
		// A stored name that matches no SdkState constant is logged and gives null, the same as
		// when nothing was stored.
		String state = RegistrationPreferences.getString(context, SDK_STATE, null);
		if (state != null) {
			try {
				return SdkState.valueOf(state);
			} catch (IllegalArgumentException e) {
				Logger.e(TAG, "Unknown stored sdk state " + state);
			}
		}
		return null;
	}

	/**
	 * @return true while an app key update is waiting for the server (the old key is kept until
	 *         then)
	 */
	public static boolean isSdkUpdating(Context context) {
		return RegistrationPreferences.getOldAppKey(context) != null;
	}

	public static String getOldAppKey(Context context) {
		return RegistrationPreferences.getOldAppKey(context);
	}

	public static String getChannelId(Context context) {
		return RegistrationPreferences.getChannelId(context);
	}

	@Override
	public String getAppKey(Context context) {
		return RegistrationPreferences.getAppKey(context);
	}

	public int getApplicationVersionNumber(Context context) {
		return RegistrationPreferences.getApplicationVersionNumber(context);
	}

	public String getRegisteredSdkVer(Context context) {
		return RegistrationPreferences.getRegisteredSdkVer(context);
	}

	@Override
	public RegistrationDetails getRegistrationDetails(Context context) {
		// Built fresh on each call. It holds the persisted channel and user ids, and
		// DeliveryChannel's registration id serves as the push token.
		return new RegistrationDetailsImpl(RegistrationPreferences.getChannelId(context), RegistrationPreferences
				.getUserId(context), DeliveryChannel.getRegistrationId(context));
	}

	@Override
	public String getSenderId(Context context) {
		return RegistrationPreferences.getSenderId(context);
	}

	public String getStoredRegistrationId(Context context) {
		return RegistrationPreferences.getRegistrationId(context);
	}

	@Override
	public boolean isSdkInitiated(Context context) {
		// The persisted flag is checked first. Failing that, an existing channel id shows that
		// registration succeeded earlier, so the flag is set and later calls return from the first
		// check.
		if(RegistrationPreferences.isSdkInitiated(context)){
			return true;
		}else if(this.getRegistrationDetails(context).getChannelId()!=null){
			markSdkAsInitiated(context);//remember the sdk as initiated
			return true;
		}
		
		return false;
	}

	public void setAppKey(Context context, String appKey) {
		RegistrationPreferences.setAppKey(context, appKey);
	}

	public void setRegisteredSdkVer(Context context, String sdkVersion) {
		RegistrationPreferences.setRegisteredSdkVer(context, sdkVersion);
	}

	public void setSenderId(Context context, String senderId) {
		RegistrationPreferences.setSenderId(context, senderId);
	}

	@Override
	public void start(final Context context, final MceSdkConfiguration mceSdkConfiguration) {
		Logger.d(TAG, "Started with configuration: " + mceSdkConfiguration);
		// Everything below runs on the executor, after start has returned.
		lifecycleEventsExecutor.execute(new Runnable() {
			
			@Override
			public void run() {
				Logger.d(TAG, "SDK onStart");

				initMCEProperties(context, mceSdkConfiguration);

				// The manifest is checked against the messaging service named in the
				// configuration.
				SdkManifestVerifier.verifyManifest(context, mceSdkConfiguration.getMessagingService());

				// The persisted first-time flag decides between full initialisation and the update
				// check; initSdk clears it.
				if (SdkPreferences.isAppOpenFirstTime(context)) {
					initSdk(mceSdkConfiguration, context);
					
					RegistrationIntentService.addToQueue(context, RegistrationType.SDK_REGISTRATION);
	                Logger.d(TAG, "Sdk registration initiated");
				}else{
					// The real implementation may be null, in which case application
					// initialisation is skipped.
					DeliveryChannelImpl delivery = DeliveryChannel.getRealDeliveryChannelImpl();

					if (delivery != null) {
						delivery.initializeApplication(context);
					}
					
					checkIfSdkWasUpdated(mceSdkConfiguration, context);
				}

				// Checked on both paths, so the warning is logged on every start while the channel
				// is disabled in the configuration.
				if (!DeliveryChannel.isEnabledInMCEProperties(context, mceSdkConfiguration)) {
					Logger.w(TAG, "Delivery channel " + DeliveryChannel.getChannelType(context) + " is not enabled in mce.properties");
				}

				Logger.d(TAG, "SDK onStart end");
			}
		});
	}
}
