/*
 * Holds one snapshot of device identity, network, location and screen values as a flat record that
 * Gson maps to and from JSON through the SerializedName keys. It plugs into the data-collection
 * code through IDataModel, whose cast method hands back the concrete type.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * keys absent from the JSON keep these defaults. The five MAC fields default to a fixed non-null
 * string, while the other identifiers and coordinates default to null. Several JSON keys, such as
 * "resilient" and "ia_id_1", differ from their property names, so renaming a property leaves the
 * wire format unchanged.
 */
data class SpoofHistoryModel (

    @SerializedName("wifi_mac_1")
    val wifiMac1:String = "02:00:00:00:00:00",

    @SerializedName("wifi_mac_2")
    val wifiMac2:String = "02:00:00:00:00:00",

    @SerializedName("wifi_mac_3")
    val wifiMac3:String = "02:00:00:00:00:00",

    @SerializedName("wifi_mac_4")
    val wifiMac4:String = "02:00:00:00:00:00",

    @SerializedName("wifi_mac_5")
    val wifiMac5:String = "02:00:00:00:00:00",

    @SerializedName("location_wifi_latitude")
    val locationWifiLatitude:String? = null,

    @SerializedName("location_wifi_longitude")
    val locationWifiLongitude:String? = null,

    @SerializedName("location_gps_latitude")
    val locationGpsLatitude:String? = null,

    @SerializedName("location_gps_longitude")
    val locationGpsLongitude:String? = null,

    @SerializedName("location_cell_latitude_cdma")
    val locationCellLatitudeCdma:String? = null,

    @SerializedName("location_cell_longitude_cdma")
    val locationCellLongitudeCdma:String? = null,

    @SerializedName("location_cellid_gsm")
    val locationCellIdGsm:String? = null,

    @SerializedName("location_areacode_gsm")
    val locationAreaCodeGsm:String? = null,

    @SerializedName("num_cameras")
    val numCameras:Int = 0,

    @SerializedName("screen_size_width")
    val screenSizeWidth:Int = 0,

    @SerializedName("screen_size_height")
    val screenSizeHeight:Int = 0,

    @SerializedName("boot_id")
    val bootId:String? = null,

    @SerializedName("factory_reset_time")
    val factoryResetTime:String? = null,

    @SerializedName("p2p_address_1")
    val p2pAddress1:String? = null,

    @SerializedName("p2p_address_2")
    val p2pAddress2:String? = null,

    @SerializedName("p2p_address_3")
    val p2pAddress3:String? = null,

    @SerializedName("p2p_address_4")
    val p2pAddress4:String? = null,

    @SerializedName("resilient")
    val resilientId:String? = null,

    @SerializedName("mock_location")
    val mockLocation:Boolean = false,

    @SerializedName("ia_id_1")
    val androidId:String? = null,

    @SerializedName("ia_id_2")
    val advertisingId:String? = null,

    @SerializedName("ia_id_3")
    val gsfId:String? = null,

    @SerializedName("device_id_1")
    val drmId:String? = null

): IDataModel{

    // Returns this same instance, typed as SpoofHistoryModel, so a caller holding an IDataModel
    // gets the concrete type with no explicit cast.
    override fun cast(): SpoofHistoryModel { return this }

}
