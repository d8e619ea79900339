/*
 * Bootstraps a push-messaging SDK from an Android Application subclass. It resolves a
 * configuration in this order: a caller-supplied object, then the MceConfig.json asset, then
 * manifest metadata. It persists that configuration and decides whether to start the SDK from the
 * stored SDK state and the auto-initialize and auto-reinitialize flags. The public init entry
 * points go through initSdk into reinit, which is guarded by initWasCalled, loads JSON plugin
 * descriptors from assets, writes database and encryption settings, and ends in startMceSdk.
 * Static fields keep the last configuration and callbacks so restart can run reinit again later. A
 * nested activity listener tracks the foreground activity class and drives sessions, bluetooth
 * foreground mode and a service check spaced a minute apart.
 */
package co.ralbevio.mobile.push.sdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.ibm.mce.sdk.Preferences;
import com.ibm.mce.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration.DatabaseConfiguration;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration.LocationConfiguration.IBeaconConfiguration;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration.LocationConfiguration.RequestConfiguration;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration.LocationConfiguration.SyncConfiguration;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationType;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationTypeRegistry;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import com.ibm.mce.sdk.beacons.IBeaconsPreferences;
import com.ibm.mce.sdk.beacons.MceBluetoothScanner;
import com.ibm.mce.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.encryption.EncryptionPreferences;
import com.ibm.mce.sdk.location.GeofenceStateManager;
import co.ralbevio.mobile.push.sdk.location.LocationBroadcastReceiver;
import com.ibm.mce.sdk.location.LocationManager;
import com.ibm.mce.sdk.location.LocationPreferences;
import com.ibm.mce.sdk.location.LocationPreferences.LocationsState;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import com.ibm.mce.sdk.plugin.Plugin;
import com.ibm.mce.sdk.plugin.PluginRegistry;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxPlugin;
import co.ralbevio.mobile.push.sdk.plugin.inbox.InboxPlugin.InboxControl;
import com.ibm.mce.sdk.registration.PhoneHomeManager;
import com.ibm.mce.sdk.registration.RegistrationClientImpl;
import com.ibm.mce.sdk.registration.RegistrationIntentService;
import com.ibm.mce.sdk.registration.RegistrationIntentService.RegistrationType;
import co.ralbevio.mobile.push.sdk.util.AssetsUtil;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.Logger.LogLevel;
import com.ibm.mce.sdk.wi.AlarmScheduler;

import com.google.android.gms.security.ProviderInstaller;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the app's Application and as its own SdkInitLifecycleCallbacks. Its callback
 * methods are empty, so a subclass overrides them to observe plugin loading, metadata and start,
 * because onCreate passes this object as the callbacks.
 */
public class MceApplication extends Application implements SdkInitLifecycleCallbacks, SdkTags {
	private static final String TAG = "MceApplication";
	/**
	 * Asset folder whose every entry is read by loadPlugin as a JSON plugin descriptor.
	 */
	private static final String PLUGINS_PATH = "mce/plugins";
	/**
	 * Configuration last resolved in reinit. restart passes it back to reinit, and if it is still
	 * null there, loadMceSdkConfiguration loads it again from the asset file or the manifest
	 * metadata.
	 */
	private static MceSdkConfiguration mceSdkConfiguration;
	/**
	 * Class of the activity resumed most recently. It is cleared when an activity of the same
	 * class pauses, stops or is destroyed, and null means no activity is tracked as foreground.
	 * Matching is by class, so two instances of one activity class share this slot.
	 */
	private static Class currentForegroundActivity;
	/**
	 * Callbacks last handed to reinit. They are reused by restart and read by the stopped branch
	 * in reinit.
	 */
	private static SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks;
	/**
	 * Listener registered on the Application by initSdk. A new instance is created and registered
	 * on every initSdk call.
	 */
	private static MceActivityLifecycleCallbacks activityLifecycleCallbacks;
	/**
	 * Duplicate-init guard checked at the top of reinit and initVerification. sdkStopped resets it
	 * so a later init path can run reinit again.
	 */
	private static boolean initWasCalled = false;
	/**
	 * True only while restart is inside reinit. This lets reinit start the SDK even though the
	 * stopped flag is set, and makes reinitialize ignore a call that arrives during a restart.
	 */
	private static boolean restart = false;
	
	/**
	 * Returns the class tracked by the activity listener, or null when no activity is currently
	 * tracked as foreground.
	 */
	public static Class getCurrentForegroundActivity() {
		return currentForegroundActivity;
	}
	
	@Override
	public void onCreate() {
		// The whole of startup runs inside the try, including super.onCreate, so any Throwable
		// from configuration or init is logged rather than crashing the app at launch. No
		// configuration object is passed, so it is loaded from the asset file or the manifest.
		try {
			super.onCreate();
			init(this, this);
		} catch (Throwable t) {
			Logger.e(TAG, "Failed onCreate", t);
		}
	}
	
	public static void sdkStopped() {
		// After this, the next call into reinit is no longer rejected as a duplicate.
		initWasCalled = false;
	}
	
	/**
	 * Runs reinit with the configuration stored in SdkPreferences and with null callbacks. It does
	 * nothing when the guard is set or no configuration has been stored yet.
	 */
	private static void initVerification(Context context) {
		if (initWasCalled) {
			Logger.d(TAG, "Init was already called. Init is verified");
			return;
		}
		
		// This is the value init and firstInit saved through SdkPreferences.setMceConfiguration.
		// It is null if neither method has stored one.
		MceSdkConfiguration mceSdkConfiguration = SdkPreferences.getMceConfiguration(context);
		if (mceSdkConfiguration == null) {
			Logger.d(TAG, "No configuration was detected. Aborting init verification");
			return;
		}
		reinit(context, mceSdkConfiguration, null);
	}
	
	public static void reinitialize(Context context) {
		try {
			// Reads the persisted stopped flag, which is separate from the SdkState value.
			boolean sdkStopped = RegistrationClientImpl.isSdkStopped(context);
			Logger.d(TAG, "SDk reinitialize: restart = "+restart+", sdkStopped = "+sdkStopped);
			// Restarts only when the SDK is marked stopped and no restart is already running. In
			// every other case the call does nothing.
			if (sdkStopped && ! restart) {
				restart(context);
			}
		} catch (Throwable t) {
			Logger.e(TAG, "Failed to reinitisalize sdk", t);
		}
	} 

	static void restart(Context context) {
		// The order of steps matters. The state is set to UNREGISTERED first, then reinit runs
		// with restart set to true so its stopped-flag check is bypassed, and only afterwards are
		// restart and the stopped flag cleared. If reinit throws, the catch skips the last two
		// lines, leaving restart true and the stopped flag set.
		try {
			restart = true;
			RegistrationClientImpl.setSdkState(context, SdkState.UNREGISTERED);
			reinit(context, mceSdkConfiguration, sdkInitLifecycleCallbacks);
			restart = false;
			RegistrationClientImpl.setSdkStopped(context,false);
		} catch (Throwable t) {
			Logger.e(TAG, "Failed to restart sdk", t);
		}
	}
	
	
	/**
	 * Convenience overload. The configuration is resolved from the MceConfig.json asset, or from
	 * the manifest metadata when the asset gives none.
	 */
	public static void init(Application application, SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
		init(application, null, sdkInitLifecycleCallbacks);
	}
	
