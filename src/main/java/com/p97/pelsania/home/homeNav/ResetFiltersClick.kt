/*
 * Acts as the click handler for the station filter sheet's reset button.
 */
package com.p97.pelsania.home.homeNav

import androidx.compose.runtime.State
import com.p97.pelsania.home.viewmodel.station.NearestStationEvent
import com.p97.pelsania.home.viewmodel.station.NearestStationViewState
import kotlinx.coroutines.Job
import kotlin.reflect.KFunction1

/**
 * Resets the station filters: first pushes an empty filter set for the current map bounds and
 * location, then signals the reset itself.
 */
internal class ResetFiltersClick(
    private val obtainEvent: KFunction1<NearestStationEvent, Job>,
    private val viewState: State<NearestStationViewState>
) : () -> Unit {
    /**
     * Bounds and location are read from viewState when the click happens, so the cleared selection
     * keeps the map area currently shown.
     */
    override fun invoke() {
        // Each obtainEvent call launches its own coroutine in the view model, and neither returned
        // Job is awaited.
        obtainEvent(
            NearestStationEvent.UpdateSelectedFilters(
                viewState.value.latLngBounds,
                viewState.value.currentLocationState,
                emptySet()
            )
        )
        // Sent after the empty-set update, so the reset follows the cleared selection.
        obtainEvent(NearestStationEvent.OnResetFilters)
    }
}
