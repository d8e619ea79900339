/*
 * Defines the events the station screen sends. The data class carries a full snapshot of bounds,
 * location and filters, while the two objects carry no data.
 */
package com.p97.pelsania.home.viewmodel.station

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.p97.components.stores.data.Filter

/** What the nearest-station screen and its filter sheet hand to the view model. */
sealed class NearestStationEvent {
    /** The checked filters changed, for the map's bounds and the current location. */
    data class UpdateSelectedFilters(
        val latLngBounds: LatLngBounds,
        val currentLocation: LatLng,
        val selectedFilters: Set<Filter>,
    ) : NearestStationEvent()

    /**
     * A singleton with no fields, so every reset is the same instance.
     */
    object OnResetFilters : NearestStationEvent()

    /**
     * Sent by the apply button before the sheet hides.
     */
    object OnApplyFilters : NearestStationEvent()
}
