/*
 * Stores the set of scheduled alarm listeners in a private app file as one JSON object. Each key
 * is a listener class name and each value is that listener's extras, held as a JSON string or as
 * an empty string when there are none. Each change reads the whole file, edits it in memory and
 * writes it back. All three overrides do this under one static lock, so concurrent schedulers in
 * the process do not overwrite each other's edits. getListners turns the stored strings back into
 * nested maps for ensureAlive.
 */
package com.ibm.mce.sdk.wi;

import android.content.Context;
import android.util.Log;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AlarmScheduler extends AbstractAlarmScheduler {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5725E28, 5725S01, 5725I03\n" +
            "\u00c2\u00a9 Copyright Example Vendor 2015, ${YEAR}.\nUS Government Users "
            + "Restricted Rights - Use, duplication or disclosure\nrestricted by " +
            "GSA ADP Schedule Contract with Example Vendor.\n\n";

    private final static String TAG = "AlarmScheduler";

    /**
     * Static so that every AlarmScheduler instance shares it, since they all read and write the
     * same file.
     */
    private static final Object lock = new Object();

    public AlarmScheduler(Context context) {
        super(context, TAG);
        // Kept in its own field because the base class's context field is private.
        this.context = context;
    }

    private final Context context;

    /**
     * Deletes the file without taking the lock.
     */
    public static void clear(Context context) {
        try {
            context.deleteFile(RUNNING_ALARM_LIST_FILE_NAME);
        } catch (Exception e) {
            Logger.e(TAG, "---- Error clearing listener list ----", e);
        }
    }

    //Read listener list
    private JSONObject readListenerList() {
        JSONObject listeners = null;
        try {
            FileInputStream openFileInput = context.openFileInput(RUNNING_ALARM_LIST_FILE_NAME);
            StringBuffer jsonSB = new StringBuffer("");
            int read;
            while ((read = openFileInput.read()) != -1) {
                jsonSB.append((char) read);
            }
            listeners = new JSONObject(jsonSB.toString());
            openFileInput.close();
        } catch (FileNotFoundException e) {
            listeners = new JSONObject();
            Logger.w(TAG, "---- Listeners list file does not exist yet. ----" + e);
        } catch (Exception e) {
            Logger.e(TAG, "---- Error while reading listeners list. ----");
        }
        Logger.d(TAG, "Listeners list: " + listeners);
        return listeners;
    }

    /**
     * Writing in MODE_PRIVATE replaces the whole file with the given object. Errors are only
     * logged, so a failed write leaves the caller unaware.
     */
    private void writeListenerList(JSONObject listeners) {
        try {
            FileOutputStream fos = context.openFileOutput(RUNNING_ALARM_LIST_FILE_NAME,
                    Context.MODE_PRIVATE);
            fos.write(listeners.toString().getBytes());
            fos.flush();
            fos.close();

            Logger.d(TAG, "Wrote listeners list: " + listeners);
        } catch (Exception e) {
            Logger.e(TAG, "---- Error writing listener list ----", e);
        }

    }


    /**
     * Relative name resolved inside the app's private files directory.
     */
    private static String RUNNING_ALARM_LIST_FILE_NAME = "runningAlarmList";

    /**
     * Get the list of running alarms and their extras
     *
     * @return A map where key is the listener name and value is the alarm extras if exists.
     * Otherwise, it will be null.
     */
    @Override
    protected Map<String, Map<String, String>> getListners() {
        synchronized (lock) {
            final Map<String, Map<String, String>> listenersMap;
            JSONObject listeners = readListenerList();
            if (listeners != null) {
                listenersMap = new HashMap<>();
                final Iterator<String> keys = listeners.keys();

                while (keys.hasNext()) {
                    // An empty string or an empty JSON object becomes null extras. Example:
                    // {"a.L":"","b.L":"{\"k\":\"v\"}"} gives {a.L=null, b.L={k=v}}.
                    Map<String, String> alarmExtra = null;
                    String key = "";
                    try {
                        key = keys.next();
                        //Should be a JSON object if alarm had extra
                        String alarmExtraString = listeners.getString(key);
                        if (alarmExtraString != null && alarmExtraString.length() != 0) {
                            JSONObject alarmExtraJson = new JSONObject(alarmExtraString);
                            if (alarmExtraJson.length() > 0) {
                                alarmExtra = new HashMap<>();
                                Iterator<String> extraKeyIterator = alarmExtraJson.keys();
                                while (extraKeyIterator.hasNext()) {
                                    String extraKey = extraKeyIterator.next();
                                    alarmExtra.put(extraKey, alarmExtraJson.getString(extraKey));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // When the extras fail to parse, the listener is still put into the map,
                        // with null or partly filled extras.
                        Logger.e("TAG", "Error while retrieving listeners list.", e);
                    }
                    listenersMap.put(key, alarmExtra);
                }
            } else listenersMap = null;
            return listenersMap;
        }
    }

    @Override
    protected void persistListener(String listenerName, Map<String, String> alarmExtra) {
        synchronized (lock) {
            JSONObject extraJson = null;
            if (alarmExtra != null) {
                extraJson = new JSONObject(alarmExtra);
            }
            JSONObject listeners = readListenerList();
            // When the read fails, nothing is written, so the existing file is left as it was.
            if (listeners == null) {
                Log.e(TAG, "Error occurred while persisting alarm. Couldn't read alarm listener list");
                return;
            }
            try {
                // A name already present is overwritten, so a listener keeps only its latest
                // extras; an empty string marks "no extras".
                listeners.put(listenerName, extraJson != null ? extraJson.toString() : "");
                writeListenerList(listeners);
            } catch (JSONException e) {
                Log.e(TAG, "Error occurred while persisting alarm. Alarm Name: " + listenerName + " ,Alarm extra: " + alarmExtra, e);
            }
        }
    }

    @Override
    protected void removeListener(String listenerName) {
        synchronized (lock) {
            JSONObject listeners = readListenerList();
            if (listeners != null) {
                // Removing a name that is not present changes nothing but still rewrites the file.
                listeners.remove(listenerName);
                writeListenerList(listeners);
            }
        }
    }

    /**
     * Returns whether the file was deleted; like clear, it does not take the lock.
     */
    public boolean removeListenerList() {
        return context.deleteFile(RUNNING_ALARM_LIST_FILE_NAME);
    }
}
