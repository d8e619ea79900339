/*
 * Renders the payment-methods wallet screen in Compose from WalletsViewState and BaseViewState,
 * and sends user actions back as WalletsEvent values through obtainEvent. Wallets is the public
 * entry point and hands every argument on to the internal Wallet composable. Wallet builds a top
 * bar with a linear progress bar above a pull-to-refresh, scrolling column. That column holds
 * either five shimmer placeholders, an empty-state image or the wallet list, followed by an
 * add-card button. When the view state asks for it, EnableLocationService checks location
 * permissions and emits either a navigation event or an alert event, and dismissing the alert
 * dialog emits a further event.
 */
package com.p97.pelsania.more.ui.setting.wallets

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.p97.components.wallets.network.response.Wallet
import com.p97.pelsania.theme.EMTheme
import com.p97.pelsania.theme.data.ConfigAppFeature
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.theme.viewSize
import com.p97.pelsania.ui.InsetsAwareTopAppBar
import com.p97.pelsania.ui.R
import com.p97.pelsania.ui.base.BaseViewState
import com.p97.pelsania.ui.base.LinearProgress
import com.p97.pelsania.ui.utils.localizedString
import com.p97.pelsania.ui.view.ExxonButtonText
import com.p97.pelsania.ui.view.LoadEmptyImageWithDescription
import com.p97.pelsania.ui.view.LocationServicesAlertDialog
import com.p97.pelsania.ui.view.ShimmerLoadingView

@Composable
fun Wallets(
    viewState: WalletsViewState,
    baseState: BaseViewState,
    obtainEvent: (event: WalletsEvent) -> Unit,
    onBackClicked: () -> Unit,
    appLanguage: String,
    onWalletListItemClicked: (cardType: Int, wallet: Wallet) -> Unit,
    onAddCardClicked: () -> Unit
) {

    // The arguments are passed in a different order from Wallet's parameters, which works because
    // every argument is named.
    Wallet(
        viewState = viewState,
        baseState = baseState,
        obtainEvent = obtainEvent,
        onBackClicked = onBackClicked,
        onAddCardClicked = onAddCardClicked,
        appLanguage = appLanguage,
        onWalletListItemClicked = onWalletListItemClicked
    )

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun Wallet(
    viewState: WalletsViewState,
    baseState: BaseViewState,
    obtainEvent: (event: WalletsEvent) -> Unit,
    onBackClicked: () -> Unit,
    onAddCardClicked: () -> Unit,
    appLanguage: String,
    onWalletListItemClicked: (cardType: Int, wallet: Wallet) -> Unit
) {

    val scaffoldState = rememberScaffoldState()
    val spacing = MaterialTheme.spacing
    val viewSize = MaterialTheme.viewSize


    // The refresh indicator follows viewState.isLoading, while the shimmer rows, the progress bar
    // and the button's enabled state follow baseState.isLoading, so the two loading displays can
    // differ.
    val swipePullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isLoading,
        onRefresh = {
            obtainEvent(WalletsEvent.PullToRefresh)
        },
    )

    // Location services activity
    if (viewState.checkForLocationServices) {
        // The check runs during composition rather than in an effect, so it sends an event on
        // every recomposition for as long as checkForLocationServices stays true.
        EnableLocationService(obtainEvent)
    }

    // The dialog stays on screen for as long as this flag is true; dismissing it only sends
    // DismissLocationServicesAlert, and the dialog closes once the state clears the flag.
    if (viewState.showLocationServicesAlert) {
        // Show alert to enable location
        LocationServicesAlertDialog(
            onDismiss = {
                obtainEvent.invoke(WalletsEvent.DismissLocationServicesAlert)
            }
        )
    }

    Scaffold(
        modifier = Modifier
            .imePadding()
            .navigationBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            Column {
                InsetsAwareTopAppBar(
                    title = localizedString(R.string.pzv5_payment_methods),
                    backgroundColor = MaterialTheme.colors.surface,
                    contentColor = MaterialTheme.colors.onSurface,
                    navigationIcon = {
                        WalletTopBarNavigation(
                            onBackClicked = onBackClicked
                        )
                    })
                // This is driven by the same baseState flag that swaps the list body for
                // placeholders, so both loading displays appear together.
                LinearProgress(isLoading = baseState.isLoading)
            }
        },
        content = { scaffoldPaddings ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(scaffoldPaddings)
                    .background(MaterialTheme.colors.surface)
                    .pullRefresh(swipePullRefreshState)
                    .verticalScroll(rememberScrollState())
            ) {
                // While baseState is loading, the placeholders replace the list whatever
                // walletData currently holds, and the add-card button below is disabled.
                if (baseState.isLoading) {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1.5f)
                            .padding(
                                start = spacing.medium,
                                end = spacing.medium,
                                bottom = spacing.medium
                            )
                    ) {
                        // A fixed count of five placeholder rows, each sized by
                        // viewSize.listItemLoadingViewHeight.
                        repeat(5) {
                            ShimmerLoadingView(
                                loadingViewHeight = viewSize.listItemLoadingViewHeight,
                                spacing = spacing
                            )
                        }
                    }
                } else {
                    // Wallet list
                    Column(modifier = Modifier.fillMaxSize(1F).weight(1.5F) ) {
                        // An empty walletData shows the empty-wallet image and description instead
                        // of an empty list.
                        if (viewState.walletData.isEmpty()) {
                            LoadEmptyImageWithDescription(
                                modifier = Modifier
                                    .wrapContentSize(Alignment.Center),
                                description = localizedString(R.string.exxon_wallet_empty_description),
                                icon = R.drawable.ic_card_wallet_empty
                            )
                        } else {
                            WalletsList(
                                walletData = viewState.walletData,
                                appLanguage = appLanguage,
                                onWalletListItemClicked = onWalletListItemClicked
                            )
                        }
                    }
                }
                // Add card button
                ExxonButtonText(
                    isEnabled = !baseState.isLoading,
                    text = localizedString(R.string.exxon_add_a_card),
                    onClick = onAddCardClicked
                )
            }

        }
    )

}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun EnableLocationService(obtainEvent: (event: WalletsEvent) -> Unit) {
    // The state is remembered across recompositions and tracks the coarse and fine location
    // permissions together.
    val multiplePermissionsState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    )
    // allPermissionsGranted is true only when both permissions are granted. For example, coarse
    // granted but fine denied leads to the alert rather than wallet selection. No permission
    // request is launched from here.
    if (multiplePermissionsState.allPermissionsGranted) {
        obtainEvent.invoke(WalletsEvent.NavigateToWalletSelection)
    } else {
        obtainEvent.invoke(WalletsEvent.ShowLocationServicesAlert)
    }
}


@Preview(
    name = "Default Phone Preview", group = "Theme Preview",
    showSystemUi = false,
    showBackground = false,
    device = Devices.PIXEL_4
)
@Composable
private fun WalletPreview() {
    // The content lambda is empty, so the preview applies the theme but draws none of the wallet
    // screen.
    EMTheme(
        configFeature = ConfigAppFeature(false, true, "", "", "", "", "")
    ) {
    }
}
