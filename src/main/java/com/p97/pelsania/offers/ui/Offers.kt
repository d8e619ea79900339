/*
 * Renders the offers screen from an OffersViewState and a BaseViewState, and sends user actions
 * back through obtainEvent. Offers picks one body: a login prompt when not authorized, shimmer
 * placeholders while loading, an empty-state image, or the card list built by OffersList. Tapping
 * a card sends OfferItemClicked with that offer. A detail dialog is shown while clickedOffer is
 * non-null, and dismissing it sends OfferItemClicked(null). Pulling down sends PullToRefresh, and
 * a non-null error appears as a snackbar.
 */
package com.p97.pelsania.offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.p97.components.offers.data.Offers
import com.p97.pelsania.offers.R
import com.p97.pelsania.theme.EMTheme
import com.p97.pelsania.theme.data.ConfigAppFeature
import com.p97.pelsania.theme.spacing
import com.p97.pelsania.theme.viewSize
import com.p97.pelsania.ui.InsetsAwareTopAppBar
import com.p97.pelsania.ui.OffersCardView
import com.p97.pelsania.ui.PromptToLoginView
import com.p97.pelsania.ui.base.BaseViewState
import com.p97.pelsania.ui.base.LinearProgress
import com.p97.pelsania.ui.utils.localizedString
import com.p97.pelsania.ui.view.LoadEmptyImageWithDescription
import com.p97.pelsania.ui.view.OfferDetailDialog
import com.p97.pelsania.ui.view.ShimmerLoadingView

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Offers(
    viewState: OffersViewState,
    baseState: BaseViewState,
    obtainEvent: (OffersEvent) -> Unit,
    onLoginClicked: (String) -> Unit
) {
    val spacing = MaterialTheme.spacing
    val viewSize = MaterialTheme.viewSize
    val scaffoldState = rememberScaffoldState()
    // Keyed on the error value, so the snackbar is launched again only when the error changes; the
    // same message twice in a row does not show again, and null shows nothing.
    LaunchedEffect(viewState.error) {
        viewState.error?.let {
            scaffoldState.snackbarHostState.showSnackbar(it)
        }
    }
    // Remembered outside the branches, so the same scroll state is passed to whichever of the
    // empty-state or list column is composed.
    val scrollState = rememberScrollState()
    // The dialog takes the first image's url, or an empty string when there are no images. Its
    // dismiss callback sends OfferItemClicked(null), the only close path shown here.
    viewState.clickedOffer?.run {
        OfferDetailDialog(this.marketingShortDescription.orEmpty(), this.marketingLongDescription.orEmpty(),
            this.formattedDate, if (images.isNotEmpty()) images.first().url.orEmpty() else "", this.termsAndConditions,
            { obtainEvent(OffersEvent.OfferItemClicked(null)) })
    }

    // The refreshing flag reads baseState.isLoading, so a pull counts as in progress until loading
    // ends. The gesture is attached to the content column below.
    val swipePullRefreshState = rememberPullRefreshState(baseState.isLoading, { obtainEvent(OffersEvent.PullToRefresh) })
    Scaffold(
        modifier = Modifier.imePadding().navigationBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            Column {
                InsetsAwareTopAppBar(
                    title = localizedString(R.string.pzv5_offers_title),
                    backgroundColor = MaterialTheme.colors.surface,
                    titleAlignment = TextAlign.Center
                )
                // Driven by the same loading flag, so this bar also shows above the login prompt.
                LinearProgress(baseState.isLoading)
            }
        }
    ) { scaffoldPaddings ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.surface)
                .padding(scaffoldPaddings)
                .pullRefresh(swipePullRefreshState)
        ) {
            // Authorization is checked before loading, so a signed-out user never sees the shimmer
            // placeholders.
            if (!viewState.isAuthorized) {
                PromptToLoginView(
                    onLoginClicked,
                    modifier = Modifier.padding(MaterialTheme.spacing.medium),
                )
            } else {
                if (baseState.isLoading) {
                    Column(
                        modifier = Modifier.padding(
                            start = spacing.medium,
                            end = spacing.medium,
                            bottom = spacing.medium
                        )
                    ) {
                        // Always four placeholders, however many offers later arrive.
                        repeat(4) {
                            ShimmerLoadingView(viewSize.homeOfferLoadingViewHeight, spacing)
                        }
                    }
                } else {
                    Column(modifier = Modifier.fillMaxSize()) {
                        // isInstantSavings forces the empty state even with offers present. For
                        // example, three offers with isInstantSavings true still show only the
                        // empty image.
                        if (viewState.offers.isEmpty() || viewState.isInstantSavings) {
                            // weight(1f) gives this column the remaining height, so
                            // Arrangement.Center can center the image vertically. verticalScroll
                            // also makes the column a nested-scroll source, which the parent's
                            // pullRefresh listens to.
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .weight(1f)
                                    .verticalScroll(scrollState),
                                horizontalAlignment = Alignment.CenterHorizontally,
                                verticalArrangement = Arrangement.Center
                            ) {
                                LoadEmptyImageWithDescription(
                                    modifier = Modifier.wrapContentSize(Alignment.Center),
                                    localizedString(R.string.exxon_offers_empty_logged),
                                    imageRes = R.drawable.ic_vector
                                )
                            }
                        } else {
                            Column(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .weight(1f)
                                    .verticalScroll(scrollState),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The same isBaseOffer flag applies to every card in the list.
                                OffersList(viewState.offers, viewState.isBaseOffer, obtainEvent)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Composes every card at once inside a plain Column rather than a lazy list. Each card has top
 * padding but none at the bottom, so the gap between cards comes only from the top padding.
 */
@Composable
fun OffersList(
    offers: List<Offers>,
    isBaseOffer: Boolean,
    obtainEvent: (OffersEvent) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        offers.forEach { offer ->
            val title = offer.marketingShortDescription
            val description = offer.marketingLongDescription
            val validDate = offer.formattedDate
            // Uses the first image's url, which can itself be null; it is an empty string when the
            // offer has no images.
            val logoUrl = if (offer.images.isNotEmpty()) {
                val image = offer.images.first()
                image.url
            } else ""
            val spacing = MaterialTheme.spacing
            // The two height fractions, 0.35 and 0.65, add up to 1.
            OffersCardView(
                offerTitle = title,
                offerDescription = description,
                dealDate = validDate,
                imageUrl = logoUrl,
                isBaseOffer = isBaseOffer,
                descriptionHeight = 0.35f,
                offerDescriptionHeight = 0.65f,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = spacing.medium,
                        top = spacing.medium,
                        end = spacing.medium
                    )
                    .clickable(
                        role = Role.Button
                    ) {
                        // Sends the whole offer, so the event carries every field the detail
                        // dialog reads.
                        obtainEvent.invoke(OffersEvent.OfferItemClicked(offer))
                    }
            )
        }
    }
}

@Composable
@Preview
fun OffersPreview() {
    // The themed preview content is empty, so nothing from this file is drawn.
    EMTheme(configAppFeature = ConfigAppFeature(false, true, "", "", "", "", "")) {
    }
}
