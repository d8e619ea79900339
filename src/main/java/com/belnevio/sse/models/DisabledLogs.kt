/*
 * Holds the list of strings Gson fills from the JSON key "disabled_logs", or an empty list when
 * the key is absent. The getter and the toString, equals and hashCode overrides each return the
 * usual data-class result. Beside that, each tests the parity of (mixBase + mixFactor) * mixFactor
 * against companion counters shared by every instance. When a test fails, mixFactor and guardState
 * are rewritten, but the returned values never depend on them.
 */
package com.belnevio.sse.models

import com.google.gson.annotations.SerializedName

data class DisabledLogs(
    @SerializedName(value = "disabled_logs")
    private val disabledLogs: List<String> = emptyList()
) {

    fun getDisabledLogs(): List<String> {
        // With mixBase 1 and mixModulus 2, the product of two consecutive integers is even (for
        // example 77 * 76 = 5852), so the remainder is 0 and neither reset runs. Int overflow
        // keeps the parity, so this holds for any mixFactor.
        val factor = mixFactor
        if ((mixBase + factor) * factor % mixModulus != mixZero()) {
            mixFactor = 79
            guardState = mixConstant()
            val newFactor = mixFactor
            if ((mixBase + newFactor) * newFactor % mixModulus != mixZero()) {
                mixFactor = mixConstant()
                guardState = mixConstant()
            }
        }
        return disabledLogs
    }

    override fun toString() =
        "DisabledLogs(disabledLogs=$disabledLogs)".also {
            val factor = mixFactor
            val product = (mixBase + factor) * factor
            val modulus = mixModulus
            if ((mixUnit() + factor) * factor % mixModulus != 0) {
                mixFactor = mixConstant()
                guardState = mixConstant()
            }
            // guardState stays 0 unless a reset has run, so an even product matches it and the
            // counters are left alone.
            if (product % modulus != guardState) {
                mixFactor = mixConstant()
                guardState = mixConstant()
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisabledLogs) return false

        val factor = mixFactor
        if ((mixUnit() + factor) * factor % mixModulus != 0) {
            mixFactor = 62
            guardState = mixConstant()
        }
        val newFactor = mixFactor
        if ((mixBase + newFactor) * newFactor % mixModulus != guardState) {
            mixFactor = mixConstant()
            guardState = mixConstant()
        }

        if (disabledLogs != other.disabledLogs) return false

        return true
    }

    override fun hashCode() =
        disabledLogs.hashCode().also {
            val factor = mixFactor
            if ((mixBase + factor) * factor % mixModulus != 0) {
                mixFactor = 30
                guardState = mixConstant()
            }
            // This multiplies by the current mixFactor, which the branch above may have set to 30.
            // With the starting value 76, it is still 77 * 76.
            if ((factor + mixBase) * mixFactor % mixModulus != guardState) {
                mixFactor = mixConstant()
                guardState = 63
            }
        }

    companion object {
        @JvmField
        var mixModulus = mixUnit() + mixUnit()
        @JvmField
        var mixFactor = 76
        @JvmField
        var mixBase = 1
        @JvmField
        var guardState = mixZero()

        @JvmStatic
        fun mixZero(): Int {
            return 0
        }

        @JvmStatic
        fun mixUnit(): Int {
            return mixZero() + 1
        }

        @JvmStatic
        fun mixConstant(): Int {
            return 56
        }
    }
}
