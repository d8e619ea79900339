/*
 * Sets up the app process. onCreate builds the Dagger application injector from the application,
 * Room and shared modules, then starts Tune analytics. Analytics setup reads the advertiser id and
 * conversion key from manifest meta-data and stops early if either is empty. Otherwise it
 * initializes Tune, passes the device's Android id, and registers Tune's activity lifecycle
 * callbacks. It then sets a trimmed package name and a logging listener, and records an install
 * event. Other code reaches the injector through the companion get and getApplicationComponent.
 */
package com.aldedex.speedpassplus

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.TextUtils
import com.aldedex.speedpassplus.data.local.enums.SpeedpassPlusTuneEventEnum
import com.aldedex.speedpassplus.injection.application.ApplicationComponent
import com.aldedex.speedpassplus.injection.application.ApplicationModule
import com.aldedex.speedpassplus.injection.application.DaggerApplicationComponent
import com.aldedex.speedpassplus.injection.application.SharedModule
import com.aldedex.speedpassplus.injection.room.RoomModule
import com.tune.Tune
import com.tune.TuneListener
import com.tune.ma.application.TuneActivityLifecycleCallbacks
import org.json.JSONObject
import timber.log.Timber

/**
 * The customize Android application.
 */
class SpeedPassPlusApplication : Application() {

    /**
     * Holds the Application level injector.
     */
    private lateinit var mApplicationComponent: ApplicationComponent


    /**
     * {@inheritDoc}
     */
    override fun onCreate() {
        super.onCreate()
        // Built before Tune setup, so the injector exists even when analytics setup returns early
        // or throws.
        mApplicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(this))
            .roomModule(RoomModule(this))
            .sharedModule(SharedModule())
            .build()

        initializeTuneAnalytics()
    }

    /**
     * Get the Application level injector.
     *
     * @return The Application level injector
     */
    fun getApplicationComponent(): ApplicationComponent = mApplicationComponent


    /**
     * Replaces the injector. A call made before onCreate runs is overwritten there, and reading
     * the getter before either has run throws, because the field is lateinit.
     */
    fun setComponent(applicationComponent: ApplicationComponent) {
        mApplicationComponent = applicationComponent
    }

    /**
     * get throws ClassCastException if the context's application context is not this class;
     * callers write SpeedPassPlusApplication[context].
     */
    companion object {

        /**
         * Get the current application from the context.
         *
         * @param context The context
         *
         * @return The SpeedPassPlusApplication instance
         */
        operator fun get(context: Context): SpeedPassPlusApplication = context.applicationContext as SpeedPassPlusApplication
    }

    private fun initializeTuneAnalytics(){
        // The pair order is (conversion key, advertiser id), matching getKeyIdPairForTune.
        val (tuneConversionKey, tuneAdvertiserId) = getKeyIdPairForTune()
        if (TextUtils.isEmpty(tuneAdvertiserId) || TextUtils.isEmpty(tuneConversionKey)) {
            // When both values are empty, only the advertiser id is named.
            Timber.d("Tune ${if(TextUtils.isEmpty(tuneAdvertiserId)) "Advertisement Id" else "Conversion Key"}" +
                    " not found, Tune is not initialized")
            return
        }
        Timber.d("tuneAdvertiserId = $tuneAdvertiserId")
        // Logs only that the key is present, never its value.
        Timber.d("tuneConversionKey is set")
        try {
            Tune.init(
                this,
                tuneAdvertiserId,
                tuneConversionKey,
                false
            )

            Timber.d("Tune framework has been initialized.")
            // Get an instance of the TUNE tracker
            Tune.getInstance()
                .setAndroidId(
                    Settings.Secure.getString(
                        this.contentResolver,
                        Settings.Secure.ANDROID_ID
                    )
                )
            // Registered on this application so Tune receives the lifecycle events of every
            // activity.
            registerActivityLifecycleCallbacks(TuneActivityLifecycleCallbacks())

            initializeTuneSmartWhere()
            // For example, "com.example.app.debug" becomes "com.example.app"; a name without the
            // suffix passes through unchanged.
            Tune.getInstance().packageName = getTrimmedPackageName(PACKAGE_NAME_SUFFIX_DEBUG)
            setTuneListener()
            // The event name sent is the enum constant's name string.
            Tune.getInstance().measureEvent(SpeedpassPlusTuneEventEnum.TUNE_EVENT_INSTALL.name)
        } catch (e: Exception) {
            //PASS
        }
    }

    private fun setTuneListener() {
        try {
            // Each callback only logs; the request log includes the URL but not the post data.
            Tune.getInstance().setListener(object : TuneListener {
                override fun didFailWithError(jsonObject: JSONObject?) {
                    Timber.d("Tune: didFailWithError $jsonObject")
                }

                override fun enqueuedActionWithRefId(refId: String?) {
                    Timber.d("Tune: enqueuedActionWithRefId: $refId")
                }

                override fun enqueuedRequest(url: String?, postData: JSONObject?) {
                    Timber.d("Tune: enqueuedRequest, url=$url")
                }

                override fun didSucceedWithData(jsonObject: JSONObject?) {
                    Timber.d("Tune: didSucceedWithData")
                }
            })
        } catch (e: Exception) {
            //PASS
        }
    }

    private fun initializeTuneSmartWhere() {
    }

    private fun getKeyIdPairForTune(): Pair<String, String> {
        val tuneAdvertiserId =
            getMetaDataValue(applicationContext, "com.pelsania.speedpassplus.tune_advertiser_id")
        val tuneConversionKey =
            getMetaDataValue(applicationContext, "com.pelsania.speedpassplus.tune_conversion_key")

        return Pair(tuneConversionKey, tuneAdvertiserId)
    }

    private fun getMetaDataValue(context: Context, metaData: String): String {
        // Returns "" when the key is absent or when any exception occurs, such as a missing
        // package or no meta-data bundle; only the exception case logs an error.
        return try {
            val ai = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
            ai.metaData.getString(metaData, "")
        } catch (e: Exception) {
            Timber.e("Failed to find meta-data: $metaData")
            ""
        }
    }

    private fun getTrimmedPackageName(endingSuffix: String): String {
        Timber.d("initial package name = $packageName")
        val trimmed = packageName.removeSuffix(endingSuffix)
        Timber.d("trimmed package name = $trimmed")
        return trimmed
    }
}
