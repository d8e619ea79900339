package com.ibm.mce.sdk.registration;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ibm.mce.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.api.Constants;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import com.ibm.mce.sdk.events.EventsTask;
import com.ibm.mce.sdk.registration.RegistrationIntentService.RegistrationType;
import com.ibm.mce.sdk.session.SessionTrackingTask;
import com.ibm.mce.sdk.task.MceSdkTaskScheduler;
import com.ibm.mce.sdk.util.AttributesUtil;
import co.ralbevio.mobile.push.sdk.util.HttpHelper;
import com.ibm.mce.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.zebra.ZebraManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * class that handels registration calls to the mce server.
 */
class RegistrationManager {
	
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

	private static final String USER_ID = "userId";
	private static final String CHANNEL_ID = "channelId";
	private static final String TAG = "RegistrationManager";
	 /**
     * Register the SDK.
     * @param context - app context
     */
	public static OperationResult register(Context context) {
		Logger.i(TAG, "Attempt to register sdk.");
		try {

			// Read before the request so that the first registration can be told apart from a
			// re-registration later.
			String channelId = RegistrationPreferences.getChannelId(context);
			String regMsg = buildSDKRegistrationMsg(context);

			HttpHelper.Response httpResponse = HttpHelper.postJson(
					RegistrationPreferences.URL.getRegistrationUrl(context),
					regMsg);

			int responseCode = httpResponse.getHttpResponseCode();
			if(responseCode == HttpURLConnection.HTTP_OK){
				String newChannelId = getChannelIdFromResponse(httpResponse, context);
				// A 200 response without a parseable channelId field gives a null id. Nothing is
				// stored and it is reported as a failure, so the job retries.
				if(newChannelId != null) {
					RegistrationPreferences.setChannelId(context, newChannelId);
					// Any pending GDPR flag is cleared after a successful registration, because
					// buildSDKRegistrationMsg has already sent it as invalidateExistingUser.
					RegistrationPreferences.setGdpr(context, false);
					RegistrationClientImpl.setRegisteredVersion(context);
					Logger.writeToProfile("registrationData", regMsg);
					DeliveryChannel.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTERED, null, null);
					// run post registration actions only if this was the first registration
					if (channelId == null || channelId.length() == 0) {
						Logger.d(TAG, "sdk registered successfully");
						Logger.event(Logger.LogEvent.SDK_REG, "success", regMsg);

						// phone home now or schedule it
						long phoneHomeInterval = SdkPreferences.getPhoneHomeInterval(context);
						Logger.d(TAG, "Phone home frequency on registration: " + phoneHomeInterval);
						// An interval of 0 means phone home runs at once instead of being
						// scheduled as a repeating task.
						if (phoneHomeInterval == 0) {
							Logger.d(TAG, "Running phone home after registration");
							PhoneHomeManager.onAppStartup(context);
						} else {
							MceSdkTaskScheduler.startRepeatingTask(context, PhoneHomeTask.getInstance(), null, false);
						}

						//start event flusher
						MceSdkTaskScheduler.startRepeatingTask(context, EventsTask.getInstance(), null, true);

						//start session tracker. only if enabled.
						if(SdkPreferences.isSessionTrackingEnabled(context) && SdkPreferences.isSessionServiceEnabled(context)) {
							Logger.d(TAG, "Enabling session tracking service");
							MceSdkTaskScheduler.startOneTimeTask(context, SessionTrackingTask.getInstance(), null, true);
							SdkPreferences.setSessionServiceActivated(context, true);
						} else {
							Logger.d(TAG, "No session tracking service");
						}
					}

					RegistrationPreferences.setLastUpdatedOSVer(context, Build.VERSION.SDK_INT);
					RegistrationPreferences.setLastUpdatedSDKVer(context, MceSdk.getSdkVerNumber());

					// verify the zebra client id
					verifyZebra(context);
					if (shouldUpdateZebraClientId(context)) {
						// re-register the zebra clientId when needed
						RegistrationIntentService.addToQueue(context, RegistrationType.ZEBRA_REGISTRATION);
					}
					//The delivery channel is enabled, register with the channel
					if (RegistrationPreferences.isDeliveryChannelEnabled(context)) {
						Logger.d(TAG, "Delivery channel is enabled on registration - initializing delivery channel registration");
						RegistrationIntentService.addToQueue(context, RegistrationType.DELIVERY_CHANNEL_REGISTRATION);
					}
					return new OperationResult(true, httpResponse, null);
				}
				return new OperationResult(false, httpResponse, null);
			} else {
				Logger.e(TAG, "Error Registering the sdk: " + httpResponse.toString());
				if(httpResponse != null){
					Logger.e(TAG, "HTTP CODE=" + responseCode + " ,HTTP Response= " + httpResponse.getHttpResponseMessage());
					// A 400 "Invalid Application Key" response returns success, so the queue stops
					// retrying a request that cannot succeed.
					if(isInvalidAppkeyResponse(httpResponse)){
						Logger.d(TAG, "Invalid Application Key found returning true");
						return new OperationResult(true, httpResponse, null);
					}
				}
			}

		} catch (JSONException ex) {
			Logger.e(TAG, "Error while registering the sdk", ex);
		} catch (MalformedURLException e) {
			Logger.e(TAG,"Error while registering the sdk. Malformed registration URL.", e);
		} catch (IOException e) {
			Logger.e(TAG, "Error while registering the sdk", e);
		} catch (PackageManager.NameNotFoundException ex) {
			Logger.e(TAG, "Error while registering the sdk", ex);
		}