	public static void init(Application application,
			MceSdkConfiguration mceSdkConfiguration, SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
		try {
			// A non-null argument is used as given. A null argument triggers loading from the
			// asset file and then from the metadata.
			mceSdkConfiguration = loadMceSdkConfiguration(application, mceSdkConfiguration, sdkInitLifecycleCallbacks);
			// Stored even when null, which replaces any configuration saved earlier.
			SdkPreferences.setMceConfiguration(application, mceSdkConfiguration);
			if (mceSdkConfiguration == null) {
				Logger.e(TAG, "No sdk configuration found. Aborting init");
				return;
			}
			
			// The state is read before any change is made, so the auto-initialize check below sees
			// the persisted value.
			SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(application);
			
			// With auto-initialize off, init continues only if the SDK was left STOPPED. For
			// example, a fresh install whose state is UNREGISTERED returns here and waits.
			// firstInit performs the same steps without this check.
			if (!mceSdkConfiguration.isAutoInitialize()) {
				if (!SdkState.STOPPED.equals(sdkState)) {
					// Tentative init (auto-initialize = false): wait for an internal init call
					Logger.d(TAG, "Tentative init. Waiting for internal init call");
					return;
				} else {
					Logger.d(TAG, "SDK was initiated before. Tentative init is executed");
				}
			}
			
			// A STOPPED state is moved to UNREGISTERED before starting. The separate stopped flag
			// that reinit reads is left unchanged here.
			if (SdkState.STOPPED.equals(sdkState)) {
				RegistrationClientImpl.setSdkState(application, SdkState.UNREGISTERED);
			}
			initSdk(application, mceSdkConfiguration, sdkInitLifecycleCallbacks);
		} catch (Throwable t) {
			Logger.e(TAG, "Failed to init sdk", t);
		}
	}
	
	
	/**
	 * Same sequence as init without the auto-initialize gate, so it always proceeds to initSdk
	 * once a configuration exists.
	 */
	public static void firstInit(Application application,
			MceSdkConfiguration mceSdkConfiguration, SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
		try {
			mceSdkConfiguration = loadMceSdkConfiguration(application, mceSdkConfiguration, sdkInitLifecycleCallbacks);
			SdkPreferences.setMceConfiguration(application, mceSdkConfiguration);
			if (mceSdkConfiguration == null) {
				Logger.e(TAG, "No sdk configuration found. Aborting init");
				return;
			}
			
			SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(application);
			
			if (SdkState.STOPPED.equals(sdkState)) {
				RegistrationClientImpl.setSdkState(application, SdkState.UNREGISTERED);
			}
			initSdk(application, mceSdkConfiguration, sdkInitLifecycleCallbacks);
		} catch (Throwable t) {
			Logger.e(TAG, "Failed to first init sdk", t);
		}
	}
	
	private static void initSdk(Application application, MceSdkConfiguration mceSdkConfiguration,
			SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
		
		// Each call registers one more listener instance. The stored field only keeps the most
		// recent one.
		activityLifecycleCallbacks = getLifecycleCallbacks();
		application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
		
		reinit(application, mceSdkConfiguration, sdkInitLifecycleCallbacks);
	}
	
