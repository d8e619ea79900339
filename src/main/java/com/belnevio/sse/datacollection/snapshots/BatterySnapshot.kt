package com.belnevio.sse.datacollection.snapshots

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.BatteryInfoModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper

object BatterySnapshot : ISnapshot {
    override fun capture(): IDataModel {
        return captureInfo()
    }

    /**
     * Health 0, the default when no battery intent is available, matches no case and reports
     * BATTERY_HEALTH_UNKNOWN.
     */
    private fun parseHealth(health: Int): String {
        return when (health) {
            BatteryManager.BATTERY_HEALTH_DEAD -> "BATTERY_HEALTH_DEAD"
            BatteryManager.BATTERY_HEALTH_GOOD -> "BATTERY_HEALTH_GOOD"
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> "BATTERY_HEALTH_OVERHEAT"
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> "BATTERY_HEALTH_OVER_VOLTAGE"
            BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> "BATTERY_HEALTH_UNSPECIFIED_FAILURE"
            else -> "BATTERY_HEALTH_UNKNOWN"
        }
    }

    /**
     * Any value other than AC or USB, including the default 0, reports BATTERY_NOT_PLUGGED.
     */
    private fun parsePlugged(plugged: Int): String {
        return when (plugged) {
            BatteryManager.BATTERY_PLUGGED_AC -> "BATTERY_PLUGGED_AC"
            BatteryManager.BATTERY_PLUGGED_USB -> "BATTERY_PLUGGED_USB"
            else -> "BATTERY_NOT_PLUGGED"
        }
    }

    private fun parseStatus(status: Int): String {
        return when (status) {
            BatteryManager.BATTERY_STATUS_CHARGING -> "BATTERY_STATUS_CHARGING"
            BatteryManager.BATTERY_STATUS_DISCHARGING -> "BATTERY_STATUS_DISCHARGING"
            BatteryManager.BATTERY_STATUS_FULL -> "BATTERY_STATUS_FULL"
            BatteryManager.BATTERY_STATUS_NOT_CHARGING -> "BATTERY_STATUS_NOT_CHARGING"
            else -> "BATTERY_STATUS_UNKNOWN"
        }
    }

    /**
     * Always returns a single-element list, even when no battery intent is available.
     */
    fun captureInfo(): ModelListWrapper<BatteryInfoModel> {
        val context = MMECore.getInstance().appContext

        // Sticky broadcast: registering a null receiver returns the last battery intent
        val batteryStatus: Intent? = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { iF ->
            context.registerReceiver(null, iF)
        }

        // Every integer field falls back to 0 when the sticky intent is null, so a missing
        // broadcast yields zeros and UNKNOWN labels, not an error.
        val health: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
                ?: 0

        // The level is raw and not divided by scale: level 45 with scale 100 means 45%.
        val level: Int = (batteryStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
            ?: 0)

        val plugged = (batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
            ?: 0)

        val scale = (batteryStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
            ?: 0)

        val status = (batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, 0)
            ?: 0)

        // The temperature is in tenths of a degree Celsius (285 is 28.5 °C), and the voltage is in
        // millivolts. Both are sent unconverted.
        val temp = (batteryStatus?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
            ?: 0)

        val voltage = (batteryStatus?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)
            ?: 0)

        val extras = batteryStatus?.extras

        // Reports false when the intent or its extras are missing.
        val present = extras?.getBoolean(BatteryManager.EXTRA_PRESENT)
            ?: false

        // May be null, and it is passed to the model as is.
        val technology = extras?.getString(BatteryManager.EXTRA_TECHNOLOGY)

        return ModelListWrapper(listOf(BatteryInfoModel(
            health = parseHealth(health),
            level = level.toString(),
            plugged = parsePlugged(plugged),
            present = present.toString(),
            scale = scale.toString(),
            status = parseStatus(status),
            technology = technology,
            temperature = temp.toString(),
            voltage = voltage.toString()
        )))
    }

    override val snapshotType: Snapshots get() = Snapshots.BATTERY_INFO
}
