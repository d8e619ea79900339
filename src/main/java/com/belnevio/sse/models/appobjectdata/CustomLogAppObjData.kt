/*
 * Holds one custom log event for Gson, serialized with occurred_at as the timestamp key; its
 * companion offers mutable static ints and constant-returning functions to Java callers.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName

data class CustomLogAppObjData(
    val name: String = "CustomEvent",
    @SerializedName("occurred_at")
    val occurredAt: String,
    val vars: Map<String, String>
) {
    companion object {
        @JvmField
        var baseValue: Int = 32

        @JvmField
        var modulus: Int = 2

        @JvmField
        var guardValue: Int = 0

        @JvmField
        var stepValue: Int = 1

        @JvmStatic
        fun fiftyEightValue(): Int {
            return 58
        }

        @JvmStatic
        fun oneValue(): Int {
            return 1
        }

        @JvmStatic
        fun zeroValue(): Int {
            return 0
        }
    }

}
