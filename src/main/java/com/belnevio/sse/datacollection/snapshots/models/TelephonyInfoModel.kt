/*
 * Holds one snapshot of the device's cellular network and SIM state as a Gson-serializable record.
 * Each property is bound to a fixed snake_case JSON key through @SerializedName, so renaming a
 * Kotlin property leaves the JSON unchanged. Every field is nullable and defaults to null, so a
 * collector can set only the values it managed to read.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * Tower IDs, area codes and coordinates are kept as strings, not numbers, and are written as
 * given. Note that isNetworkingRoaming serializes under the key "is_network_roaming". As a data
 * class, equals, hashCode and copy compare or copy all 24 properties.
 */
data class TelephonyInfoModel (
    @SerializedName("cell_tower_id")
    val cellTowerId                    : String? = null,
    @SerializedName("local_area_code")
    val localAreaCode                  : String? = null,
    @SerializedName("mobile_country_code")
    val mobileCountryCode              : String? = null,
    @SerializedName("iso_country_code")
    val isoCountryCode                 : String? = null,
    @SerializedName("mobile_network_code")
    val mobileNetworkCode              : String? = null,
    @SerializedName("cell_tower_longitude")
    val cellTowerLongitude             : String? = null,
    @SerializedName("cell_tower_latitude")
    val cellTowerLatitude              : String? = null,
    @SerializedName("subscriber_id")
    val subscriberId                   : String? = null,
    @SerializedName("network_type")
    val networkType                    : String? = null,
    @SerializedName("phone_type")
    val phoneType                      : String? = null,
    @SerializedName("sim_state")
    val simState                       : String? = null,
    @SerializedName("network_name")
    val networkName                    : String? = null,
    @SerializedName("group_identifier_level1")
    val groupIdentifierLevel1          : String? = null,
    @SerializedName("mms_user_agent_profile")
    val mmsUserAgentProfile            : String? = null,
    @SerializedName("mms_user_agent")
    val mmsUserAgent                   : String? = null,
    @SerializedName("network_country_iso")
    val networkCountryIso              : String? = null,
    @SerializedName("phone_count")
    val phoneCount                     : Int? = null,
    @SerializedName("has_icc_card")
    val hasIccCard                     : Boolean? = null,
    @SerializedName("hearing_aid_compatible")
    val hearingAidCompatible           : Boolean? = null,
    @SerializedName("is_network_roaming")
    val isNetworkingRoaming            : Boolean? = null,
    @SerializedName("is_sms_capable")
    val isSmsCapable                   : Boolean? = null,
    @SerializedName("is_tty_mode_supported")
    val isTtyModeSupported             : Boolean? = null,
    @SerializedName("is_voice_capable")
    val isVoiceCapable                 : Boolean? = null,
    @SerializedName("is_world_phone")
    val isWorldPhone                   : Boolean? = null
) : IDataModel {
    // Returns this same instance, not a copy, so its inferred return type is TelephonyInfoModel.
    override fun cast() = this
}
