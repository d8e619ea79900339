/*
 * Holds the parts of the fuel discount cards screen: the top bar with its loading progress, the
 * refresh triggers for pull-to-refresh and resume, the card list, the add button's label and a
 * preview. Both refresh paths send the same FuelDiscountEvent.Refresh through obtainEvent, so the
 * screen's handler treats them alike.
 */
package com.p97.pelsania.more.ui.setting.discount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.p97.pelsania.more.R
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.ui.base.BaseViewState
import com.p97.pelsania.ui.base.LinearProgress
import com.p97.pelsania.ui.utils.localizedString

/** The screen's top bar: its title and a close button, with the progress bar while loading. */
@Composable
fun FuelDiscountTopAppBar(
    viewState: FuelDiscountViewState,
    baseState: BaseViewState,
    onCloseClicked: () -> Unit
) {
    // The Column stacks the progress bar directly under the app bar.
    Column {
        TopAppBar(
            title = { Text(text = localizedString(R.string.exxon_common_fuel_discount_cards)) },
            navigationIcon = {
                IconButton(onClick = onCloseClicked) {
                    Icon(Icons.Filled.Close, contentDescription = localizedString(R.string.close))
                }
            },
            backgroundColor = MaterialTheme.colors.surface
        )
        // Driven by baseState.isLoading, not by the fuel discount view state.
        LinearProgress(baseState.isLoading)
    }
}

/** The pull-to-refresh action: asks for the cards again. */
fun FuelDiscountSwipeRefresh(obtainEvent: (FuelDiscountEvent) -> Unit): () -> Unit =
    { obtainEvent(FuelDiscountEvent.Refresh) }

/** Asks for the cards each time the screen resumes (e.g. back from adding one); stops on dispose. */
fun DisposableEffectScope.FuelDiscountLifecycleEffect(
    lifecycleOwner: LifecycleOwner,
    obtainEvent: (FuelDiscountEvent) -> Unit
): DisposableEffectResult {
    // Only ON_RESUME triggers a refresh. An observer added to an already resumed lifecycle is
    // caught up through ON_RESUME, so the list also loads when the screen first appears.
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) obtainEvent(FuelDiscountEvent.Refresh)
    }
    // Registered when the effect starts. It must be paired with the removal below, or the
    // lifecycle would keep calling obtainEvent after the screen has left composition.
    lifecycleOwner.lifecycle.addObserver(observer)
    // onDispose runs when the effect leaves composition or its keys change, and removes this exact
    // observer instance.
    return onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
}

/** The user's cards, one under another, each showing its number (a card has no action of its own). */
@Composable
fun FuelDiscountCardList(
    fuelDiscountCards: List<MultiLoyaltyProfile>,
    viewState: FuelDiscountViewState,
    obtainEvent: (FuelDiscountEvent) -> Unit,
    appLanguage: String
) {
    // LazyColumn composes only the visible cards. items is given no key, so rows are identified by
    // position.
    LazyColumn {
        items(fuelDiscountCards) { card ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small)
            ) {
                // Shows cardNumber exactly as the profile holds it.
                Text(
                    text = card.cardNumber,
                    modifier = Modifier.padding(MaterialTheme.spacing.medium),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

/** The add button's label. */
@Composable
fun FuelDiscountButtonLabel() {
    // The label comes from the more module's localized string resources.
    Text(text = localizedString(R.string.exxon_add_fuel_card_title))
}

/** The preview's screen: no cards yet. */
@Composable
fun FuelDiscountPreviewContent() {
    // The empty view state makes the list show no cards, and the no-op callbacks leave every
    // button inert in the preview.
    FuelDiscount(
        baseState = BaseViewState(),
        viewState = FuelDiscountViewState(),
        onCloseClicked = {},
        onAddCardClicked = {},
        obtainEvent = {},
        appLanguage = "en"
    )
}
