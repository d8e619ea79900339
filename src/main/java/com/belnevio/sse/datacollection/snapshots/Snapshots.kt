/*
 * Each entry ties a log to its name in InternalMMEConstants, and collect() turns that log's
 * current capture into the list form the payload carries. The capture comes from the snapshot that
 * MMECore.instance keeps for the entry, which is looked up again on every collect() call, so the
 * core has to be set up before any log is collected. payloadKey always returns the same string as
 * clientLogName, so the name a caller selects a log by is also the key its capture appears under.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.constants.InternalMMEConstants
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper

/**
 * The logs the SDK can collect. clientLogName is the name the server's log configuration and the
 * host app use for it (logSelectionList, disabled logs); the payload carries each capture under it.
 */
enum class Snapshots(val clientLogName: String) {
    ACCELEROMETER(InternalMMEConstants.ACCEL_LOG),
    BATTERY_INFO(InternalMMEConstants.BATTERY_LOG),
    BLUETOOTH_INFO(InternalMMEConstants.BLUETOOTH_LOG),
    CAMERA_INFO(InternalMMEConstants.CAMERA_INFO_LOG),
    DEVICE_INFO(InternalMMEConstants.DEVICE_INFO_LOG),
    GPS(InternalMMEConstants.GPS_LOG),
    GPS_POLLING(InternalMMEConstants.POLLING_GPS_LOG),
    GRANTED_PERMISSIONS(InternalMMEConstants.GRANTED_PERMISSIONS_LOG),
    MALWARE(InternalMMEConstants.MALWARE_INFO_LOG),
    NETWORK_DATA_USAGE(InternalMMEConstants.NET_DATA_USAGE_LOG),
    POWER_MANAGER(InternalMMEConstants.POWER_MANAGER_LOG),
    ROOT(InternalMMEConstants.ROOT_INFO_LOG),
    ROOT_DEEP(InternalMMEConstants.ROOT_DEEP_INFO_LOG),
    SCREEN(InternalMMEConstants.SCREEN_INFO_LOG),
    SPOOF_HISTORY(InternalMMEConstants.SPOOF_HISTORY_LOG),
    SYSTEM_SETTINGS(InternalMMEConstants.SYSTEM_SETTINGS_LOG),
    TELEPHONY_INFO(InternalMMEConstants.TELEPHONY_LOG);

    /** The key the capture of this log goes under in the payload. */
    val payloadKey: String
        get() = clientLogName

    /**
     * Captures this log now. A snapshot that fails gives an empty list rather than failing the
     * whole payload.
     */
    fun collect(): ModelListWrapper<*> {
        // A capture that is already a ModelListWrapper goes out unchanged. Any other record is
        // wrapped as a one-item list, so a ScreenInfoModel becomes {"data":[{...}]} once
        // serialised.
        return when (val captured = MMECore.instance.snapshots.get(this).capture()) {
            is ModelListWrapper<*> -> captured
            else -> ModelListWrapper(listOf(captured))
        }
    }
}
