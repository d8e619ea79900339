/*
 * Pairs a permission name with its granted flag, which Gson writes as is_granted. The companion
 * counters start at 1, 2, 0 and 27 + 59 = 86, and the model never reads them.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName

data class PermissionModel(
    val permission: String,
    @SerializedName("is_granted")
    val isGranted: Boolean
) {

    // Counters that carry no model data.
    companion object {
        var one = one()
        var two = two()
        var phase = 0
        var modulus = twentySeven() + 59
        fun one(): Int {
            return 1
        }
        fun two(): Int {
            return 2
        }
        fun twentySeven(): Int {
            return 27
        }
    }
}
