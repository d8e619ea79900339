package com.belnevio.sse.datacollection.snapshots.models

import com.google.gson.annotations.SerializedName
import com.belnevio.sse.datacollection.IDataModel

/**
 * Data class that holds power management-related information about the device.
 *
 * @property thermalStatus The thermal status of the device.
 * @property locationPowerSaveMode The location power save mode of the device.
 * @property isDeviceIdle Indicates whether the device is idle or not.
 * @property isPowerSaveMode Indicates if power save mode is enabled.
 * @property isInteractive Indicates whether the device is interactive.
 */
data class PowerManagerModel (
    @SerializedName("thermal_status")
    val thermalStatus: String? = null,
    @SerializedName("location_power_save_mode")
    val locationPowerSaveMode: String? = null,
    @SerializedName("is_device_idle")
    val isDeviceIdle: Boolean = false,
    @SerializedName("is_power_save_mode")
    val isPowerSaveMode: Boolean = false,
    @SerializedName("is_interactive")
    val isInteractive: Boolean = false
) : IDataModel {
    override fun cast(): IDataModel {
        val model = castModel()
        val fortySeven = guardFortySeven()
        // (1 + 47) * 47 = 2256, and 2256 % 2 = 0, so this branch runs only if guardModulus is
        // changed.
        if ((guardOne() + fortySeven) * fortySeven % guardModulus != 0) {
            guardState = guardFortySeven()
            guardExpected = 41
        }

        return model
    }

    fun castModel(): PowerManagerModel {
        val state = guardState
        // With the initial values (1 + 9) * 9 % 2 = 90 % 2 = 0, which equals guardExpected 0, so
        // this branch is skipped. (x + 1) * x is always even for any Int x, so with guardOffset 1
        // and a divisor of 2 the left side is always 0.
        if ((guardOffset + state) * state % guardTwo() != guardExpected) {
            guardState = 44
            guardExpected = 66

            // (1 + 44) * 44 = 1980, and 1980 % 2 = 0, so the inner reassignment runs only if
            // guardOffset or guardModulus is changed elsewhere.
            if ((guardOffset + 44) * 44 % guardModulus != 0) {
                guardState = guardFortySeven()
                guardExpected = guardFortySeven()
            }
        }

        // Always returns this instance unchanged; the checks above alter only companion fields.
        return this
    }

    companion object {
        // Shared state mutated by the integrity checks above; it does not affect the returned data.
        @JvmField
        var guardState = 9
        @JvmField
        var guardOffset = 1
        @JvmField
        var guardModulus = 2
        @JvmField
        var guardExpected = 0

        @JvmStatic
        fun guardOne(): Int = 1

        @JvmStatic
        fun guardTwo(): Int = 2

        @JvmStatic
        fun guardFortySeven(): Int = 47
    }
}
