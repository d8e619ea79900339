/*
 * Queue-backed worker for registration tasks. addToQueue tags a map of extras with a
 * REGISTRATION_TYPE and adds it to a RegistrationQueueManger. onQueueTrigger later reads that type
 * back and calls DeliveryChannel or RegistrationManager. The QueuedOperationResult it returns
 * reports the task's outcome to the queue base class, which receives RegBackOff's delays through
 * getBackoff. Registration state is read through MceSdk.getRegistrationClient() both when queuing
 * and when running.
 */
package com.ibm.mce.sdk.registration;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

import com.ibm.mce.sdk.alarm.BackOff;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.OperationResult;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.util.Logger;
import com.ibm.mce.sdk.wi.QueueAlarmListener;

import java.util.HashMap;
import java.util.Map;

public class RegistrationIntentService extends QueueAlarmListener {

    /**
     * Key in the extras map that holds the task's enum name; onQueueTrigger matches on it.
     */
    public static final String REGISTRATION_TYPE = "REGISTRATION_TYPE";
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
            + "5725E28, 5725S01, 5725I03\n" + "\u00C2\u00A9 Copyright Example Corp. 2015, ${YEAR}.\n"
            + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
            + "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    private static final String TAG = "RegistrationIntentService";

    public enum RegistrationType {
        DELIVERY_CHANNEL_REGISTRATION,
        DELIVERY_CHANNEL_REGISTRATION_UPDATE,
        SDK_REGISTRATION,
        SDK_REGISTRATION_UPDATE,
        TIMEZONE_UPDATE,
        ZEBRA_REGISTRATION
    }

    /**
     * Supplies a schedule of nine delays in minutes, from 1 up to 90, to the BackOff base class.
     */
    private class RegBackOff extends BackOff {

        RegBackOff(Context context) {
            super(context);
        }

        @Override
        public long[] getBackOffTimeInMin() {
            return new long[]{1, 1, 2, 5, 10, 20, 30, 60, 90};
        }

        @Override
        public String getClassName() {
            return "RegBackOff";
        }

    }

    /**
     * Default Constructor
     */
    public RegistrationIntentService() {
        super(RegistrationIntentService.class.getName());
    }

    public static void addToQueue(Context context, RegistrationType type) {
        addToQueue(context, type, null);
    }

    /**
     * Only SDK_REGISTRATION may be queued without a channel id; any other type is dropped with a
     * log entry. For example, TIMEZONE_UPDATE on a device with no channel id is never queued. A
     * non-null caller map is modified in place by adding the type key.
     */
    public static void addToQueue(Context context, RegistrationType type, Map<String, String> extra) {
        //works if there is a registration or atempt to register the sdk
        if (RegistrationType.SDK_REGISTRATION.equals(type) || MceSdk.getRegistrationClient().getRegistrationDetails(context).getChannelId() != null) {
            Logger.d(TAG, "Registration task added with type: " + type);

            if (extra == null) {
                extra = new HashMap<String, String>();
            }
            extra.put(REGISTRATION_TYPE, type.name());
            RegistrationQueueManger queue = new RegistrationQueueManger(context);
            // A new listener instance is passed along with the tagged extras on every add.
            queue.add(new RegistrationIntentService(), extra);
        } else {//no chanels detected and no registration attempt abort
            Logger.d(TAG, "No chanel detected, aborting registration task " + type);
        }
    }

    public static boolean shouldUpdateZebraClientId(Context context) {
        return RegistrationManager.shouldUpdateZebraClientId(context);
    }

    @Override
    protected BackOff getBackoff(Context context) {
        return new RegBackOff(context);
    }

    @Override
    public Class getJobClass(Context context) {
        return RegistrationJob.class;
    }

    @Override
    public QueueManger getQueueManger(Context context) {
        return new RegistrationQueueManger(context);
    }

