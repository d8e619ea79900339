/*
 * Reports whether the GPS provider is on and, when it is off, asks the Play Services settings
 * client to fix it. The constructor builds one high-accuracy LocationSettingsRequest, and
 * turnGPSOn reuses it on every call. checkGpsEnabled only reads LocationManager. turnGPSOn makes
 * the same cheap check first and goes to the settings client only when GPS is off. A resolvable
 * failure there opens the system dialog on the hosting Activity.
 */
package com.aldedex.speedpassplus.util

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.location.LocationManager
import android.widget.Toast
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import timber.log.Timber

/**
 * Checks whether GPS is enabled and asks the user to turn it on.
 */
class GpsUtils(private val context: Context) {

    private val locationManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val mSettingsClient: SettingsClient = LocationServices.getSettingsClient(context)
    private val locationRequest: LocationRequest = LocationRequest.create()
    private val mLocationSettingsRequest: LocationSettingsRequest

    /**
     * Intervals are in milliseconds: 10000 ms desired and 2000 ms fastest. In this class the
     * request only describes the settings to check and never receives locations.
     */
    init {
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = (10 * 1000).toLong()
        locationRequest.fastestInterval = (2 * 1000).toLong()
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        mLocationSettingsRequest = builder.build()
    }

    /**
     * Calls the listener synchronously, once, with the current provider state.
     */
    fun checkGpsEnabled(listener: (Boolean) -> Unit) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
            listener(true)
        else
            listener(false)
    }

    fun turnGPSOn(listener: (Boolean) -> Unit) {
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            listener(true)
        } else {
            val task = mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
            // The context must be an Activity or this cast throws. The Activity also scopes both
            // task listeners to its lifecycle.
            task.addOnSuccessListener(context as Activity) {
                listener(true)
            }.addOnFailureListener(context) { e ->
                when ((e as ApiException).statusCode) {
                    // The listener is not called in either failure branch. Status codes other than
                    // these two end with no callback and no message.
                    CommonStatusCodes.RESOLUTION_REQUIRED -> try {
                        val rae = e as ResolvableApiException
                        // 48 is the request code returned to the activity's onActivityResult
                        rae.startResolutionForResult(context, 48)
                    } catch (sie: IntentSender.SendIntentException) {
                        Timber.i("PendingIntent unable to execute request.")
                    }

                    // The user can only fix this in system Settings, so a long Toast explains it
                    // on the Activity.
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        val errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings."
                        Timber.e(errorMessage)
                        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    /**
     * This interface provide the states is GPS is [on or off]
     */
    interface onGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }
}
