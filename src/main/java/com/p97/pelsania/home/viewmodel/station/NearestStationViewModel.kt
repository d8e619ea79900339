/*
 * Keeps the station screen's state in a StateFlow and turns each event into a state update,
 * running every event in its own coroutine on viewModelScope.
 */
package com.p97.pelsania.home.viewmodel.station

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The station finder's state, shared by the main screen's filter sheet and its buttons: the filters
 * checked, with the map's bounds and the location they were checked for. The stations and the filter
 * list come from the P97 stores API, which is not in the tree, so applying or resetting searches
 * nothing.
 */
class NearestStationViewModel : ViewModel() {
    /**
     * Starts with stores set to null; every other field takes its default.
     */
    private val state = MutableStateFlow(NearestStationViewState(stores = null))
    /**
     * Exposed as a read-only StateFlow, so only this class writes the state.
     */
    val viewState: StateFlow<NearestStationViewState> = state

    /**
     * Returns the launched Job. Each call starts a new coroutine, and all of them are cancelled
     * when the view model is cleared.
     */
    fun obtainEvent(event: NearestStationEvent): Job = viewModelScope.launch {
        when (event) {
            is NearestStationEvent.UpdateSelectedFilters -> state.update {
                it.copy(
                    latLngBounds = event.latLngBounds,
                    currentLocationState = event.currentLocation,
                    selectedFilters = event.selectedFilters
                )
            }
            // Both events are accepted without any state change; listing them keeps the when
            // exhaustive over the sealed class.
            NearestStationEvent.OnResetFilters, NearestStationEvent.OnApplyFilters -> Unit
        }
    }
}
