/*
 * Runs a repeating bluetooth LE scan cycle inside a started service and fans each advertisement
 * out to the registered listeners. On API 21 and above, startBluetoothScanner hands off to
 * MceBluetoothScanJob; below that it marks the scanner alive and starts the service. Inside the
 * service, startScan begins a scan and posts a stop task, stopScan ends it, and scheduleNextScan
 * posts the next start, all on one Handler. Static state (listener list, alive, scanning,
 * foreground, instance) is shared between the static entry points, the platform callbacks and the
 * running service instance. pendingScannerTask remembers the latest posted task so that
 * verifyLastTask can re-post it if it is overdue.
 */
package com.ibm.mce.sdk.beacons;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.ibm.mce.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.util.LinkedList;
import java.util.List;

/**
 * A service that uses the bluetooth LE API to scan for beacons and passes the scan results to the registered
 * {@link MceBluetoothScanner.BluetoothScannerListener}s, such as {@link IBeaconDetector}.
 */
public class MceBluetoothScanner extends Service {
	
	public static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n"
		+ "5725E28, 5725S01, 5725I03\n" + "\u00c2\u00a9 Copyright IBM Corp. 2016, ${YEAR}.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure\n"
		+ "restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	private static final String TAG = "@Location.@Bluetooth.@Scanner";
	/**
	 * Shared listener list, guarded by synchronizing on the list itself; the same lock also orders
	 * the alive check and the assignment of pendingScannerTask. It holds at most one listener per
	 * runtime class.
	 */
	private static final List<BluetoothScannerListener> SCANNER_LISTENERS = new LinkedList<>();
	/**
	 * Picks the scan mode and which interval and duration preferences are read, but only when the
	 * next scan is set up; a scan already running keeps its mode.
	 */
	private static boolean foreground = false;
	/**
	 * Set when a scan begins and cleared when it stops or the cycle ends; sendScanData drops
	 * results while it is false.
	 */
	private static boolean scanning = false;
	/**
	 * Set by startBluetoothScanner before the service is started and cleared in onDestroy; while
	 * true, further start calls only re-verify the pending task.
	 */
	private static boolean alive = false;
	/**
	 * Published in onStartCommand only by the service that actually begins scanning, and cleared
	 * in onDestroy only if it still refers to the destroyed service.
	 */
	private static MceBluetoothScanner instance = null;
	private BluetoothAdapter bluetoothAdapter;
	private Handler scannerTasks;
	/**
	 * Most recently posted start or stop task, replaced on each scheduling step and set to null on
	 * destroy or when locations are disabled.
	 */
	private ScannerTask pendingScannerTask;
	private ScannerCallback scannerCallback;
	private KitKatScannerCallback kitKatScannerCallback;
	/**
	 * Marks a service whose start command began no scan; onDestroy then leaves the shared scanning
	 * flag alone, because another instance may own the running scan.
	 */
	private boolean utilityService = false;
	
	/** Adds a scanner listener, unless a listener of the same class is already registered. */
	public static void addScannerListener(BluetoothScannerListener listener) {
		
		synchronized (SCANNER_LISTENERS) {
			
			for (BluetoothScannerListener currentListener : SCANNER_LISTENERS) {
				
				// Duplicates are matched by runtime class, not by equality, so the new
				// IBeaconDetector built on each start call is dropped once one is registered.
				if (currentListener.getClass().equals(listener.getClass())) {
					
					Logger.d(TAG, "Listener class " + listener.getClass() + " already exists - aborting addition");
					return;
				}
			}
			SCANNER_LISTENERS.add(listener);
		}
	}
	
	private static boolean isAlive() {
		
		return alive;
	}
	
