/*
 * Schedules recurring alarms for listener objects through Android's AlarmManager and skips
 * re-arming a listener while its last alarm is still fresh. schedule reads a per-listener
 * timestamp from a private shared-preferences file, records the listener and its extras through
 * the abstract persistence methods, and builds a broadcast PendingIntent aimed at AlarmReceiver.
 * It then lets the listener arm the alarm itself. ensureAlive reads the recorded listeners back,
 * resolves each name through BaseAlarmReceiver's registry and reschedules it. cancel removes both
 * the pending alarm and the recorded entry. BaseAlarmReceiver writes the same timestamp key when
 * an alarm fires.
 */
package com.ibm.mce.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class AbstractAlarmScheduler {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n" +
            "\u00c2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users "
            + "Restricted Rights - Use, duplication or disclosure\nrestricted by " +
            "GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Name of the shared-preferences file holding the last-alarm timestamps; MceSdkWakeLock also
     * uses it as its wake lock tag.
     */
    static final String NAME = "com.ibm.mce.WakefulIntentService";

    /**
     * Joined as "<listener class name>_lastAlarm" to form the timestamp key, so each listener
     * class has exactly one timestamp.
     */
    static final String LAST_ALARM = "lastAlarm";

    static final String LISTENER_NAME = "listenerName";

    static final String ALARM_EXTRA = "alarmExtra";

    private static final String TAG = "AbstractAlarmScheduler";

    final private Context context;

    final private String tag;

    AbstractAlarmScheduler(Context context, String tag) {
        this.context = context;
        this.tag = tag;

    }

    /**
     * The request code is the hash of the listener's class name and the target is always
     * AlarmReceiver, so every call for one listener class yields the same PendingIntent. Intent
     * matching ignores extras, which is why cancel can pass a fresh Intent. FLAG_UPDATE_CURRENT
     * swaps in the new extras on the existing PendingIntent rather than creating a second one.
     */
    private PendingIntent getPendIntent(AlarmListener listener, Intent intent) {
        intent.setClass(context, AlarmReceiver.class);
        intent.putExtra(LISTENER_NAME,
                listener.getClass().getName());
        intent.setPackage(context.getPackageName());

        return PendingIntent.getBroadcast(context, listener.getClass()
                .getName().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    /**
     * Cancels by rebuilding the matching PendingIntent. The timestamp is left in preferences, so a
     * later schedule call is still gated by max age unless forced.
     */
    public void cancel(Context context, AlarmListener listener) {
        final AlarmManager alarmManager = (AlarmManager) context
                .getSystemService(Context.ALARM_SERVICE);

        PendingIntent pendIntent = getPendIntent(listener, new Intent());
        alarmManager.cancel(pendIntent);

        // Dropping the stored entry keeps ensureAlive from bringing this alarm back.
        removeListener(listener.getClass().getName());
    }

    protected abstract void persistListener(String listenerName, Map<String, String> alarmExtra);

    protected abstract void removeListener(String listenerName);

    protected abstract Map<String, Map<String, String>> getListners();

    /**
     * Reschedules the persisted alarms to ensure that they are alive.
     * Only runs on devices below Lollipop.
     *
     * @param xLastAlarm Ignores the {@link AlarmListener#getMaxAge(Context)} if set to true
     */
    public void ensureAlive(boolean xLastAlarm) {
        //For now only do this for api under lollipop
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) return;

        try {
            // A null map means the listener store could not be read, which is different from an
            // empty store.
            final Map<String, Map<String, String>> listenersMap = getListners();
            if (listenersMap != null) {
                Set<String> listeners = getListners().keySet();
                for (String listenerName : listeners) {
                    try {
                        AlarmListener listener = BaseAlarmReceiver.getListener(listenerName);
                        if (listener != null) {
                            Logger.d(TAG, "ensuring service alive: " + listener);
                            // xLastAlarm is passed as both the force flag and the interrupt flag,
                            // and the extras come from the stored map so the rescheduled alarm
                            // carries the same data.
                            schedule(listener, xLastAlarm, listenersMap.get(listenerName), xLastAlarm);
                        }
                    } catch (ClassCastException e) {
                        Logger.e(tag, "Couldn't reschedule alarms (ensure alive). Listener class not found", e);
                        // A listener that fails to resolve or schedule is removed from the store,
                        // so it is not retried on every later pass.
                        removeListener(listenerName);
                    } catch (Throwable e) {
                        Logger.e(tag, "Couldn't reschedule alarms (ensure alive). Unknow error", e);
                        removeListener(listenerName);
                    }
                }
            } else {
                Logger.e(tag, "---- Couldn't reschedule alarms (ensure alive). listners list is empty. --");
            }
        } catch (Throwable e) {
            Logger.e(tag, "Unknown error in ensure alive", e);
        }
    }

    /**
     * The alarm is armed only when no timestamp exists (0), when forced, or when the time since
     * the last alarm exceeds the listener's max age. Example: max age 3600000 ms and last alarm at
     * 10:00; at 10:30 nothing happens, and at 11:01 the alarm is re-armed. If the clock is behind
     * the stored time, the call is skipped unless forced.
     */
    public void schedule(AlarmListener listener,
                         boolean xLastAlarm,
                         Map<String, String> alarmExtra,
                         boolean interrupt) {
        SharedPreferences components = context.getSharedPreferences(
                NAME, Context.MODE_PRIVATE);
        long lastAlarm = components.getLong(listener.getClass().getName()
                + "_" + LAST_ALARM, 0);
        Logger.d(tag, "---- Schedule alarm, "+
                " listener: " + listener + " , last alarm was at: " + new Date(lastAlarm) + " , is it force:" + xLastAlarm + " , Max age is: " + listener.getMaxAge(context) + " ----");
        if (lastAlarm == 0
                || xLastAlarm
                || (System.currentTimeMillis() > lastAlarm && System
                .currentTimeMillis() - lastAlarm > listener.getMaxAge(context))) {
            // The listener is stored before the alarm is armed, so ensureAlive can restore it even
            // if a later step fails.
            persistListener(listener.getClass().getName(), alarmExtra);

            final AlarmManager alarmManager = (AlarmManager) context
                    .getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent();
            if (alarmExtra != null) {
                // Extras travel as one JSON string; BaseAlarmReceiver parses them back into a map
                // when the alarm fires.
                intent.putExtra(ALARM_EXTRA, new JSONObject(alarmExtra).toString());
            }
            PendingIntent pendIntent = getPendIntent(listener, intent);
            Logger.d(tag, "---- Scheduling alarm " + listener);
            // The listener chooses the alarm type and timing; this class only supplies the manager
            // and the intent.
            listener.scheduleAlarms(context, alarmManager, pendIntent, interrupt);
            long newMillis = System.currentTimeMillis();
            // commit writes synchronously, so the new timestamp is in place before this method
            // returns.
            components.edit()
                    .putLong(listener.getClass().getName() + "_" + LAST_ALARM, newMillis)
                    .commit();
            Logger.d(TAG, "Setting last alarm for " + listener + " to " + new Date(newMillis));
        }
    }

    /**
     * Schedules with no extras; the store records an empty string for this listener.
     */
    public void schedule(AlarmListener listener, boolean xLastAlarm, boolean interrupt) {
        schedule(listener, xLastAlarm, null, interrupt);
    }
}
