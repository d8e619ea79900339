/*
 * Renders the station filter picker shown inside a modal bottom sheet. FiltersScreen reads the
 * full filter list and the selected set from NearestStationViewState, splits the list into
 * station/fuel, fuel-grade and services sections by exact category text, and draws each match with
 * FilterChipView. Each chip's click handler comes from ToggleFilterClick, which receives the
 * filter, the event callback, the view state and a saveable local set of checked filters. Chip
 * selection is always read back from viewState.selectedFilters, so a chip changes its look only
 * when that state changes.
 */
package com.p97.pelsania.home.viewmodel.station

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.google.accompanist.flowlayout.FlowRow
import com.p97.components.stores.data.Filter
import com.p97.pelsania.auth.R
import com.p97.pelsania.theme.P97ViewSize
import com.p97.pelsania.theme.Spacing
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.theme.viewSize
import com.p97.pelsania.theme.onSurfaceVariant
import com.p97.pelsania.theme.onSurfaceVariantLight
import com.p97.pelsania.ui.InsetsAwareTopAppBar
import com.p97.pelsania.ui.utils.localizedString
import com.p97.pelsania.ui.utils.logScreen
import com.p97.pelsania.ui.view.DividerP97
import com.p97.pelsania.ui.view.OverLineTextP97
import com.p97.pelsania.ui.view.p97SmallestBodyText
import kotlinx.coroutines.launch

