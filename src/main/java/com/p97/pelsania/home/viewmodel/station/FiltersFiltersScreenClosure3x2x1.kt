package com.p97.pelsania.home.viewmodel.station

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.p97.components.stores.data.Filter
import com.p97.pelsania.theme.P97ViewSize
import com.p97.pelsania.theme.Spacing

internal class FiltersFiltersScreenClosure3x2x1(
    private val filters: List<Filter>,
    private val spacing: Spacing,
    private val viewSize: P97ViewSize,
    private val viewState: NearestStationViewState,
    private val obtainEvent: (NearestStationEvent) -> Unit,
    private val filtersChecked: MutableState<Set<Filter>>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip only when the changed bits show no input changed and the composer allows skipping;
        // any other combination recomposes the full chip list.
        if (changed and 0b01010001 == 0b00010000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1699792009,
                    changed,
                    -1,
                    "com.p97.pelsania.home.viewmodel.station.FiltersScreen.<anonymous>.<anonymous>.<anonymous> (Filters.kt:112)"
                )
            }
            for (element in filters) {
                // Each loop pass is wrapped in its own replaceable group so chips keep their slot
                // identity when the list or the category test changes.
                composer.startReplaceableGroup(1930058909)
                // Only filters whose category is exactly "Station" or "Fuel" get a chip here;
                // every other filter still opens and closes an empty group.
                if (element.category.contentEquals("Station") ||
                    element.category.contentEquals("Fuel")
                ) {
                    FilterChipView(
                        filter = element,
                        onClickChip = {
                            filtersChecked.value = if (filtersChecked.value.contains(element)) {
                                // A fresh set is assigned instead of mutating the old one, so the
                                // state change is observed and the chips recompose.
                                filtersChecked.value - element
                            } else {
                                filtersChecked.value + element
                            }
                            obtainEvent(
                                NearestStationEvent.UpdateSelectedFilters(
                                    viewState.latLngBounds,
                                    viewState.currentLocationState,
                                    filtersChecked.value
                                )
                            )
                        },
                        spacing = spacing,
                        viewSize = viewSize,
                        viewState = viewState
                    )
                }
                composer.endReplaceableGroup()
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
