/*
 * Application subclass of the push SDK's MceApplication that sets up process-wide services at
 * startup. attachBaseContext installs MultiDex first. onCreate then sets the push notification
 * preferences and starts Crashlytics through Fabric, but only if the config flag is on and the
 * user has acknowledged data collection. It next starts Tune analytics if its flag is on, and
 * initializes InAuth last. The static lastKnownLocation is process-wide state that the static
 * accessors read and write apart from any instance. Tune setup stops early, without an error, when
 * either of its metadata values is missing.
 */
package com.pelsania.speedpassplus.lib;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;
import androidx.multidex.MultiDex;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;
import com.pelsania.speedpassplus.lib.analytics.TuneEventsListener;
import com.pelsania.speedpassplus.lib.common.ConfigurationManager;
import com.pelsania.speedpassplus.lib.utilities.ApplicationUtils;
import com.pelsania.speedpassplus.lib.utilities.InAuthUtils;
import com.pelsania.speedpassplus.lib.utilities.LogUtility;
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil;
import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import com.tune.Tune;
import com.tune.ma.application.TuneActivityLifecycleCallbacks;
import com.tune.smartwhere.TuneSmartWhereConfiguration;

import io.fabric.sdk.android.Fabric;

public class SpeedPassPlusApplication extends MceApplication {

    // Static: the manifest names the app's own Application, so the screens of this generation reach
    // the process's last known location through the class rather than through getApplication().
    private static Location lastKnownLocation;

    /**
     * Suffix stripped from the package name before it is handed to Tune, so a package ending in
     * ".debug" reports under the name without it.
     */
    String PACKAGE_NAME_SUFFIX_DEBUG = ".debug";

    /**
     * MultiDex.install runs right after super.attachBaseContext and before onCreate, so the
     * startup code that follows can load classes kept in secondary dex files.
     */
    @Override
    protected void attachBaseContext(Context base) {
        // attach context in addition to any previous attachments
        super.attachBaseContext(base);

        // increase the app method count limitations
        MultiDex.install(this);
    }

    /**
     * Returns null until setLastKnownLocation has been called in this process; the value lives
     * only in memory and is gone when the process dies.
     */
    public static Location getLastKnownLocation() {
        return lastKnownLocation;
    }

    public static void setLastKnownLocation(Location lastKnownLocation) {
        SpeedPassPlusApplication.lastKnownLocation = lastKnownLocation;
    }

    @Override
    public void onCreate()
    {
        // super.onCreate lets MceApplication run its own startup before the push SDK's
        // notification preferences are written below.
        super.onCreate();

        // set up ibm mce notification preferences
        setupNotificationPreferences();

        //Initialize CrashLytics
        if( ConfigurationManager.CRASHLYTICS_LOG && SharedPreferenceUtil.hasDataCollectionPreferenceBeenAcknowledged(this) ) {

            // Fabric.with is called at most once per process. The acknowledgment is checked only
            // here in onCreate, so acknowledging data collection later does not start Crashlytics
            // from this method in the running process.
            if(!Fabric.isInitialized()) {
                LogUtility.debug( "Initializing CrashLystics..");
                Fabric.with(this, new Crashlytics());
            }
        }

        // initialize Tune
        if( ConfigurationManager.TUNE_ANALYTICS ) {

            LogUtility.debug("Initializing Tune..");
            initializeTuneAnalytics();
        }

        // InAuth initialization.
        InAuthUtils.inAuthInitialization(this);
    }

