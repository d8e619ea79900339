package com.ibm.mce.sdk.beacons;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;

import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * Wraps the Bluetooth LE scanner, fans scan events out to registered listeners, and ends the scan
 * through the shared finish task when the platform reports a failure.
 */
public class MceSdkBluetoothScanner {

    public static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n"
                                    + "5725E28, 5725S01, 5725I03\n"
                                    + "\u00c2\u00a9 Copyright Example Corp. 2018, ${YEAR}.\n"
                                    + "US Government Users Restricted Rights - Use, duplication or disclosure\n"
                                    + "restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String TAG = "@Location.@Bluetooth.@Scanner";


    /**
     * Guarded by its own monitor; every add, dispatch and clear happens inside
     * synchronized(SCANNER_LISTENERS), so listeners may be added from other threads while results
     * are dispatched.
     */
    private final List<MceBluetoothScanner.BluetoothScannerListener> SCANNER_LISTENERS = new LinkedList<MceBluetoothScanner.BluetoothScannerListener>();
    private Context context;
    private BluetoothAdapter bluetoothAdapter;

    private ScannerCallback scannerCallback;
    private Handler scanHandler;
    private BluetoothScanFinishTask scanFinishTask;

    /**
     * Create a new Bluetooth Scanner and provide it a message handler
     * and a runnable task that runs when the scan finishes.
     * 
     * @param context - The Android application context used to build the scan objects
     * @param handler - The Android handler that handles the scanning
     * @param runnable - Task that finishes the scan
     */
    public MceSdkBluetoothScanner(Context context, Handler handler, BluetoothScanFinishTask runnable) {
        super();

        this.context = context;
        this.scanHandler = handler;
        this.scanFinishTask = runnable;
        // One callback instance is kept for the scanner's whole life because stopScan must pass
        // the same object that startScan registered, or the platform will not stop the scan.
        scannerCallback = new ScannerCallback();
    }


    /**
     *  Returns the Bluetooth adapter of the device, or null if the adapter can't be fetched or bluetooth is disabled
     * @see android.bluetooth.BluetoothManager#getAdapter()
     */
    @TargetApi(18)
    @SuppressLint("MissingPermission") // Forces Android Lint to accept the calling class has the BLUETOOTH and BLUETOOTH_ADMIN permissions
    private BluetoothAdapter getBluetoothAdapter() {


        Logger.v(TAG, "Getting bluetooth adapter");

        BluetoothAdapter adapter = null;

        // A null manager or adapter, or a disabled adapter, all collapse to a null return, so
        // callers only need one null check to skip scanning.
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        if ( bluetoothManager == null ) {
            Logger.d(TAG, "Got null bluetooth adapter");
            return null;
        }
        adapter = bluetoothManager.getAdapter();

        if ( adapter == null ) {
            return null;
        } else if ( adapter.isEnabled() ) {
            return adapter;
        } else {
            Logger.d(TAG, "Bluetooth is disabled, returning null adapter");
            return null;
        }
    }


    /**
     * @param sl Adds a scanner listener to the current list
     */
    public void addScannerListener(MceBluetoothScanner.BluetoothScannerListener sl) {

        synchronized(SCANNER_LISTENERS) {
            for ( MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS ) {
                // Duplicates are detected by concrete class, not identity: a second instance of an
                // already registered listener class is dropped, even if it is a different object.
                if ( listener.getClass().equals(sl.getClass())) {
                    Logger.d(TAG, "Listener class " + sl.getClass() + " already exists - aborting addition");
                    return;
                }
            }

            SCANNER_LISTENERS.add(sl);
        }
    }


    //*********** Results dispatcher ***********//
    void sendScanData(BluetoothDevice device, int RSSI, byte[] scanRecord) {
        synchronized(SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback on scan result is being dispatched");
            for ( MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS ) {
                listener.onNewScanData(device, RSSI, scanRecord);
            }
        }
    }

    void sendStartScan() {
        Logger.v(TAG, "Bluetooth callback start scan was called");
        synchronized(SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback start scan is being dispatched");
            for ( MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS ) {
                listener.onScanStart();
            }
        }
    }

