/*
 * Gathers one record of device signals for judging location spoofing: provider, fused and network
 * coordinates, GPS and Wi-Fi fixes, cell tower data, camera counts and sizes, screen size, boot id
 * and a factory reset estimate. capture starts each lookup as an async job on the core's IO scope,
 * so the lookups run concurrently. It then blocks the caller in runBlocking while a model-building
 * closure receives all the jobs and builds a single SpoofHistoryModel. The properties and
 * functions below read the system and return fallback values when a read fails.
 */
package com.belnevio.sse.datacollection.snapshots

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.SpoofHistoryModel
import com.belnevio.sse.datacollection.sources.DataSources
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionsGranted
import com.belnevio.sse.ext.stripIsoControlChars
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

/**
 * Covers deprecated platform calls used below, such as WindowManager.defaultDisplay in the screen
 * size fallback.
 */
@Suppress("DEPRECATION")
internal object SpoofHistorySnapshot : ISnapshot {
    override val snapshotType: Snapshots
        get() = Snapshots.SPOOF_HISTORY
    /**
     * getCdmaInfo and getGsmInfo query telephony only when permissionsGranted accepts this list;
     * otherwise both return a pair of nulls.
     */
    private val requiredPermissions = listOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Each async job is scheduled as soon as it is created, so the work overlaps before
     * runBlocking is reached. Each Deferred sits in an AtomicReference, which is handed to the
     * model closure.
     */
    override fun capture(): ModelListWrapper<SpoofHistoryModel> {
        val core = MMECore.getInstance()
        val coroutineContext = core.scopeIO
        val getProviderCoord: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotSpecialInlinedWithLambda1(core)))
        val getFlpCoord: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotSpecialInlinedWithLambda2(core)))
        val getNetworkCoord: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotSpecialInlinedWithLambda3(core)))
        val getRuntimeCoord: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotSpecialInlinedWithLambda4(core)))
        val getBootId: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotCaptureBootIdClosure1x1x1()))
        // Unlike the other lookups, this value is computed directly on the calling thread rather
        // than in a job, and control characters are stripped before it is stored.
        val getFactoryResetTime: AtomicReference<String?> =
            AtomicReference(factoryResetTime.stripIsoControlChars())
        val getCameraBackNumSizes: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotSpecialInlinedWithLambda5(core)))
        val getClosestLocation: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotSpecialInlinedWithLambda6(core)))
        val getCameraFrontNumSizes: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotSpecialInlinedWithLambda7(core)))
        val getCoreInfo: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotSpecialInlinedWithLambda8(core)))
        val getNumberOfCameras: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotCaptureNumOfCamerasClosure1x1x1()))
        val getScreenSize: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotCaptureScreenSizeClosure1x1x1()))
        val getCurrentSitTimezoneSid: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotSpecialInlinedWithLambda9(core)))
        // The same GPS data source object is passed to both the GPS and the Wi-Fi location
        // closures.
        val source = core.dataSources[DataSources.GPS]
        val getLastGpsLocation: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotCaptureLocationGpsClosure1x1x1(source)))
        val getLastWifiLocation: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotCaptureLocationWifiClosure1x1x1(source)))
        val getLastNetworkLocation: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotSpecialInlinedWithLambda10(core)))
        val getCdmaInfo: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotCaptureCdmaInfoClosure1x1x1()))
        val getGsmInfo: AtomicReference<Deferred<*>?> =
            AtomicReference(coroutineContext.async(block = SpoofHistorySnapshotCaptureGsmInfoClosure1x1x1()))

        // Blocks the calling thread until the closure returns, so capture must not be called where
        // blocking is disallowed.
        val spoofLibs = runBlocking(
            block = SpoofHistorySnapshotCaptureModelClosure1x1x1(
                getLastWifiLocation,
                getLastGpsLocation,
                getCdmaInfo,
                getGsmInfo,
                getNumberOfCameras,
                getScreenSize,
                getBootId,
                getFactoryResetTime,
                getProviderCoord,
                getFlpCoord,
                getNetworkCoord,
                getRuntimeCoord,
                getCurrentSitTimezoneSid,
                getCameraFrontNumSizes,
                getLastNetworkLocation,
                getCameraBackNumSizes,
                getClosestLocation,
                getCoreInfo
            )
        )

        // The snapshot always yields a one-element list.
        return ModelListWrapper(listOf(spoofLibs))
    }

    /**
     * Reads /proc/sys/kernel/random/boot_id, trimmed and cut to 50 characters.
     * Falls back to "0" when it cannot be read.
     */
    internal val bootId: String
        get() {
            val id = try {
                // Runs cat in a child process instead of opening the file directly.
                val process = Runtime.getRuntime().exec("cat /proc/sys/kernel/random/boot_id")
                InputStreamReader(process.inputStream).use { streamReader ->
                    BufferedReader(streamReader).use { bufferedReader ->
                        val log = bufferedReader.readText().trim()
                        // Waits for the process only after its whole output has been read.
                        process.waitFor()
                        // Caps the result at 50 characters. If cat prints nothing, this returns an
                        // empty string, not the "0" fallback.
                        log.take(50)
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                // Other failures are passed to bio and then fall through to the "0" fallback.
                e.bio()
                null
            }
            return id ?: "0"
        }

    /**
     * Uses the last modification time of /sys/class/android_usb as the factory reset time.
     */
    private val factoryResetTime: String
        get() {
            val time = try {
                // File.lastModified returns 0 for a missing path rather than throwing. A missing
                // directory therefore formats as the epoch in the device time zone, for example
                // 1970-01-01T00:00:00+0000 under UTC, instead of using the fallback below.
                val dt = File("/sys/class/android_usb")
                val fileDate = dt.lastModified()
                // A new formatter is created on each read because SimpleDateFormat is not
                // thread-safe and this getter is used from background jobs. The Z pattern writes
                // the offset as, for example, +0200.
                val dateFormat = SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH
                )
                dateFormat.format(fileDate)
            } catch (e: PackageManager.NameNotFoundException) {
                null
            } catch (e: Exception) {
                e.bio()
                null
            }
            // Used only when formatting throws.
            return (time ?: "1970-01-01T00:00:00-0000")
        }

    internal val numberOfCameras: Int
        get() =
            try {
                val mCameraManager = MMECore.getInstance().appContext.getSystemService(
                    Context.CAMERA_SERVICE) as? CameraManager

                // Counts every camera id the CameraManager reports. A missing service yields 0.
                mCameraManager?.cameraIdList?.size ?: 0
            } catch (ex: PackageManager.NameNotFoundException) {
                0
            } catch (e: Exception) {
                e.bio()
                0
            }


    internal val screenSize: Point
        get() {

            val metrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            val disp = try {
            // The !! turns a missing DisplayManager into an exception, so that case, and an empty
            // displays array, both drop to the WindowManager default display.
            val manager = (MMECore.getInstance().appContext.getSystemService(
                Context.DISPLAY_SERVICE) as? DisplayManager)!!
            manager.displays[0]
            } catch (e: Exception) {
                (MMECore.getInstance().appContext.getSystemService(
                    Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay

            }
            // getRealMetrics reports the full display size. If no display was found, metrics keeps
            // its zero defaults and the result is Point(0, 0).
            disp?.getRealMetrics(metrics)

            return Point(metrics.widthPixels, metrics.heightPixels)
        }


    @SuppressLint("MissingPermission")
    internal fun getCdmaInfo(): Pair<String?, String?> {
        var lat: String? = null
        var long: String? = null

        val context = MMECore.getInstance().appContext
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        // The telephony query is skipped unless the phone type is CDMA, the manager exists and the
        // permissions pass, which leaves both values null.
        if (context.permissionsGranted(requiredPermissions) && tm != null && tm.phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
            tm.allCellInfo.forEach {
                // Non-CDMA cells are ignored, and each CDMA cell overwrites the previous one, so
                // the last CDMA entry in the list wins.
                when (it) {
                    is CellInfoCdma -> {
                        // The cell identity's latitude and longitude integers are stored as
                        // strings without conversion.
                        lat = it.cellIdentity.latitude.toString()
                        long = it.cellIdentity.longitude.toString()
                    }
                }

            }
        }
        // The first value is latitude and the second is longitude.
        return lat to long

    }

    @SuppressLint("MissingPermission")
    internal fun getGsmInfo(): Pair<String?, String?> {
        var cid: String? = null
        var lac: String? = null

        val context = MMECore.getInstance().appContext
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        // Runs only for GSM phones, under the same permission and manager checks as the CDMA
        // lookup.
        if (context.permissionsGranted(requiredPermissions) && tm != null && tm.phoneType == TelephonyManager.PHONE_TYPE_GSM) {
            tm.allCellInfo.forEach {
                // As in the CDMA lookup, later GSM cells overwrite earlier ones, so the result
                // comes from the last GSM entry.
                when (it) {
                    is CellInfoGsm -> {
                        cid = it.cellIdentity.cid.toString()
                        lac = it.cellIdentity.lac.toString()
                    }
                }

            }
        }
        // The first value is the cell id and the second is the location area code, each as the
        // platform's integer turned into a string.
        return cid to lac

    }
}
