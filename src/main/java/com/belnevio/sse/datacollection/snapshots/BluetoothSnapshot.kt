package com.belnevio.sse.datacollection.snapshots

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.provider.Settings

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.BluetoothInfoModel
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionsGranted
import com.belnevio.sse.ext.toInBoolean

object BluetoothSnapshot : ISnapshot {
    override fun capture(): IDataModel {
        return captureInfo()
    }

    /**
     * The lint suppression depends on the permission check below, which runs before any adapter
     * call.
     */
    @SuppressLint("MissingPermission")
    fun captureInfo(): ModelListWrapper<BluetoothInfoModel> {
        val bluetoothInfoList = mutableListOf<BluetoothInfoModel>()
        val context = MMECore.getInstance().appContext

        // When either permission is missing, the result is an empty list rather than an error.
        if (!context.permissionsGranted(listOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN))) {
            return ModelListWrapper(bluetoothInfoList)
        }

        // The model is added only as the last step, so any exception thrown here leaves the list
        // empty. The exception is passed to bio and not rethrown.
        try {
            // A device without a Bluetooth adapter also yields an empty list.
            val adapter = BluetoothAdapter.getDefaultAdapter() ?: return ModelListWrapper(bluetoothInfoList)

            val name = adapter.name

            val state = adapter.state.let(::getState)
            val scanMode = adapter.scanMode.let(::getScanMode)
            val isEnabled = adapter.isEnabled.toInBoolean()
            val isDiscovering = adapter.isDiscovering.toInBoolean()
            // This is the set's string form. With no paired devices it is "[]".
            val bondedDevices = adapter.bondedDevices.toString()

            // These settings keys may be absent on a device, and then these values are null.
            val discoverabilityEnabled = Settings.System.getString(context.contentResolver, "bluetooth_discoverability")
            val discoverabilityTimeoutSeconds = Settings.System.getString(context.contentResolver, "bluetooth_discoverability_timeout")

            bluetoothInfoList.add(
                BluetoothInfoModel(
                    name,
                    state = state,
                    scanMode = scanMode,
                    isEnabled = isEnabled,
                    isDiscovering = isDiscovering,
                    pairedDevices = bondedDevices,
                    discoverability = discoverabilityEnabled,
                    discoverableTimeout = discoverabilityTimeoutSeconds
                )
            )
        } catch (e: Exception) {
            e.bio()
        }

        return ModelListWrapper(bluetoothInfoList)
    }

    /**
     * Unlisted modes map to "OTHER" rather than failing.
     */
    private fun getScanMode(scanMode: Int): String {
        return when (scanMode) {
            BluetoothAdapter.SCAN_MODE_NONE -> "NONE"
            BluetoothAdapter.SCAN_MODE_CONNECTABLE -> "CONNECTABLE"
            BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE -> "CONNECTABLE_DISCOVERABLE"
            else -> "OTHER"
        }
    }

    /**
     * Unlisted values map to "OTHER". The connection-state constants are mapped here alongside the
     * power states.
     */
    private fun getState(state: Int): String {
        return when (state) {
            BluetoothAdapter.STATE_CONNECTED -> "CONNECTED"
            BluetoothAdapter.STATE_CONNECTING -> "CONNECTING"
            BluetoothAdapter.STATE_DISCONNECTED -> "DISCONNECTED"
            BluetoothAdapter.STATE_DISCONNECTING -> "DISCONNECTING"
            BluetoothAdapter.STATE_OFF -> "OFF"
            BluetoothAdapter.STATE_ON -> "ON"
            BluetoothAdapter.STATE_TURNING_ON -> "TURNING ON"
            BluetoothAdapter.STATE_TURNING_OFF -> "TURNING OFF"
            else -> "OTHER"
        }
    }

    override val snapshotType: Snapshots get() = Snapshots.BLUETOOTH_INFO
}