    void sendStopScan(boolean success) {
        Logger.v(TAG, "Bluetooth callback stop scan was called " + success);
        synchronized(SCANNER_LISTENERS) {
            Logger.v(TAG, "Bluetooth callback stop scan is being dispatched");
            for ( MceBluetoothScanner.BluetoothScannerListener listener : SCANNER_LISTENERS ) {
                listener.onScanEnd(success);
            }
            // Listeners last for one scan only; after they get onScanEnd they are removed, so each
            // new scan needs its listeners added again.
            SCANNER_LISTENERS.clear();
        }
    }

    /**
     * Start listening for beacons over the Bluetooth spectrum.
     * Note that as a side effect, this sets the bluetoothAdapter property.
     * 
     * @param lowLatency - low or high latency scanning
     * 
     * @return whether the scan was started.
     */
    @TargetApi(21)
    public boolean startScan(boolean lowLatency) {
        // Listeners hear onScanStart before the adapter is checked, so they get it even when the
        // method then returns false because Bluetooth is off.
        this.sendStartScan();


        Logger.d(TAG, "Bluetooth scanner start scan was called [" + this +"]");
        bluetoothAdapter = getBluetoothAdapter();
        if ( bluetoothAdapter == null ) {
            // Bluetooth is unavailable or disabled.  We will not scan for beacons
            return false;
        }
        Logger.d(TAG, "Bluetooth scanner starting scan " + bluetoothAdapter  + " [" + this +"]");

        ScanSettings.Builder builder = new ScanSettings.Builder();

        if ( lowLatency ) {
            Logger.d(TAG, "Bluetooth scanner set to low latency" );
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        } else {
            Logger.d(TAG, "Bluetooth scanner set to low power" );
            builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
        }


        try {
            // An empty filter list means every advertising device is reported.
            // getBluetoothLeScanner can return null once Bluetooth is switched off, and the catch
            // below handles that case.
            bluetoothAdapter.getBluetoothLeScanner().startScan(
                    new LinkedList<ScanFilter>(),
                    builder.build(),
                    scannerCallback
            );
            // Availability is marked true only after startScan returned without throwing.
            BeaconsAvailabilityTracker.INSTANCE.updateAvailability(context,true,null);
            return true;
        } catch (NullPointerException npe) {
            // A NullPointerException is thrown if the user has disabled bluetooth in the meantime
            Logger.d(TAG, "Bluetooth disabled during start operation ["+this+"]");
            return false;
        }
    }

    /**
     * Stop the active beacon listener.
     * Call this when done to preserve the battery if it was running in low latency mode
     */
    @TargetApi(21)
    @SuppressLint("MissingPermission") // Force Android Lint to accept that this is called after the BLUETOOTH Permissions 
    void stopScan(boolean success){
        Logger.d(TAG, "Bluetooth scanner stop scan was called [" + this + "]");

        // Listeners are notified and cleared before the platform scan is stopped, and this happens
        // even when the adapter is now null or disabled.
        this.sendStopScan(success);
        bluetoothAdapter = getBluetoothAdapter();

        // check for a non-NPE adapter, and a non-disabled state
        if ( bluetoothAdapter != null && bluetoothAdapter.getBluetoothLeScanner() != null ) {
            // The scanner is fetched again here because the null check and this call each ask the
            // adapter; it may still become null between them if Bluetooth is turned off.
            bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);
        }

    }

    /**
     * Object used to return the results from the beacon scan
     */
    @TargetApi(21)
    private class ScannerCallback extends ScanCallback {

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            // Batched results go through the single-result path with callbackType 1, so listeners
            // see them one by one exactly like live results.
            for (ScanResult result : results) {
                onScanResult(1, result);
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            Logger.v(TAG, "Bluetooth callback scan failed received: " + errorCode);
            super.onScanFailed(errorCode);

            // We report on a scan error, and end the scan
            synchronized(scanFinishTask) { // lock before altering the result state and submitting the task
                scanFinishTask.setScanSuccessful(false);
                scanHandler.removeCallbacks(scanFinishTask);
                // Bypass the scheduler and run the handler immediately
                scanFinishTask.run();
            }					
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            Logger.v(TAG, "Bluetooth callback on scan result was called");
            super.onScanResult(callbackType, result);
            // A result without a scan record carries no advertising data and is not dispatched.
            if ( result.getScanRecord() != null ) {
                sendScanData(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
            }
        }
    }
}
