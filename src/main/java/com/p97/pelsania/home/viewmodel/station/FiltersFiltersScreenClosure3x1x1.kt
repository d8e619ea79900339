package com.p97.pelsania.home.viewmodel.station

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class FiltersFiltersScreenClosure3x1x1(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Work runs unless the bits say no parameter changed and the composer allows skipping;
        // otherwise the whole group is skipped and the previous output is kept.
        if (changed and 0b1011 != 0b0010 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1785764822,
                    changed,
                    -1,
                    "com.p97.pelsania.home.viewmodel.station.FiltersScreen.<anonymous>.<anonymous>.<anonymous> (Filters.kt:81)"
                )
            }
            // Close button hides the bottom sheet
            IconButton(
                onClick = {
                    coroutineScope.launch {
                        // Hiding goes through animateTo, which suspends until the animation ends,
                        // so it has to run in the captured coroutine scope rather than in the
                        // click handler itself.
                        bottomSheetState.animateTo(ModalBottomSheetValue.Hidden)
                    }
                },
                content = `ComposableSingletons$FiltersKt`.`lambda-1`
            )
            // End the trace only when one was started above, so start and end stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