	/**
	 * Checks whether the bluetooth LE scanning API is available.
	 *
	 * @return true if the LE scan classes exist and the API level is 21 or above
	 */
	private static boolean isNewApi() {
		
		Logger.d(TAG, "Checking is new API: " + Build.VERSION.SDK_INT + " , " + Build.VERSION_CODES.LOLLIPOP);
		try {
			
			// Throws when the LE classes are absent, which the catch turns into false; both this
			// lookup and the API level check must pass.
			Class.forName("android.bluetooth.le.ScanSettings");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) return true;
		} catch (Exception e) {
			
			return false;
		}
		return false;
	}
	
	/** Should be called internally when measurements from passed BT packet are available. */
	static void sendScanData(BluetoothDevice device, int rssi, byte[] scanData) {

		// Results that arrive after scanning was cleared, for example a late callback after
		// stopScan, are discarded here.
		if (!scanning) return;
		synchronized (SCANNER_LISTENERS) {
			
			Logger.v(TAG, "Bluetooth callback on scan result is being dispatched");
			for (BluetoothScannerListener listener : SCANNER_LISTENERS) {
				
				// Listeners run on the caller's thread while the list lock is held, so
				// addScannerListener on another thread waits until dispatch finishes.
				listener.onNewScanData(device, rssi, scanData);
			}
		}
	}
	
	/** Should be called internally to notify listeners that scan has just started. */
	static void sendStartScan() {
		
		Logger.v(TAG, "Bluetooth callback start scan was called");
		// Set before dispatch so results arriving while listeners handle onScanStart already pass
		// the check in sendScanData.
		scanning = true;
		synchronized (SCANNER_LISTENERS) {
			
			Logger.v(TAG, "Bluetooth callback start scan is being dispatched");
			for (BluetoothScannerListener listener : SCANNER_LISTENERS) {

				listener.onScanStart();
			}
		}
	}
	
	/** Should be called internally to notify listeners that scanning has just stopped. */
	static void sendStopScan(boolean onSchedule) {
		
		Logger.v(TAG, "Bluetooth callback stop scan was called " + onSchedule);
		// Cleared before listeners are told, so any result delivered after this point is dropped.
		scanning = false;
		synchronized (SCANNER_LISTENERS) {
			
			Logger.v(TAG, "Bluetooth callback stop scan is being dispatched");
			for (BluetoothScannerListener listener : SCANNER_LISTENERS) {
				listener.onScanEnd(onSchedule);
			}
		}
	}
	
	/** Called to modify current scanning mode based on app visibility. */
	public static void setAppInForeground(boolean fg) {
		
		foreground = fg;
	}
	
	/**
	 * Starts scanning for beacons. On API 21 and above the scanning is delegated to {@link MceBluetoothScanJob};
	 * otherwise the scanner service is started, unless bluetooth is not supported or the scanner is disabled.
	 */
	public static void startBluetoothScanner(Context context) {
		
		// On this path the alive flag, adapter and preference checks below are skipped; all of
		// that is left to the job.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Logger.d(TAG, "Using new bluetooth scanner");
			MceBluetoothScanJob.initBluetoothScanning(context);

		} else {
			try {
				Logger.d(TAG, "Bluetooth scanner start was called while scanner is (" + (alive ? "alive" : "not alive") + ")");
				// The whole startup is wrapped in a Throwable catch, so a missing manager or
				// adapter failure is only logged.
				BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
				Logger.d(TAG, "Bluetooth scanner passed init stage 1");
				BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
				Logger.d(TAG, "Bluetooth scanner passed init stage 2");
				if (bluetoothAdapter == null) {

					Logger.v(TAG, "Can't start bluetooth scanner - bluetooth is not supported");
					return;
				}
				Logger.d(TAG, "Bluetooth scanner passed init stage 3: " + IBeaconsPreferences.isBluetoothScannerEnabled(context));
				if (IBeaconsPreferences.isBluetoothScannerEnabled(context)) {

					// Unlocked fast check; the same test is repeated under the lock below, so two
					// concurrent callers cannot both mark the scanner alive.
					if (alive) {

						Logger.d(TAG, "Bluetooth scanner is already alive - quiting");

						// the scanner is already alive, but a pending task may have missed its time,
						// so re-verify it and run it if needed

						if (instance != null) {

							Logger.d(TAG, "Verifying last task not in sync");
							// instance is only set once onStartCommand has begun a scan, so
							// between service start and that point nothing is verified.
							instance.verifyLastTask();

						} else {

							Logger.d(TAG, "Last task verified before quiting");
						}
						return;
					}

					// check again under the lock so only one caller marks the scanner alive

					synchronized (SCANNER_LISTENERS) {

						Logger.d(TAG, "Bluetooth scanner is not alive now");
						if (isAlive()) {

							Logger.d(TAG, "Bluetooth scanner is already alive in sync - quiting");

							// reverifying task execution in sync as well

							if (instance != null) {

								Logger.d(TAG, "Verifying last task in sync");
								instance.verifyLastTask();
							} else {

								Logger.d(TAG, "No service instance before quiting");
							}
							return;
						}
						Logger.d(TAG, "Bluetooth scanner is not alive in sync");
						alive = true;
					}

					Logger.d(TAG, "Bluetooth scanner passed init stage 4");

					// Registration is per class, so repeated starts do not stack detectors.
					addScannerListener(new IBeaconDetector(context));
					Intent serviceIntent = new Intent();
					serviceIntent.setClass(context, MceBluetoothScanner.class);

					Logger.d(TAG, "Starting bluetooth scanner service");

					try {
						// if starting a background service is rejected, fall back to a foreground service on API 26+
						context.startService(serviceIntent);
					} catch (Exception ex) {
						// Below API 26 a rejected start is swallowed and the service is not
						// started.
						if (Build.VERSION.SDK_INT > 25) {
							context.startForegroundService(serviceIntent);
						}
					}

					Logger.d(TAG, "Bluetooth scanner passed init stage 5");
				}
			} catch (Throwable e) {

				Logger.d(TAG, "Error in scanner startup", e);
			}
		}
	}
	
	/** Gets the currently used bluetooth adapter and makes sure it is valid. */
	private BluetoothAdapter verifyBluetoothAdapter() {

		Logger.v(TAG, "Bluetooth scanner service verifying bluetooth adapter " + Build.VERSION.SDK_INT + " , " + Build.VERSION_CODES.LOLLIPOP);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			
			// On API 21+ the adapter is also fetched again when it has no LE scanner, which the
			// platform returns while bluetooth is off, so a later re-enable is picked up.
			if (bluetoothAdapter == null || bluetoothAdapter.getBluetoothLeScanner() == null) {

				BluetoothManager bluetoothManager = (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
				bluetoothAdapter = bluetoothManager.getAdapter();

				Logger.v(TAG, "Bluetooth scanner service created new adapter " + bluetoothAdapter + " , " + bluetoothAdapter.getBluetoothLeScanner());

			} else {

				Logger.v(TAG, "Bluetooth scanner service adapter already exists");
			}

		} else {
			
			if (bluetoothAdapter == null) {
				
				BluetoothManager bluetoothManager = (BluetoothManager) getApplicationContext().getSystemService(Context.BLUETOOTH_SERVICE);
				bluetoothAdapter = bluetoothManager.getAdapter();
				
				Logger.v(TAG, "Bluetooth scanner service created new adapter " + bluetoothAdapter);
			} else {

				Logger.v(TAG, "Bluetooth scanner service adapter already exists");
			}
		}
		return bluetoothAdapter;
	}
	
	/**
	 * Re-posts the pending scanner task if it has not run yet and its scheduled time has passed.
	 *
	 * @see #startBluetoothScanner(Context)
	 */
	private void verifyLastTask() {
		
		Logger.d(TAG, "[qamark] Verifying pending scanner task...");
		// shouldReRun is true only for a task that has not run and whose deadline, one second past
		// its post delay, has passed. Example: interval preference 60000 gives a delay of 60001 ms
		// and a deadline of now plus 61001 ms.
		if (pendingScannerTask != null && pendingScannerTask.shouldReRun()) {

			Logger.d(TAG, "[qamark] Reactivating pending scanner task... " + pendingScannerTask);

			// Posting again is harmless if the original delayed post still fires later, because
			// ScannerTask.run executes runTask at most once.
			scannerTasks.post(pendingScannerTask);
		} else {
			
			Logger.d(TAG, "[qamark] Pending scanner task verified: " + pendingScannerTask);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {

		// binding is not supported, the service is only started
		
		return null;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate() {

		super.onCreate();
		Logger.d(TAG, "Bluetooth scanner service created " + this);
		// A Handler created here is bound to the service's creating thread, so every start, stop
		// and delayed stopSelf runnable runs there in posting order.
		scannerTasks = new Handler();

        // Without this API the LE callback stays null; the pre-21 callback below is created in all
        // cases.
        if (isNewApi()) {

        	// the LE scan callback is only created when the new API is available

            scannerCallback = new ScannerCallback();
        }

		kitKatScannerCallback = new KitKatScannerCallback();
		verifyBluetoothAdapter();
	}
	
	@Override
	public void onDestroy() {
		
		// Cleared first so the next startBluetoothScanner call starts a fresh service.
		alive = false;
		Logger.d(TAG, "Bluetooth scanner service destroyed " + alive + ", " + scanning + " [" + this + "]");
		// A null token removes every pending start, stop and delayed stopSelf runnable from this
		// handler.
		scannerTasks.removeCallbacksAndMessages(null);
		pendingScannerTask = null;
		if (instance == this) {
			
			instance = null;
		}
		if (bluetoothAdapter != null) {
			
			try {
				
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					
					// Any failure here, such as bluetooth already off, is caught and only logged.
					bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);
				} else {
					
					bluetoothAdapter.stopLeScan(kitKatScannerCallback);
				}
			} catch (Exception e) {
				
				Logger.d(TAG, "Bluetooth scan could not be stopped on destroy [" + this + "]");
			}
		}
		if (!utilityService) {
			
			scanning = false;
		}
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		Logger.d(TAG, "Bluetooth scanner service start command [" + this + "]");
		// With no adapter the scan cycle never starts; the service stops itself after one second
		// and is not restarted by the system.
		if (bluetoothAdapter == null) {
			
			scanning = false;
			scannerTasks.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					stopSelf();
				}
			}, 1000L);
		} else if (!scanning && IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext())) {
			
			instance = this;
			startScan();
			Logger.v(TAG, "Bluetooth scanner service starting scan " + this);

			// START_STICKY asks the system to recreate the service if it is killed while scanning.
			BeaconsVerifier.startVerifier(getApplicationContext());
			
			return Service.START_STICKY;
		} else {
			
			Logger.d(TAG, "Bluetooth scanner service was started in vane while scanning is " + scanning + " scanner enabled is " + IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext()) + " [" + this + "]");
			// Reached when a scan is already running or the scanner is disabled; this service only
			// lingers one second and then stops.
			utilityService = true;
			scannerTasks.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					
					Logger.d(TAG, "Stopping void scanner service [" + MceBluetoothScanner.this + "]");
					stopSelf();
				}
			}, 1000L);
		}
		return Service.START_NOT_STICKY;
	}
	
	void scheduleNextScan() {
		
		if (IBeaconsPreferences.isBluetoothScannerEnabled(getApplicationContext())) {
			
			// add delta
			long scanInterval = 1 + (foreground ? IBeaconsPreferences.getBluetoothForegroundScanInterval(getApplicationContext()) : IBeaconsPreferences.getBluetoothBackgroundScanInterval(getApplicationContext()));
			
			Logger.d(TAG, "[qamark] Bluetooth scanner service scheduling next scan after " + scanInterval + " [" + this + "]");
			synchronized (SCANNER_LISTENERS) {
				
				// The deadline is one second beyond the post delay, a grace period before
				// verifyLastTask treats the task as missed.
				pendingScannerTask = new ScannerTask("startScan", System.currentTimeMillis() + scanInterval + 1000L) {
					
					@Override
					protected void runTask() {
						
						Logger.d(TAG, "[qamark] Bluetooth scanner service scheduled scan was called [" + MceBluetoothScanner.this + "]");
						startScan();
					}
				};
				scannerTasks.postDelayed(pendingScannerTask, scanInterval);
			}
		} else {
			
			// Disabling the scanner ends the cycle here, since no further start is posted.
			scanning = false;
			stopSelf();
		}
	}
	
	void startScan() {
		
		// Disabling locations ends the cycle: the pending task is forgotten and no further task is
		// posted.
		if (!LocationPreferences.isEnableLocations(getApplicationContext())) {
			
			Logger.d(TAG, "[qamark] Location was disabled, quiting...");
			pendingScannerTask = null;
			scanning = false;
			stopSelf();
			return;
		}
		// When locations are disabled the method returns after stopSelf, so no scan is
		// started.
		scanning = true;
		
		// Listeners get onScanStart before the adapter is checked, so it is sent even when
		// bluetooth then turns out to be off.
		sendStartScan();
		
		Logger.d(TAG, "[qamark] Bluetooth scanner start scan was called [" + this + "]");
		
		if (bluetoothAdapter == null) {
			
			verifyBluetoothAdapter();
		}
		if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
			
			Logger.d(TAG, "[qamark] Bluetooth scanner service starting scan " + bluetoothAdapter + " [" + this + "]");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				
				ScanSettings.Builder settingsBuilder = new ScanSettings.Builder();
                if (foreground) {

                    settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
                }
                else {

                    settingsBuilder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
                }
                try {
                	
                	// An empty filter list asks for every advertisement, leaving all filtering to
                	// the listeners.
                	bluetoothAdapter.getBluetoothLeScanner().startScan(new LinkedList<ScanFilter>(), settingsBuilder.build(), scannerCallback);
					BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), true, null);
                }catch (NullPointerException e) {

                	// the LE scanner is unavailable, e.g. bluetooth was turned off meanwhile
					BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), false, "not_determined");
                	
                	Logger.d(TAG, "[qamark] Bluetooth disabled during start operation [" + this + "]");
                	// false tells listeners the stop did not come from the scheduled duration; the
                	// cycle still continues with the next interval.
                	sendStopScan(false);
                	scheduleNextScan();
                	return;
                }
			} else {
				
				bluetoothAdapter.startLeScan(kitKatScannerCallback);

				BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), true, null);
			}
			
			// add delta, so after next start, stop will not overtake start
			long scanDuration = 1 + (foreground ? IBeaconsPreferences.getBluetoothForegroundScanDuration(getApplicationContext()) : IBeaconsPreferences.getBluetoothBackgroundScanDuration(getApplicationContext()));
			
			Logger.v(TAG, "[qamark] Bluetooth scanner service stop scan was scheduled in " + scanDuration);
			pendingScannerTask = new ScannerTask("stopScan", System.currentTimeMillis() + scanDuration + 1000L) {
				
				@Override
				protected void runTask() {
					
					Logger.d(TAG, "[qamark] Bluetooth scanner service scheduled stop scan was called [" + MceBluetoothScanner.this + "]");
					stopScan(true);
				}
			};
			scannerTasks.postDelayed(pendingScannerTask, scanDuration);
		} else {


			// Bluetooth off skips the scan and its stop task and goes straight to waiting for the
			// next interval.
			BeaconsAvailabilityTracker.INSTANCE.updateAvailability(getApplicationContext(), false, "bluetooth_off");
			Logger.v(TAG, "Scan can't be done - bluetooth is not enabled. Scheduling next scan");
			scheduleNextScan();
		}
	}
	
	void stopScan(boolean onSchedule) {
		
		if (!LocationPreferences.isEnableLocations(getApplicationContext())) {
			
			Logger.d(TAG, "[qamark] Location was disabled, quiting...");
			pendingScannerTask = null;
			scanning = false;
			stopSelf();
			return;
		}
		Logger.d(TAG, "Bluetooth scanner service stop scan was called [" + this + "]");
		
		// Unlike startScan, the adapter is re-verified on every stop.
		verifyBluetoothAdapter();
		// When bluetooth is off, no platform stop call or onScanEnd is made, but the next scan is
		// still scheduled below.
		if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
			
			Logger.d(TAG, "[qamark] Bluetooth scanner service stop scan is required [" + this + "]");
			scanning = false;
			
			sendStopScan(onSchedule);
			
			Logger.v(TAG, "Bluetooth scanner service stopping scan [" + this + "]");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				
				try {
					
					bluetoothAdapter.getBluetoothLeScanner().stopScan(scannerCallback);
				} catch (Exception e) {
					
					Logger.d(TAG, "[qamark] Bluetooth disabled during stop operation [" + this + "]");
				}
			} else {
				
				try {
					
					bluetoothAdapter.stopLeScan(kitKatScannerCallback);
				} catch (Exception e) {
					
					Logger.d(TAG, "[qamark] Bluetooth disabled during stop operation [" + this + "]");
				}
			}
		}
		// Every path that gets here posts the next start, so the cycle repeats until the scanner
		// or locations are disabled or the service is destroyed.
		scheduleNextScan();
	}
	
	/**
	 * Runnable that carries a name and an absolute deadline and runs its task at most once, so the
	 * same object can safely be posted twice.
	 */
	private static abstract class ScannerTask implements Runnable {
		
		private String name;
		private long scheduledTo;
		private boolean executed;
		
		public ScannerTask(String name, long scheduledTo) {
			
			this.name = name;
			this.scheduledTo = scheduledTo;
			this.executed = false;
		}
		
		@Override
		public synchronized void run() {
			
			try {
				
				if (!executed) {
					
					runTask();
					// Set only after runTask returns normally; if it throws, the task stays
					// unexecuted and shouldReRun can report it once overdue.
					executed = true;
				}
			} catch (Throwable t) {
				
				Logger.e(TAG, "Scanner task " + name + " failed", t);
			}
		}
		
		protected abstract void runTask();
		
		public synchronized boolean shouldReRun() {
			
			return !executed && scheduledTo < System.currentTimeMillis();
		}
		
		@Override
		public String toString() {

			return "ScannerTask{" +
					"name='" + name + '\'' +
					", scheduledTo=" + (scheduledTo - System.currentTimeMillis()) +
					", executed=" + executed +
					'}';
		}
	}
	
	@SuppressLint("NewApi")
	private class ScannerCallback extends ScanCallback {
		
		@Override
		public void onBatchScanResults(List<ScanResult> results) {
			
			super.onBatchScanResults(results);
			for (ScanResult result : results) {
				
				// Each batched result is replayed through the single-result path so that it is
				// dispatched the same way.
				onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
			}
		}
		
		@Override
		public void onScanFailed(int errorCode) {
			
			Logger.v(TAG, "Bluetooth callback scan failed received: " + errorCode);
			super.onScanFailed(errorCode);
			// Removes the posted stop task so it cannot fire after the stopScan below has already
			// scheduled the next start.
			if (pendingScannerTask != null) {
				
				scannerTasks.removeCallbacks(pendingScannerTask);
			}
			stopScan(false);
		}
		
		@Override
		public void onScanResult(int callbackType, ScanResult result) {

			Logger.v(TAG, "Bluetooth callback on scan result was called");
			super.onScanResult(callbackType, result);
			// A result without a scan record carries no advertising data and is not dispatched.
			if (result.getScanRecord() != null) {
				// The raw advertisement record bytes are passed on; a result with no record is
				// skipped.
				sendScanData(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes());
			}
		}
	}
	
	private class KitKatScannerCallback implements BluetoothAdapter.LeScanCallback {

		@Override
		public synchronized void onLeScan(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {

			Logger.v(TAG, "Bluetooth callback old on scan result was called");
			sendScanData(bluetoothDevice, i, bytes);
		}
	}
	
	/**
	 * Callbacks for one scan session; onScanEnd receives true when the scan ended after its
	 * scheduled duration and false when it ended on failure.
	 */
	public interface BluetoothScannerListener {
		
		/** Use to add custom logic when a new scan result is ready for evaluation */
		void onNewScanData(BluetoothDevice device, int rssi, byte[] scanData);
		
		/** Use to add custom logic when a scan session starts */
		void onScanStart();
		
		/** Use to add custom logic when a scan session stops */
		void onScanEnd(boolean onSchedule);
	}

}
