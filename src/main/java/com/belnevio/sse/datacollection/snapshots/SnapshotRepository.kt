/*
 * Maps each Snapshots constant to the singleton ISnapshot object that collects it, lists all those
 * objects, and finds a constant by its clientLogName. Because get uses an exhaustive when as its
 * return value, a new enum constant will not compile until it has a branch here. getAll is a
 * separate list kept by hand and needs the same addition.
 */
package com.belnevio.sse.datacollection.snapshots

import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.ISnapshotRepository

/**
 * Singleton to access snapshots identified by Snapshots enum
 */

internal object SnapshotRepository : ISnapshotRepository {
    /**
     * The when branches are different object types, so the result is cast to ISnapshot; this
     * throws ClassCastException at runtime if a branch object does not implement ISnapshot.
     */
    override operator fun get(snapshot: Snapshots) : ISnapshot {
        @Suppress("UNCHECKED_CAST")
        return when (snapshot) {
            Snapshots.ACCELEROMETER -> AccelerometerSnapshot
            Snapshots.BATTERY_INFO -> BatterySnapshot
            Snapshots.BLUETOOTH_INFO -> BluetoothSnapshot
            Snapshots.CAMERA_INFO -> CameraSnapshot
            Snapshots.DEVICE_INFO -> DeviceInfoSnapshot
            Snapshots.GPS -> GpsSnapshot
            Snapshots.GPS_POLLING -> GpsPollingSnapshot
            Snapshots.GRANTED_PERMISSIONS -> GrantedPermissionsSnapshot
            Snapshots.MALWARE -> MalwareSnapshot
            Snapshots.NETWORK_DATA_USAGE -> NetDataUsageSnapshot
            Snapshots.POWER_MANAGER -> PowerManagerSnapshot
            Snapshots.ROOT -> RootSnapshot
            Snapshots.ROOT_DEEP -> DeepRootSnapshot
            Snapshots.SCREEN -> ScreenInfoSnapshot
            Snapshots.SPOOF_HISTORY -> SpoofHistorySnapshot
            Snapshots.SYSTEM_SETTINGS -> SystemSettingsSnapshot
            Snapshots.TELEPHONY_INFO -> TelephonyInfoSnapshotStl
        } as ISnapshot
    }

    override fun getAll() : List<ISnapshot> {
        // Holds the same 17 objects as the branches in get, in the same order.
        return listOf(
                AccelerometerSnapshot,
                BatterySnapshot,
                BluetoothSnapshot,
                CameraSnapshot,
                DeviceInfoSnapshot,
                GpsSnapshot,
                GpsPollingSnapshot,
                GrantedPermissionsSnapshot,
                MalwareSnapshot,
                NetDataUsageSnapshot,
                PowerManagerSnapshot,
                RootSnapshot,
                DeepRootSnapshot,
                ScreenInfoSnapshot,
                SpoofHistorySnapshot,
                SystemSettingsSnapshot,
                TelephonyInfoSnapshotStl)
    }

    /**
     * Checks constants in declaration order with an exact, case-sensitive match, so if two
     * constants share a clientLogName the earlier one wins; returns null when none matches.
     */
    override fun snapshotFromClientName(clientName: String) : Snapshots? {
        for (entry in Snapshots.values()) {
            if (entry.clientLogName == clientName) {
                return entry
            }
        }

        return null
    }
}
