/*
 * Compose screen that lists fuel discount cards with pull-to-refresh. FuelDiscount builds a
 * scaffold with a raised top bar. It sends refresh and lifecycle events through obtainEvent. Once
 * loading ends, it shows either FuelDiscountList or an empty state, and both offer the same
 * add-card action. FuelDiscountList stacks an uppercase title, the card list stretched to the free
 * height, and an add-card button. The preview renders sample content inside the app theme.
 */
package com.p97.pelsania.more.ui.setting.discount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.tooling.preview.Preview

import com.p97.pelsania.more.R
import com.p97.pelsania.theme.EMTheme
import com.p97.pelsania.theme.data.ConfigAppFeature
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.ui.EmptyState
import com.p97.pelsania.ui.base.BaseViewState
import com.p97.pelsania.ui.utils.localizedString
import com.p97.pelsania.ui.view.CategoryTitleWithPadding

import java.util.Locale

/**
 * Screen entry point. baseState.isLoading drives both the refresh indicator state and whether any
 * content is drawn.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FuelDiscount(
    baseState: BaseViewState,
    viewState: FuelDiscountViewState,
    onCloseClicked: () -> Unit,
    onAddCardClicked: () -> Unit,
    obtainEvent: (FuelDiscountEvent) -> Unit,
    appLanguage: String
) {
    Scaffold(
        modifier = Modifier
            .imePadding()
            .navigationBarsPadding(),
        topBar = {
            Surface(
                elevation = AppBarDefaults.TopAppBarElevation
            ) {
                FuelDiscountTopAppBar(
                    viewState = viewState,
                    baseState = baseState,
                    onCloseClicked = onCloseClicked
                )
            }
        },
        content = {
            val refreshing = baseState.isLoading
            val onRefresh: () -> Unit =
                remember(obtainEvent) {
                    FuelDiscountSwipeRefresh(obtainEvent)
                }
            val pullRefreshState =
                rememberPullRefreshState(refreshing = refreshing, onRefresh = onRefresh)
            val lifecycleOwner = LocalLifecycleOwner.current

            DisposableEffect(lifecycleOwner) {
                // The effect restarts when the lifecycle owner changes. The block must return the
                // disposal result, which FuelDiscountLifecycleEffect supplies.
                FuelDiscountLifecycleEffect(lifecycleOwner, obtainEvent)
            }

            Column(
                Modifier
                    .pullRefresh(pullRefreshState)
                    .padding(it)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // While loading, the column stays empty, so a stale list or a premature empty
                // state never flashes.
                if (!baseState.isLoading) {
                    when {
                        // Any profile at all shows the list. An empty list shows the empty state,
                        // whose button calls onAddCardClicked just like the list's button.
                        viewState.multiLoyaltyProfiles.isNotEmpty() -> FuelDiscountList(
                            viewState,
                            obtainEvent,
                            onAddCardClicked,
                            appLanguage
                        )
                        else -> EmptyState(
                            messageResId = R.string.exxon_empty_fuel_discount_cards_description,
                            buttonLabelResId = R.string.exxon_add_fuel_card_title,
                            onButtonClick = onAddCardClicked
                        )
                    }
                }
            }
        }
    )
}

/**
 * Lays out the cards for a non-empty profile list. onClick is the add-card action wired to the
 * bottom button.
 */
@Composable
fun FuelDiscountList(
    viewState: FuelDiscountViewState,
    obtainEvent: (FuelDiscountEvent) -> Unit,
    onClick: () -> Unit,
    appLanguage: String
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // Locale.ROOT makes the uppercase result independent of the device locale. For example, a
        // Turkish locale would otherwise turn "i" into a dotted capital.
        val title = localizedString(R.string.exxon_common_fuel_discount_cards).uppercase(Locale.ROOT)
        CategoryTitleWithPadding(title = title)

        // weight(1f) gives the card list all the height left after the title, spacer and button.
        // This keeps the button pinned at the bottom however many cards there are.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The profiles are passed both directly and inside viewState.
            FuelDiscountCardList(
                fuelDiscountCards = viewState.multiLoyaltyProfiles,
                viewState = viewState,
                obtainEvent = obtainEvent,
                appLanguage = appLanguage
            )
        }

        Spacer(Modifier.height(MaterialTheme.spacing.medium))
        Button(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(MaterialTheme.spacing.medium)
        ) {
            FuelDiscountButtonLabel()
        }
    }
}

/**
 * Design-time preview that wraps the preview content in EMTheme with a fixed ConfigAppFeature.
 */
@Composable
@Preview
private fun FuelDiscountScreenPreview() {
    EMTheme(
        configAppFeature = ConfigAppFeature(false, true, "", "", "", "", "")
    ) {
        FuelDiscountPreviewContent()
    }
}
