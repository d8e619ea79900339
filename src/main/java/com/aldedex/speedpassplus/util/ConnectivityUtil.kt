package com.aldedex.speedpassplus.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * Utility class for network connectivity related checks.
 */
object ConnectivityUtil {

    enum class ConnectionType {
        WIFI, MOBILE, UNKNOWN
    }

    /**
     * Checks if app is connected to wifi.
     *
     * @return true - if connected to wifi, false -  if no connection or connected to mobile data
     */
    fun isOnWiFi(context : Context) = getCurrentConnectionType(context) == ConnectionType.WIFI

    /**
     * Checks if app is connected to a network.
     *
     * @param context [Context] instance.
     * @return Boolean -  returns true when there's an active WiFi or Mobile data connection.
     */
    fun hasInternetConnection(context : Context?) = context != null && getActiveNetwork(context) != null

    /**
     * Gets current connection network type
     *
     * @return ConnectionType representing current network type.
     */
    private fun getCurrentConnectionType(context : Context) : ConnectionType {
        val activeNetwork = getActiveNetwork(context)
        // A null network gives UNKNOWN, as do network types other than Wi-Fi and mobile.
        return when(activeNetwork?.type) {
            ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
            ConnectivityManager.TYPE_MOBILE -> ConnectionType.MOBILE
            else -> ConnectionType.UNKNOWN
        }
    }

    private fun getActiveNetwork(context : Context) : NetworkInfo?{
        // activeNetworkInfo and NetworkInfo.type are deprecated from API 28 and 29, but still
        // work.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo
    }
}
