/*
 * Holds one snapshot of device system settings as nullable strings, each mapped by its
 * SerializedName annotation to a snake_case JSON key so Gson can read and write it, and exposes
 * itself through the IDataModel cast method.
 */
package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * Every property is a nullable String defaulting to null, so Kotlin also generates a no-arg
 * constructor; any key absent from the JSON stays null. For example, input containing only
 * "font_scale": "1.0" gives fontScale = "1.0" and null for every other property. Numeric and
 * boolean settings are kept as text too, so callers must parse them themselves.
 */
data class SystemSettingsModel(@SerializedName("wait_for_debugger") val waitForDebugger: String? = null,
                               @SerializedName("wifi_networks_available_notification_on") val wifiNetworkNotificationOn: String? = null,
                               @SerializedName("accelerometer_rotation") val accelerometerRotation: String? = null,
                               @SerializedName("dtmf_tone_type_when_dialing") val dtmfToneType: String? = null,
                               @SerializedName("dtmf_tone_when_dialing") val dtmfTone: String? = null,
                               @SerializedName("end_button_behavior") val endButtonBehavior: String? = null,
                               @SerializedName("font_scale") val fontScale: String? = null,
                               @SerializedName("haptic_feedback_enabled") val hapticFeedback: String? = null,
                               @SerializedName("mode_ringer_streams_affected") val modeRingerStreamsAffected: String? = null,
                               @SerializedName("notification_sound") val notificationSound: String? = null,
                               @SerializedName("mute_streams_affected") val muteStreamsAffected: String? = null,
                               @SerializedName("ringtone") val ringtone: String? = null,
                               @SerializedName("screen_brightness") val screenBrightness: String? = null,
                               @SerializedName("screen_brightness_mode") val screenBrightnessMode: String? = null,
                               @SerializedName("screen_off_timeout") val screenOffTimeout: String? = null,
                               @SerializedName("sound_effects_enabled") val soundEffectsEnabled: String? = null,
                               @SerializedName("text_auto_caps") val textAutoCaps: String? = null,
                               @SerializedName("text_auto_punctuate") val textAutoPunctuate: String? = null,
                               @SerializedName("text_auto_replace") val textAutoReplace: String? = null,
                               @SerializedName("text_show_password") val textShowPassword: String? = null,
                               @SerializedName("time_12_24") val time1224: String? = null,
                               @SerializedName("vibrate_on") val vibrateOn: String? = null,
                               @SerializedName("vibrate_when_ringing") val vibrateWhenRinging: String? = null,
                               @SerializedName("external_storage_state") val externalStorageState: String? = null,
                               @SerializedName("accessibility_enabled") val accessibilityEnabled: String? = null
) : IDataModel {
    // The override narrows the return type to SystemSettingsModel, so code holding this object as
    // an IDataModel gets the concrete type back without an explicit cast.
    override fun cast(): SystemSettingsModel {
        // Returns the same instance rather than a copy; because every property is a val, sharing
        // it cannot change the snapshot's values.
        return this
    }
}
