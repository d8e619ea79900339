/*
 * Flips one filter in the checked set and reports the new set to the view model.
 */
package com.p97.pelsania.home.viewmodel.station

import androidx.compose.runtime.MutableState
import com.p97.components.stores.data.Filter

/**
 * viewState is a snapshot taken when the instance is built, so the bounds and location sent are
 * those of that snapshot, not of any later state.
 */
internal class ToggleFilterClick(
    private val filter: Filter,
    private val obtainEvent: (NearestStationEvent) -> Unit,
    private val viewState: NearestStationViewState,
    private val filtersChecked: MutableState<Set<Filter>>
) : Function0<Unit> {
    override fun invoke() {
        // Toggles membership: with the set {A}, clicking A gives {} and clicking B gives {A, B}.
        filtersChecked.value = if (filtersChecked.value.contains(filter)) {
            // Set minus and plus each build a new set, so the MutableState receives a new value
            // and triggers recomposition.
            filtersChecked.value - filter
        } else {
            filtersChecked.value + filter
        }
        // Reports the updated set together with the current bounds and location.
        obtainEvent(
            NearestStationEvent.UpdateSelectedFilters(
                viewState.latLngBounds,
                viewState.currentLocationState,
                filtersChecked.value
            )
        )
    }
}