    @Override
    public QueuedOperationResult onQueueTrigger(Context context, Map<String, String> extra) {
        Logger.d(TAG, "Registration onQueueTrigger was called");
        RegistrationDetails regDetails = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        // Counts as registered only when both the channel id and the user id are stored.
        boolean isRegistered = regDetails.getChannelId() != null && regDetails.getUserId() != null;
        if (extra != null) {

            String type = extra.get(REGISTRATION_TYPE);
            Logger.d(TAG, "Registration queue trigger: type = " + type);
            // Both delivery-channel types make the same DeliveryChannel.register call, and its
            // boolean becomes the result.
            if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION.name().equals(type)) {
                Logger.d(TAG, "Registration queue trigger: registering with delivery channel...");
                if (isRegistered) {
                    boolean ok = DeliveryChannel.register(context);
                    return new QueuedOperationResult(ok);
                } else {
                    Logger.d(TAG, "Sdk not registered. Aborting...");
                    return new QueuedOperationResult(true);//abort remove from queue
                }
            } else if (RegistrationType.DELIVERY_CHANNEL_REGISTRATION_UPDATE.name().equals(type)) {
                Logger.d(TAG, "Registration queue trigger: updating registration with delivery channel...");
                if (isRegistered) {
                    boolean ok = DeliveryChannel.register(context);
                    return new QueuedOperationResult(ok);
                } else {
                    Logger.d(TAG, "Sdk not registered. Aborting...");
                    return new QueuedOperationResult(true);//abort remove from queue
                }
            } else if (type.equals(RegistrationType.SDK_REGISTRATION.name())) {
                Logger.d(TAG, "Registration queue trigger: registering the sdk...");
                OperationResult ok = RegistrationManager.register(getApplicationContext());
                return new QueuedOperationResult(ok.isSuccess(), ok.getHttpResponse());
            } else if (type.equals(RegistrationType.SDK_REGISTRATION_UPDATE.name())) {
                Logger.d(TAG, "Registration queue trigger: sdk registration update...");
                // A pending old app key also allows the update. The "appKey" extra is null when
                // the task was queued without it.
                if (isRegistered || RegistrationPreferences.getOldAppKey(context) != null) {
                    OperationResult ok = RegistrationManager.updateRegistration(getApplicationContext(), extra.get("appKey"));
                    return new QueuedOperationResult(ok.isSuccess(), ok.getHttpResponse());
                } else {
                    Logger.d(TAG, "Sdk not registered. Aborting...");
                    return new QueuedOperationResult(true);//abort remove from queue
                }
            } else if (type.equals(RegistrationType.TIMEZONE_UPDATE.name())) {
                Logger.d(TAG, "Registration queue trigger: timezone update...");
                if (isRegistered) {
                    OperationResult ok = RegistrationManager.updateTimezone(getApplicationContext());
                    return new QueuedOperationResult(ok.isSuccess(), ok.getHttpResponse());
                } else {
                    Logger.d(TAG, "Sdk not registered. Aborting...");
                    return new QueuedOperationResult(true);//abort remove from queue
                }
            } else if (type.equals(RegistrationType.ZEBRA_REGISTRATION.name())) {
                Logger.d(TAG, "Registration queue trigger: zebra registration update...");
                // Runs without the isRegistered check, unlike the other update types.
                OperationResult ok = RegistrationManager.verifyZebra(context);
                return new QueuedOperationResult(ok.isSuccess(), ok.getHttpResponse());
            }

        } else {
            // Null extras carry no type, so nothing runs and the result below is false.
            Logger.d(TAG, "Registration wakeful trigger: extra = null, the extra should define a type " + REGISTRATION_TYPE + " = " + RegistrationType.SDK_REGISTRATION.name());
        }

        // Reached for null extras or a type that matches no branch.
        return new QueuedOperationResult(false);
    }

    @Override
    public void scheduleAlarms(Context context, AlarmManager alarmManager, PendingIntent alarmIntent, boolean actively) {
        // An active request fires at once; otherwise the base class's scheduling interval is added
        // to elapsed realtime, and the alarm wakes the device.
        long scheduleInSeconds = actively ? 0 : getSchedulingInterval(context);

        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + scheduleInSeconds, alarmIntent);
        Logger.d(TAG, "Registration service was scheduled with interval " + scheduleInSeconds);
    }
}