/**
 * bottomSheetState drives both the top bar and the screen logging; obtainEvent is never called
 * here and is only handed on to ToggleFilterClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FiltersScreen(
    bottomSheetState: ModalBottomSheetState,
    viewState: NearestStationViewState,
    obtainEvent: (NearestStationEvent) -> Unit
) {
    val filters = viewState.filters

    val spacing = MaterialTheme.spacing
    val viewSize = MaterialTheme.viewSize
    val coroutineScope = rememberCoroutineScope()

    // Local copy of the selection, seeded from viewState.selectedFilters on first composition and
    // restored through rememberSaveable. Later changes to viewState.selectedFilters do not re-seed
    // it, except for the clear handled below.
    val filtersChecked = rememberSaveable { mutableStateOf(viewState.selectedFilters) }

    // Keyed on the selected set, so it reruns whenever that set changes. Only an empty set is
    // mirrored: a clear-all from outside resets the local copy, but a filter added elsewhere
    // leaves it unchanged.
    LaunchedEffect(viewState.selectedFilters) {
        if (viewState.selectedFilters.isEmpty()) {
            filtersChecked.value = emptySet()
        }
    }

    // Restarts each time visibility flips. Logging fires only on the change to visible, so opening
    // the sheet twice logs twice and closing it logs nothing.
    LaunchedEffect(bottomSheetState.isVisible) {
        if (bottomSheetState.isVisible) {
            logScreen("Filters")
        }
    }

    // The top bar is shown only when the sheet is not half expanded
    var showTopBar by remember { mutableStateOf(false) }
    // Reassigned on every recomposition from targetValue rather than currentValue, so the bar
    // starts animating as soon as the sheet heads toward a new state. It is true for both Expanded
    // and Hidden, so the bar also shows while the sheet is closing.
    showTopBar = bottomSheetState.targetValue != ModalBottomSheetValue.HalfExpanded

    // verticalScroll lets the sections scroll when the sheet is shorter than its content.
    // navigationBarsPadding keeps the last chips above the system navigation bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(bottom = spacing.extraLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The top bar animates in and out instead of popping, which softens the switch when the
        // sheet moves between half and full height.
        AnimatedVisibility(visible = showTopBar) {
            InsetsAwareTopAppBar(
                title = localizedString(R.string.pzv5_station_list_filter_title),
                backgroundColor = MaterialTheme.colors.surface,
                navigationIcon = {
                    // Close button hides the bottom sheet
                    IconButton(
                        onClick = {
                            coroutineScope.launch {
                                // Hiding suspends until the animation ends, so it has to run in
                                // the captured coroutine scope rather than in the click handler
                                // itself.
                                bottomSheetState.hide()
                            }
                        }
                    ) {
                        // Unlike the decorative grabber below, the close icon carries a localized
                        // description for accessibility services.
                        Icon(imageVector = Icons.Default.Close, contentDescription = localizedString(R.string.close))
                    }
                },
                titleAlignment = TextAlign.Left
            )
        }

        // Null contentDescription marks the grabber as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_grabber),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
        )

        // Each section is gated by its own view-state flag and then scans the whole list again by
        // category. A filter whose category matches none of the four literals gets no chip in any
        // section.
        if (viewState.hasStationFilters) {
            OverLineTextP97(
                text = localizedString(R.string.pzv5_tab_bar_stations).uppercase(),
                color = MaterialTheme.colors.onSurfaceVariant,
                start = spacing.medium,
                top = spacing.small
            )
            DividerP97(margin = spacing.medium)
            // A single item holds every chip, so the row scrolls horizontally but composes all
            // chips at once instead of one item per chip.
            LazyRow(modifier = Modifier.padding(start = spacing.medium, top = spacing.small)) {
                item {
                    for (element in filters) {
                        // Only filters whose category is exactly "Station" or "Fuel" get a chip here.
                        if (element.category.contentEquals("Station") ||
                            element.category.contentEquals("Fuel")
                        ) {
                            // The same handler factory is used in all three sections, so every
                            // chip shares one toggle path no matter which section it is in.
                            FilterChipView(
                                filter = element,
                                onClick = ToggleFilterClick(element, obtainEvent, viewState, filtersChecked),
                                spacing = spacing,
                                viewSize = viewSize,
                                viewState = viewState
                            )
                        }
                    }
                }
            }
        }

        // Only filters whose category is exactly "Fuel Grades" appear here. A category of plain
        // "Fuel" lands in the stations section above instead.
        if (viewState.hasFuelGradesFilters) {
            OverLineTextP97(
                text = localizedString(R.string.exxon_filters_fuel_grades).uppercase(),
                color = MaterialTheme.colors.onSurfaceVariant,
                start = spacing.medium,
                top = spacing.small
            )
            DividerP97(margin = spacing.medium)
            LazyRow(modifier = Modifier.padding(start = spacing.medium, top = spacing.small)) {
                item {
                    for (element in filters) {
                        // contentEquals is case-sensitive here, so "fuel grades" would not match.
                        if (element.category.contentEquals("Fuel Grades")) {
                            FilterChipView(
                                filter = element,
                                onClick = ToggleFilterClick(element, obtainEvent, viewState, filtersChecked),
                                spacing = spacing,
                                viewSize = viewSize,
                                viewState = viewState
                            )
                        }
                    }
                }
            }
        }

        if (viewState.hasServicesFilters) {
            OverLineTextP97(
                text = localizedString(R.string.exxon_filters_services).uppercase(),
                color = MaterialTheme.colors.onSurfaceVariant,
                start = spacing.medium,
                top = spacing.small
            )
            DividerP97(margin = spacing.medium)
            // Services chips wrap onto new lines instead of scrolling sideways, so all of them
            // stay visible in the sheet.
            FlowRow(modifier = Modifier.padding(start = spacing.medium, top = spacing.small)) {
                filters.forEach { filter ->
                    if (filter.category.contentEquals("Services")) {
                        FilterChipView(
                            filter = filter,
                            onClick = ToggleFilterClick(filter, obtainEvent, viewState, filtersChecked),
                            spacing = spacing,
                            viewSize = viewSize,
                            viewState = viewState,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one chip whose selected state, border and check icon all come from whether
 * viewState.selectedFilters contains this filter. The local filtersChecked copy is not consulted
 * here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FilterChipView(
    filter: Filter,
    onClick: () -> Unit,
    spacing: Spacing,
    viewSize: P97ViewSize,
    viewState: NearestStationViewState
) {
    // End padding spaces neighbouring chips; the same spacing value also sets the corner radius
    // below.
    val modifier = Modifier.padding(end = spacing.medium)
    // Border colour and width are identical for the selected and unselected states. Selection is
    // therefore shown only by the check icon and the container colour.
    FilterChip(
        modifier = modifier,
        shape = RoundedCornerShape(spacing.medium),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = viewState.selectedFilters.contains(filter),
            selectedBorderColor = MaterialTheme.colors.onSurfaceVariantLight,
            borderColor = MaterialTheme.colors.onSurfaceVariantLight,
            selectedBorderWidth = viewSize.minSize,
            borderWidth = viewSize.minSize,
        ),
        colors = FilterChipDefaults.filterChipColors(
            selectedContainerColor = MaterialTheme.colors.surface
        ),
        label = {
            p97SmallestBodyText(
                text = localizedString(filter.localizationKey),
                modifier = Modifier,
                color = MaterialTheme.colors.onSurface
            )
        },
        leadingIcon = {
            (if (viewState.selectedFilters.contains(filter)) {
                // The check icon is shown only for selected filters. For an unselected filter the
                // null makes let skip, so the chip has no leading icon.
                Icons.Default.Check
            } else {
                null
            })?.let {
                Icon(
                    imageVector = it,
                    contentDescription = ""
                )
            }
        },
        selected = viewState.selectedFilters.contains(filter),
        onClick = onClick
    )
}