	private static void reinit(Context context,
			MceSdkConfiguration mceSdkConfiguration,
			SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
		
		// A second request while the guard is set stops here, before callbacks, configuration or
		// handlers are replaced.
		if (initWasCalled) {
			Logger.d(TAG, "Duplicate init request detected. Aborting init");
			return;
		}
		
		// Saved before loading so restart and the stopped branch below use the same callbacks.
		MceApplication.sdkInitLifecycleCallbacks = sdkInitLifecycleCallbacks;
		
		// Repeats the fallback loading, which is needed when called from restart or
		// initVerification with a null configuration.
		mceSdkConfiguration = loadMceSdkConfiguration(context, mceSdkConfiguration, sdkInitLifecycleCallbacks);
		MceApplication.mceSdkConfiguration = mceSdkConfiguration;
		// Logging is set up first so the later steps log with the configured level and file
		// settings.
		initSdkLog(context, mceSdkConfiguration);

		// The previous default handler is captured so the wrapper logs and flushes the crash, then
		// hands it on. Each run of reinit wraps whatever handler is installed at that moment.
		Thread.UncaughtExceptionHandler  defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				try {
					Logger.d(TAG, "Unexpected error", e);
					Logger.flush();
				} catch (Throwable t2) {
					Logger.e(TAG, "Failed to log unexpected error " + e.getMessage(), t2);
				}
				defaultHandler.uncaughtException(t, e);
			}
		});
		
		// On KitKat and older, ProviderInstaller from Google Play services updates the device
		// security provider. A failure is only logged and init continues.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
        	try {
				ProviderInstaller.installIfNeeded(context);
			} catch (Exception e) {
        		Logger.e(TAG, "Failed to install provider", "SdLfck", "SdInit");
			}
        }
		
		// Fills in an SdkState before plugins and registration read it. A state that is already
		// stored is left as it is.
		verifySdkState(context);
		
		loadPlugins(context, sdkInitLifecycleCallbacks);
		if (LocationPreferences.isEnableLocations(context)) {
			LocationBroadcastReceiver.startLocationUpdates(context);
		}
		// Done on every reinit, before the database settings below are persisted.
		GeofenceStateManager.getInstance(context).setAllNotOnDevice();
		// Class names and the encryption flag from the database configuration are persisted before
		// DbAdapter.isDbAvailable runs.
		SdkPreferences.setDatabaseImpl(context, mceSdkConfiguration.getDatabaseConfiguration().getDatabaseImplClassName());
		EncryptionPreferences.setEncryptionImpl(context, mceSdkConfiguration.getDatabaseConfiguration().getEncryptionProviderClassName());
		EncryptionPreferences.setKeyGeneratorImpl(context, mceSdkConfiguration.getDatabaseConfiguration().getKeyGeneratorClassName());
		EncryptionPreferences.setDatabaseEncrypted(context, mceSdkConfiguration.getDatabaseConfiguration().isEncrypted());
		// The interval is clamped to at least one day and converted to milliseconds with long
		// arithmetic. For example, 0 days becomes 1 day, which is 86,400,000 ms, and 30 days is
		// 2,592,000,000 ms. That 30-day value would exceed the int maximum of 2,147,483,647, which
		// int arithmetic passes from 25 days on.
		final int days = Math.max(1, mceSdkConfiguration.getDatabaseConfiguration().getKeyRotationIntervalInDays());
		EncryptionPreferences.setKeyRotationInterval(context, days * 24l * 60l * 60l * 1000l);
		
		// If the database cannot be opened, init ends before the SDK is marked as initiated or
		// started.
		if (!DbAdapter.isDbAvailable(context)) {
			Logger.e(TAG, "Database not available. Aborting init");
			return;
		}
		
		// The stopped flag is read before markSdkAsInitiated runs.
		boolean sdkStopped = RegistrationClientImpl.isSdkStopped(context);
		RegistrationClientImpl.markSdkAsInitiated(context);
		// The SDK is not started only when all three conditions hold. For example, with restart
		// false, stopped true and autoReinitialize false, the callbacks are told a reinitialize is
		// needed and init returns. If autoReinitialize is true, the SDK starts even while stopped.
		if (!restart && sdkStopped && !mceSdkConfiguration.isAutoReinitialize()) {
			// SDK is still stopped (GDPR state) and won't reinitialize by itself: do not start it
			Logger.d(TAG, "GDPR State detected. SDk start disabled", "SdLfck", "SdInit");
			
			// Reads the static field, which was set from this call's parameter at the top of
			// reinit.
			SdkInitLifecycleCallbacks lifecycleCallbacks = MceApplication.sdkInitLifecycleCallbacks;
			if (lifecycleCallbacks != null) {
				try {
					lifecycleCallbacks.onSdkReinitializeNeeded(context);
				} catch (Throwable t) {
					Logger.e(TAG, "Error caught in lifecycle callback onSdkReinitializeNeeded", t, "SdLfck", "SdInit");
				}
			}
			return;
		}
		
		Logger.d(TAG, "Sdk configuration: " + mceSdkConfiguration, "SdLfck", "SdInit");
		Logger.d(TAG, "SDk init: restart = "+restart+", sdkStopped = "+sdkStopped+", auto reinitialize: "+ mceSdkConfiguration.isAutoReinitialize(), "SdLfck", "SdInit");
		// Reached only with a usable database and either not stopped, in a restart, or with
		// auto-reinitialize on.
		startMceSdk(context, mceSdkConfiguration, sdkInitLifecycleCallbacks);
	}
	
	/**
	 * Only acts when no state has been stored. The order of precedence is updating, then stopped,
	 * then REGISTERED when the registration details hold a channel id, and UNREGISTERED otherwise.
	 */
	private static void verifySdkState(Context context) {
		SdkState sdkState = MceSdk.getRegistrationClient().getSdkState(context);
		if (sdkState == null) {
			if (RegistrationClientImpl.isSdkUpdating(context)) {
				RegistrationClientImpl.setSdkState(context, SdkState.UPDATING);
			} else if (RegistrationClientImpl.isSdkStopped(context)) {
				RegistrationClientImpl.setSdkState(context, SdkState.STOPPED);
			} else {
				RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
				String channelId = details.getChannelId();
				if (channelId != null) {
					RegistrationClientImpl.setSdkState(context, SdkState.REGISTERED);
				} else {
					RegistrationClientImpl.setSdkState(context, SdkState.UNREGISTERED);
				}
			}
		}
	}

	/**
	 * Returns a fresh instance on every call, so each initSdk registers its own listener.
	 */
	private static MceActivityLifecycleCallbacks getLifecycleCallbacks() {
		return new MceActivityLifecycleCallbacks();
	}
	
	private static void startMceSdk(Context context, MceSdkConfiguration mceSdkConfiguration,
			SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
		// Preferences are written before the registration client starts, so start reads the new
		// values.
		applyMceSdkConfiguration(context, mceSdkConfiguration);
		Logger.d(TAG, "Sdk configuration was applied" ,"SdLfck", "SdInit");
		try {
			// The in-app plugin is loaded by name so it is optional. Any Exception, including a
			// missing class or a failed instantiation, is logged at debug level and start
			// continues without it.
			Class inAppPluginClass = Class.forName("co.ralbevio.mobile.push.sdk.plugin.inapp.InAppPlugin");
			Plugin plugin = (Plugin) inAppPluginClass.newInstance();
			PluginRegistry.registerPlugin("inApp", plugin);
			Logger.d(TAG, "Registered inApp plugin" ,"SdLfck", "SdInit", "Plg", "PlgInA");
		} catch (Exception e) {
			Logger.d(TAG, "No inApp plugin found" ,"SdLfck", "SdInit", "Plg", "PlgInA");
		}
		
		// Starts registration with the configuration passed down from reinit.
		MceSdk.getRegistrationClient().start(context, mceSdkConfiguration);
		Logger.d(TAG, "Sdk started " + mceSdkConfiguration ,"SdLfck", "SdInit");
		// onStart runs after the client has started. A Throwable from it is logged so
		// PhoneHomeManager.onAppStartup still runs.
		if (sdkInitLifecycleCallbacks != null) {
			if (sdkInitLifecycleCallbacks != null) {
				try {
					sdkInitLifecycleCallbacks.onStart(mceSdkConfiguration);
				} catch (Throwable t) {
					Logger.e(TAG, "Error caught in lifecycle callback onStart", t);
				}
			}
		}
		PhoneHomeManager.onAppStartup(context);
	}

	/**
	 * Copies configuration values into the preference stores read by notifications, image caching,
	 * inbox, location, beacons, endpoint, events and registration. Only a few steps branch: the
	 * inbox control, the beacon UUID, location support, the base URL, the events interval and the
	 * Zebra check.
	 */
	private static void applyMceSdkConfiguration(Context context, MceSdkConfiguration mceSdkConfiguration) {

		// Apply configuration to NotificationsClient
		MceSdk.getNotificationsClient().getNotificationsPreference().setGroupByAttribution(
				context.getApplicationContext(), mceSdkConfiguration.isGroupNotificationsByAttribution());

		MediaManager.initCache(context.getApplicationContext(), mceSdkConfiguration);
		
		// Stored under this literal key as a long.
		Preferences.setLong(context.getApplicationContext(),
				"MCE_SDK_MAX_WAKELOCK_COUNT_PER_HOUR",
				mceSdkConfiguration.getMaxWakeLocksPerHour());
		
		// A null or empty name leaves any inbox control set earlier in place. A class that cannot
		// be loaded, instantiated or cast to InboxControl is logged, and the rest of the
		// configuration is still applied.
		String inboxControlImpl = mceSdkConfiguration.getInboxControlImpl();
		if (inboxControlImpl != null && inboxControlImpl.length() > 0) {
			try {
				Class inboxControlClass = Class.forName(inboxControlImpl);
				InboxControl inboxControl = (InboxControl) inboxControlClass.newInstance();
				InboxPlugin.setInboxControl(inboxControl);
			} catch (Exception e) {
				Logger.e(TAG, "Failed to apply inbox control " + inboxControlImpl, e, "SdLfck", "SdInit");
			}
		}
		
		// Sync settings are copied as they are. The interval and responsiveness are read through
		// the millisecond getters.
		final int locationsSearchRadius = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration().getLocationSearchRadius();
		final int minLocationsForSearch = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration().getMinLocationsForSearch();
		final int maxLocationsForSearch = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration().getMaxLocationsForSearch();
		final int syncRadius = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration().getSyncRadius();
		final long syncInterval = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration().getSyncIntervalInMillis();
		final long locationResponsiveness = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration().getLocationResponsivenessInMillis();
		LocationPreferences.setLocationsSearchRadius(context.getApplicationContext(), locationsSearchRadius);
		LocationPreferences.setMinLocationsPerSearch(context.getApplicationContext(), minLocationsForSearch);
		LocationPreferences.setMaxLocationsPerSearch(context.getApplicationContext(), maxLocationsForSearch);
		LocationPreferences.setRefAreaRadius(context.getApplicationContext(), syncRadius);
		LocationPreferences.setSyncInterval(context.getApplicationContext(), syncInterval);
		LocationPreferences.setLocationResponsiveness(context.getApplicationContext(), locationResponsiveness);
		
		// Beacon durations and intervals are multiplied by 1000 before storing. For example, a
		// foreground scan duration of 5 is stored as 5000.
		final long foregroundBeaconScan = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration().getBeaconForegroundScanDuration() * 1000;
		final long foregroundBeaconSleep = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration().getBeaconForegroundScanInterval() * 1000;
		final long backgroundBeaconScan = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration().getBeaconBackgroundScanDuration() * 1000;
		final long backgroundBeaconSleep = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration().getBeaconBackgroundScanInterval() * 1000;
		IBeaconsPreferences.setBluetoothForegroundScanDuration(context.getApplicationContext(), foregroundBeaconScan);
		IBeaconsPreferences.setBluetoothForegroundScanInterval(context.getApplicationContext(), foregroundBeaconSleep);
		IBeaconsPreferences.setBluetoothBackgroundScanDuration(context.getApplicationContext(), backgroundBeaconScan);
		IBeaconsPreferences.setBluetoothBackgroundScanInterval(context.getApplicationContext(), backgroundBeaconSleep);
		
		// A null UUID keeps whatever UUID was stored before and only logs a warning.
		final String uuid = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration().getUuid();
		if (uuid != null) {
			IBeaconsPreferences.setBeaconsUUID(context.getApplicationContext(), uuid);
		} else {
			Logger.w(TAG, "Beacon UUID is null", "SdLfck", "SdInit", "Loc", "Bcn");
		}

		// Gated on the stored location preference, not on the configuration. The bluetooth scanner
		// starts only if the saved location state already tracks beacon ids, and location support
		// is enabled in both cases.
		if (LocationPreferences.isEnableLocations(context.getApplicationContext())) {

			LocationsState locationsState = LocationPreferences.getCurrentLocationsState(context.getApplicationContext());
			Logger.d(TAG, "@Location tracked beacons on start are: " + locationsState.getTrackedBeaconsIds(), "SdLfck", "SdInit", "Loc", "Bcn");
			if (!locationsState.getTrackedBeaconsIds().isEmpty()) {
				Logger.v(TAG, "iBeacons found. Initializing bluetooth scanner", "SdLfck", "SdInit", "Loc", "Bcn");
				MceBluetoothScanner.startBluetoothScanner(context.getApplicationContext());
			} else {
				Logger.v(TAG, "iBeacons not found.", "SdLfck", "SdInit", "Loc", "Bcn");
			}
			LocationManager.enableLocationSupport(context.getApplicationContext());
		}

		// A null or empty base URL leaves the endpoint unchanged. The JSON loader produces an
		// empty string when baseUrl is missing.
		if (mceSdkConfiguration.getBaseUrl() != null && ! mceSdkConfiguration.getBaseUrl().isEmpty()) {
			Endpoint.getInstance().setCustomEndpoint(mceSdkConfiguration.getBaseUrl());
		}

		// A zero or negative interval leaves the stored events interval as it was.
		if (mceSdkConfiguration.getMetricTimeInterval() > 0) {
			SdkPreferences.setEventsInterval(context, mceSdkConfiguration.getMetricTimeIntervalInMillis());
		}

		RegistrationClientImpl.setInvalidateExistingUser(context.getApplicationContext(), mceSdkConfiguration.isInvalidateExistingUser());
		RegistrationClientImpl.setAutoReinitialize(context.getApplicationContext(), mceSdkConfiguration.isAutoReinitialize());

		// Registration details are read here only for the channel id check below.
		RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context.getApplicationContext());
		MessagingManager.setMessagingServiceImpl(context, mceSdkConfiguration.getMessagingService());
		
		// Only an install that already has a channel id checks whether the Zebra client id needs
		// updating and queues that registration.
		if (details.getChannelId() != null) {
			Logger.d(TAG, "Sdk is registered. Verifying Zebra...", "SdLfck", "SdInit");
			// Re-register Zebra if its client id needs an update
			if (RegistrationIntentService.shouldUpdateZebraClientId(context)) {
				RegistrationIntentService.addToQueue(context.getApplicationContext(), RegistrationType.ZEBRA_REGISTRATION);
			}
		}
	}

	/**
	 * Precedence is the caller's object, then the MceConfig.json asset, then the manifest
	 * metadata. A non-null argument is returned unchanged, with no merging of the other sources.
	 * The result is null only when all three give nothing.
	 */
	private static MceSdkConfiguration loadMceSdkConfiguration(Context context, MceSdkConfiguration mceSdkConfiguration,
			SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
		if (mceSdkConfiguration == null) {
			// Try loading from config file
			mceSdkConfiguration = loadConfigurationFromConfigFile(context);

			if (mceSdkConfiguration == null) {
				// Try loading from metadata				
				mceSdkConfiguration = loadConfigurationFromMetadata(context,sdkInitLifecycleCallbacks);
			}
		}
		return mceSdkConfiguration;
	}
	
	private static void initSdkLog(Context context,
			MceSdkConfiguration mceSdkConfiguration) {
		try {
			// Profile entries are written only when file logging was enabled. Failures go to
			// android.util.Log, because Logger may not be usable at that point.
			boolean fileLogEnabled = Logger.initLogPersistence(context, mceSdkConfiguration);
			if (fileLogEnabled) {
				Logger.writeToProfile("appKey", mceSdkConfiguration.getAppKey());
				Logger.writeToProfile("senderId", mceSdkConfiguration.getSenderId());
				Logger.writeToProfile("sessionEnabled", String.valueOf(mceSdkConfiguration.isSessionsEnabled()));
				Logger.writeToProfile("sessionDurationInMinutes", String.valueOf(mceSdkConfiguration.getSessionTimeout()));
				Logger.writeToProfile("metricsTimeInterval", String.valueOf(mceSdkConfiguration.getMetricTimeInterval()));
				Logger.writeToProfile("logLevel", String.valueOf(mceSdkConfiguration.getLogLevel()));
			}
		} catch (Exception e) {
			Log.e(TAG, "Failed to initiate logging: " + e);
		}
	}
	
	/**
	 * Every entry in mce/plugins is loaded in listing order. An empty or missing folder is logged
	 * and skipped. Because the catch wraps the whole loop, an exception from one descriptor ends
	 * loading of the entries after it.
	 */
	private static void loadPlugins(Context context, SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
		try {
			AssetManager assetManager = context.getResources().getAssets();
			String[] assets = assetManager.list(PLUGINS_PATH);
			if (assets == null || assets.length <= 0) {
				Logger.d(TAG, "No Plugins found", "SdLfck", "SdInit", "Plg");
				return;
			}
			for (int i = 0; i < assets.length; i++) {
				loadPlugin(context, assets[i], sdkInitLifecycleCallbacks);
			}
		} catch (Exception e) {
			Logger.e(TAG, "Error loading plugins", e, "SdLfck", "SdInit", "Plg");
		}
	}
	
	/**
	 * A descriptor may hold a notification-actions array, a notification-types array and a
	 * messagingService class name, and each is optional. The lifecycle callback fires after each
	 * action or type is registered. An exception from loadAction or loadType propagates and skips
	 * the rest of this descriptor.
	 */
	private static void loadPlugin(Context context, String pluginFileName, SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks)
			throws IOException, JSONException, ClassNotFoundException,
			InstantiationException, IllegalAccessException {
		Logger.d(TAG, "Loading plugin: " + pluginFileName);
		String pluginString = AssetsUtil.getAssetAsString(context, PLUGINS_PATH + "/" + pluginFileName);
		JSONObject pluginJSON = new JSONObject(pluginString);
		JSONArray pluginActionsJSON = pluginJSON.optJSONArray("notification-actions");
		
		if (pluginActionsJSON != null) {
			for (int i = 0; i < pluginActionsJSON.length(); i++) {
				JSONObject action = pluginActionsJSON.getJSONObject(i);
				loadAction(context, action);
				if (sdkInitLifecycleCallbacks != null) {
					try {
						sdkInitLifecycleCallbacks.onPluginActionLoad(action);
					} catch (Throwable t) {
						Logger.e(TAG, "Error caught in lifecycle callback onPluginActionLoad", t, "SdLfck", "SdInit", "Plg");
					}
				}
			}
		}
		
		JSONArray pluginTypesJSON = pluginJSON.optJSONArray("notification-types");
		Logger.d(TAG, "Found types: " + pluginTypesJSON + " (" + (pluginTypesJSON != null ? pluginTypesJSON.length() : "null") + ")");
		if (pluginTypesJSON != null) {
			for (int i = 0; i < pluginTypesJSON.length(); i++) {
				JSONObject type = pluginTypesJSON.getJSONObject(i);
				loadType(context, type);
				if (sdkInitLifecycleCallbacks != null) {
					try {
						sdkInitLifecycleCallbacks.onPluginNotificationTypeLoad(type);
					} catch (Throwable t) {
						Logger.e(TAG, "Error caught in lifecycle callback onPluginNotificationTypeLoad", t, "SdLfck", "SdInit", "Plg");
					}
				}
			}
		}
		
		// With a null fallback, a missing key gives null, so no custom service is registered. A
		// class that fails to load or cast is logged, and the plugin load still completes.
		String customMessagingServiceClassName = pluginJSON.optString("messagingService", null);
		if (customMessagingServiceClassName != null) {
			try {
				Class messagingServiceClass = Class.forName(customMessagingServiceClassName);
				MessagingService messagingService = (MessagingService) messagingServiceClass.newInstance();
				MessagingManager.registerCustomMessagingService(messagingService);
				Logger.d(TAG, "Using custom messaging service " + messagingService, "SdLfck", "SdInit", "Plg", "MsgSvc");
			} catch (Exception e) {
				Logger.e(TAG, "Failed to load custom messaging service " + customMessagingServiceClassName, e, "SdLfck", "SdInit", "Plg", "MsgSvc");
			}
		}
	}

	/**
	 * The "class" and "type" keys are required, and getString throws when either is missing.
	 * "initOptions" is a string holding JSON, parsed after trimming. action.init is called only
	 * when that string is non-blank, so an action without options is never initialised.
	 */
	private static void loadAction(Context context, JSONObject actionJSON) throws ClassNotFoundException, JSONException, InstantiationException, IllegalAccessException {
		Class actionClass = Class.forName(actionJSON.getString("class"));
		MceNotificationAction action = (MceNotificationAction) actionClass.newInstance();
		// A missing key yields an empty string here, which the length test rejects.
		String initOptionsString = actionJSON.optString("initOptions");
		if (initOptionsString != null && initOptionsString.trim().length() > 0) {
			JSONObject initOptions = new JSONObject(initOptionsString.trim());
			action.init(context, initOptions);
		}
		
		MceNotificationActionRegistry.registerNotificationAction(actionJSON.getString("type"), action);
	}

	/**
	 * Unlike actions, a type is always initialised, with null options when "initOptions" is absent
	 * or blank. It is registered under its "name" key, and "class" and "name" are required.
	 */
	private static void loadType(Context context, JSONObject typeJSON) throws ClassNotFoundException, JSONException, InstantiationException, IllegalAccessException {
		Logger.d(TAG, "Loading notification type: " + typeJSON, "SdLfck", "SdInit", "Plg");
		Class typeClass = Class.forName(typeJSON.getString("class"));
		MceNotificationType type = (MceNotificationType) typeClass.newInstance();
		String initOptionsString = typeJSON.optString("initOptions");
		JSONObject initOptions = null;
		if (initOptionsString != null && initOptionsString.trim().length() > 0) {
			initOptions = new JSONObject(initOptionsString.trim());
		}
		type.init(context, initOptions);
		
		MceNotificationTypeRegistry.registerNotificationType(typeJSON.getString("name"), type);
	}
	
	private static MceSdkConfiguration loadConfigurationFromConfigFile(Context context) {
		try {
			// Any failure, such as a missing asset, malformed JSON, a missing required key or an
			// unknown messaging service name, is logged and returns null. The caller then falls
			// back to the metadata.
			final String configuration = AssetsUtil.getAssetAsString(context, "MceConfig.json");

			return getMceConfiguration(configuration);
		} catch (Exception e) {
			Log.e(TAG,"Failed to load sdk config file", e);
		}
		return null;
	}
	
	/**
	 * Required keys are appKey.prod and senderId, and JSONException is thrown if either is
	 * missing. Every other key is optional and falls back to the value the new configuration
	 * already holds. An unknown messagingService or loglevel name is passed to valueOf or
	 * toLogLevel as is.
	 */
	public static MceSdkConfiguration getMceConfiguration(String configuration) throws JSONException {
		JSONObject conf = new JSONObject(configuration);
		JSONObject appKeyJSON = conf.getJSONObject("appKey");
		String appKey = appKeyJSON.getString("prod");
		String senderId = conf.getString("senderId");
		
		MceSdkConfiguration mceSdkConfiguration = new MceSdkConfiguration(appKey, senderId);
		mceSdkConfiguration.setInvalidateExistingUser(conf.optBoolean("invalidateExistingUser", mceSdkConfiguration.isInvalidateExistingUser()));
		mceSdkConfiguration.setAutoReinitialize(conf.optBoolean("autoReinitialize", mceSdkConfiguration.isAutoReinitialize()));
		// This key has no fallback. A missing baseUrl becomes an empty string, which
		// applyMceSdkConfiguration treats as no custom endpoint.
		mceSdkConfiguration.setBaseUrl(conf.optString("baseUrl"));
		mceSdkConfiguration.setMessagingService(MceSdkConfiguration.MessagingService.valueOf(
				conf.optString("messagingService", mceSdkConfiguration.getMessagingService().name())));
		mceSdkConfiguration.setSessionsEnabled(conf.optBoolean("sessionsEnabled", mceSdkConfiguration.isSessionsEnabled()));
		mceSdkConfiguration.setSessionTimeout(conf.optInt("sessionTimeout", mceSdkConfiguration.getSessionTimeout()));
		mceSdkConfiguration.setMetricTimeInterval(conf.optInt("metricTimeInterval", mceSdkConfiguration.getMetricTimeInterval()));
		// The JSON key is lowercase "loglevel", and the current level's name is the fallback.
		mceSdkConfiguration.setLogLevel(LogLevel.toLogLevel(conf.optString("loglevel", mceSdkConfiguration.getLogLevel().name())));
		mceSdkConfiguration.setLogFile(conf.optBoolean("logfile", mceSdkConfiguration.isLogFile()));
		mceSdkConfiguration.setLogIterations(conf.optInt("logIterations", mceSdkConfiguration.getLogIterations()));
		mceSdkConfiguration.setLogIterationDurationInHours(conf.optInt("logIterationDurationInHours", mceSdkConfiguration.getLogIterationDurationInHours()));
		mceSdkConfiguration.setLogBufferSize(conf.optInt("logBufferSize", mceSdkConfiguration.getLogBufferSize()));
		mceSdkConfiguration.setUseInMemoryImageCache(conf.optBoolean("useInMemoryImageCache", mceSdkConfiguration.isUseInMemoryImageCache()));
		mceSdkConfiguration.setUseFileImageCache(conf.optBoolean("useFileImageCache", mceSdkConfiguration.isUseFileImageCache()));
		mceSdkConfiguration.setInMemoryImageCacheCapacityInMB(conf.optInt("inMemoryImageCacheCapacityInMB", mceSdkConfiguration.getInMemoryImageCacheCapacityInMB()));
		mceSdkConfiguration.setFileImageCacheCapacityInMB(conf.optInt("fileImageCacheCapacityInMB", mceSdkConfiguration.getFileImageCacheCapacityInMB()));
		mceSdkConfiguration.setGroupNotificationsByAttribution(conf.optBoolean("groupNotificationsByAttribution", mceSdkConfiguration.isGroupNotificationsByAttribution()));
		mceSdkConfiguration.setMaxWakeLocksPerHour(conf.optLong("maxWakeLocksPerHour", mceSdkConfiguration.getMaxWakeLocksPerHour()));
		mceSdkConfiguration.setAutoInitialize(conf.optBoolean("autoInitialize", mceSdkConfiguration.isAutoInitialize()));
		mceSdkConfiguration.setInboxControlImpl(conf.optString("inboxControl", mceSdkConfiguration.getInboxControlImpl()));

		JSONObject locationJSON = conf.optJSONObject("location");
		if (locationJSON != null) {

			JSONObject locationSyncJSON = locationJSON.optJSONObject("sync");
			if (locationSyncJSON != null) {
				final SyncConfiguration locationSyncConfiguration = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration();
				locationSyncConfiguration.setLocationSearchRadius(locationSyncJSON.optInt("locationSearchRadius", locationSyncConfiguration.getLocationSearchRadius()));
				locationSyncConfiguration.setSyncRadius(locationSyncJSON.optInt("syncRadius", locationSyncConfiguration.getSyncRadius()));
				locationSyncConfiguration.setSyncInterval(locationSyncJSON.optInt("syncInterval", locationSyncConfiguration.getSyncInterval()));
				locationSyncConfiguration.setLocationResponsiveness(locationSyncJSON.optInt("locationResponsiveness", locationSyncConfiguration.getLocationResponsiveness()));
				// When the sync object lacks this key, the value becomes 1 rather than the
				// configuration's current value.
				locationSyncConfiguration.setMinLocationsForSearch(locationSyncJSON.optInt("minLocationsForSearch", 1));
				locationSyncConfiguration.setMaxLocationsForSearch(locationSyncJSON.optInt("maxLocationsForSearch", locationSyncConfiguration.getMaxLocationsForSearch()));
			}

			JSONObject locationRequestJSON = locationJSON.optJSONObject("request");
			if (locationRequestJSON != null) {
				final RequestConfiguration locationRequestConfiguration = mceSdkConfiguration.getLocationConfiguration().getRequestConfiguration();
				// JSON intervals are in seconds. The stored millisecond value is divided by 1000
				// to serve as the fallback, multiplied back, and given a floor of 1000 ms. For
				// example, 30 becomes 30,000 ms, 0 becomes 1000 ms, and a missing key with 60,000
				// stored gives 60,000 again.
				locationRequestConfiguration.setInterval(Math.max(1000L, locationRequestJSON.optLong("interval", locationRequestConfiguration.getInterval() / 1000L) * 1000L));
				locationRequestConfiguration.setFastestInterval(Math.max(1000L, locationRequestJSON.optLong("fastestInterval", locationRequestConfiguration.getFastestInterval() / 1000L) * 1000L));
				locationRequestConfiguration.setSmallestDisplacement(locationRequestJSON.optInt("smallestDisplacement", locationRequestConfiguration.getSmallestDisplacement()));
				// A missing priority passes an empty string to getLocationPriority.
				locationRequestConfiguration.setPriority(LocationBroadcastReceiver.getLocationPriority(locationRequestJSON.optString("priority", "")));
			}

			JSONObject iBeaconJSON = locationJSON.optJSONObject("ibeacon");
			if (iBeaconJSON != null) {
				final IBeaconConfiguration iBeaconConfiguration = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration();
				iBeaconConfiguration.setUuid(iBeaconJSON.optString("uuid", iBeaconConfiguration.getUuid()));
				iBeaconConfiguration.setBeaconForegroundScanDuration(iBeaconJSON.optInt("beaconForegroundScanDuration", iBeaconConfiguration.getBeaconForegroundScanDuration()));
				iBeaconConfiguration.setBeaconForegroundScanInterval(iBeaconJSON.optInt("beaconForegroundScanInterval", iBeaconConfiguration.getBeaconForegroundScanInterval()));
				iBeaconConfiguration.setBeaconBackgroundScanDuration(iBeaconJSON.optInt("beaconBackgroundScanDuration", iBeaconConfiguration.getBeaconBackgroundScanDuration()));
				iBeaconConfiguration.setBeaconBackgroundScanInterval(iBeaconJSON.optInt("beaconBackgroundScanInterval", iBeaconConfiguration.getBeaconBackgroundScanInterval()));
			}
		}
		
		// Database keys follow the same pattern: each absent key keeps the current value.
		JSONObject databaseJSON = conf.optJSONObject("database");
		if (databaseJSON != null) {
			DatabaseConfiguration databaseConfiguration = mceSdkConfiguration.getDatabaseConfiguration();
			databaseConfiguration.setDatabaseImplClassName(databaseJSON.optString("impl", databaseConfiguration.getDatabaseImplClassName()));
			databaseConfiguration.setEncryptionProviderClassName(databaseJSON.optString("encryptionProvider", databaseConfiguration.getEncryptionProviderClassName()));
			databaseConfiguration.setKeyGeneratorClassName(databaseJSON.optString("keyGenerator", databaseConfiguration.getKeyGeneratorClassName()));
			databaseConfiguration.setKeyRotationIntervalInDays(databaseJSON.optInt("keyRotationIntervalInDays", databaseConfiguration.getKeyRotationIntervalInDays()));
			databaseConfiguration.setEncrypted(databaseJSON.optBoolean("encrypted", databaseConfiguration.isEncrypted()));
		}
		
		return mceSdkConfiguration;
	}

	/**
	 * Reads application meta-data from the manifest and returns null only when no bundle is
	 * available. The app key and sender id stay null if their keys are absent. Several key names
	 * differ from the JSON file, for example mceSessionDuration, mceServer and eventsInterval.
	 */
	private static MceSdkConfiguration loadConfigurationFromMetadata(Context context, SdkInitLifecycleCallbacks sdkInitLifecycleCallbacks) {
		Bundle metadata = null;
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
			metadata = info.metaData;
		} catch (Exception e) {
			Log.e(TAG,"Failed to get application metadata", e);
		}
		
		if (metadata != null) {
			String appKey = null;
			String senderId = null;
			
			if (metadata.containsKey("mceAppKey")) {
				// get().toString() is used so a manifest value that Android stores as a number
				// still becomes a string. The value is then trimmed.
				appKey = metadata.get("mceAppKey").toString().trim();
			}
			
			if (metadata.containsKey("mceSenderId")) {
				senderId = metadata.get("mceSenderId").toString().trim();
			}
			MceSdkConfiguration mceSdkConfiguration = new MceSdkConfiguration(appKey, senderId);			
			
			if (metadata.containsKey("invalidateExistingUser")) {
				mceSdkConfiguration.setInvalidateExistingUser(metadata.getBoolean("invalidateExistingUser"));
			}
			if (metadata.containsKey("autoReinitialize")) {
				mceSdkConfiguration.setAutoReinitialize(metadata.getBoolean("autoReinitialize"));
			}
			
			if (metadata.containsKey("mceSessionEnabled")) {
				mceSdkConfiguration.setSessionsEnabled(metadata.getBoolean("mceSessionEnabled"));
			}
			
			if (metadata.containsKey("mceSessionDuration")) {
				mceSdkConfiguration.setSessionTimeout(metadata.getInt("mceSessionDuration"));
			}
			
			if (metadata.containsKey("loglevel")) {
				String loglevel = metadata.getString("loglevel");
				LogLevel logLevel = LogLevel.toLogLevel(loglevel);
				Log.d(TAG, "Meta data log level: " + logLevel + " [" + loglevel + "]");
				mceSdkConfiguration.setLogLevel(logLevel);
			}
			if (metadata.containsKey("logfile")) {
				mceSdkConfiguration.setLogFile(metadata.getBoolean("logfile"));
			}
			if (metadata.containsKey("logIterations")) {
				mceSdkConfiguration.setLogIterations(metadata.getInt("logIterations"));
			}
			if (metadata.containsKey("logIterationDurationInHours")) {
				mceSdkConfiguration.setLogIterationDurationInHours(metadata.getInt("logIterationDurationInHours"));
			}
			if (metadata.containsKey("logBufferSize")) {
				mceSdkConfiguration.setLogBufferSize(metadata.getInt("logBufferSize"));
			}
			if (metadata.containsKey("mceServer")) {
				mceSdkConfiguration.setBaseUrl(metadata.get("mceServer").toString());
			}
			if (metadata.containsKey("eventsInterval")) {
				mceSdkConfiguration.setMetricTimeInterval(metadata.getInt("eventsInterval"));
			}
			if (metadata.containsKey("useInMemoryImageCache")) {
				mceSdkConfiguration.setUseInMemoryImageCache(metadata.getBoolean("useInMemoryImageCache"));
			}
			if (metadata.containsKey("useFileImageCache")) {
				mceSdkConfiguration.setUseFileImageCache(metadata.getBoolean("useFileImageCache"));
			}
			if (metadata.containsKey("inMemoryImageCacheCapacityInMB")) {
				mceSdkConfiguration.setInMemoryImageCacheCapacityInMB(metadata.getInt("inMemoryImageCacheCapacityInMB"));
			}
			if (metadata.containsKey("fileImageCacheCapacityInMB")) {
				mceSdkConfiguration.setFileImageCacheCapacityInMB(metadata.getInt("fileImageCacheCapacityInMB"));
			}
			
			if (metadata.containsKey("groupNotificationsByAttribution")) {
				mceSdkConfiguration.setGroupNotificationsByAttribution(metadata.getBoolean("groupNotificationsByAttribution"));
			}
			if (metadata.containsKey("maxWakeLocksPerHour")) {
				// Read with getInt and widened to the long setter.
				mceSdkConfiguration.setMaxWakeLocksPerHour(metadata.getInt("maxWakeLocksPerHour"));
			}
			
			SyncConfiguration syncConfiguration = mceSdkConfiguration.getLocationConfiguration().getSyncConfiguration();
			if (metadata.containsKey("locationsSearchRadius")) {
				syncConfiguration.setLocationSearchRadius(metadata.getInt("locationsSearchRadius"));
			}
			if (metadata.containsKey("minLocationsForSearch")) {
				syncConfiguration.setMinLocationsForSearch(metadata.getInt("minLocationsForSearch"));
			}
			if (metadata.containsKey("maxLocationsForSearch")) {
				// The maximum is clamped to at least 1, so 0 becomes 1. The minimum is stored
				// without a clamp.
				syncConfiguration.setMaxLocationsForSearch(Math.max(1, metadata.getInt("maxLocationsForSearch")));
			}
			if (metadata.containsKey("syncRadius")) {
				syncConfiguration.setSyncRadius(metadata.getInt("syncRadius"));
			}
			if (metadata.containsKey("syncInterval")) {
				syncConfiguration.setSyncInterval(metadata.getInt("syncInterval"));
			}
			if (metadata.containsKey("locationResponsiveness")) {
				syncConfiguration.setLocationResponsiveness(metadata.getInt("locationResponsiveness"));
			}
			
			RequestConfiguration requestConfiguration = mceSdkConfiguration.getLocationConfiguration().getRequestConfiguration();
			if (metadata.containsKey("locationRequestInterval")) {
				// Manifest values are seconds converted to milliseconds, for example 10 becomes
				// 10,000. Unlike the JSON path, no 1000 ms floor is applied.
				requestConfiguration.setInterval(metadata.getInt("locationRequestInterval") * 1000L);
			}
			if (metadata.containsKey("locationFastestRequestInterval")) {
				requestConfiguration.setFastestInterval(metadata.getInt("locationFastestRequestInterval") * 1000L);
			}
			if (metadata.containsKey("locationSmallestDisplacement")) {
				requestConfiguration.setSmallestDisplacement(metadata.getInt("locationSmallestDisplacement"));
			}
			if (metadata.containsKey("locationRequestPriority")) {
				requestConfiguration.setPriority(LocationBroadcastReceiver
						.getLocationPriority(metadata
								.getString("locationRequestPriority")));
			}
			if (metadata.containsKey("autoInitialize")) {
				mceSdkConfiguration.setAutoInitialize(metadata.getBoolean("autoInitialize"));
			}
			if (metadata.containsKey("inboxControl")) {
				mceSdkConfiguration.setInboxControlImpl(metadata.getString("inboxControl"));
			}
			
			IBeaconConfiguration iBeaconConfiguration = mceSdkConfiguration.getLocationConfiguration().getiBeaconConfiguration();
			if (metadata.containsKey("beaconForegroundScanDuration")) {
				iBeaconConfiguration.setBeaconForegroundScanDuration(metadata.getInt("beaconForegroundScanDuration"));
			}
			if (metadata.containsKey("beaconForegroundScanInterval")) {
				iBeaconConfiguration.setBeaconForegroundScanInterval(metadata.getInt("beaconForegroundScanInterval"));
			}
			if (metadata.containsKey("beaconBackgroundScanDuration")) {
				iBeaconConfiguration.setBeaconBackgroundScanDuration(metadata.getInt("beaconBackgroundScanDuration"));
			}
			if (metadata.containsKey("beaconBackgroundScanInterval")) {
				iBeaconConfiguration.setBeaconBackgroundScanInterval(metadata.getInt("beaconBackgroundScanInterval"));
			}
			if (metadata.containsKey("uuid")) {
				iBeaconConfiguration.setUuid(metadata.getString("uuid"));
			}
			
			DatabaseConfiguration dbConfiguration = mceSdkConfiguration.getDatabaseConfiguration();
			if (metadata.containsKey("dbImpl")) {
				dbConfiguration.setDatabaseImplClassName(metadata.getString("dbImpl"));
			}
			if (metadata.containsKey("dbEncryptionProvider")) {
				dbConfiguration.setEncryptionProviderClassName(metadata.getString("dbEncryptionProvider"));
			}
			if (metadata.containsKey("dbKeyGenerator")) {
				dbConfiguration.setKeyGeneratorClassName(metadata.getString("dbKeyGenerator"));
			}
			if (metadata.containsKey("dbEncrypted")) {
				dbConfiguration.setEncrypted(metadata.getBoolean("dbEncrypted"));
			}
			if (metadata.containsKey("dbKeyRotationIntervalInDays")) {
				dbConfiguration.setKeyRotationIntervalInDays(metadata.getInt("dbKeyRotationIntervalInDays"));
			}
			
			// The callback gets the raw bundle after the built-in keys are applied, so it can read
			// extra keys. It does not receive the configuration object, and a Throwable it raises
			// is logged.
			if (sdkInitLifecycleCallbacks != null) {
				try {
					sdkInitLifecycleCallbacks.handleMetadata(metadata);
				} catch (Throwable t) {
					Log.e(TAG, "Error caught in lifecycle callback handleMetadata", t);
				}
			}
			// The full bundle is printed only at verbose log level.
			if (LogLevel.verbose.equals(mceSdkConfiguration.getLogLevel())) {
				Log.d(TAG, "Meta data is " + metadata);
			}
			return mceSdkConfiguration;
		}
		
		return null;
	}

	/**
	 * These default callbacks do nothing, so a plain MceApplication gets no notifications. A
	 * subclass overrides them, because onCreate passes this object to init.
	 */
	@Override
	public void handleMetadata(Bundle bundle) {
	}

	@Override
	public void onPluginActionLoad(JSONObject object) {
	}

	@Override
	public void onPluginNotificationTypeLoad(JSONObject object) {
	}

	@Override
	public void onSdkReinitializeNeeded(Context context) {
	}

	@Override
	public void onStart(MceSdkConfiguration configuration) {
	}
	
	/**
	 * Registered by initSdk. It records the foreground activity class, and unless the stopped flag
	 * is set, it forwards session resume and pause, switches bluetooth foreground mode, and spaces
	 * service checks a minute apart.
	 */
	private static class MceActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
		@Override
		public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
			//DO Nothing
		}

		@Override
		public void onActivityStarted(Activity activity) {
			// DO Nothing
		}

		@Override
		public void onActivityResumed(Activity activity) {
			try {
				boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());
				// The class is recorded before the stopped check, so foreground tracking continues
				// while the SDK is stopped.
				currentForegroundActivity = activity.getClass();
				if (sdkStopped) {
					return;
				}
				
				// Session handling applies unless the activity's own meta-data sets
				// mceSessionEnabled to false.
				if (isSessionEnabled(activity)) {
					MceSdk.handleOnResume(activity.getApplicationContext());
				}
				
				MceBluetoothScanner.setAppInForeground(true);
				
				long nextServiceActivation = SdkPreferences.getNextServiceActivation(activity
						.getApplicationContext());
								
				// A stored value of 0 or less only schedules the first check 60,000 ms ahead.
				// Otherwise ensureAlive runs once the stored time has passed. For example, if the
				// stored time is T and a resume happens at T plus 5 s, services are ensured and
				// the next check is set to now plus 60,000 ms.
				if (nextServiceActivation > 0) {
					if (System.currentTimeMillis() > nextServiceActivation) {
						Logger.d(TAG, "ensuring services");
						AlarmScheduler alarmScheduler = new AlarmScheduler(activity.getApplicationContext());
						alarmScheduler.ensureAlive(false);
						nextServiceActivation = System.currentTimeMillis() + 60 * 1000;
						SdkPreferences.setNextServiceActivation(activity.getApplicationContext(), nextServiceActivation);
					}
				} else {
					nextServiceActivation = System.currentTimeMillis() + 60 * 1000;
					SdkPreferences.setNextServiceActivation(activity.getApplicationContext(), nextServiceActivation);
				}
			} catch (Throwable t) {
				Logger.e(TAG, "Failed onResume", t, "SdLfck", "SdAct");
			}
		}

		@Override
		public void onActivityPaused(Activity activity) {
			try {
				boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());
				// The field is cleared only when it still holds this activity's class. If a
				// different class is tracked, the pause leaves bluetooth and the session
				// unchanged.
				if (activity.getClass().equals(currentForegroundActivity)) {
					currentForegroundActivity = null;
				}
				if (sdkStopped) {
					return;
				}
				
				// Runs only when no activity is tracked as foreground. It drops bluetooth to
				// background mode and pauses the session.
				if (currentForegroundActivity == null) {
					MceBluetoothScanner.setAppInForeground(false);
					if (isSessionEnabled(activity)) {
						MceSdk.handleOnPause(activity.getApplicationContext());
					}
				}
			} catch (Throwable t) {
				Logger.e(TAG, "Failed onPause", t, "SdLfck", "SdAct");
			}
		}
		
		/**
		 * Clears tracking like onActivityPaused, but only changes bluetooth mode and never pauses
		 * the session.
		 */
		@Override
		public void onActivityStopped(Activity activity) {
			try {
				boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());
				if (activity.getClass().equals(currentForegroundActivity)) {
					currentForegroundActivity = null;
				}
				if (sdkStopped) {
					return;
				}
				
				if (currentForegroundActivity == null) {
					MceBluetoothScanner.setAppInForeground(false);
				}
			} catch (Throwable t) {
				Logger.e(TAG, "Failed activityStopped", t, "SdLfck", "SdAct");
			}
		}

		/**
		 * Same tracking rule as onActivityStopped, for an activity torn down without a matching
		 * pause being tracked.
		 */
		@Override
		public void onActivityDestroyed(Activity activity) {
			try {
				boolean sdkStopped = RegistrationClientImpl.isSdkStopped(activity.getApplicationContext());
				if (activity.getClass().equals(currentForegroundActivity)) {
					currentForegroundActivity = null;
				}
				if (sdkStopped) {
					return;
				}
				
				if (currentForegroundActivity == null) {
					MceBluetoothScanner.setAppInForeground(false);
				}
			} catch (Throwable t) {
				Logger.e(TAG, "Failed activityDestroyed", t, "SdLfck", "SdAct");
			}
		}

		@Override
		public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
			// DO Nothing
		}
		
		/**
		 * Sessions default to enabled. An activity opts out with a boolean mceSessionEnabled
		 * meta-data entry set to false, and missing meta-data counts as enabled.
		 */
		private boolean isSessionEnabled(Activity activity) {
			Bundle metaData = getActivityMetadata(activity);
			if (metaData != null && metaData.containsKey("mceSessionEnabled")) {
				return metaData.getBoolean("mceSessionEnabled");
			}
			return true;
		}
		
		/**
		 * Returns null when the lookup fails or the activity declares no meta-data. A failure is
		 * logged with the activity's local class name.
		 */
		private Bundle getActivityMetadata(Activity activity) {
			try {
				ActivityInfo activityInfo = activity.getPackageManager().getActivityInfo(activity.getComponentName(),
						PackageManager.GET_META_DATA);
				if (activityInfo != null) {
					return activityInfo.metaData;
				}
			} catch (Exception e) {
				Logger.e(TAG, "Failed to get metadata for activity " + activity.getLocalClassName(), "SdLfck", "SdAct");
			}
			
			return null;
		}
	}
}
