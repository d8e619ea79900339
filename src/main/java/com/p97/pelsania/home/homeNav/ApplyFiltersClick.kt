/*
 * Serves as the click handler for the filter sheet's apply button. It is built from the view
 * model's event function, a coroutine scope and the sheet state.
 */
package com.p97.pelsania.home.homeNav

import androidx.compose.material.ModalBottomSheetState
import com.p97.pelsania.home.viewmodel.station.NearestStationEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.reflect.KFunction1

/**
 * Applies the chosen station filters and then hides the bottom sheet that holds them.
 */
internal class ApplyFiltersClick(
    private val obtainEvent: KFunction1<NearestStationEvent, Job>,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    /**
     * Both steps run on every click. The Job returned by obtainEvent is not awaited, so the order
     * of these two lines only decides which step starts first, not which one finishes first.
     */
    override fun invoke() {
        // The event is sent before the hide animation starts, so applying does not wait for the
        // sheet to close.
        obtainEvent(NearestStationEvent.OnApplyFilters)
        // Close the filter sheet once the filters are applied
        coroutineScope.launch {
            // hide suspends, so it needs the launched coroutine; the sheet hides even if applying
            // fails later.
            bottomSheetState.hide()
        }
    }
}
