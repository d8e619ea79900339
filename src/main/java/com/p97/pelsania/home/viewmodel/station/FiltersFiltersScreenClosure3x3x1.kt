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

internal class FiltersFiltersScreenClosure3x3x1(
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
        if (changed and 0b01010001 == 0b00010000 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1905011424,
                    changed,
                    -1,
                    "com.p97.pelsania.home.viewmodel.station.FiltersScreen.<anonymous>.<anonymous>.<anonymous> (Filters.kt:150)"
                )
            }
            for (element in filters) {
                // One replaceable group per filter keeps the group structure the same on every
                // pass, whether or not a chip is emitted.
                composer.startReplaceableGroup(1930118963)
                // Only filters whose category is exactly "Fuel Grades" are shown in this list; the
                // match is case-sensitive.
                if (element.category.contentEquals("Fuel Grades")) {
                    FilterChipView(
                        filter = element,
                        onClickChip = {
                            filtersChecked.value = if (filtersChecked.value.contains(element)) {
                                // Clicking a selected chip removes it and clicking an unselected
                                // one adds it, so a repeated click always undoes the previous one.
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
