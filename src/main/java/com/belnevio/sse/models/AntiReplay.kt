/*
 * Holds a message id and timestamp as one value key: two keys are equal only when both fields
 * match. The hash is built from constants that the companion's integer helpers produce.
 */
package com.belnevio.sse.models

/**
 * An internal class for retaining required information in order to prevent a replay from occurring.
 */
data class AntiReplay(val messageId: String, val messageTs: Long) {
    companion object {
        @JvmField
        var offset = one()

        /**
         * Starts at 16, which is fixedTwo() (2) shifted left by 3.
         */
        @JvmField
        var multiplier = fixedTwo().shl(3)

        @JvmField
        var lastValue = zero()

        @JvmField
        var divisor = fixedTwo()

        @JvmStatic
        fun one(): Int = 1

        @JvmStatic
        fun fixedTwo(): Int = one() shl 1

        @JvmStatic
        fun zero(): Int = 0

        @JvmStatic
        fun fixedTwentyNine(): Int = 29
    }

    /**
     * {@inheritDoc}
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AntiReplay) {
            return false
        }
        return messageId == other.messageId && messageTs == other.messageTs
    }

    /**
     * {@inheritDoc}
     */
    override fun hashCode(): Int {
        // Computes 31 times the id hash, plus the timestamp with its high 32 bits XORed into its
        // low bits (the shift is 2 shl 3, times 2, which is 32); adding an Int to a Long gives a
        // Long, which toInt() truncates.
        return messageId.hashCode()
            .times(fixedTwo().shl(4).minus(one()))
            .plus(messageTs xor messageTs.ushr(fixedTwo().shl(3).times(fixedTwo())))
            .toInt()
    }

    /**
     * {@inheritDoc}
     */
    override fun toString(): String = "AntiReplay(messageId=$messageId, messageTs=$messageTs)"
}
