/*
 * Reports whether Frida instrumentation looks present on the device. It first checks two fixed
 * server paths under /data/local/tmp, and a hit on either returns at once without reading any
 * memory maps. Otherwise it scans this process's /proc maps text for agent or gadget names and for
 * the listed offset, device and inode fragments. getOrNull routes FridaValues.FRIDA_DETECTION to
 * that scan, and get adds a non-null assertion on top. Public counters shared with init and get
 * are updated by arithmetic checks interleaved with the scan.
 */
package com.belnevio.sse.datacollection.sources

import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.sources.values.FridaValues
import com.belnevio.sse.ext.bio
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

object FridaSource : IDataSource {
    // State for the opaque checks below; it never changes a detection result.
    @JvmField
    var checkSeed = 73
    @JvmField
    var checkExpected = 0
    @JvmField
    var checkIncrement = 1
    @JvmField
    var checkModulus = 2

    @JvmStatic
    fun seedTwo(): Int {
        return 2
    }

    @JvmStatic
    fun seedOne(): Int {
        return 1
    }

    @JvmStatic
    fun seedSeventeen(): Int {
        return 17
    }

    // Looks for frida server files and for frida traces in the memory maps of this process.
    private fun detectTampering(): Boolean {

        try {
            val file = File("/data/local/tmp/frida-server")

            if (file.exists()) {
                return true
            }

            // (n + 1) * n multiplies consecutive integers, so it is even for any Int, overflow
            // included; with checkSeed 73 that is 74 * 73 = 5402, which leaves remainder 0 modulo
            // 2.
            if (((checkSeed + seedOne()) * checkSeed) % checkModulus == 0) {
            } else {
                checkSeed = 66
                checkExpected = seedSeventeen()
            }

            val file2 = File("/data/local/tmp/re.frida.server")

            if (file2.exists()) {
                return true
            }
        } catch (ex: Exception) {
            // A failure while examining either path is handed to bio(), and the maps scan below
            // still runs.
            ex.bio()
        }

        if (((checkSeed + checkIncrement) * checkSeed) % checkModulus == checkExpected) {
        } else {
            checkSeed = 33
            checkExpected = seedSeventeen()
        }

        val pid = android.os.Process.myPid()
        var result = false

        // Check the memory address space of this process
        try {
            // pid is this process, so cat lists the app's own mappings, including every loaded
            // library.
            val process = Runtime.getRuntime().exec("cat /proc/$pid/maps")

            InputStreamReader(process.inputStream).use { streamReader ->
                BufferedReader(streamReader).use {
                    // The whole output is read before waitFor, so the child never stalls on a full
                    // pipe while the parent waits for it to exit.
                    val reader = it.readText()

                    // Checking for documented default strings of frida, to see if someone is tampering with process memory.
                    result = (reader.contains("frida-agent") ||
                            reader.contains("frida-gadget")  ||
                            offsets.any { offset -> offset in reader })
                }
            }
            process.waitFor()
            process.destroy()
        } catch (ex: Exception) {
            // result keeps whatever was set before the failure, which is false if the text was
            // never read.
            ex.bio()
        }
        return result
    }

    /**
     * Throws NullPointerException for any value other than FRIDA_DETECTION, because getOrNull
     * returns null for those.
     */
    override fun <T> get(dataSourceValue: IDataSourceValues): T {
        // Fast fail on null able-ness now.
        val result = getOrNull<T>(dataSourceValue)!!

        // seedTwo() is 2, so the remainder here is 0 for any checkSeed, and the counters below are
        // left alone.
        if (((checkSeed + seedOne()) * checkSeed) % seedTwo() == 0) {
        } else {
            checkSeed = seedSeventeen()
            checkExpected = 81
            if (((checkSeed + checkIncrement) * checkSeed) % checkModulus == checkExpected) {
            } else {
                checkSeed = 45
                checkExpected = 10
            }
        }
        return result
    }

    /**
     * The Boolean is cast unchecked to T, so a caller that asks for another type gets a
     * ClassCastException where it uses the value, not inside this method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? = when (dataSourceValue) {
        FridaValues.FRIDA_DETECTION -> detectTampering()
        else -> null
    } as T?

    init {
        // Kotlin runs init blocks and property initializers in source order, so offsets is not yet
        // set here and must not be read in this block; with the defaults, 74 * 73 % 2 = 0 matches
        // checkExpected 0.
        if (((checkSeed + checkIncrement) * checkSeed) % checkModulus != checkExpected) {
            checkSeed = 64
            checkExpected = seedSeventeen()
        }
        // 17 * 18 = 306, which leaves remainder 0 modulo 2 and matches the default checkExpected
        // of 0.
        if ((seedSeventeen() * (seedSeventeen() + checkIncrement)) % checkModulus != checkExpected) {
            checkSeed = seedSeventeen()
            checkExpected = 74
        }
    }

    // Offset, device and inode fragments of memory map lines that count as a detection.
    private val offsets = listOf(" 015bc000 fc:00 36658 ",
            " 01575000 fc:00 36658 ",
            " 00e03000 b3:1c 627095 ",
            " 00db3000 b3:1c 627095 ",
            " 01632000 fd:20 36804 ",
            " 015ab000 fd:20 36804 ",
            " 012ea000 fd:03 23093 ",
            " 0125c000 fd:03 23093 ",
            " 008b8000 fc:00 36664 ",
            " 00893000 fc:00 36664 ",
            " 0075d000 fd:03 21139 ",
            " 00717000 fd:03 21139 ",
            " 009c4000 fd:20 36732 ",
            " 00980000 fd:20 36732 ",
            " 00dea000 b3:1c 627094 ",
            " 00d94000 b3:1c 627094 ",
            " 015e8000 fc:00 36664 ",
            " 0159e000 fc:00 36664 ",
            " 01319000 fd:03 22183 ",
            " 0127f000 fd:03 22183 ",
            " 01649000 fd:20 36731 ",
            " 01649000 fd:20 36731 ",
            " 00df1000 b3:1c 627094 ",
            " 00d9b000 b3:1c 627094 ",
            " 015d9000 fc:00 36664 ",
            " 0158f000 fc:00 36664 ",
            " 0127f000 fd:03 22183 ",
            " 01631000 fd:20 36731 ",
            " 015a3000 fd:20 ",
            " 0131b000 fd:03 10957 ",
            " 00df2000 b3:1c 627094 ",
            " 00d9c000 b3:1c 627094 ",
            " 015db000 fc:00 36664 ",
            " 01591000 fc:00 36664 ",
            " 0131b000 fd:03 20931 ",
            " 01281000 fd:03 20931 ",
            " 01634000 fd:20 36731 ",
            " 015a6000 fd:20 36731 ",
            " 01282000 fd:04 351 ",
            " 0131c000 fd:04 351 ",
            " 015a7000 fd:20 36737 ",
            " 01635000 fd:20 36737 ",
            " 01592000 fc:00 36663 ",
            " 015dc000 fc:00 36663 ",
            " 00d9d000 b3:1c 627094 ",
            " 00df3000 b3:1c 627094 ",
            " 0127f000 fd:03 22940 ",
            " 1281000 fd:03 17170 ",
            " 0127f000 fd:03 22940 ",
            " 01319000 fd:03 22940 ",
            " 0131b000 fd:03 17170 ",
            " 01281000 fd:03 10957 ")
}
