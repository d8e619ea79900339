/*
 * Stores beacon-scanning settings and scan state in the preferences store inherited from
 * Preferences, with one private string key per value. Getters fill in a default when a key is
 * absent: scan durations and intervals in milliseconds, -1 for the next scan time, null for the
 * UUID and scan id, and false for both flags. The scan job reads and writes the current scan id
 * and next scan time to decide whether a scan chain is still running, and turning the scanner off
 * clears both. The beacons seen in the last scan are kept as a JSON array string and converted to
 * and from a set of DetectedIBeacon through IBeaconsJson.
 */
package com.ibm.mce.sdk.beacons;

import android.content.Context;
import android.text.format.DateUtils;

import com.ibm.mce.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class IBeaconsPreferences
    extends Preferences
{
    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n5725E28, 5725S01, 5725I03\nÂ© Copyright IBM Corp. 2016, ${YEAR}.\nUS Government Users Restricted Rights - Use, duplication or disclosure\nrestricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
    /**
     * Preference keys. Renaming one means values already stored under the old name are no longer
     * read.
     */
    private static final String BEACONS_UUID = "beaconsUUID";
    private static final String BLUETOOTH_BACKGROUND_SCAN_DURATION = "bluetoothBackgroundScanDuration";
    private static final String BLUETOOTH_BACKGROUND_SCAN_INTERVAL = "bluetoothBackgroundScanInterval";
    private static final String BLUETOOTH_FOREGROUND_SCAN_DURATION = "bluetoothForegroundScanDuration";
    private static final String BLUETOOTH_FOREGROUND_SCAN_INTERVAL = "bluetoothForegroundScanInterval";
    private static final String BLUETOOTH_NEXT_SCAN_TIME = "bluetoothNextScanTime";
    private static final String BLUETOOTH_SCANNER_ENABLED = "bluetoothScannerEnabled";
    private static final String BLUETOOTH_SCANNER_PASSIVE = "bluetoothScannerPassive";
    /**
     * These defaults are in seconds. The getters below use the same numbers converted to
     * milliseconds, so 30 becomes 30 * 1000 = 30000.
     */
    public static final int DEFAULT_BLUETOOTH_BACKGROUND_SCAN_DURATION = 30;
    public static final int DEFAULT_BLUETOOTH_BACKGROUND_SCAN_INTERVAL = 300;
    public static final int DEFAULT_BLUETOOTH_FOREGROUND_SCAN_DURATION = 5;
    public static final int DEFAULT_BLUETOOTH_FOREGROUND_SCAN_INTERVAL = 30;
    private static final String CURRENT_BLUETOOTH_SCAN_ID = "currentBluetoothScanId";
    private static final String LAST_SCAN_IBEACONS_KEY = "lastScanIBeacons";
    private static final String TAG = "@Location.@Bluetooth.@Scanner";
    
    public static String getBeaconsUUID(Context context)
    {
        return getString(context, BEACONS_UUID, null);
    }
    
    public static long getBluetoothBackgroundScanDuration(Context context)
    {
        // The result is in milliseconds. Stored values come back exactly as they were set, so the
        // setters must also be given milliseconds, since the scan job passes these values straight
        // to postDelayed.
        return getLong(context, BLUETOOTH_BACKGROUND_SCAN_DURATION, 30
                * DateUtils.SECOND_IN_MILLIS);
    }
    
    public static long getBluetoothBackgroundScanInterval(Context context)
    {
        return getLong(context, BLUETOOTH_BACKGROUND_SCAN_INTERVAL, 300
                * DateUtils.SECOND_IN_MILLIS);
    }
    
    public static long getBluetoothForegroundScanDuration(Context context)
    {
        return getLong(context, BLUETOOTH_FOREGROUND_SCAN_DURATION, 5
                * DateUtils.SECOND_IN_MILLIS);
    }
    
    public static long getBluetoothForegroundScanInterval(Context context)
    {
        return getLong(context, BLUETOOTH_FOREGROUND_SCAN_INTERVAL, 30
                * DateUtils.SECOND_IN_MILLIS);
    }
    
    public static long getBluetoothNextScanTime(Context context)
    {
        // -1 means no scan is recorded. setBluetoothScannerEnabled(false) writes it back.
        return getLong(context, BLUETOOTH_NEXT_SCAN_TIME, -1L);
    }
    
    public static String getCurrentBluetoothScanId(Context context)
    {
        // null means no scan chain is active. MceBluetoothScanJob compares each job's task id
        // against this value and aborts when they differ.
        return getString(context, CURRENT_BLUETOOTH_SCAN_ID, null);
    }
    
    public static Set<DetectedIBeacon> getLastScanIBeacons(Context context)
    {
        try
        {
            // A missing key parses the literal "[]" and gives an empty set.
            JSONArray beaconsJSON = new JSONArray(getString(context, LAST_SCAN_IBEACONS_KEY, "[]"));
            return IBeaconsJson.iBeaconsFromJSONArray(beaconsJSON);
        }
        catch (JSONException e) {}
        // If the stored text is not valid JSON, the exception is swallowed and the caller gets a
        // new empty set instead of an error.
        return new HashSet();
    }
    
    public static boolean isBluetoothScannerEnabled(Context context)
    {
        try
        {
            // If the BluetoothManager class cannot be loaded on this platform, the scanner is
            // reported as disabled whatever flag is stored. Any exception thrown inside the try,
            // including one from getBoolean, also gives false.
            Class.forName("android.bluetooth.BluetoothManager");
            return getBoolean(context, BLUETOOTH_SCANNER_ENABLED, false);
        }
        catch (Exception e) {}
        return false;
    }
    
    public static boolean isBluetoothScannerPassive(Context context)
    {
        return getBoolean(context, BLUETOOTH_SCANNER_PASSIVE, false);
    }
    
    public static void setBeaconsUUID(Context context, String beaconsUUID)
    {
        setString(context, BEACONS_UUID, beaconsUUID);
    }
    
    public static void setBluetoothBackgroundScanDuration(Context context, long bluetoothBackgroundScanDuration)
    {
        setLong(context, BLUETOOTH_BACKGROUND_SCAN_DURATION, bluetoothBackgroundScanDuration);
    }
    
    public static void setBluetoothBackgroundScanInterval(Context context, long bluetoothBackgroundScanInterval)
    {
        setLong(context, BLUETOOTH_BACKGROUND_SCAN_INTERVAL, bluetoothBackgroundScanInterval);
    }
    
    public static void setBluetoothForegroundScanDuration(Context context, long bluetoothForegroundScanDuration)
    {
        setLong(context, BLUETOOTH_FOREGROUND_SCAN_DURATION, bluetoothForegroundScanDuration);
    }
    
    public static void setBluetoothForegroundScanInterval(Context context, long bluetoothForegroundScanInterval)
    {
        setLong(context, BLUETOOTH_FOREGROUND_SCAN_INTERVAL, bluetoothForegroundScanInterval);
    }
    
    public static void setBluetoothNextScanTime(Context context, long bluetoothNextScanTime)
    {
        setLong(context, BLUETOOTH_NEXT_SCAN_TIME, bluetoothNextScanTime);
    }
    
    public static void setBluetoothScannerEnabled(Context context, boolean bluetoothScannerEnabled)
    {
        setBoolean(context, BLUETOOTH_SCANNER_ENABLED, bluetoothScannerEnabled);
        Logger.d(TAG, "Setting bluetooth scanner enabled: " + bluetoothScannerEnabled);
        // Turning the scanner off clears the scan id and the next scan time, so any job still
        // pending finds no current id and aborts. Turning it on clears nothing.
        if (!bluetoothScannerEnabled)
        {
            Logger.d(TAG, "Clearing scan data");
            setCurrentBluetoothScanId(context, null);
            setBluetoothNextScanTime(context, -1L);
        }
    }
    
    public static void setBluetoothScannerPassive(Context context, boolean bluetoothScannerPassive)
    {
        setBoolean(context, BLUETOOTH_SCANNER_PASSIVE, bluetoothScannerPassive);
    }
    
    public static void setCurrentBluetoothScanId(Context context, String currentBluetoothScanId)
    {
        setString(context, CURRENT_BLUETOOTH_SCAN_ID, currentBluetoothScanId);
    }
    
    public static void setLastScanIBeacons(Context context, Set<DetectedIBeacon> lastScanIBeacons)
    {
        try
        {
            // If serialization fails, the exception is swallowed and the previously stored list
            // stays unchanged.
            JSONArray iBeaconsJSON = IBeaconsJson.iBeaconsSetToJSONArray(lastScanIBeacons);
            setString(context, LAST_SCAN_IBEACONS_KEY, iBeaconsJSON.toString());
        }
        catch (JSONException e) {}
    }
}