		return new OperationResult(false, null, null);
	}

	/**
	 * Should this device re-register the ZebraClientId?
	 * @see {@link ZebraManager#shouldUpdateZebraClientId(Context)}
	 * @return true if zebra detected and the zebra client should be re-registered
	 */
	 public static boolean shouldUpdateZebraClientId(Context context) {
		try {
			// Checks that the Zebra client library is on the classpath. Any Throwable, including a
			// linkage error, is treated as no Zebra.
			Class.forName("com.zebra.mpact.mpactclient.MPactClient");
			return ZebraManager.shouldUpdateZebraClientId(context);
		} catch (Throwable e) {
			Logger.d(TAG, "Zebra not detected");
			return false;
		}
	}

	 /**
     * Update the SDK registration, e.g. after an appkey change.
     * This will re-register with Delivery channel if needed.
     * @param context -app context
     */
	 public static OperationResult updateRegistration(Context context, String newAppKey) {
		Logger.i(TAG, "Attempt to update sdk registration.");
		try {
			// if this sdk doesn't have an older app key. check if this device has any reg id. if not, make sure the push token is up to date
			if (RegistrationPreferences.getOldAppKey(context) == null) {
				// run phone home
				if (RegistrationPreferences.getRegistrationId(context).length() == 0) {
					Logger.d(TAG, "No registration if found before update. Phoning home first");
					PhoneHomeManager.phoneHome(context, true);	
				}
				if (RegistrationPreferences.getRegistrationId(context).length() == 0) {
					Logger.d(TAG, "Phone home did not provide token. Registering sdk");
					return register(context);
				}	
			}
				
			// Prepare the HTTP request
			String regMsg = buildRegistrationUpdateMsg(context);
			HttpHelper.Response httpResponse = HttpHelper.sendJson(
				RegistrationPreferences.URL.getRegistrationUrl(context, newAppKey),
				"PUT", regMsg);

			// Check the HTTP result code for success. On success a 204 code is returned.
			int responseCode = httpResponse.getHttpResponseCode();
			// Success here is only a 204. Any other code, including 200, counts as a failure.
			if (responseCode == HttpURLConnection.HTTP_NO_CONTENT) {
				Logger.i(TAG, "Registration updated successfully");
				Logger.writeToProfile("updatedRegistrationData", regMsg);
				//Handle Delivery channel registration
				if(RegistrationPreferences.isDeliveryChannelEnabled(context)) {
					RegistrationPreferences.setServerDeliveryChannelRegistered(context, true);
					RegistrationType regType = null;

					// An empty registration id means the delivery channel has never registered, so
					// a full channel registration is queued instead of an update.
					if (RegistrationPreferences.getRegistrationId(context).length() == 0){
						Logger.d(TAG, "Delivery channel is enabled and no previous registration was detected on registration update - initializing delivery channel registration");
						regType = RegistrationType.DELIVERY_CHANNEL_REGISTRATION;
						RegistrationIntentService.addToQueue(context, regType);

					} else if(DeliveryChannel.isReRegistrationNeeded(context)) {
						Logger.d(TAG, "Delivery channel is enabled and re-registration need was detected on registration update - initializing delivery channel registration update");
						regType = RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE;
						RegistrationIntentService.addToQueue(context, regType);
					}
				}

				//Check if can send appkey changed feedback
				String appKeyFromPreferences = RegistrationPreferences.getAppKey(context);
				Constants.Feedback.BroadcastAction broadcastAction = Constants.Feedback.BroadcastAction.SDK_REGISTRATION_UPDATED;
				Logger.d(TAG, "After update comparing appkeys. url: " + newAppKey + ", payload: " + appKeyFromPreferences);
				// A different app key means the registration moved. The old key is cleared so
				// later updates no longer take the old-key path, and CHANGED is broadcast instead
				// of UPDATED.
				if(newAppKey != null && !newAppKey.equals(appKeyFromPreferences)){
					// the app key changed: clear the old one and send registration changed feedback
					Logger.d(TAG, "Clearing old appkey");
	                RegistrationPreferences.setOldAppKey(context, null);
					broadcastAction = Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED;
				}
				DeliveryChannel.broadcastFeedback(context, broadcastAction, null, null);
				return new OperationResult(true, httpResponse, null);
			}else
			{
				return new OperationResult(false, httpResponse, null);
			}
		} catch (JSONException ex) {
			Logger.e(TAG, "Error while updating sdk registration", ex);
		} catch (MalformedURLException e) {
			Logger.e(TAG,"Error while updating sdk registration. Malformed registration URL.", e);
		} catch (IOException e) {
			Logger.e(TAG, "Error while updating sdk registration", e);
		}
		return new OperationResult(false, null, null);
	}

	/**
     * Update the SDK's timezone after timezone change
     */
	public static OperationResult updateTimezone(Context context) {
		Logger.i(TAG, "Attempt to update sdk registered timezone.");
		
		try {
			String timezoneMsg = buildTimezoneUpdateMsg(context);

			HttpHelper.Response httpResponse = HttpHelper.sendJson(
					RegistrationPreferences.URL.getTimezoneUpdateUrl(context),
					"PUT", timezoneMsg);
			int responseCode = httpResponse.getHttpResponseCode();
			// The timezone endpoint reports success only with a 202.
			if (responseCode == HttpURLConnection.HTTP_ACCEPTED) {
				return new OperationResult(true, httpResponse, null);
			} else {
				return new OperationResult(false, httpResponse, null);
			}

		} catch (JSONException ex) {
			Logger.e(TAG, "Error while updating sdk registered timezone", ex);
		} catch (MalformedURLException e) {
			Logger.e(TAG,"Error while updating sdk registered timezone. Malformed registration URL.", e);
		} catch (IOException e) {
			Logger.e(TAG, "Error while updating sdk registered timezone", e);
		}
		return new OperationResult(false, null, null);
	}

	/**
	 * Update zebra client id.
	 * Safe to call on non-zebra devices - will notify the queue job is processed.
	 * @see {@link ZebraManager#updateZebraClientId(Context)}
	 */
	public static OperationResult verifyZebra(Context context) {
		try {
			Class.forName("com.zebra.mpact.mpactclient.MPactClient");
			// On Zebra devices the result comes from ZebraManager. On others it is always true, so
			// the queued item completes.
			return new OperationResult(ZebraManager.updateZebraClientId(context), null, null);
		} catch (Throwable e) {
			Logger.d(TAG, "Zebra not detected");
			return new OperationResult(true, null, null);
		}
	}

	/**
     * Initialize the SDK RegistrationVersion variables in preferences
     * @param context - app context
     */
	public static void init(Context context) {
		RegistrationPreferences.setRegisteredSdkVer(context, MceSdk.getSdkVerNumber());
	}

	 /**
     * Build the registration update HTTP PUT json body
     * @param context - app context
     * @return - json string
     * 
     * @see RegistrationPreferences#getUserId(Context)
     * @see RegistrationPreferences#getChannelId(Context)
     * @see RegistrationPreferences#getAppKey(Context)
     * @see RegistrationPreferences#getDeviceId(Context)
     * @see RegistrationManager#setRegistrationAttributes(Context, JSONObject)
     */
	public static String buildRegistrationUpdateMsg(Context context) throws JSONException{
		JSONObject reg_json = new JSONObject();

		reg_json.put(CHANNEL_ID, RegistrationPreferences.getChannelId(context));
		reg_json.put(USER_ID, RegistrationPreferences.getUserId(context));
		reg_json.put("appKey", RegistrationPreferences.getAppKey(context));
		reg_json.put("installId", RegistrationPreferences.getDeviceId(context));

		setRegistrationAttributes(context, reg_json);

		return reg_json.toString();
	}

	/**
     * Set registratId and pushEnable device attributes
     * @param context - app context
     * @param reg_json - registration data
     * 
     * @see DeliveryChannel#getRegistrationId(Context)
     * @see RegistrationPreferences#getOldRegistrationId(Context)
     */
	static private void setRegistrationAttributes(Context context, JSONObject reg_json) throws JSONException {
		String regId = DeliveryChannel.getRegistrationId(context);
		String oldRegId = RegistrationPreferences.getOldRegistrationId(context);
		Logger.d(TAG, "Registration ID on update: " + regId + " (old: " + oldRegId + ")");
        // A current registration id marks push as enabled. Otherwise the old id is still sent, if
        // there is one, with push marked disabled.
        if (regId != null && regId.length() > 0) {
            reg_json.put("registrationId", regId);
            reg_json.put("isPushEnabled", true);
        } else {
            if(oldRegId !=null && oldRegId.length() > 0) {
            reg_json.put("registrationId", oldRegId);
			}
            reg_json.put("isPushEnabled", false);
        }
	}

    /**
     * Build the SDK registration HTTP POST json body
     * @param context - app context
     * @throws PackageManager.NameNotFoundException
     * @throws JSONException
     * @return - json string
     * 
     * @see RegistrationManager#setRegistrationAttributes(Context, JSONObject)
     */
	public static String buildSDKRegistrationMsg(Context context)
			throws JSONException, PackageManager.NameNotFoundException {
		JSONObject reg_json = new JSONObject();
		reg_json.put("timezoneId", TimeZone.getDefault().getID());
		reg_json.put("installId", RegistrationPreferences.getDeviceId(context));
		// Either flag asks the server to invalidate the existing user.
		reg_json.put("invalidateExistingUser", RegistrationPreferences.isInvalidateExistingUser(context) || RegistrationPreferences.isGdpr(context));
		reg_json.put("installDate", Iso8601.toString(new Date()));
		
		setRegistrationAttributes(context, reg_json);
		JSONArray deviceAttrsJSONArray = AttributesUtil.createJSONAttributesArray(DeviceAttributes.initAttributes(context));
		reg_json.put("attributes", deviceAttrsJSONArray);
		return reg_json.toString();
	}

	/**
	 * Determine that the response is an invalid appkey response from server if the code is 400 and the message contains 'Invalid Application Key'
	 * @param response - http response object
	 * @return  true in case the above statement are correct.
	 * 
	 * @see HttpHelper.Response#getHttpResponseCode()
	 * @see HttpHelper.Response#getResponseMessage()
	 */
	static private boolean isInvalidAppkeyResponse(HttpHelper.Response response){
		// The check is indexOf > 0, so the phrase must appear after the first character. A message
		// that starts with the phrase does not match.
		return response.getHttpResponseCode() == HttpURLConnection.HTTP_BAD_REQUEST && response.getResponseMessage().indexOf("Invalid Application Key") > 0;
	}

	/**
     * Build the timezone update HTTP PUT json body
     */
	public static String buildTimezoneUpdateMsg(Context context)
			throws JSONException {
		JSONObject reg_json = new JSONObject();

		reg_json.put("timezoneId", TimeZone.getDefault().getID());

		return reg_json.toString();
	}

	/**
	 * Parse a response from registration server
	 *
	 * @param regResponse - http response beans
     * @throws JSONException
     * @return - the new channelId when provided from server
	 */
	public static String getChannelIdFromResponse(HttpHelper.Response regResponse, Context context) throws JSONException {
		String newChannelId = null;
		try {
			JSONObject response = new JSONObject(regResponse.getResponseMessage());
			// getString throws when the field is missing, so the else branch is never reached. A
			// missing userId or channelId is caught below and gives a null channel id.
			String newUserId = response.getString(USER_ID);
			if (newUserId != null) {
				// replace the stored user id if the server returned a different one
				Logger.d(TAG, "Found user id in response: " + newUserId);
				String oldUserId = RegistrationPreferences.getUserId(context);
				if (!newUserId.equals(oldUserId)) {
					Logger.d(TAG, "Replacing current user id: " + oldUserId);
					RegistrationPreferences.setUserId(context, newUserId);
				}
			} else {
				Logger.d(TAG, "No user id was found in response");
			}
			newChannelId = response.getString(CHANNEL_ID);
			Logger.d(TAG, "Found channel id in response: " + newChannelId);
		} catch (JSONException e) {
			Logger.e(TAG+"JSON Exception in reg response: HttpCode:" + regResponse.getHttpResponseCode() + " ,HttpResponseMsg: " + regResponse.getHttpResponseMessage(), e.getMessage());
		}
		return newChannelId;
	}
}
