/*
 * Holds the map screen's station state. A fetch builds a request from a search point, a distance
 * point and selectedFilterIds, runs the use case in viewModelScope, and publishes the nearest
 * stations through stations. The filter ids are read when the request is built, so they must be
 * set before fetching. latestSelectedStation tracks the highlighted marker.
 * clearPreviousStationSelection finds that station by siteId in the current list and emits a
 * MarkerIcon so the view can restore its unselected logo.
 */
package com.aldedex.speedpassplus.ui.stationFinder.mapview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.requests.GetFuelStationsRequest
import com.aldedex.speedpassplus.data.remote.model.FuelStation
import com.aldedex.speedpassplus.domain.station_finder.StationFinderUseCase
import com.aldedex.speedpassplus.ui.stationFinder.util.getStationLogo
import com.aldedex.speedpassplus.util.distanceTo
import com.google.android.gms.maps.model.LatLng

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StationFinderMapViewModel @Inject constructor(
    var stationFinderUseCase: StationFinderUseCase,
    var mixPanelAnalytics: MixPanelAnalytics
) : ViewModel() {
    private var job: Job? = null
    var latestSelectedStation: FuelStation? = null
    private val _stations = MutableLiveData<List<FuelStation>>()
    val stations: LiveData<List<FuelStation>> = _stations

    private val _changeMarkerIcon = MutableLiveData<MarkerIcon>()
    val changeMarkerIcon: LiveData<MarkerIcon> = _changeMarkerIcon

    var selectedFilterIds = emptySet<String>()

    /**
     * Get the fuel stations and manage the results
     * @param searchLocation search latLng
     * @param distanceLocation latLng sent with the request for distance
     */
    fun getListStationsByLocation(searchLocation: LatLng, distanceLocation: LatLng) {
        // Longitude comes before latitude for both points, in the order the request takes its
        // arguments.
        val request = GetFuelStationsRequest(
            searchLocation.longitude,
            searchLocation.latitude,
            distanceLocation.longitude,
            distanceLocation.latitude,
            selectedFilterIds
        )
        // Cancelling the earlier fetch stops a slow, stale response from overwriting the list for
        // a newer location.
        job?.cancel()
        job = viewModelScope.launch {
            val result = stationFinderUseCase.execute(request)
            val stationsResult = result.first
            // A null first element marks a failed call; an empty list leaves the previously
            // published stations unchanged.
            if (stationsResult != null) {
                if (stationsResult.isNotEmpty()) {
                    // Sorted by distance from the search point, not the distance point, then
                    // capped, e.g. 25 results keep the 10 nearest.
                    _stations.value = stationsResult.sortedBy {
                        searchLocation.distanceTo(LatLng(it.latitude, it.longitude))
                    }.take(MAX_RESULT_IN_MAP)
                }
            } else {
                val genericError = result.second
            }
        }
    }

    /**
     * clear latest changed selected marker icon.
     */
    fun clearPreviousStationSelection() {
        latestSelectedStation?.let { latestStation ->
            stations.value?.let { list ->
                val latestStationIndex = list.indexOfFirst {
                    it.siteId == latestStation.siteId
                }
                // -1 means the station is absent from the current list, so no icon change is
                // emitted.
                if (latestStationIndex != -1) {
                    val oldIcon = getStationLogo(latestStation, false)
                    _changeMarkerIcon.value = MarkerIcon(latestStationIndex, oldIcon)
                }
            }
        }
        // Cleared even when no icon was emitted, so later checks stop matching the old station.
        latestSelectedStation = null
    }

    /**
     * Check whether the station was previously selected or not
     * @param fuelStation station to check
     * @return true or false
     */
    fun isLatestSelectedStation(fuelStation: FuelStation): Boolean {
        // Matches by siteId rather than identity, so the same station from a refreshed list still
        // counts.
        return latestSelectedStation?.siteId == fuelStation.siteId
    }

    /**
     * Update with the latest filtered list
     * @param stations list of filtered fuel stations
     */
    fun updateStations(stations: List<FuelStation>?) {
        // postValue delivers later, so stations.value may briefly hold the old list; this list is
        // neither sorted nor capped.
        this._stations.postValue(stations)
    }

    companion object {
        private const val MAX_RESULT_IN_MAP = 10
    }
}
