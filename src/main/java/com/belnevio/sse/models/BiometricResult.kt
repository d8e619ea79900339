/*
 * Stores a nullable biometric result with its date string, and both fields take part in equality
 * and hashing. The companion derives its small integers through loops and bitwise steps, and its
 * static fields take their starting values from them.
 */
package com.belnevio.sse.models

/**
 * An entity to store the biometric result.
 */
internal data class BiometricResult(val result: String?, val date: String) {
    companion object {
        @JvmField
        var zeroComputed = zero()

        @JvmField
        var offset = one()

        @JvmField
        var divisor = two()

        @JvmField
        var threshold = 25

        @JvmStatic
        fun fixedNinetyTwo(): Int = 92

        @JvmStatic
        fun zero(): Int = 0

        /**
         * Counts loop passes while step climbs from 1 toward 3, so the two passes give 2.
         */
        @JvmStatic
        fun two(): Int {
            var total = 0
            var step = one()
            val limit = 3

            while (step < limit) {
                total++
                step++
            }

            return total
        }

        /**
         * ORs 1 and then 0 into zero, giving 1.
         */
        @JvmStatic
        fun one(): Int {
            var result = zero()
            val values = arrayOf(1, 0)

            for (value in values) {
                result = result or value
            }

            return result
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BiometricResult) {
            return false
        }
        // Kotlin's == treats two null results as equal.
        if (result != other.result) {
            return false
        }
        return date == other.date
    }

    /**
     * {@inheritDoc}
     */
    override fun hashCode(): Int {
        // Kotlin's hashCode() on a nullable value gives 0 for a null result.
        var result = result.hashCode()
        // Multiplies by 31 (1 shl 5, minus 1) before adding the date hash.
        result = one().shl(5).minus(one()).times(result) + date.hashCode()
        return result
    }

    /**
     * {@inheritDoc}
     */
    override fun toString(): String = "BiometricResult(result=$result, date=$date)"
}
