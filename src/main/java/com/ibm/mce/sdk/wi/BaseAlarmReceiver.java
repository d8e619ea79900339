/*
 * Receives the broadcasts that scheduled alarms fire and routes each one to an AlarmListener found
 * by class name in a static registry. The registry holds the built-in listeners from class load
 * and can be extended through addRegisteredListener. Before dispatching, it stamps the listener's
 * last-alarm time in the preferences file AbstractAlarmScheduler reads, so a schedule call soon
 * after a firing will not re-arm until max age has passed. It also rebuilds the extras map from
 * the JSON string the scheduler put in the intent. A boot broadcast instead forces every stored
 * alarm to be rescheduled.
 */
package com.ibm.mce.sdk.wi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import co.ralbevio.mobile.push.sdk.api.Endpoint;
import com.ibm.mce.sdk.attributes.AttributesQueueConsumer;
import com.ibm.mce.sdk.events.EventsAlarmListener;
import com.ibm.mce.sdk.location.LocationEventsIntentService;
import com.ibm.mce.sdk.location.LocationSyncAlarmListener;
import com.ibm.mce.sdk.plugin.inbox.InboxUpdateService;
import com.ibm.mce.sdk.registration.PhoneHomeIntentService;
import com.ibm.mce.sdk.registration.RegistrationIntentService;
import com.ibm.mce.sdk.session.SessionTrackingIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseAlarmReceiver extends BroadcastReceiver {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n" +
            "5725E28, 5725S01, 5725I03\n" +
            "\u00c2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users " +
            "Restricted Rights - Use, duplication or disclosure\nrestricted by " +
            "GSA ADP Schedule Contract with Example Vendor.\n\n";

    private static final String TAG = "BaseAlarmReceiver";

    /**
     * Keyed by class name, which matches the name schedule puts in LISTENER_NAME. Each listener is
     * a single shared instance used for every firing.
     */
    private static final Map<String, AlarmListener> ALARM_LISTENER_REGISTRY = new HashMap<>();

    static {
        // Every built-in listener is created eagerly when this class is first loaded.
        ALARM_LISTENER_REGISTRY.put(EventsAlarmListener.class.getName(), new EventsAlarmListener());
        ALARM_LISTENER_REGISTRY.put(AttributesQueueConsumer.class.getName(),
                new AttributesQueueConsumer());
        ALARM_LISTENER_REGISTRY.put(InboxUpdateService.class.getName(), new InboxUpdateService());
        ALARM_LISTENER_REGISTRY.put(LocationEventsIntentService.class.getName(),
                new LocationEventsIntentService());
        ALARM_LISTENER_REGISTRY.put(LocationSyncAlarmListener.class.getName(),
                new LocationSyncAlarmListener());
        ALARM_LISTENER_REGISTRY.put(PhoneHomeIntentService.class.getName(),
                new PhoneHomeIntentService());
        ALARM_LISTENER_REGISTRY.put(RegistrationIntentService.class.getName(),
                new RegistrationIntentService());
        ALARM_LISTENER_REGISTRY.put(SessionTrackingIntentService.class.getName(),
                new SessionTrackingIntentService());
    }

    /**
     * The name must equal the listener's getClass().getName() for alarms to find it, because that
     * is the name schedule stores in the intent. A second put with the same name replaces the
     * first entry.
     */
    public static void addRegisteredListener(String name, AlarmListener listener) {
        ALARM_LISTENER_REGISTRY.put(name, listener);
    }

    /**
     * Wipes every last-alarm timestamp, so the next schedule call for each listener passes the
     * lastAlarm == 0 check.
     */
    public static void clear(Context context) {
        SharedPreferences components = context.getSharedPreferences(
                AbstractAlarmScheduler.NAME, Context.MODE_PRIVATE);
        components.edit().clear().commit();
    }

    /**
     * Looks up the registered alarm listener, such as {@link InboxUpdateService}, by its name.
     */
    public static AlarmListener getListener(String name) {
        // Returns null for a null or unregistered name, and turns a NoClassDefFoundError into null
        // as well.
        try {
            if(name!=null) {
                AlarmListener alarmListener = ALARM_LISTENER_REGISTRY.get(name);
                Logger.d(TAG, "Found listener: " + alarmListener + " for " + name);
                return alarmListener;
            } else{
                Logger.e(TAG, "listenerName is null");
                return null;
            }
        } catch (NoClassDefFoundError e) {
            //Listener class is not available
            return null;
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String listenerName = null;
        if(intent.getExtras()!=null) {
            listenerName = intent.getStringExtra(AbstractAlarmScheduler.LISTENER_NAME);
        }
        // Work happens only when a server base URL is configured, or when the listener name has
        // the testing prefix.
        if ((listenerName != null && listenerName.startsWith("com.ibm.mce.sdk.testing"))
                || Endpoint.getInstance().getBaseUrl() != null) {
            String action = intent.getAction();
            Logger.d(TAG, "got intent");
            Logger.d(TAG, (intent.getExtras() != null) ? "extras: " + intent.getExtras().keySet()
                    : "extras: null");
            // On boot, ensureAlive(true) reschedules stored alarms regardless of max age;
            // ensureAlive itself returns at once on Lollipop and later.
            if (action != null
                    && action.equals(Intent.ACTION_BOOT_COMPLETED)) { //Boot completed
                Logger.event(Logger.LogEvent.DEVICE_BOOT_COMPLETE, "");
                (new AlarmScheduler(context)).ensureAlive(true);
            } else {
                AlarmListener listener;
                try {
                    listener = BaseAlarmReceiver.getListener(listenerName);
                    if (listener != null) {
                        SharedPreferences components = context.getSharedPreferences(
                                AbstractAlarmScheduler.NAME,
                                Context.MODE_PRIVATE);
                        // The timestamp is written before onTrigger runs, so the firing counts as
                        // the last alarm even if the trigger throws.
                        components
                                .edit()
                                .putLong(
                                        listener.getClass().getName() + "_"
                                                + AbstractAlarmScheduler.LAST_ALARM,
                                        System.currentTimeMillis()).commit();
                        //Extract alarm extra from the intent
                        Map<String, String> alarmExtra = null;
                        // A malformed extras string makes the JSONObject constructor throw,
                        // leaving alarmExtra null, and the trigger still runs.
                        if (intent.hasExtra(AbstractAlarmScheduler.ALARM_EXTRA)) {
                            try {
                                JSONObject json = new JSONObject(
                                        intent.getStringExtra(AbstractAlarmScheduler.ALARM_EXTRA));
                                alarmExtra = new HashMap<>();
                                Iterator<String> jsonKeys = json.keys();
                                while (jsonKeys.hasNext()) {
                                    String jsonKey = jsonKeys.next();
                                    alarmExtra.put(jsonKey, json.getString(jsonKey));
                                }
                            } catch (JSONException e) {
                                Logger.e(TAG, "Error occured while reading alarm extra from the alarm intent.", e);
                            }
                        }
                        Logger.d(TAG, "Alarm called " + listener + " "
                                + intent.getStringExtra(AbstractAlarmScheduler.ALARM_EXTRA));
                        // Intents without a registered listener name fall through silently, since
                        // getListener returns null.
                        listener.onTrigger(context, alarmExtra);
                    }
                } catch (Throwable e) {
                    Logger.e(TAG, "Unexpected error", e);
                }
            }
        } else {
            // Without a base URL, the alarm is dropped and its timestamp is not updated.
            Logger.d(TAG, "Server url not configured. Quiting alarm");
        }
    }
}
