/*
 * Reads a fixed set of device settings from the Global, System and Secure settings tables, plus
 * the external storage state, and packs them into one SystemSettingsModel inside a
 * ModelListWrapper. Each value is kept as the raw string the settings provider returns, with no
 * parsing, so a key that has no stored value comes through as null. The context and content
 * resolver come from MMECore.instance, so that core must be ready before capture runs.
 */
package com.belnevio.sse.datacollection.snapshots

import android.os.Build
import android.os.Environment
import android.provider.Settings

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.SystemSettingsModel

/**
 * Holds no state, so each capture call reads every value again and reflects the device at the
 * moment of the call.
 */
internal object SystemSettingsSnapshot : ISnapshot{
    override val snapshotType: Snapshots get() {
        return Snapshots.SYSTEM_SETTINGS
    }

    /**
     * The result always holds exactly one model, unlike TelephonyInfoSnapshot, which can return an
     * empty list.
     */
    override fun capture(): ModelListWrapper<SystemSettingsModel> {
        val context = MMECore.instance.appContext
        val contentResolver = context.contentResolver

        // Settings.Global values
        val waitForDebugger = Settings.Global.getString(contentResolver, Settings.Global.WAIT_FOR_DEBUGGER)
        val wifiNetworksAvailableNotification = Settings.Global.getString(contentResolver, Settings.Global.WIFI_NETWORKS_AVAILABLE_NOTIFICATION_ON)

        // Settings.System values
        val accelerometerRotation =  Settings.System.getString(contentResolver, Settings.System.ACCELEROMETER_ROTATION)
        // DTMF_TONE_TYPE_WHEN_DIALING is queried only on API 23 (M) and above; on older releases
        // the field is set to null without a lookup.
        val dtmfToneType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.System.getString(contentResolver, Settings.System.DTMF_TONE_TYPE_WHEN_DIALING) else null
        val dtmfTone = Settings.System.getString(contentResolver, Settings.System.DTMF_TONE_WHEN_DIALING)
        // This key is looked up by its literal name, not by a Settings.System constant, and
        // getString yields null when the provider has no value for it.
        val endButtonBehavior = Settings.System.getString(contentResolver, "end_button_behavior")
        val fontScale = Settings.System.getString(contentResolver, Settings.System.FONT_SCALE)
        val hapticFeedbackEnabled = Settings.System.getString(contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED)
        val modeRingerStreamsAffected = Settings.System.getString(contentResolver, Settings.System.MODE_RINGER_STREAMS_AFFECTED)
        val notificationSound = Settings.System.getString(contentResolver, Settings.System.NOTIFICATION_SOUND)
        val muteStreamsAffected = Settings.System.getString(contentResolver, Settings.System.MUTE_STREAMS_AFFECTED)
        val ringtone = Settings.System.getString(contentResolver, Settings.System.RINGTONE)
        val screenBrightness = Settings.System.getString(contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        val screenBrightnessMode  = Settings.System.getString(contentResolver, Settings.System.SCREEN_BRIGHTNESS_MODE)
        val screenOffTimeout  = Settings.System.getString(contentResolver, Settings.System.SCREEN_OFF_TIMEOUT)
        val soundEffectsEnabled  = Settings.System.getString(contentResolver, Settings.System.SOUND_EFFECTS_ENABLED)
        val autoCaps  = Settings.System.getString(contentResolver, Settings.System.TEXT_AUTO_CAPS)
        val autoPunctuate  = Settings.System.getString(contentResolver, Settings.System.TEXT_AUTO_PUNCTUATE)
        val autoReplace  = Settings.System.getString(contentResolver, Settings.System.TEXT_AUTO_REPLACE)
        val showPassword  = Settings.System.getString(contentResolver, Settings.System.TEXT_SHOW_PASSWORD)
        val time12_24  = Settings.System.getString(contentResolver, Settings.System.TIME_12_24)
        val vibrateOn  = Settings.System.getString(contentResolver, Settings.System.VIBRATE_ON)
        // Gated on API 23 like dtmfToneType, so older devices always report null here.
        val vibrateWhenRinging = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Settings.System.getString(contentResolver, Settings.System.VIBRATE_WHEN_RINGING) else null

        // This value does not come from the settings provider: Environment reports the primary
        // external storage state as a string such as "mounted".
        val mediaState = Environment.getExternalStorageState()

        // Settings.Secure values
        val isAccessibilityEnabled = Settings.Secure.getString(contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)

        // The arguments are positional, so their order must match SystemSettingsModel's
        // constructor exactly; most are nullable strings, so two swapped values would still
        // compile and end up in the wrong fields.
        var settingsModel = SystemSettingsModel(waitForDebugger, wifiNetworksAvailableNotification, accelerometerRotation, dtmfToneType,
            dtmfTone, endButtonBehavior, fontScale, hapticFeedbackEnabled, modeRingerStreamsAffected, notificationSound, muteStreamsAffected,
            ringtone, screenBrightness, screenBrightnessMode, screenOffTimeout, soundEffectsEnabled, autoCaps, autoPunctuate, autoReplace,
            showPassword, time12_24, vibrateOn, vibrateWhenRinging, mediaState, isAccessibilityEnabled)

        // A single settings record goes into each snapshot.
        return ModelListWrapper(listOf(settingsModel))
    }
}
