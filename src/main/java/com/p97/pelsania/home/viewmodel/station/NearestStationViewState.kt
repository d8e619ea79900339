/*
 * Holds one snapshot of a map screen for finding nearby stations: device location and
 * location-service flag, loading and error values, bottom-sheet and camera hints, store results,
 * filter flags and place-search results. Each field except stores has a default, so callers must
 * always pass stores, which may be null.
 */
package com.p97.pelsania.home.viewmodel.station

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.p97.components.stores.data.Filter
import com.p97.components.stores.data.store.Store
import com.p97.components.stores.network.response.places.SuggestionItem

/**
 * As a data class, equals and copy cover every constructor field. Copy is shallow, so the filters
 * list is shared between copies.
 */
data class NearestStationViewState(
    val isLocationServiceEnabled: Boolean = false,
    val currentLocationState: LatLng = LatLng(40.460658, -102.318831),
    val loading: Boolean = false,
    val error: Error = Error(""),
    val errorStates: String = "",
    val hasSuggestedLatLng: Boolean = false,
    val updateBottomSheetHeight: Boolean = false,
    val expandBottomSheet: Boolean = true,
    val onMapIconClick: Boolean = false,
    val animateMap: Boolean = false,
    val zoomMapCamera: Float = 1.0f,
    val suggestedStationLatLng: LatLng = LatLng(0.0, 0.0),
    val suggestedPlaces: List<SuggestionItem> = emptyList(),
    val stores: List<Store>?,
    val showMarkers: Boolean = false,
    val filters: MutableList<Filter> = mutableListOf(),
    val hasStationFilters: Boolean = false,
    val hasFuelGradesFilters: Boolean = false,
    val hasServicesFilters: Boolean = false,
    val placesPredictions: List<SuggestionItem> = emptyList(),
    var selectedFilters: Set<Filter> = emptySet(),
    val placesList: List<SuggestionItem> = emptyList(),
    val query: String = "",
    val placeId: String = "",
    val latLngBounds: LatLngBounds = LatLngBounds(LatLng(0.0, 0.0), LatLng(0.0, 0.0)),
    val isCurrentLocationChecked: Boolean = false,
    var isExxonCA: Boolean = false
)
