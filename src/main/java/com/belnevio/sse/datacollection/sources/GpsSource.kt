/*
 * Reads the device location for `IDataSource` lookups keyed by `GpsValues`. `getOrNull` sends each
 * key to one of four private readers. Each reader first checks `ACCESS_FINE_LOCATION` on the app
 * context from `MMECore` and returns null if the permission is missing. Three readers return the
 * location manager's cached last fix. The polled reader blocks the caller while
 * `getLocationFromProvider` waits up to 350 ms for a fresh passive-provider update. Exceptions are
 * passed to `bio()` and become null, so null can mean no permission, no manager, no fix or a
 * failure.
 */
package com.belnevio.sse.datacollection.sources

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.datacollection.IDataSource
import com.belnevio.sse.datacollection.IDataSourceValues
import com.belnevio.sse.datacollection.sources.values.GpsValues
import com.belnevio.sse.ext.bio
import com.belnevio.sse.ext.permissionGranted
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume

/**
 * Fetching location data
 * NOTE: You must have the ACCESS_FINE_LOCATION permission
 */
public object GpsSource : IDataSource {

    /**
     * Queries GPS first and the network provider only when GPS gave null. Each query has its own
     * try, so a throwing GPS call still lets the network query run.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocation(): Location? {
        val context = MMECore.getInstance().appContext
        if (!context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }

        // The `as?` cast gives null instead of throwing, and the `?.` calls below then leave
        // `location` null.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        var location: Location? = null
        try {
            location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (_: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
        // Fall back to the network provider when GPS has no fix
        try {
            location = location ?: locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (_: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
        return location
    }

    /**
     * Same checks as `getLastKnownLocation`, but reads only the GPS provider's cached fix, with no
     * fallback.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocationGps(): Location? {
        val context = MMECore.getInstance().appContext
        if (!context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        var location: Location? = null
        try {
            location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } catch (_: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
        return location
    }

    /**
     * Reads only the network provider's cached fix, yet still requires `ACCESS_FINE_LOCATION`
     * before querying.
     */
    @SuppressLint("MissingPermission")
    private fun getLastKnownLocationNetwork(): Location? {
        val context = MMECore.getInstance().appContext
        if (!context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        var location: Location? = null
        try {
            location = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } catch (_: PackageManager.NameNotFoundException) {
        } catch (e: Exception) {
            e.bio()
        }
        return location
    }

    /**
     * Unlike the other readers, this one waits for a new update instead of reading a cached fix.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationViaPolling(): Location? {
        val context = MMECore.getInstance().appContext
        if (!context.permissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return null
        }

        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager == null) {
            return null
        }

        // `runBlocking` bridges the suspend call into this plain function, so the calling thread
        // is held for up to the 350 ms timeout.
        return runBlocking {
            getLocationFromProvider(locationManager, LocationManager.PASSIVE_PROVIDER)
        }
    }

    /**
     * Registers a listener and suspends until its first update, which is delivered on the main
     * looper. Returns null if the wait times out or if registration throws.
     */
    @SuppressLint("MissingPermission")
    suspend fun getLocationFromProvider(manager: LocationManager, provider: String): Location? =
        withTimeoutOrNull(350) {
            suspendCancellableCoroutine<Location?> { continuation ->
                var listener: LocationListener? = null
                try {
                    listener = object : LocationListener {
                        override fun onLocationChanged(location: Location) {
                            // Report location and remove updates
                            try {
                                // Resumes the waiting caller with the fix. Any exception from
                                // resuming is passed to `bio()`, and the listener is still removed
                                // afterwards.
                                continuation.resume(location)
                            } catch (_: PackageManager.NameNotFoundException) {
                            } catch (e: Exception) {
                                e.bio()
                            }
                            // Unregisters after the first fix so no further updates reach this
                            // listener. `listener` is assigned before registration, so it is set
                            // by the time a callback runs.
                            manager.removeUpdates(listener!!)
                        }

                        override fun onStatusChanged(
                            provider: String?,
                            status: Int,
                            extras: Bundle?
                        ) {
                            // Ignored
                        }

                        override fun onProviderEnabled(provider: String) {
                            // Ignored
                        }

                        override fun onProviderDisabled(provider: String) {
                            // Ignored
                        }
                    }

                    // A minTime of 0 and a minDistance of 0 request every update without
                    // throttling.
                    manager.requestLocationUpdates(
                        provider,
                        0,
                        0f,
                        listener,
                        Looper.getMainLooper()
                    )
                    // Installed after registration, so a timeout cancellation removes the listener
                    // from the manager.
                    continuation.invokeOnCancellation {
                        try {
                            listener?.let { manager.removeUpdates(it) }
                        } catch (e: Exception) {
                            e.bio()
                        }
                    }
                } catch (e: Exception) {
                    // If building or registering the listener threw, the caller gets null at once
                    // instead of waiting out the timeout, and any listener that was created is
                    // unregistered.
                    e.bio()
                    continuation.resume(null)
                    listener?.let {
                        try {
                            manager.removeUpdates(it)
                        } catch (_: PackageManager.NameNotFoundException) {
                        } catch (e: Exception) {
                            e.bio()
                        }
                    }
                }
            }
        }

    /**
     * Non-null variant: `!!` throws whenever `getOrNull` returns null, for example without
     * permission or without any fix.
     */
    override fun <T> get(dataSourceValue: IDataSourceValues): T =
        getOrNull<T>(dataSourceValue)!!

    /**
     * Unknown keys and any exception give null. Every handled key produces a `Location?`, which is
     * cast to the caller's `T`.
     */
    override fun <T> getOrNull(dataSourceValue: IDataSourceValues): T? =
        (try {
            when (dataSourceValue) {
                GpsValues.LAST_KNOWN -> getLastKnownLocation()
                GpsValues.LAST_KNOWN_GPS -> getLastKnownLocationGps()
                GpsValues.LAST_KNOWN_NETWORK -> getLastKnownLocationNetwork()
                GpsValues.GPS_POLLED -> getLocationViaPolling()
                else -> null
            }
        } catch (e: Exception) {
            e.bio()
            null
        }) as? T
}
