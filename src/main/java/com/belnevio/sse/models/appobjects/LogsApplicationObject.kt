/*
 * Holds collected log data keyed by name, plus request metadata, as a Gson-serializable payload
 * whose SerializedName annotations map each property to a snake_case JSON key.
 */
package com.belnevio.sse.models.appobjects

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.models.IApplicationObject

/**
 * Only data and logCollectionTime lack defaults, so every caller must supply them; type defaults
 * to "aggregate_log" to fulfil IApplicationObject, and the nullable identifiers default to null.
 */
data class LogsApplicationObject(
    override var type: String = "aggregate_log",
    val data: Map<String, ModelListWrapper<*>>,
    @SerializedName("perm_id")
    @Deprecated("We hardcode this to empty string, server does not require it so we should remove it")
    val permId: String = "",
    @SerializedName("device_pid")
    @Deprecated("We hardcode this to empty string, server does not require it so we should remove it")
    val devicePid: String = "",
    @SerializedName("transaction_id")
    val transactionId: String? = null,
    @SerializedName("checked_at")
    val checkedAt: String? = null,
    @SerializedName("sdk_version")
    val sdkVersion: String = "Android-MME-STL-10.2.0",
    @SerializedName("ia_id_3")
    val iaId3: String? = null,
    @SerializedName("log_collection_time_seconds")
    val logCollectionTime: Float
) : IApplicationObject
