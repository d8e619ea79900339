/*
 * Reads power-related state from PowerManager into a single PowerManagerModel inside a one-item
 * list. The model holds thermal status, location power-save mode, device idle, power saver and
 * interactive flags. Each value starts as null or false and keeps that default if the power
 * service can't be cast to PowerManager. Fields tied to newer API levels stay null or false on
 * older devices. Two helpers turn the manager's integer constants into string labels.
 */
package com.belnevio.sse.datacollection.snapshots

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.os.PowerManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.PowerManagerModel

object PowerManagerSnapshot : ISnapshot {
    override fun capture(): IDataModel = captureModels()

    fun captureModels(): ModelListWrapper<PowerManagerModel> {
        // These defaults are what the model gets if the power service is unavailable.
        var thermalStatus: String? = null
        var currentLocationModeLowPower: String? = null
        var deviceIdleModeState = false
        var powerSaveState = false
        var deviceInteractingState = false
        (MMECore.getInstance().appContext.getSystemService(Context.POWER_SERVICE) as? PowerManager)?.let { powerManager ->
            thermalStatus = getThermalStatus(powerManager)
            currentLocationModeLowPower =  getLocationPowerSaveMode(powerManager)
            // Device idle mode only exists from M, so older devices report false, which looks the
            // same as "not idle".
            deviceIdleModeState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) powerManager.isDeviceIdleMode else false
            powerSaveState = powerManager.isPowerSaveMode
            deviceInteractingState = powerManager.isInteractive
        }
        return ModelListWrapper(
            listOf(
                PowerManagerModel(
                    thermalStatus,
                    currentLocationModeLowPower,
                    deviceIdleModeState,
                    powerSaveState,
                    deviceInteractingState
                )
            )
        )
    }

    /**
     * The annotation only silences lint; the runtime check below is what protects older devices.
     */
    @TargetApi(Build.VERSION_CODES.Q)
    private fun getThermalStatus(powerManager: PowerManager): String? {
        // Returning null below Q keeps "not available" apart from "THERMAL_STATUS_NONE".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null
        // THERMAL_STATUS_NONE and any unknown value both end up in the else branch.
        return when(powerManager.currentThermalStatus) {
            PowerManager.THERMAL_STATUS_LIGHT -> "THERMAL_STATUS_LIGHT"
            PowerManager.THERMAL_STATUS_MODERATE -> "THERMAL_STATUS_MODERATE"
            PowerManager.THERMAL_STATUS_SEVERE -> "THERMAL_STATUS_SEVERE"
            PowerManager.THERMAL_STATUS_CRITICAL -> "THERMAL_STATUS_CRITICAL"
            PowerManager.THERMAL_STATUS_EMERGENCY -> "THERMAL_STATUS_EMERGENCY"
            PowerManager.THERMAL_STATUS_SHUTDOWN -> "THERMAL_STATUS_SHUTDOWN"
            else -> "THERMAL_STATUS_NONE"
        }
    }

    @TargetApi(Build.VERSION_CODES.P)
    private fun getLocationPowerSaveMode(powerManager: PowerManager): String? {
        // Returning null below P keeps "not available" apart from "LOCATION_MODE_NO_CHANGE".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null
        // LOCATION_MODE_NO_CHANGE and any unknown mode both map to "LOCATION_MODE_NO_CHANGE".
        return when(powerManager.locationPowerSaveMode) {
            PowerManager.LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF -> "LOCATION_MODE_GPS_DISABLED_WHEN_SCREEN_OFF"
            PowerManager.LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF -> "LOCATION_MODE_ALL_DISABLED_WHEN_SCREEN_OFF"
            PowerManager.LOCATION_MODE_FOREGROUND_ONLY -> "LOCATION_MODE_FOREGROUND_ONLY"
            PowerManager.LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF -> "LOCATION_MODE_THROTTLE_REQUESTS_WHEN_SCREEN_OFF"
            else -> "LOCATION_MODE_NO_CHANGE"
        }
    }

    override val snapshotType: Snapshots get() = Snapshots.POWER_MANAGER
}
