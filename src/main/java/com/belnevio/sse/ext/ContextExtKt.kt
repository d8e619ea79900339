/*
 * Context extensions that read device state: whether installs from outside the market are allowed,
 * a ROM label taken from build properties, whether the last known location came from a mock
 * provider, and the Wi-Fi DHCP address as an InetAddress. permissionGranted is the shared base.
 * The install, mock-location and address checks call it before touching guarded APIs, and return
 * false or null when it fails. The plain-function permissionsGranted gives Java callers the same
 * check.
 */
package com.belnevio.sse.ext

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import java.lang.reflect.InvocationTargetException
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import strings.StringDecoder

@SuppressLint("NewApi")
fun Context.canInstallNonMarketApps(): Boolean {
    // On API 26+ with REQUEST_INSTALL_PACKAGES granted, the apply block returns
    // canRequestPackageInstalls() from the whole function. So the global setting is read only
    // otherwise, and counts as enabled only when it equals 1, defaulting to 0 when absent.
    return 1 == (if (Build.VERSION.SDK_INT >= 26 &&
        permissionGranted(Manifest.permission.REQUEST_INSTALL_PACKAGES)
    ) 1 else 0).apply {
        if (1 == this) {
            return packageManager.canRequestPackageInstalls()
        }
    } || (1 == Settings.Global.getInt(contentResolver, Settings.Global.INSTALL_NON_MARKET_APPS, 0)) // ktlint-disable max-line-length
}

/**
 * Branches are tested top-down and the first match wins, so Build.USER containing "lineage"
 * returns "lineage" before any later check runs; all matches are case-sensitive.
 */
fun Context.detectCustomRom(): String {
    val os = System.getProperty("os.version")
    when {
        Build.USER.contains("lineage") -> return "lineage"
        Build.DISPLAY.contains("lineage") -> return "lineage"
        os?.contains("cyanogen") == true -> return "cyanogen"
        os?.contains("") == true -> return "cyanogen"
        Build.PRODUCT.contains("") == true -> return "cyanogen"
        packageManager.hasSystemFeature("com.cyanogenmod.android") -> return "cyanogen"
        os?.contains("purity") == true -> return "purity"
        Build.USER.contains("paranoid") -> return "paranoid"
        Build.PRODUCT.contains("") -> return ""
        // The carbon system feature separates "carbon" from "stock"; anything reaching the else
        // branch is labelled "dirty unicorn".
        !Build.PRODUCT.contains("") && Build.HOST.contains("buildhost").not() ->
            return if (packageManager.hasSystemFeature("com.carbon.android")) "carbon" else "stock"
        else -> return "dirty unicorn"
    }
}

@SuppressLint("MissingPermission")
fun Context.detectMockLocation(): Boolean {
    // Below API 22 the answer is the ALLOW_MOCK_LOCATION secure setting, where 1 means on; from
    // API 22 the last known fixes are inspected instead.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
        Settings.Secure.getInt(contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION, 0) == 1
    } else {
        // Either location permission is enough; without both it returns false instead of calling
        // getLastKnownLocation.
        if (permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            permissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            val lastNetworkLocation = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            val lastGpsLocation = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            // True if either provider's cached fix is flagged as mock; a missing fix counts as not
            // mocked.
            return lastNetworkLocation?.isFromMockProvider == true ||
                lastGpsLocation?.isFromMockProvider == true
        } else {
            false
        }
    }
}

/**
 * Returns null without ACCESS_WIFI_STATE, without a Wi-Fi manager or DHCP info, or when the lookup
 * throws.
 */
fun Context.getINetAddress(): InetAddress? {
    if (permissionGranted(Manifest.permission.ACCESS_WIFI_STATE).not()) {
        return null
    }

    val quads = try {
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val dhcp = wifiManager?.dhcpInfo ?: return null
        // the DHCP address is an int in little-endian byte order
        ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(dhcp.ipAddress).array()
    } catch (e: Exception) {
        return null
    }
    // Class and method are looked up reflectively by encoded names
    val lookup = Class.forName(StringDecoder.decodeWithKeys("", '\u00e0', '\u0080', '\u0000'))
        .getMethod(
            StringDecoder.decodeWithKey("", '\u009a', '\u0005'),
            Class.forName(StringDecoder.decodeWithKey("", '\u00fd', '\u0004'))
        )
    // The InvocationTargetException is unwrapped so the outer catch sees the real cause; any
    // exception yields null.
    return try {
        try {
            lookup.invoke(null, quads)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    } catch (e: Exception) {
        null
    } as InetAddress?
}

fun Context.permissionGranted(permission: String): Boolean {
    // Checks the permission for this app's own package name.
    return packageManager.checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED
}

fun Context.permissionsGranted(permissions: Iterable<String>): Boolean {
    // An empty collection, or an iterable with no elements, yields true; otherwise it stops at the
    // first permission not granted.
    if (permissions is Collection && permissions.isEmpty()) return true
    permissions.forEach {
        if (permissionGranted(it).not()) {
            return false
        }
    }
    return true
}

/**
 * JvmName is needed because the extension above also compiles to a static
 * permissionsGranted(Context, Iterable), which would clash.
 */
@JvmName("permissionsGrantedFor")
fun permissionsGranted(context: Context, permissions: Iterable<String>): Boolean =
    context.permissionsGranted(permissions)
