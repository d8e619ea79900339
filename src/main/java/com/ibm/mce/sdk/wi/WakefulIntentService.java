/*
 * Delivers work either to the job scheduler or to this IntentService while holding a wake lock.
 * sendWakefulWork packs string parameters into a nested bundle stored under SERVICE_TAG. On
 * Lollipop and later it looks up the listener registered for the target class and schedules that
 * listener's job class as a one-time or repeating job. Otherwise it acquires a wake lock named
 * after the service class and starts the service. onStartCommand acquires the lock again for each
 * delivery, and onHandleIntent unpacks the bundle, calls doWakefulWork, and releases the lock
 * under the class name in a finally block.
 */
package com.ibm.mce.sdk.wi;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.ibm.mce.sdk.job.MceJobManager;
import com.ibm.mce.sdk.job.MceSdkJob;
import com.ibm.mce.sdk.job.MceSdkOneTimeJob;
import com.ibm.mce.sdk.job.MceSdkRepeatingJob;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * Simple wrapper around IntentService that also aquires/returns a wake lock before work is performed (to help certain types of operations like network etc complete appropriately).
 */
abstract public class WakefulIntentService extends IntentService {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5725E28, 5725S01, 5725I03\n\u00c2\u00a9 Copyright Sample Vendor Ltd. 2015, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with Sample Vendor Ltd.\n\n";

    static final String SERVICE_TAG = "com.ibm.mce.WakefulIntentService";
    private static final String TAG = "WakefulIntentService";

    public WakefulIntentService(String name) {
        super(name);

        // Together with the START_REDELIVER_INTENT return in onStartCommand, this asks Android to
        // redeliver an intent whose handling was cut off when the process was killed.
        setIntentRedelivery(true);
    }

    public static void acquireLock(Context ctx, String name) {
        MceSdkWakeLock.acquire(ctx, false, name);
    }

    public static void releaseLock(Context ctx, String name) {
        MceSdkWakeLock.release(ctx, name);
    }

    public static void sendWakefulWork(Context ctx, Intent work) {
        // The intent must name an explicit component; its class name is used both as the listener
        // lookup key and as the wake lock name.
        String listenerClass = work.getComponent().getClassName();
        Logger.d(TAG, "Found listener class: " + listenerClass);
        Logger.d(TAG, "OS version is " + Build.VERSION.SDK_INT);

        // The job path runs only on API 21 and later; earlier versions go straight to starting the
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Logger.d(TAG, "Trying to use job first...");
                AlarmListener listener = BaseAlarmReceiver.getListener(listenerClass);

                // An unknown listener returns at once, so no job is scheduled, no service is
                // started and no lock is taken.
                if (listener != null) {
                    Class<?> jobClass = listener.getJobClass(ctx);
                    if (jobClass != null) {
                        Logger.d(TAG, "Found listener job class: " + jobClass);

                        if (jobClass != null) {
                            Logger.d(TAG, "Scheduling job " + jobClass);

                            // newInstance needs a public no-argument constructor; any failure is
                            // caught below and falls through to the service path.
                            MceSdkJob job = (MceSdkJob) jobClass.newInstance();
                            // Any job that is not one-time is cast to a repeating job, and either
                            // kind receives the intent's extras bundle as it stands.
                            if (job instanceof MceSdkOneTimeJob) {
                                MceSdkOneTimeJob otj = (MceSdkOneTimeJob) job;
                                MceJobManager.scheduleOneTimeJob(ctx, otj, work.getExtras());
                            } else {
                                MceSdkRepeatingJob rj = (MceSdkRepeatingJob) job;
                                MceJobManager.scheduleRepeatingJob(ctx, rj, work.getExtras(), true);
                            }
                            return;
                        }
                        Logger.d(TAG, "No job class found. Quiting");
                    } else {
                        Logger.d(TAG, "Listener has no Job implementation. Using service instead");
                    }
                } else {
                    Logger.d(TAG, "Listener does not exist: " + listenerClass);
                    return;
                }
            } catch (Exception e) {
                // After any exception on the job path, execution continues into the service path
                // below.
                Logger.d(TAG, "Failed to instantiate listener " + listenerClass, e);
            }
        }

        {
            // The lock name is the target component's class name, which matches the
            // getClass().getName() that the started service uses when releasing it.
            MceSdkWakeLock.acquire(ctx.getApplicationContext(), false, work.getComponent().getClassName());
            try {
                ComponentName comp = ctx.startService(work);

                Logger.d(TAG, "Starting service for listener " + listenerClass + ". Got component " + comp);

                // startService returns null when the service cannot be found, and in that case the
                // lock just taken is released so it is not left held.
                if (comp == null) {
                    releaseLock(ctx, work.getComponent().getClassName());
                }
            } catch (Exception e) {
                // Any exception from startService also releases the lock.
                releaseLock(ctx, work.getComponent().getClassName());
            }
        }

    }


    public static void sendWakefulWork(Context ctx, Class<?> clsService) {
        sendWakefulWork(ctx, clsService, null);
    }

    /**
     * With null parameters no SERVICE_TAG bundle is added, and onHandleIntent then passes null
     * parameters to doWakefulWork.
     */
    public static void sendWakefulWork(Context ctx, Class<?> clsService, Map<String,String> parameters) {
        Intent work = new Intent(ctx, clsService);

        if (parameters != null) {
            Bundle extras = new Bundle();
            for (String key : parameters.keySet()) {
                String value = parameters.get(key);
                extras.putString(key, value);
            }

            work.putExtra(SERVICE_TAG, extras);
        }

        sendWakefulWork(ctx, work);
    }

    abstract protected void doWakefulWork(Intent intent, Map<String,String> parameters);

    @Override
    protected final void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            Map<String,String> parameters = null;

            Bundle extras = intent.getBundleExtra(SERVICE_TAG);

            if (extras != null) {
                Logger.d(TAG, "Found intent extras: " + extras.size());

                parameters = new HashMap<String, String>();

                for (String key : extras.keySet()) {
                    String value = extras.getString(key);
                    parameters.put(key, value);

                    Logger.d(TAG, "Intent extra " + key + ": " + extras.getString(key));
                }
            } else {
                Logger.d(TAG, "Intent extras are null");
            }

            // parameters is null when the intent carried no SERVICE_TAG bundle.
            doWakefulWork(intent, parameters);
        } catch (Throwable e) {
            Logger.e(TAG, "Unexpected error", e);
        } finally {
            MceSdkWakeLock.release(getApplicationContext(), getClass().getName());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Acquires a lock for every start command, telling MceSdkWakeLock whether this delivery is
        // a redelivered intent.
        MceSdkWakeLock.acquire(getApplicationContext(), (flags & START_FLAG_REDELIVERY) != 0, getClass().getName());
        super.onStartCommand(intent, flags, startId);
        // Returns START_REDELIVER_INTENT whatever the superclass returned, so pending intents are
        // redelivered after the process is killed.
        return START_REDELIVER_INTENT;
    }
}
