/*
 * Supplies the modal bottom sheet's content lambda. It forwards the sheet state, the current view
 * state and the view model's event function to FiltersScreen.
 */
package com.p97.pelsania.home.homeNav

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.p97.pelsania.home.viewmodel.station.FiltersScreen
import com.p97.pelsania.home.viewmodel.station.NearestStationViewModel
import com.p97.pelsania.home.viewmodel.station.NearestStationViewState

/**
 * Sheet content for the filters; it reads viewState.value on each composition, so a state change
 * recomposes the sheet.
 */
internal class FiltersSheetContent(
    private val bottomSheetState: ModalBottomSheetState,
    private val viewModel: NearestStationViewModel,
    private val viewState: State<NearestStationViewState>,
) : @Composable (ColumnScope) -> Unit {
    /**
     * The ColumnScope parameter is what the sheet's content type requires; FiltersScreen receives
     * only the three values below.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        // viewModel::obtainEvent is a bound reference, so every event the screen sends reaches
        // this same view model instance.
        FiltersScreen(
            bottomSheetState = bottomSheetState,
            viewState = viewState.value,
            obtainEvent = viewModel::obtainEvent
        )
    }
}
