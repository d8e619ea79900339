/*
 * Runs one queued registration operation, picked by the REGISTRATION_TYPE entry of the trigger
 * data, and wraps its outcome in a QueuedOperationResult. The queue machinery gets its queue
 * manager, listener and retry schedule from this job. Delivery channel and timezone operations
 * first need both a channel id and a user id. An SDK registration update also goes ahead when an
 * old app key is stored. Operations skipped for lack of registration are reported with true.
 */
package com.ibm.mce.sdk.registration;

import android.content.Context;

import com.ibm.mce.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.queue.QueueManger;
import com.ibm.mce.sdk.registration.RegistrationIntentService.RegistrationType;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;
import com.ibm.mce.sdk.wi.QueueJob;

import java.util.Map;

/**
 * Registration wakeful job
 *
 * @see com.ibm.mce.sdk.wi.QueueJob
 */
public class RegistrationJob extends QueueJob {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Acme Ltd. 2018, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

    private static final String TAG = "RegistrationJob";

    @Override
    protected BackOff getBackoff(Context context) {
		// A new backoff object is built on each call, always with the fixed minute schedule of
		// RegBackOff.
		return new RegBackOff(context);
    }

	@Override
	protected QueueAlarmListener getListener() {
		return new RegistrationIntentService();
	}


	@Override
	public QueueManger getQueueManger(Context context) {
		return new RegistrationQueueManger(context);
	}

    @Override
    public QueueAlarmListener.QueuedOperationResult onQueueTrigger(Context context, Map<String, String> additionalData) {

        Logger.d(TAG, "Registration onQueueTrigger was called");
        // Registration state is read once, before the type is checked, and every branch below
        // shares it.
        RegistrationDetails regdetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // Only nulls count as unregistered, so empty-string ids still pass this check.
        boolean isSdkRegistered = (regdetails.getChannelId() != null && regdetails.getUserId() != null);
        if (additionalData != null) {
            final String regType = additionalData.get("REGISTRATION_TYPE");
            // Trigger data without a type returns true, while null trigger data falls through to
            // the false result at the end.
            if (regType == null) {
                return new QueueAlarmListener.QueuedOperationResult(true);
            }

            Logger.d(TAG, "Registration queue trigger: type = " + regType);
            // The registration and update types for the delivery channel run the same
            // DeliveryChannel.register call. Only the log text differs.
            if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION.name().equals(regType)) {
                Logger.d(TAG, "Registration queue trigger: registering with delivery channel...");
                if (isSdkRegistered) {
                    return new QueueAlarmListener.QueuedOperationResult(DeliveryChannel.register(context));
                } else {
                    // SDK not registered yet
                    Logger.d(TAG, "Sdk not registered. Aborting...");
                    return new QueueAlarmListener.QueuedOperationResult(true);
                }
            } else if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE.name().equals(regType)) {
                Logger.d(TAG, "Registration queue trigger: updating registration with delivery channel...");
                if (isSdkRegistered) {
                    return new QueueAlarmListener.QueuedOperationResult(DeliveryChannel.register(context));
                } else {
                    // SDK not registered yet
                    Logger.d(TAG, "Sdk not registered. Aborting...");
                    return new QueueAlarmListener.QueuedOperationResult(true);
                }
            } else if (regType.equals(RegistrationType.SDK_REGISTRATION.name())) {
                Logger.d(TAG, "Registration queue trigger: registering the sdk...");
                OperationResult result = RegistrationManager.register(context);

                return new QueueAlarmListener.QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
            } else if (regType.equals(RegistrationType.SDK_REGISTRATION_UPDATE.name())) {
                Logger.d(TAG, "Registration queue trigger: sdk registration update...");
                // The update is skipped only when the SDK is unregistered and no old app key is
                // stored. Either one alone lets it proceed.
                if (!isSdkRegistered && RegistrationPreferences.getOldAppKey(context) == null) {
                    // SDK not registered before sdk registration update
                    Logger.d(TAG, "Sdk not registered. Aborting...");
                    return new QueueAlarmListener.QueuedOperationResult(true);
                }
                // The new app key comes from the trigger data and may be null, and it is passed on
                // unchanged.
                OperationResult result = RegistrationManager.updateRegistration(context, additionalData.get("appKey"));

                return new QueueAlarmListener.QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
            } else if (regType.equals(RegistrationType.TIMEZONE_UPDATE.name())) {
                Logger.d(TAG, "Registration queue trigger: timezone update...");
                if (isSdkRegistered) {
                    OperationResult result = RegistrationManager.updateTimezone(context);
                    return new QueueAlarmListener.QueuedOperationResult(result.isSuccess(), result.getHttpResponse());
                } else {
                    // SDK not registered before timezone update
                    Logger.d(TAG, "Sdk not registered. Aborting...");
                    return new QueueAlarmListener.QueuedOperationResult(true);
                }

            } else if (regType.equals(RegistrationType.ZEBRA_REGISTRATION.name())) {
                Logger.d(TAG, "Registration queue trigger: zebra registration update...");
                // On devices where the Zebra client class cannot be loaded, verifyZebra returns
                // success, so this branch then reports true.
                final OperationResult operationResult = RegistrationManager.verifyZebra(context);
                return new QueueAlarmListener.QueuedOperationResult(operationResult.isSuccess(), operationResult.getHttpResponse());
            }

        } else {
            Logger.d(TAG, "Registration wakeful trigger: extra = null, the extra should define a type " +
                    "REGISTRATION_TYPE" + " = " + RegistrationType.SDK_REGISTRATION.name());
        }
        // Reached when the trigger data is null or the type matches none of the names above.
        return new QueueAlarmListener.QueuedOperationResult(false);
    }

    /**
     * Inner class, so each instance is tied to the enclosing RegistrationJob.
     */
    private class RegBackOff extends BackOff {

		RegBackOff(Context context) {
			super(context);
		}
		@Override
		public long[] getBackOffTimeInMin() {
			// Delays in minutes, nine entries. Added together they come to 1+1+2+5+10+20+30+60+90
			// = 219 minutes.
			return new long[]{1, 1, 2, 5, 10, 20, 30, 60, 90};
		}

		@Override
		public String getClassName() {
			return "RegBackOff";
		}
		
	}
}
