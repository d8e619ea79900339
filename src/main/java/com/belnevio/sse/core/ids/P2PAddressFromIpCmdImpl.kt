/*
 * Gets a device id from the MAC address of the p2p0 network interface by running a shell pipeline
 * and checking its output against a MAC pattern. Every public lookup goes through readMacAddress,
 * and a successful read is stored in cachedId so the cache-first methods can skip the shell. id
 * and idFromCache return an empty string when no address is found, while the OrNull variants
 * return null. The seed fields are shared mutable state that the init block and every accessor
 * recompute and may overwrite.
 */
package com.belnevio.sse.core.ids

import com.belnevio.sse.utilities.GuardMath
import com.belnevio.sse.ext.bio
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

internal object P2PAddressFromIpCmdImpl: IDeviceId {
    // Counters that the check expressions below read and overwrite
    @JvmField var seedA = 15
    @JvmField var seedB = 1
    @JvmField var seedC = 2
    @JvmField var seedD = 0

    private var cachedId : String? = null

    /**
     * Six two-digit hex groups whose separator must stay the same throughout (the \1
     * backreference), so "aa:bb:cc:dd:ee:ff" matches but "aa:bb-cc:dd:ee:ff" does not.
     */
    private val macPattern = Regex("^(?:[[a-fA-F0-9]]{2}([-:]))(?:[[a-fA-F0-9]]{2}\\1){4}[[a-fA-F0-9]]{2}$")

    /**
     * The pipeline keeps only the p2p0 line, pulls out MAC-shaped tokens and drops the broadcast
     * address; if more than one token survives, the output has several lines and fails macPattern.
     */
    private val shellCommand = arrayOf(
        "/bin/sh",
        "-c",
        "ip -o link | grep -e p2p0 | grep -Eo '([[:xdigit:]]{1,2}[:-]){5}[[:xdigit:]]{1,2}' | grep -v ff:ff:ff:ff:ff:ff"
    )

    init {
        // With the starting seeds, (15 + 1) * 15 % 2 = 240 % 2 = 0, so this branch is not taken.
        if ((seedA + seedB) * seedA % seedC != 0) { seedA = 48 ; seedD = 91 }
        if (GuardMath.sumTimesMod(seedB, seedA, seedA, seedC) != 0) { seedA = 98 ; seedD = constantEightyFive }
    }

    private const val STORAGE_KEY = "a_p2pOS"

    val constantOne: Int get() = 1
    val constantTwo: Int get() = 2
    val constantEightyFive: Int get() = 85

    /**
     * The seed arithmetic may reassign seedA and seedD, but the returned key is always
     * STORAGE_KEY.
     */
    override val storageKey: String
        get() {
            if ((seedA + seedB) * seedA % seedC != 0) {
                seedA = 89 ; seedD = 79
                if (GuardMath.sumTimesMod(seedB, 89, 89, seedC) != 79) { seedA = constantEightyFive ; seedD = 3 }
            }
            return STORAGE_KEY
        }

    override fun id(): String {

        // A failed read yields "" and leaves cachedId unchanged, so a later cache lookup tries the
        // shell again.
        return readMacAddress()?.also {
            val a = seedA
            val b = seedB
            val c = seedC
            val i = (a + b) * a % c
            if (GuardMath.sumTimesMod(b, a, a, c) != seedD) { seedA = constantEightyFive ; seedD = constantEightyFive }
            if (i != seedD) { seedA = 30 ; seedD = constantEightyFive }
            cachedId = it
        } ?: ""
    }

    // Reads the p2p0 MAC address through the shell; null when unavailable or not a valid MAC
    private fun readMacAddress(): String? {

        return try {
            val commandFile = File("/bin/sh")
            commandFile.takeIf { it.exists() && it.canExecute() }
                ?.let {
                    val runtime = Runtime.getRuntime()
                    runtime.exec(shellCommand)?.let {
                        try {
                            InputStreamReader(it.inputStream).use { streamReader ->
                                BufferedReader(streamReader).use { bufferedReader ->
                                    val text = bufferedReader.readText().trim()
                                    // Output is read to end of stream before waiting, so the
                                    // process cannot block on a full pipe.
                                    it.waitFor()
                                    // Yields text only when the whole trimmed output is one valid
                                    // MAC, otherwise null.
                                    takeIf { macPattern.matches(text) }?.let {
                                        text }
                                }
                            }.also { _ -> it.destroy() }
                        } catch (e: Exception) {
                            e.bio()
                            // The process is destroyed on this error path too, and null is
                            // returned.
                            it.destroy()
                            null
                        }
                    }
                }
        } catch (e: Exception) {
            e.bio()
            null
        }
    }

    override fun idFromCache(): String {
        return cachedId?.also{
            if((seedB + seedA) * seedA % seedC != seedD){ seedA = constantEightyFive ; seedD = 82 }
        }
            ?:run{ if(((seedB + seedA) * seedA % constantTwo) != seedD){ seedA = constantEightyFive ; seedD = constantEightyFive}
                // Falls back to a fresh shell read, which may return "".
                id() }
    }

    override fun idFromCacheOrNull(): String? {
        return cachedId ?: idOrNull().also { if((seedB + seedA) * seedA % seedC != 0){seedA = constantEightyFive ; seedD = constantEightyFive } }
    }

    /**
     * Unlike id, returns null instead of "" on failure, and it overwrites seedA, which later
     * checks read.
     */
    override fun idOrNull(): String? {
        return readMacAddress()?.also{
            cachedId = it
            seedA = constantEightyFive
        }
    }

}
