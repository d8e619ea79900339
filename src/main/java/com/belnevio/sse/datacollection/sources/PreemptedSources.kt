/*
 * Gives out a fixed, ordered list of two preemptible sources through sources. Four public counter
 * fields feed a parity check that runs at object initialization and on each read of sources, and
 * it only rewrites those fields.
 */
package com.belnevio.sse.datacollection.sources

import com.belnevio.sse.datacollection.IPreemptible

object PreemptedSources {
    private val sourceList: List<IPreemptible> = listOf(
        AccelerometerSource,
        MalwareSource
    )
    @JvmField
    var stateCounter = getModulus() + 31
    @JvmField
    var phaseOffset = getModulus() - 1
    @JvmField
    var moduloDivisor = getModulus()
    @JvmField
    var checksum = 0

    init {
        // The starting values give (1 + 33) * 33 = 1122, which is even, so this branch and the
        // next are skipped.
        if ((phaseOffset + stateCounter)*stateCounter % moduloDivisor != 0){
            stateCounter = 14
            checksum = getChecksumSeed()
        }
        val tn = (phaseOffset + stateCounter)*stateCounter % moduloDivisor
        if (tn != checksum) {
            stateCounter = getChecksumSeed()
            checksum = 82
        }
    }

    @JvmStatic
    fun getChecksumSeed() = getModulus() + 26
    @JvmStatic
    fun getModulus() = 2
    val sources: List<IPreemptible>
        get() {
            if ((phaseOffset + stateCounter)*stateCounter % moduloDivisor != 0) {
                stateCounter = getChecksumSeed()
                checksum = getChecksumSeed()
            }
            return sourceList
        }
}
