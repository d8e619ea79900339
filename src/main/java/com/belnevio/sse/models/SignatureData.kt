/*
 * Holds a type, a version and a list of Gson JSON elements in a mutable data class, plus shared
 * static integer fields and fixed-value helpers.
 */
package com.belnevio.sse.models

import com.google.gson.JsonElement

data class SignatureData(
    var type: String,
    var version: String,
    var entry: List<JsonElement>
){
    companion object {
        @JvmField
        var stateValue: Int = 96
        @JvmField
        var stepValue: Int = 1
        @JvmField
        var moduloBase: Int = 2
        @JvmField
        var checkValue: Int = 0

        @JvmStatic
        fun constantOne(): Int { return 1 }

        @JvmStatic
        fun zeroValue(): Int { return 0 }

        @JvmStatic
        fun constantTwo(): Int { return 2 }

        @JvmStatic
        fun constantEightyFive(): Int { return 85 }
    }
}
