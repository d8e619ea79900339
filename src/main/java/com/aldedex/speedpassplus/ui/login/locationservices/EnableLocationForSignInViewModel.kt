/*
 * Backs the screen that asks for location access during sign-in, exposing navigation, denial and
 * permission events and keeping the last known location. The nearest-station lookup turns that
 * location into a proximity-required StationRequest and keeps only the first station returned,
 * which getNearestStationAndLocationId reduces to its site id.
 */
package com.aldedex.speedpassplus.ui.login.locationservices

import analytics.Tracker
import android.location.Location
import androidx.lifecycle.ViewModel
import com.aldedex.speedpassplus.domain.station_finder.StationFinderUseCase
import com.aldedex.speedpassplus.storage.database.model.FuelStation
import livedata.SingleLiveEvent
import prefs.Prefs
import stations.StationRequest

class EnableLocationForSignInViewModel(
    private val prefs: Prefs,
    private val tracker: Tracker,
    private val stationFinder: StationFinderUseCase
) : ViewModel() {

    val navigateNext = SingleLiveEvent<Unit>()
    val locationDenied = SingleLiveEvent<Unit>()
    val permissionRequested = SingleLiveEvent<Boolean>()
    var lastLocation: Location? = null

    private suspend fun getNearestStation(location: Location): FuelStation? {
        val request = StationRequest(
            latitude = location.latitude,
            longitude = location.longitude,
            latitudeDelta = location.latitude,
            longitudeDelta = location.longitude,
            featureFilter = emptyList(),
            requireProximity = true,
        )
        val (stations, _) = stationFinder.findStations(request)
        // A null or empty result gives null; otherwise the finder's first station is taken as the
        // nearest.
        return if (stations.isNullOrEmpty()) null else stations[0]
    }

    /**
     * lastLocation must be set before this runs, or the !! throws a NullPointerException.
     */
    private suspend fun getNearestStationAndLocationId(): String? =
        getNearestStation(lastLocation!!)?.siteId()
}
