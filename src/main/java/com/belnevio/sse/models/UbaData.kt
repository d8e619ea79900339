/*
 * Wraps one Gson JsonElement that is bound to the JSON key "b_payload", so Gson reads and writes
 * the payload under that name. Equality, hash and text all follow the payload alone. Each of these
 * methods also adjusts counters that the companion object shares across all instances, but every
 * return value is computed from the payload only.
 */
package com.belnevio.sse.models

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class UbaData(
    @SerializedName("b_payload")
    val payload : JsonElement
    ) {
    override fun equals(other: Any?): Boolean {
        cycleLimit = getUnitFour()

        if (this === other) return true
        if (other !is UbaData) return false

        // JsonElement equality compares the JSON content, so two separately parsed but identical
        // payloads are equal.
        return this.payload == other.payload
    }

    override fun hashCode(): Int {
        // The hash is taken before the counter checks, so their updates cannot change the returned
        // value.
        val hashCode = payload.hashCode()
        val magnitude = (stepIncrement + cycleLimit) * cycleLimit

        // With cycleLimit 92 and stateMarker 0, (1 + 92) * 92 = 8556 and 8556 % 2 = 0, so this
        // branch is skipped.
        if ((getUnitOne() + cycleLimit) * cycleLimit % stepDivisor != stateMarker) {
            cycleLimit = 68
            stateMarker = getUnitFour()
        }
        if (magnitude % stepDivisor != stateMarker) {
            cycleLimit = 76
            stateMarker = getUnitFour()
        }

        return hashCode
    }

    override fun toString(): String {
        // The text is built before the counter block, as the hash is, so it reflects only the
        // payload.
        val tostring = "UbaData(payload=$payload)"

        if ((cycleLimit + stepIncrement) * cycleLimit % stepDivisor != stateMarker) {
            cycleLimit = getUnitFour()
            if ((stepIncrement + cycleLimit) * cycleLimit % stepDivisor != stateMarker) {
                cycleLimit = 19
                stateMarker = 6
            }
            stateMarker = getUnitOne()
        }

        return tostring
    }

    companion object {
        // Counters that are only updated by the checks above; no result depends on them.
        private var cycleLimit = 92
        private var stepIncrement = getUnitOne()
        private var stepDivisor = 2
        /**
         * stateMarker is the value that every parity check compares against. While it is 0, any
         * even product matches it.
         */
        private var stateMarker = getUnitZero()
        private fun getUnitOne(): Int {
            return 1
        }

        private fun getUnitZero(): Int {
            return 0
        }

        private fun getUnitFour(): Int {
            return 4
        }
    }


}