    /* (non-Javadoc)
     * @see android.app.Application#onLowMemory()
     */
    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
    }

    /* (non-Javadoc)
     * @see android.app.Application#onTerminate()
     */
    @Override
    public void onTerminate()
    {
        super.onTerminate();
    }

    private void initializeTuneAnalytics() {

        // ICE_CREAM_SANDWICH is API level 14, the level that added
        // registerActivityLifecycleCallbacks; older devices skip Tune entirely and only log.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            LogUtility.debug("Initilalizing Tune.. ");

            // The lifecycle callbacks are registered before the advertiser id and conversion key
            // are checked, so they stay registered even when either value is missing and Tune.init
            // is never reached.
            registerActivityLifecycleCallbacks(new TuneActivityLifecycleCallbacks());

            String tuneAdvertiserId = ApplicationUtils.getMetaDataValue
                    (getApplicationContext(), ConfigurationManager.TUNE_META_DATA_ADVERTISER_ID);

            // A null or empty advertiser id returns here, so none of the Tune.getInstance() calls
            // below run; the conversion key check that follows works the same way.
            if(TextUtils.isEmpty(tuneAdvertiserId)) {

                LogUtility.debug("Tune Advertisement Id not found, Tune is not initialized");
                return;
            }

            LogUtility.debug( "tuneAdvertiserId = " + tuneAdvertiserId);

            String tuneConversionKey = ApplicationUtils.getMetaDataValue
                    ( getApplicationContext(), ConfigurationManager.TUNE_META_DATA_CONVERSION_KEY);

            if(TextUtils.isEmpty(tuneConversionKey)) {

                LogUtility.debug("Tune Conversion Key not found, Tune is not initialized");
                return;
            }

            LogUtility.debug("tuneConversionKey found");

            // initialize Tune object
            Tune.init( this, tuneAdvertiserId, tuneConversionKey,
                    ConfigurationManager.TUNE_ANALYTICS_IN_APP_MARKETING);

            LogUtility.debug("Tune framework has been initialized.");
            LogUtility.debug( "Tune framework In-App Marketing feature is " +
                    (ConfigurationManager.TUNE_ANALYTICS_IN_APP_MARKETING ? "" : "not ") +
                    "initialized");

            //pass in the device's android id
            Tune.getInstance().setAndroidId(Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID));

            // Smartwhere is set up in one of two ways. When events are to be exposed, it gets a
            // configuration granting the TUNE_EVENTS permission; otherwise enableSmartwhere is
            // called. With the flag off, neither runs.
            if (ConfigurationManager.TUNE_ANALYTICS_SMARTWHERE) {

                if(ConfigurationManager.TUNE_ANALYTICS_SMARTWHERE_EXPOSE_EVENTS) {

                    //smartwhere configuration to grant permission to publish TUNE events
                    TuneSmartWhereConfiguration temp = new TuneSmartWhereConfiguration();
                    temp.grant("com.tune.smartwhere.permission.TUNE_EVENTS");

                    Tune.getInstance().configureSmartwhere(temp);
                    LogUtility.debug(
                            "Tune framework Smartwhere has been initialized with a permission to expose events.");
                }
                else {
                    //enable smartwhere
                    Tune.getInstance().enableSmartwhere();
                    LogUtility.debug("Tune framework Smartwhere has been initialized.");
                }
            }

            // Example: a package name of "a.b.app.debug" is passed to Tune as "a.b.app"; a name
            // without the suffix is passed unchanged.
            Tune.getInstance().setPackageName(getTrimmedPackageName(PACKAGE_NAME_SUFFIX_DEBUG));

            TuneEventsListener tuneEventsListener = new TuneEventsListener();

            Tune.getInstance().setListener(tuneEventsListener);
        }
        else {

            LogUtility.debug("Too old device, Tune can not be installed.");
        }
    }

    /**
     * Cuts the name at the first ".debug", but only when the name ends with the given suffix; a
     * null or empty name is returned as is. Example: "a.b.app.debug" ends with ".debug", indexOf
     * finds it at 7, and substring(0, 7) gives "a.b.app".
     */
    private String getTrimmedPackageName(String packageNameSuffix) {

        String packageName = getPackageName();

        LogUtility.debug("initial package name = " + packageName);

        if(!TextUtils.isEmpty(packageName)) {

            if (packageName.endsWith(packageNameSuffix)) {

                int bestPosition= packageName.indexOf(PACKAGE_NAME_SUFFIX_DEBUG);

                if (bestPosition >= 0) {
                    packageName= packageName.substring(0, bestPosition);
                }
            }
        }

        LogUtility.debug("trimmed package name = " + packageName);

        return packageName;
    }

    /**
     * Each preference is set through a fresh
     * MceSdk.getNotificationsClient().getNotificationsPreference() lookup with the application
     * context. Sound, vibration and lights are switched on with fixed values, and the small and
     * large notification icons come from app drawables.
     */
    private void setupNotificationPreferences()
    {
        // Enable sound and vibration by default
        MceSdk.getNotificationsClient().getNotificationsPreference()
                .setSoundEnabled(getApplicationContext(), true);
        MceSdk.getNotificationsClient().getNotificationsPreference()
                .setVibrateEnabled(getApplicationContext(), true);
        MceSdk.getNotificationsClient().getNotificationsPreference()
                .setVibrationPattern(getApplicationContext(), new long[]{0, 100, 200, 300});

        // Configure LED colors handled by MCE
        MceSdk.getNotificationsClient().getNotificationsPreference()
                .setLightsEnabled(getApplicationContext(), true);
        MceSdk.getNotificationsClient().getNotificationsPreference()
                .setLights(getApplicationContext(), new int[]{0xa2ff, 30 * 10, 1000});

        // Configure icons
        MceSdk.getNotificationsClient().getNotificationsPreference().setIcon(getApplicationContext(),
                R.drawable.icon_notification);
        MceSdk.getNotificationsClient().getNotificationsPreference().setLargeIcon(
                getApplicationContext(),R.drawable.ic_launcher);

    }
}
