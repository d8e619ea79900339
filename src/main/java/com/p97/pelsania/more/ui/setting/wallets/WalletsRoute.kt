/*
 * Defines the wallets navigation destination: it gets its view model from Koin, collects the view
 * and base state flows, and renders the Wallets screen inside BaseConfigurator. Every resume sends
 * LoadWallets, so the list is requested again whenever the screen comes back to the foreground.
 * Tapping a wallet picks one of three destinations from the provider name and the card issuer,
 * checked in order. Tapping add card sends CheckForLocationServices.
 */
package com.p97.pelsania.more.ui.setting.wallets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle

import com.p97.pelsania.more.ui.setting.wallets.bim.BimRoute
import com.p97.pelsania.more.ui.setting.wallets.giftcarddetails.GiftCardDetailsRoute
import com.p97.pelsania.more.ui.setting.wallets.walletdetails.WalletDetailsRoute
import com.p97.pelsania.ui.base.BaseConfigurator
import com.p97.pelsania.ui.navigation.NavRoute
import com.p97.pelsania.ui.utils.OnLifecycleEvent
import com.p97.i18n.LocalizationRepository

import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

object WalletsRoute : NavRoute<WalletsViewModel> {

    @Composable
    override fun viewModel(): WalletsViewModel {
        return getViewModel()
    }

    override val route: String = "WALLETS"

    @Composable
    override fun Content(viewModel: WalletsViewModel) {
        val viewState by viewModel.viewState.collectAsState()
        val baseState by viewModel.baseState.collectAsState()
        // Read from the Koin-provided repository on each recomposition and passed down to Wallets
        // as appLanguage.
        val localizationRepository = get<LocalizationRepository>()
        val appLanguage: String = localizationRepository.getCurrentLanguage().languageId

        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Fires on each ON_RESUME, so returning from a detail or enrollment screen
                    // reloads the list.
                    viewModel.obtainEvent(WalletsEvent.LoadWallets)
                }

                else -> Unit
            }
        }

        BaseConfigurator.Configure(
            viewModel = viewModel,
            isScreenScrollable = false,
            topBarAvailable = true,
            topBarTitle = "Payment Wallet",
            content = {
                Wallets(
                    viewState = viewState,
                    baseState = baseState,
                    obtainEvent = viewModel::obtainEvent,
                    onBackClicked = viewModel::navigateUp,
                    appLanguage = appLanguage,
                    onWalletListItemClicked = { i, wallet ->
                        val provider = viewModel.getFundingProviderNameFromWallet(i)

                        when {
                            // Checked first: a "bim" provider whose enrollment status is anything
                            // other than "Finished" goes to the enrollment route, even when its
                            // card issuer is PrePaidClosedLoop.
                            provider == "bim" && viewModel.bimEnrollmentStatus != "Finished" -> {
                                viewModel.navigateToRoute(BimRoute.route)
                            }

                            // Closed-loop prepaid cards open gift card details, with the lambda
                            // argument i turned into the id string and the provider passed as
                            // topUpTypeId.
                            wallet.cardIssuerId == "PrePaidClosedLoop" -> {
                                viewModel.navigateToRoute(
                                    route = GiftCardDetailsRoute.route(
                                        id = i.toString(),
                                        topUpTypeId = provider,
                                        isRemoveDeepLinkExtraData = "false"
                                    )
                                )
                            }

                            else -> {
                                // Every remaining wallet opens the generic wallet details route,
                                // including a "bim" wallet whose enrollment is finished.
                                viewModel.navigateToRoute(
                                    route = WalletDetailsRoute.route(
                                        id = i.toString(),
                                        topUpTypeId = provider,
                                        isRemoveDeepLinkExtraData = "false"
                                    )
                                )
                            }
                        }
                    },
                    onAddCardClicked = {
                        viewModel.obtainEvent(
                            WalletsEvent.CheckForLocationServices
                        )
                    }
                )
            }
        )
    }
}
