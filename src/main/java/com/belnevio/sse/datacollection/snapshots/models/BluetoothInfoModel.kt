/*
 * Holds one snapshot of Bluetooth adapter details, with every status value kept as a string, and
 * gives Gson its snake_case field names.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * Only address has a default (null), so callers may omit it.
 */
data class BluetoothInfoModel(
    val name: String,
    @Deprecated("This is never collected anymore, see if we can remove it")
    val address: String? = null,
    val state: String,
    @SerializedName("scan_mode") val scanMode: String,
    @SerializedName("is_enabled") val isEnabled: String,
    @SerializedName("is_discovering") val isDiscovering: String,
    @SerializedName("paired_devices") val pairedDevices: String?,

    @SerializedName("bluetooth_discoverability")
    val discoverability: String?,

    @SerializedName("bluetooth_discoverability_timeout")
    val discoverableTimeout: String?

) : IDataModel {

    /**
     * Returns this same instance, typed as the concrete model.
     */
    override fun cast(): BluetoothInfoModel = this
}
