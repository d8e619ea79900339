/*
 * Takes a one-entry snapshot of the device's network state: a connection-type label plus the
 * device-wide totals of bytes sent and received, which TrafficStats counts since boot. The label
 * comes from one of two helpers, chosen by API level. From Android M the helper uses
 * NetworkCapabilities; before M it uses NetworkInfo. Both helpers return "NETWORK_STATE_DISABLED"
 * when the permission, the service or the network info is missing.
 */
package com.belnevio.sse.datacollection.snapshots

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.TrafficStats
import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataModel
import com.belnevio.sse.datacollection.ISnapshot
import com.belnevio.sse.datacollection.snapshots.models.ModelListWrapper
import com.belnevio.sse.datacollection.snapshots.models.NetDataUsageModel
import com.belnevio.sse.ext.permissionGranted

object NetDataUsageSnapshot : ISnapshot {

    override fun capture(): IDataModel = captureModels()

    /**
     * Byte counts are stored as strings, so a TrafficStats.UNSUPPORTED result is stored as "-1"
     * rather than dropped.
     */
    fun captureModels(): ModelListWrapper<NetDataUsageModel> =
        ModelListWrapper(
            listOf(
                NetDataUsageModel(
                    getConnectionType(),
                    TrafficStats.getTotalTxBytes().toString(),
                    TrafficStats.getTotalRxBytes().toString()
                )
            )
        )

    /**
     * Routes to the capabilities-based helper on M and above and to the legacy helper below M.
     */
    private fun getConnectionType(): String =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getConnectionTypeAb23()
        } else {
            getConnectionTypeBl23()
        }

    @SuppressLint("MissingPermission")
    private fun getConnectionTypeBl23(): String {
        val appContext = MMECore.getInstance().appContext
        // The permission is checked through the extension, which lint cannot see, so the
        // annotation above suppresses the lint warning.
        if (!appContext.permissionGranted(android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            return "NETWORK_STATE_DISABLED"
        }

        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "NETWORK_STATE_DISABLED"
        val activeNetwork = cm.activeNetworkInfo ?: return "NETWORK_STATE_DISABLED"

        // Any state other than CONNECTED, such as CONNECTING, reports "NETWORK_STATE_NONE", which
        // is separate from "DISABLED".
        if (activeNetwork.state != NetworkInfo.State.CONNECTED) return "NETWORK_STATE_NONE"

        // The label is built from the platform type name, e.g. "WIFI" gives "NETWORK_STATE_WIFI",
        // the same label the M+ path uses.
        return "NETWORK_STATE_${activeNetwork.typeName}"
    }

    @SuppressLint("MissingPermission")
    private fun getConnectionTypeAb23(): String {
        val appContext = MMECore.getInstance().appContext
        if (!appContext.permissionGranted(android.Manifest.permission.ACCESS_NETWORK_STATE)) {
            return "NETWORK_STATE_DISABLED"
        }

        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return "NETWORK_STATE_DISABLED"

        val activeNetwork = cm.activeNetwork
        // When no capabilities come back, the result is "DISABLED"; unlike the legacy path, this
        // one never yields "NETWORK_STATE_NONE".
        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork)
            ?: return "NETWORK_STATE_DISABLED"

        // The first matching transport wins, so a network with both Wi-Fi and cellular reports
        // "WIFI". Any other transport, such as VPN alone, falls to "DISABLED".
        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                "NETWORK_STATE_WIFI"
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                "NETWORK_STATE_MOBILE"
            }
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                "NETWORK_STATE_ETHERNET"
            }
            else -> "NETWORK_STATE_DISABLED"
        }
    }

    override val snapshotType: Snapshots get() = Snapshots.NETWORK_DATA_USAGE
}
