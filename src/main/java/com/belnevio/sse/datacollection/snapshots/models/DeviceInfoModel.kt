/*
 * Holds one snapshot of device, build, time-zone, storage, security-setting, phone-number and
 * audio-volume values as an immutable data class whose every property has a default, so a snapshot
 * can be built from whatever values are available. The @SerializedName annotations fix the Gson
 * JSON keys, and properties without them go out under their Kotlin names. It implements
 * IDataModel, and cast hands back the same instance typed as DeviceInfoModel.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.belnevio.sse.datacollection.IDataModel

import com.google.gson.annotations.SerializedName

/**
 * The volume fields and isMusicActive are nullable with a null default, so a value that was never
 * read stays distinct from a real zero or false, while the time-zone and time fields default to 0
 * or false. osPlatform defaults to "Android" and macAddress to a fixed placeholder. isMusicActive
 * is written under the key is_audio_active. deviceType is deprecated in favour of buildId but is
 * still serialized.
 */
data class DeviceInfoModel(
    @SerializedName("time_tz_has_dst")
    val hasDst: Boolean = false,
    @SerializedName("time_tz_in_dst")
    val inDst: Boolean = false,
    @SerializedName("time_tz_std_offset")
    val stdOffset: Int = 0,
    @SerializedName("time_tz_offset_minutes")
    val offsetMinutes: Int = 0,
    @SerializedName("build_version")
    val releaseVersion: String? = null,
    @SerializedName("sdk_code")
    val sdkCode: String? = null,
    val board: String? = null,
    val brand: String? = null,
    val device: String? = null,
    val display: String? = null,
    val fingerprint: String? = null,
    val model: String? = null,
    val manufacturer: String? = null,
    val product: String? = null,

    val ip: String? = null,

    @Deprecated("device_type is deprecated in 9.2.0 in favor of build_id")
    @SerializedName("device_type")
    val deviceType: String? = null,
    @SerializedName("build_id")
    val buildId: String? = null,
    @SerializedName("os_platform")
    val osPlatform: String? = "Android",
    @SerializedName("total_disk_space")
    val totalDiskSpace: String? = null,
    @SerializedName("mac_address")
    val macAddress: String? = "02:00:00:00:00:00",
    @SerializedName("unknown_sources_enabled")
    val unknownSourcesEnabled: String? = null,
    @SerializedName("lock_screen_enabled")
    val lockScreenEnabled: String? = null,
    val bootloader: String? = null,
    val hardware: String? = null,
    val tags: String? = null,
    val time: Long = 0,
    val type: String? = null,
    val user: String? = null,
    val codename: String? = null,
    val incremental: String? = null,
    @SerializedName("preview_sdk_int")
    val previewSdkInt: Int = 0,
    @SerializedName("security_patch")
    val securityPatch: String? = null,
    @SerializedName("first_install_time")
    val firstTimeInstall: Long = 0,
    @SerializedName("last_update_time")
    val lastUpdateTime: Long = 0,

    @SerializedName("cell_number")
    val cellNumber: String? = null,

    @SerializedName("cell_number_2")
    val cellNumber2: String? = null,

    @SerializedName("parent_app_sideloaded")
    val parentAppSideLoaded: Boolean = false,

    //AUDIO LEVELS
    @SerializedName("alarm_volume")
    val alarmVolume: Int? = null,

    @SerializedName("notification_volume")
    val notificationVolume: Int? = null,

    @SerializedName("music_volume")
    val musicVolume: Int? = null,

    @SerializedName("ring_volume")
    val ringVolume: Int? = null,

    @SerializedName("system_volume")
    val systemVolume: Int? = null,

    @SerializedName("voice_call_volume")
    val voiceCallVolume: Int? = null,

    @SerializedName("accessibility_volume")
    val accessibilityVolume: Int? = null,

    @SerializedName("is_audio_active")
    val isMusicActive: Boolean? = null,
) : IDataModel {
    // Returns this, with no conversion or copy, so code that holds an IDataModel gets the concrete
    // type.
    override fun cast(): DeviceInfoModel = this
}
