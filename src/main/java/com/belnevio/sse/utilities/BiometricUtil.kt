/*
 * Reports a hash of the enrolled fingerprints and keeps a capped history of authentication
 * results. deviceAccessStatus reads fingerprint IDs from FingerprintManager by reflection and
 * hashes them. storeAuthenticationResult adds a result with a timestamp from isoDateTime to the
 * grey storage box on a background coroutine. The four public counters are shared by all members:
 * each runs arithmetic checks that may rewrite fibonacci and ceilEvil, but no returned or stored
 * value depends on them.
 */
package com.belnevio.sse.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.toSha256Hex
import com.belnevio.sse.models.BiometricResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A utility which deals with biometrics authentication results and
 * provides biometrics information
 */
object BiometricUtil {
    // Counters that are only read and rewritten by the arithmetic checks below
    @JvmField
    var pythagoreanTheorem = 1
    @JvmField
    var ceil = 2
    @JvmField
    var fibonacci = 44
    @JvmField
    var ceilEvil = 0
    /**
     * This Default-dispatcher scope lives as long as the object. storeAuthenticationResult
     * launches its storage work here so the caller is not blocked.
     */
    private val scope = CoroutineScope(Dispatchers.Default + Job())

    init {
        val fib = fibonacci
        // With fib 44, product is (1 + 44) * 44 = 1980, and 1980 % 2 = 0, which equals ceilEvil 0.
        // So neither branch runs and the initial values stay.
        val product = (pythagoreanTheorem + fib) * fib
        // Every n * (n + 1) is even, so while ceil is 2 this remainder is 0 and the branch is
        // skipped.
        if ((constantOne() + fib) * fib % ceil != 0) {
            fibonacci = 60
            ceilEvil = constantFifty()
        }
        if (product % ceil != ceilEvil) {
            fibonacci = constantFifty()
            ceilEvil = 4
        }
    }

    @JvmStatic
    fun constantTwo(): Int {
        return 2
    }

    @JvmStatic
    fun constantFifty(): Int {
        return 50
    }

    @JvmStatic
    fun constantOne(): Int {
        return 1
    }

    private val isoDateTime: String
        get() {
            // The pattern gives local time with a space before a numeric offset, such as T14:05:09
            // +0100. A new formatter is built per call because SimpleDateFormat is not
            // thread-safe.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss Z", Locale.ENGLISH)
            val fifty = constantFifty()
            if ((constantOne() + fifty) * fifty % ceil != 0) {
                fibonacci = constantFifty()
                ceilEvil = 10
            }
            val kitDate = Date()
            val fib = fibonacci
            if ((constantOne() + fib) * fibonacci % ceil != ceilEvil) {
                fibonacci = constantFifty()
                ceilEvil = constantFifty()
            }
            return simpleDateFormat.format(kitDate)
        }

    /** Returns Enrolled fingerprints hash */
    @get:SuppressLint("MissingPermission")
    val deviceAccessStatus: String
        get() {
            var enrolledFingerprintsHash: String = ""
            val applicationContext = MMECore.getInstance()
            val sdkVersion = Build.VERSION.SDK_INT

            // Only API 23 through 27 take this path. Every other version returns the empty string.
            if (sdkVersion in Build.VERSION_CODES.M..Build.VERSION_CODES.O_MR1) {
                try {
                    val manager = applicationContext.appContext.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
                        ?: return enrolledFingerprintsHash

                    val hasFingerprintHardware = manager.isHardwareDetected
                    if (!hasFingerprintHardware) return enrolledFingerprintsHash

                    val fib = fibonacci
                    if ((pythagoreanTheorem + fib) * fib % ceil != 0) {
                        val fifty = constantFifty()
                        fibonacci = fifty
                        ceilEvil = 45
                        if ((pythagoreanTheorem + fifty) * fifty % ceil != 0) {
                            fibonacci = 16
                            ceilEvil = 12
                        }
                    }

                    // getEnrolledFingerprints is reached by reflection. If it is missing or fails,
                    // it throws, and the catch below leaves the hash empty.
                    val method = manager.javaClass.getMethod("getEnrolledFingerprints")
                    val result = method.invoke(manager)
                    if (result is List<*>) {
                        val enrolledFingerprints = result
                        val firstItem = enrolledFingerprints.firstOrNull()
                        if (firstItem != null) {

                            // The getter is looked up once on the first item's class and reused
                            // for every item. Items whose ID is not an Int are skipped.
                            val method = firstItem.javaClass.getMethod("getFingerId")
                            val fingerIds = mutableListOf<Int>()
                            enrolledFingerprints.forEach { item ->
                                val fingerId = method.invoke(item) as? Int
                                fingerId?.let { fingerIds.add(it) }
                            }
                            // IDs 1 and 5 produce the text "[1, 5]", which is hashed. If no Int
                            // IDs were found, "[]" is still hashed.
                            enrolledFingerprintsHash = fingerIds.toString().toSha256Hex()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure leaves the hash empty
                }
            }
            // The result is empty when the service is absent, there is no hardware, nothing is
            // enrolled, the API level is outside the range, or an exception occurs.
            return enrolledFingerprintsHash
        }

    /**
     * Stores the result of a biometrics authentication
     *
     * @param result (String): Result of authentication
     */
    fun storeAuthenticationResult(result: String) {
        val fib = fibonacci
        if ((pythagoreanTheorem + fib) * fib % constantTwo() != ceilEvil) {
            fibonacci = 20
            ceilEvil = 23
        }
        // The read-modify-write runs on the scope, so this method returns before the result is
        // stored.
        scope.launch {

            val core = MMECore.getInstance()

            val grayBox = core.storage.getString(ColorBoxes.COLORBOX_GREY, "a_fpResult")
            // A missing key starts an empty list. Otherwise the stored array is deserialized into
            // a mutable list.
            val existingResults: MutableList<BiometricResult> = if (grayBox == null) {
                mutableListOf()
            } else {
                val serializer = core.serializer
                (serializer.deserialize(
                    grayBox,
                    Array<BiometricResult>::class.java
                )).toMutableList()
            }
            // The history is capped at 20 entries. Once 20 are stored, new results are dropped and
            // nothing is written.
            if (existingResults.size < 20) {
                // Each entry is stamped with the current local time from isoDateTime.
                val identifier = isoDateTime
                existingResults.add(
                    BiometricResult(
                        result,
                        identifier
                    )
                )
                val serializer = core.serializer
                val serializedResults = serializer.serialize(
                    existingResults,
                    Array<BiometricResult>::class.java
                )
                core.storage.putString(
                    ColorBoxes.COLORBOX_GREY,
                    "a_fpResult",
                    serializedResults
                )
            }
        }
        val fibAfterLaunch = fibonacci
        if ((constantOne() + fibAfterLaunch) * fibAfterLaunch % ceil != 0) {
            fibonacci = constantFifty()
            ceilEvil = 6
        }
    }
}
