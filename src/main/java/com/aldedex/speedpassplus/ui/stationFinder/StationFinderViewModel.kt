package com.aldedex.speedpassplus.ui.stationFinder

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.Event
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.requests.GetFuelStationsRequest
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.FuelStation
import com.aldedex.speedpassplus.data.remote.model.StationDetails
import com.aldedex.speedpassplus.domain.station_finder.GetSiteDetailsUseCase
import com.aldedex.speedpassplus.domain.station_finder.StationFinderUseCase
import com.aldedex.speedpassplus.injection.ActivityContext
import com.aldedex.speedpassplus.ui.stationFinder.util.StationMapper
import com.aldedex.speedpassplus.ui.stationFinder.util.getLocationFromAddress
import com.aldedex.speedpassplus.util.LocationProvider
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StationFinderViewModel @Inject constructor(
    private var stationFinderUseCase: StationFinderUseCase,
    var useCase: GetSiteDetailsUseCase,
    @ActivityContext var context: Context,
    private var stationMapper: StationMapper,
    var locationProvider: LocationProvider,
    var mixPanelAnalytics: MixPanelAnalytics
) : ViewModel() {
    var job: Job? = null

    /**
     * Details of the currently selected station, cleared while they are being fetched
     */
    var stationDetails = MutableLiveData<StationDetails?>()

    private val _dataLoading = MutableLiveData<Boolean>()
    val dataLoading: LiveData<Boolean> = _dataLoading

    private val _searchStations = MutableLiveData<List<FuelStation>>()
    val searchStations: LiveData<List<FuelStation>> = _searchStations

    /**
     * Last Search history
     */
    private var lastSearchHistory: List<FuelStation> = emptyList()

    /**
     * Stations to plot on the map
     */
    private val _stationsMap = MutableLiveData<List<FuelStation>>()
    val stationsMap: LiveData<List<FuelStation>> = _stationsMap

    /**
     * Last user location fetched from [LocationProvider]
     */
    private val _userLocation = MutableLiveData<Location>()
    val userLocation: LiveData<Location> = _userLocation
    var lastUserLocation: Location? = null

    /**
     * Emits the last user location when the map should move to it
     */
    private val _navigateToMyLocation = MutableLiveData<Location>()
    val navigateToMyLocation: LiveData<Location> = _navigateToMyLocation

    /**
     * Whether the search screen is currently shown
     */
    private val _isSearch = MutableLiveData<Boolean>()
    val isSearch: LiveData<Boolean> = _isSearch

    /**
     * Emits when the previously selected map marker should be cleared
     */
    private val _clearPreviousSelection = MutableLiveData<Event<Unit>>()
    val clearPreviousSelection: LiveData<Event<Unit>> = _clearPreviousSelection

    /**
     * [MutableLiveData] of currently selected filter ids
     */
    private val _selectedFilterIds = MutableLiveData<Set<String>>()
    val selectedFilterIds: LiveData<Set<String>> = _selectedFilterIds

    /**
     * Emits station details to open the full station details page
     */
    private val _navigateToFullStationDetails = MutableLiveData<Event<StationDetails?>>()
    val navigateToFullStationDetails: MutableLiveData<Event<StationDetails?>> = _navigateToFullStationDetails

    /**
     * Whether location is enabled
     */
    private val _locationEnabled = MutableLiveData<Boolean>()
    val locationEnabled: LiveData<Boolean> = _locationEnabled

    /**
     * Will get triggered when an error occurred while searching for stations
     */
    private val _showErrorMessage = MutableLiveData<Event<String>>()
    val showErrorMessage: LiveData<Event<String>> = _showErrorMessage

    private var mSearchQuery = ""

    init {
        context = context.applicationContext
        _isSearch.value = false
        _selectedFilterIds.value = emptySet()
        _locationEnabled.value = false
    }

    // Location settings begins

    fun initLocationProvider() {
        _locationEnabled.value = true
        // Only a non-null last location is stored, so lastUserLocation keeps its previous value
        // when the provider returns none.
        locationProvider.getLastLocation(object : LocationProvider.LastLocationCallback {
            override fun onLastLocation(location: Location) {
                if (location != null) {
                    lastUserLocation = location
                    // postValue is used because the callback thread is not guaranteed to be the
                    // main thread.
                    _userLocation.postValue(location)
                }
            }
        })
    }

    // Location settings ends

    /**
     * Will clear single selected element of google map
     */
    fun clearPreviousMapSelection() {
        _clearPreviousSelection.value = Event(Unit)
    }

    /**
     * Will fetch particular site information from API
     */
    fun getStationDetails(fuelStation: FuelStation) {
        // Cancelling the previous fetch keeps a slower, older response from overwriting the
        // details of a newer selection.
        stopFetchingDetail()
        job = viewModelScope.launch {
            stationDetails.value = null
            // Throws if the station has no siteId; the failure is caught and no details are
            // published.
            try {
                val id = fuelStation.siteId!!
                val call = useCase.execute(id)
                val siteDetails = stationMapper.map(fuelStation, call)
                stationDetails.value = siteDetails
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Will fetch particular site information from server and navigate to full station details page via [navigateToFullStationDetails]
     */
    fun getStationDetailsAndRedirect(fuelStation: FuelStation) {
        // Cancelling here stops the previous fetch; the next fetch sets the loading flag again.
        stopFetchingDetail()
        job = viewModelScope.launch {
            // The loading flag is set to true inside the coroutine and cleared when the coroutine
            // ends, whether it completes, throws or is cancelled.
            _dataLoading.value = true
            try {
                stationDetails.value = null
                val id = fuelStation.siteId!!
                val call = useCase.execute(id)
                val siteDetails = stationMapper.map(fuelStation, call)
                stationDetails.value = siteDetails
                // The details are wrapped in an Event so that the navigation is consumed once and not
                // replayed after a configuration change.
                _navigateToFullStationDetails.value = Event(siteDetails)
                _dataLoading.value = false
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
            } finally {
                _dataLoading.value = false
            }
        }
    }

    /**
     * Will navigate to full station details page with the current [stationDetails]
     */
    fun redirectToFullStationDetails() {
        // postValue is used, so the navigation is delivered on the main thread later and may carry
        // null if no details were fetched yet.
        _navigateToFullStationDetails.postValue(Event(stationDetails.value))
    }

    /**
     * Will trigger a search operation for station finder page
     */
    fun performSearch(query: String) {
        _dataLoading.value = true
        _isSearch.value = true
        // The old results are cleared synchronously, so no stale list shows while the new search
        // runs.
        _searchStations.value = emptyList()

        mSearchQuery = query
        viewModelScope.launch{
            try{
                // Geocoding the query can throw IOException (reported as a connectivity error) or
                // IllegalArgumentException (shown as an empty result).
                val position = getLocationFromAddress(context, mSearchQuery)
                // Point 2 is the searched place; point 1 is the user when a location is known,
                // otherwise the searched place again.
                val request = GetFuelStationsRequest(
                    searchLongitude = position.longitude,
                    searchLatitude = position.latitude,
                    distanceLongitude = lastUserLocation?.longitude ?: position.longitude,
                    distanceLatitude = lastUserLocation?.latitude ?: position.latitude,
                    filterIds = _selectedFilterIds.value
                )

                val pair = stationFinderUseCase.execute(request)
                val list = pair.first
                val errorMessage = pair.second

                // A null list means the request failed and its message is shown, while an empty
                // list is a valid result with no stations.
                if (list != null) {
                    val first = pair.first
                    // Only non-empty results replace the history, so an empty search keeps the
                    // previous stations for the map.
                    if (!first.isNullOrEmpty()) {
                        lastSearchHistory = first
                    }
                    // The results are sorted before they are published; the order comes from the
                    // comparator passed to sortedWith.
                    _searchStations.postValue(list.sortedWith(StationFinderViewModelDistanceComparator()))
                    _dataLoading.postValue(false)
                } else {
                    _dataLoading.postValue(false)
                    _showErrorMessage.postValue(Event(errorMessage.orEmpty()))
                }
            } catch (e: IOException) {
                _dataLoading.postValue(false)
                _showErrorMessage.postValue(Event(ResponseCode.CONNECTIVITY_ERROR.toString()))
            } catch (e: IllegalArgumentException) {
                _searchStations.postValue(emptyList())
                _dataLoading.postValue(false)
            }
        }
    }

    /**
     * Will trigger a filter operation for station finder page
     */
    fun performFilter(filterIds: Set<String>) {
        _isSearch.value = false
        // Only the stored filter ids change here; they are read by the next performSearch, and no
        // new search starts.
        _selectedFilterIds.value = filterIds
    }

    fun isSearchScreen(): Boolean {
        // Treats an unset value as not searching; init sets false, so null is only possible before
        // init finishes.
        return _isSearch.value ?: false
    }

    fun resetSearchAndMoveToMyLocation(){
        mSearchQuery = ""
        _isSearch.value = false
        _searchStations.value = emptyList()

        // This may emit null if no location has been received yet.
        _navigateToMyLocation.value = lastUserLocation
    }

    /**
     * Shows the last search results on the map, or moves to the user location if there are none
     */
    fun navigationToMap() {
        _isSearch.value = false
        _locationEnabled.value = true
        if (lastSearchHistory.isEmpty()) {
            // With no stored results, the map moves to the user location, which may be null when
            // none is known.
            _navigateToMyLocation.value = lastUserLocation
        } else {
            val stations = lastSearchHistory
                .take(10)
            _stationsMap.value = stations
        }
    }

    /**
     * Stops the fetching of details from API
     */
    fun stopFetchingDetail() {
        // This cancels only the details job; searches run in untracked coroutines and are not
        // stopped.
        job?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }
}
