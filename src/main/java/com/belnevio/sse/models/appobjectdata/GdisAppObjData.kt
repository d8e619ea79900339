/*
 * Gson-mapped holder for two optional device identifiers, both null when absent from the JSON.
 */
package com.belnevio.sse.models.appobjectdata

import com.google.gson.annotations.SerializedName

data class GdisAppObjData(
    @SerializedName("device_id_1")
    val drmId: String? = null,
    @SerializedName("device_uuid")
    val gdisId: String? = null
)
