package com.aldedex.speedpassplus.util

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance, so locationCallback is shared by all callers of this provider.
 */
@Singleton
class LocationProvider @Inject constructor(@ApplicationContext context: Context, private val mixPanel: MixPanelAnalytics) {

    private val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    private var locationCallback: LocationCallback? = null

    interface LocationUpdatesCallback {
        fun onLocationUpdate(location: Location)
    }

    fun interface LastLocationCallback {
        fun onLastLocation(location: Location)
    }

    /**
     * Location permission must be granted before this is called.
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(callback: LastLocationCallback) {
        // Starts timing; each path that delivers a location finishes it.
        mixPanel.trackLocationServiceDuration()
        // The last location can be null, for example when no fix has been taken yet.
        fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
            location?.also {
                callback.onLastLocation(it)
                mixPanel.finishLocationServiceDuration()
            } ?: run {
                // Without a cached fix, updates are requested until one location arrives.
                retryLocationRequest(callback)
            }
        }
    }

    /**
     * After the first location, updates are removed, so the callback runs once. A later
     * requestLocationUpdates call removes this registration first, so the callback may then not run.
     */
    private fun retryLocationRequest(callback: LastLocationCallback) {
        requestLocationUpdates(callback = object : LocationUpdatesCallback {
            override fun onLocationUpdate(location: Location) {
                callback.onLastLocation(location)
                mixPanel.finishLocationServiceDuration()
                removeLocationUpdates()
            }
        })
    }

    /**
     *
     * @param interval Indicates the desired interval for location updates, inexact. Updates may be more or less frequent.
     * @param fastestInterval Explicitly set the fastest interval for location updates, in milliseconds.
     * This controls the fastest rate at which your application will receive location updates, which
     * might be faster than [LocationRequest.setInterval] if other applications are receiving
     * updates more frequently. Having a fast ceiling appropriate for your use case can also reduce
     * power consumption, by preventing your app from passively receiving updates more often than
     * necessary. Unless your application has an absolute requirement to receive updates faster than
     * a certain rate, calling this method is not recommended. If you don't call this method, the
     * fastest interval is implicitly set to the interval.
     * @param callback Location updates callback to notify presenter/view
     */
    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(interval: Long = 120_000, fastestInterval: Long = 120_000, callback: LocationUpdatesCallback) {
        // Removes any earlier registration before replacing the stored callback.
        removeLocationUpdates()
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // A null result is ignored, and the caller gets no update.
                val result = locationResult ?: return
                callback.onLocationUpdate(result.lastLocation)
            }
        }
        val locationRequest = LocationRequest.create()
            .apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                this.interval = interval
                this.fastestInterval = fastestInterval
            }
        // Updates are delivered on the main thread.
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper())
    }

    /**
     * Stops location updates and clears the stored callback.
     */
    fun removeLocationUpdates() {
        // Safe to call repeatedly; it does nothing when no callback is stored.
        locationCallback?.also { fusedLocationClient.removeLocationUpdates(it) }
        locationCallback = null
    }
}
