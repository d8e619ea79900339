/*
 * Builds one device-description record from build constants, the app's own install data,
 * lock-screen state, the default time zone, a network address, the root partition size and audio
 * stream volumes, and wraps it in a one-element list. capture gathers each value into a local,
 * reports failing lookups through bio and falls back to defaults, then passes everything
 * positionally to the DeviceInfoModel constructor. calculateDiskSpace supplies the storage figure.
 * Every system lookup goes through MMECore.instance.appContext, so that context must be set before
 * capture runs.
 */
package com.belnevio.sse.datacollection.snapshots

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.media.AudioManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.DeviceInfoModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.canInstallNonMarketApps
import com.belnevio.sse.ext.getINetAddress
import com.belnevio.sse.ext.stripIsoControlChars
import com.belnevio.sse.ext.toInBoolean
import java.util.Calendar
import java.util.TimeZone

internal object DeviceInfoSnapshot : ISnapshot {

    @SuppressLint("HardwareIds")
    override fun capture(): ModelListWrapper<DeviceInfoModel> {
        val modelList = ArrayList<DeviceInfoModel>()
        // PREVIEW_SDK_INT and SECURITY_PATCH exist only from API 23, so older devices get 0 and
        // null instead.
        val previewSdk = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            0
        } else {
            Build.VERSION.PREVIEW_SDK_INT
        }
        val securityPatch = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            null
        } else {
            Build.VERSION.SECURITY_PATCH
        }
        val globalContext = MMECore.instance.appContext
        val am = globalContext.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val packageManager = globalContext.packageManager
        // These defaults stay in place if any step of the try below throws; because one try covers
        // both the address and the package lookup, a failure while reading the address also leaves
        // both times at 0 and the sideload flag false.
        var isSideloaded = false
        var installTime: Long = 0
        var updateTime: Long = 0
        var strippedNetwork: String? = null
        try {
            val address = globalContext.getINetAddress()
            val network = address?.toString()?.substring(1)
            strippedNetwork = network.stripIsoControlChars()
            val packageInfo = packageManager.getPackageInfo(MMECore.instance.appContext.packageName, 0)
            installTime = packageInfo.firstInstallTime
            updateTime = packageInfo.lastUpdateTime
            // System apps are never marked sideloaded; any other app counts as sideloaded when no
            // installing package is recorded. API 30 and above use getInstallSourceInfo, older
            // releases use the deprecated getInstallerPackageName.
            if (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val sourceInfo =
                        MMECore.instance.appContext.packageManager.getInstallSourceInfo(
                            packageInfo
                                .packageName
                        )
                    isSideloaded =
                        sourceInfo.installingPackageName == null
                } else {
                    @Suppress("DEPRECATION")
                    val installerPackageName = MMECore.instance.appContext.packageManager
                        .getInstallerPackageName(packageInfo.packageName)
                    isSideloaded = installerPackageName == null
                }
            } else {
                isSideloaded = false
            }
        } catch (e: Exception) {
            e.bio()
        }
        // A missing KeyguardManager counts as not secure; the result is the string from
        // toInBoolean, and any exception gives "FALSE".
        val isLockScreenProtected = try {
            val km = globalContext
                .getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
            (km?.isKeyguardSecure ?: false).toInBoolean()
        } catch (e: Exception) {
            e.bio()
            "FALSE"
        }

        // timezone data
        val now = Calendar.getInstance().time
        val tz = TimeZone.getDefault()
        val build = Build.ID.stripIsoControlChars()
        val isDstActive = tz.inDaylightTime(now)
        // rawOffset is in milliseconds, so dividing by 60000 gives minutes: a rawOffset of 3600000
        // becomes 60.
        val timezoneOffset = tz.rawOffset / 60000
        // Adds the daylight saving shift only while it is in effect: with 60 and dstSavings of
        // 3600000, active DST gives 120, otherwise 60.
        val dstOffset = (timezoneOffset + tz.dstSavings / 60000).let { if (isDstActive) it else timezoneOffset }
        val dstSupported = tz.useDaylightTime()
        var accessibilityVolume: Int? = null
        // STREAM_ACCESSIBILITY exists only from API 28, so older devices report null for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            accessibilityVolume = am?.getStreamVolume(AudioManager.STREAM_ACCESSIBILITY)
        }
        // Arguments are positional, so their order must match the DeviceInfoModel constructor
        // exactly. The build ID fills two slots, and each volume is null when no AudioManager was
        // returned.
        val model = DeviceInfoModel(
            dstSupported, isDstActive, timezoneOffset, dstOffset,
            Build.VERSION.RELEASE.stripIsoControlChars(),
            Build.VERSION.SDK_INT.toString(), Build.BOARD.stripIsoControlChars(),
            Build.BRAND.stripIsoControlChars(), Build.DEVICE.stripIsoControlChars(),
            Build.DISPLAY.stripIsoControlChars(), Build.FINGERPRINT.stripIsoControlChars(),
            Build.MODEL.stripIsoControlChars(), Build.MANUFACTURER.stripIsoControlChars(),
            Build.PRODUCT.stripIsoControlChars(),
            strippedNetwork, build, build, null, calculateDiskSpace().toString(),
            null, MMECore.instance.appContext.canInstallNonMarketApps().toString(),
            isLockScreenProtected, Build.BOOTLOADER, Build.HARDWARE, Build.TAGS,
            Build.TIME, Build.TYPE, Build.USER, Build.VERSION.CODENAME, Build.VERSION.INCREMENTAL,
            previewSdk, securityPatch, installTime, updateTime,
            null, null, isSideloaded,
            am?.getStreamVolume(AudioManager.STREAM_ALARM),
            am?.getStreamVolume(AudioManager.STREAM_NOTIFICATION),
            am?.getStreamVolume(AudioManager.STREAM_MUSIC),
            am?.getStreamVolume(AudioManager.STREAM_RING),
            am?.getStreamVolume(AudioManager.STREAM_SYSTEM),
            am?.getStreamVolume(AudioManager.STREAM_VOICE_CALL),
            accessibilityVolume,
            am?.isMusicActive
        )
        modelList.add(model)
        return ModelListWrapper(modelList)
    }

    override val snapshotType: Snapshots get() {
        return Snapshots.DEVICE_INFO
    }

    /**
     * Returns the total size, not the free space, of the root directory's file system in MiB: for
     * example, 262144 blocks of 4096 bytes gives 1073741824 bytes, divided by 1048576 is 1024. Any
     * exception, whether getting the directory or running StatFs, returns 0.
     */
    private fun calculateDiskSpace(): Long {
        val rootDirectory = try {
            Environment.getRootDirectory()
        } catch (e: Exception) {
            return 0
        }

        // catch calculating an invalid path
        return try {
            val stat = StatFs(rootDirectory.absolutePath)
            (stat.blockCountLong * stat.blockSizeLong) / (1024 * 1024)
        } catch (e: Exception) {
            0
        }
    }
}
