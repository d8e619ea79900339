/*
 * Runs one pass of checks on Build fields, known emulator files, the operator name and the sensor
 * list. Each check that fires calls hit, which adds its weight to the score. The name comes from
 * the first check that fires in the order below, not from the heaviest one. A result is always
 * returned, whichever checks ran.
 */
package com.belnevio.sse.utilities

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.telephony.TelephonyManager
import com.belnevio.sse.ext.bio
import java.io.File

/**
 * Emulator checks: each sign of an emulator adds to the score; the name is the emulator the
 * strongest sign points to (null when none is found).
 */
object EmulatorDetection {

    /**
     * A score of 0 with a null name means no check fired.
     */
    data class EmulatorData(val emulatorScore: Int, val emulatorName: String?)

    /**
     * Each path that exists adds 3 and names its emulator family, so all checks together can give
     * at most 44.
     */
    private val emulatorFiles = mapOf(
        "/dev/socket/qemud" to "qemu",
        "/dev/qemu_pipe" to "qemu",
        "/system/lib/libc_malloc_debug_qemu.so" to "qemu",
        "/sys/qemu_trace" to "qemu",
        "/system/bin/qemu-props" to "qemu",
        "/dev/socket/genyd" to "genymotion",
        "/dev/socket/baseband_genyd" to "genymotion",
        "/system/bin/nox-prop" to "nox",
        "/system/bin/ttVM-prop" to "tiantian",
        "/system/bin/microvirt-prop" to "memu",
    )

    @JvmStatic
    fun getEmulatorData(context: Context): EmulatorData {
        var score = 0
        var name: String? = null
        /**
         * For example, a generic fingerprint (2) followed by goldfish hardware (3) gives a score
         * of 5 named "generic".
         */
        fun hit(weight: Int, what: String) {
            score += weight
            if (name == null) name = what
        }
        /**
         * An exception stops the remaining checks but keeps the score and name reached so far.
         */
        try {
            if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")) hit(2, "generic")
            if (Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") ||
                Build.MODEL.contains("Android SDK built for")) hit(2, "android_sdk")
            if (Build.MANUFACTURER.contains("Genymotion")) hit(3, "genymotion")
            if (Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu") hit(3, "qemu")
            if (Build.PRODUCT.contains("sdk") || Build.PRODUCT.contains("vbox86p")) hit(1, "android_sdk")
            if (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) hit(1, "generic")
            emulatorFiles.forEach { (path, what) -> if (File(path).exists()) hit(3, what) }
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // When the telephony service is missing, the comparison is false and adds nothing.
            if (telephony?.networkOperatorName.equals("Android", ignoreCase = true)) hit(1, "android_sdk")
            val sensors = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
            // A missing sensor service counts the same as an empty sensor list and adds 1.
            if (sensors?.getSensorList(Sensor.TYPE_ALL).isNullOrEmpty()) hit(1, "no_sensors")
        } catch (e: Exception) {
            e.bio()
        }
        return EmulatorData(score, name)
    }
}
