/*
 * Loads the promotion screen's data and exposes it through LiveData fields and one-shot events.
 * getAllPromotions runs three steps in a fixed order on viewModelScope. First it runs the
 * feedback-card check, which also records lastSiteId. Next it loads the locally stored smart-card
 * status that fills citiPromoCard. Last it splits the repository's offers into featured offers
 * (q4Offers, at most 3) and CStore offers (cStoreOffers, at most 25). The order matters because
 * featured CITI offers survive only when citiPromoCard was set by the earlier step. Click handlers
 * turn offers into URL, bottom-sheet or navigation events, and generateUrl builds the feedback URL
 * from the stored site id.
 */
package com.aldedex.speedpassplus.ui.promotion

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffer
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOfferType
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffersRepository
import com.aldedex.speedpassplus.data.promotion.offers.PromotionTemplates
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus
import com.aldedex.speedpassplus.domain.promotion.apply_buy.GetSmartCardContentUseCase
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.util.DateUtils
import com.aldedex.speedpassplus.util.PromotionsUtils
import com.aldedex.speedpassplus.util.UrlSerializer
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PromotionViewModel @Inject constructor(
    @ApplicationContext var context: Application,
    var userAccountDao: UserAccountDao,
    var getSmartCardContentUseCase: GetSmartCardContentUseCase,
    var promotionOffersRepository: PromotionOffersRepository,
    var mixPanelAnalytics: MixPanelAnalytics
): AndroidViewModel(context) {

    /**
     * Written by checkFeedbackDisplay from the first stored transaction and read by generateUrl;
     * it stays null until a load finds a transaction and is left unchanged when none exist.
     */
    private var lastSiteId: String? = null
    var showFeedbackCard = SingleLiveEvent<Boolean>()
    var openFeedbackUrl = SingleLiveEvent<String>()

    var citiPromoCard = MutableLiveData<SmartCardUI>()
    var showCitiPromoUnderMoreSection = SingleLiveEvent<Boolean>()

    val navigateToCitiWebView = SingleLiveEvent<Unit>()
    val navigateToTakeAction = SingleLiveEvent<Unit>()

    var cStoreOffers = MutableLiveData<List<Offer>>(emptyList())
    var q4Offers = MutableLiveData<List<Offer>>(emptyList())

    val showMore = MutableLiveData<Boolean>(false)
    val scrollEvent = SingleLiveEvent<Unit>()
    val openOfferUrl = SingleLiveEvent<String>()
    val openOfferBottomSheet = SingleLiveEvent<Offer>()

    /**
     * Defaults to true until init is called; its only use is as the flag passed to the
     * promotion-tile analytics event.
     */
    var isRewardsCenter: Boolean = true

    data class SmartCardUI(
        val title: String,
        val description: String,
        val status: SmartCardStatus
    )

    fun init(isRewardsCenter: Boolean) {
        this.isRewardsCenter = isRewardsCenter
    }

    fun onShowMoreClicked() {
        // Flips the expanded state (a null value stays null) and fires scrollEvent on every click,
        // whether expanding or collapsing.
        showMore.value = showMore.value?.not()
        scrollEvent.value = Unit
    }

    fun getAllPromotions(resolution: String, showAllSitesOnly: Boolean) {
        // Steps run sequentially in one coroutine, so the offer filtering sees the citiPromoCard
        // value just set by checkPromoCardStatusLocally.
        viewModelScope.launch {
            checkFeedbackDisplay()
            checkPromoCardStatusLocally()
            getPromotionOffers(resolution, showAllSitesOnly)
        }
    }

    private suspend fun getPromotionOffers(
        resolution: String,
        showAllSitesOnly: Boolean
    ) {
        // A null result from the repository is treated as no offers, so both offer lists are reset
        // to empty.
        val promotionOffers = promotionOffersRepository.getPromotionOffers() ?: emptyList()
        // Featured offers are built before CStore offers; getCStoreOffers then collapses showMore.
        getFeaturedOffers(promotionOffers, resolution, showAllSitesOnly)
        getCStoreOffers(promotionOffers, showAllSitesOnly, resolution)
    }

    private fun getCStoreOffers(
        promotionOffers: List<PromotionOffer>,
        showAllSitesOnly: Boolean,
        resolution: String
    ) {
        // Keeps only offers that are not featured, have a CStore or special-offer type and pass
        // the site rule, caps the list at 25, and truncates descriptions to 100 and 1000
        // characters; missing texts and codes become empty and a missing featured flag becomes
        // false.
        cStoreOffers.value = filterCStoreOffers(promotionOffers, showAllSitesOnly)
            .take(25)
            .map {
                Offer(
                    shortDescription = it.promoShortDesc?.take(100).orEmpty(),
                    longDescription = it.promoLongDesc?.take(1000).orEmpty(),
                    imageURL = PromotionsUtils.getImageURLForDevice(it.images, resolution),
                    expiryDate = PromotionsUtils.getCStoreExpiryDate(it.enrolmentCriteria),
                    cardType = PromotionsUtils.getOfferCardType(it, resolution),
                    promoCode = it.promoCode.orEmpty(),
                    offerType = it.offerType.orEmpty(),
                    featured = it.isFeatured ?: false
                )
            }
        // Each reload collapses the list, so a previously expanded state does not carry over to
        // new data.
        showMore.value = false
    }

    private fun getFeaturedOffers(
        promotionOffers: List<PromotionOffer>,
        resolution: String,
        showAllSitesOnly: Boolean
    ) {
        // A CITI-type offer is replaced by a card built from citiPromoCard, then dropped if there
        // is no card. Example: 5 featured offers including one CITI and no card leave 4, of which
        // q4Offers shows the first 3.
        val featuredOffers = filterFeaturedOffers(promotionOffers, showAllSitesOnly).map { offer ->
            if (offer.offerType == PromotionOfferType.CITI_OFFER.value) {
                getCitiOffer()
            } else {
                getFeaturedOfferFromPromotionOffer(offer, resolution)
            }
        }.filter { it.offerType != PromotionOfferType.CITI_OFFER.value || shouldDisplayCitiPromoCard() }
        q4Offers.value = featuredOffers.take(3)

        // The check scans the whole filtered featured list, not only the three kept in q4Offers.
        showCitiPromoUnderMoreSection.value =
            shouldDisplayCitiPromoCard() && !isCitiPromoFeatured(featuredOffers)
    }

    /**
     * Title and description come from the current smart card, with empty strings when it is null;
     * such an offer is removed afterwards by the filter in getFeaturedOffers.
     */
    private fun getCitiOffer() =
        with(citiPromoCard.value) {
            Offer(
                shortDescription = this?.title ?: "",
                longDescription = this?.description ?: "",
                imageURL = "",
                expiryDate = "",
                cardType = PromotionTemplates.MEDIUM.value,
                promoCode = "",
                offerType = PromotionOfferType.CITI_OFFER.value,
                featured = true,
                targetUrl = null,
            )
        }

    /**
     * Unlike the CStore mapping, texts are not truncated and the offer's targetUrl is carried
     * over, which onOfferCardClicked needs for APPLE offers.
     */
    private fun getFeaturedOfferFromPromotionOffer(promotionOffer: PromotionOffer, resolution: String) =
        Offer(
            shortDescription = promotionOffer.promoShortDesc.orEmpty(),
            longDescription = promotionOffer.promoLongDesc.orEmpty(),
            imageURL = PromotionsUtils.getImageURLForDevice(promotionOffer.images, resolution),
            expiryDate = PromotionsUtils.getCStoreExpiryDate(promotionOffer.enrolmentCriteria),
            cardType = PromotionsUtils.getOfferCardType(promotionOffer, resolution),
            promoCode = promotionOffer.promoCode.orEmpty(),
            offerType = promotionOffer.offerType.orEmpty(),
            featured = promotionOffer.isFeatured ?: false,
            targetUrl = promotionOffer.targetUrl
        )

    private fun shouldDisplayCitiPromoCard() =
        citiPromoCard.value != null

    /**
     * Requires the featured flag as well as the CITI type; offers built by getCitiOffer always set
     * it.
     */
    private fun isCitiPromoFeatured(q4Offers: List<Offer>) =
        q4Offers.any { it.offerType == PromotionOfferType.CITI_OFFER.value && it.featured }

    private fun filterCStoreOffers(
        promotionOffers: List<PromotionOffer>,
        showAllSitesOnly: Boolean
    ) = promotionOffers.filter {
        // Featured status is decided by PromotionsUtils.isFeatured, so an offer lands in either
        // this list or filterFeaturedOffers, never both.
        !PromotionsUtils.isFeatured(it) && it.offerType.isCStoreOfferType() &&
                shouldDisplayOffer(it, showAllSitesOnly)
    }

    private fun filterFeaturedOffers(
        promotionOffers: List<PromotionOffer>,
        showAllSitesOnly: Boolean
    ) = promotionOffers.filter {
        PromotionsUtils.isFeatured(it) && shouldDisplayOffer(it, showAllSitesOnly)
    }

    /**
     * With showAllSitesOnly false every offer passes; with it true only offers whose allSites is
     * exactly true pass, so false or null are excluded.
     */
    private fun shouldDisplayOffer(promotionOffer: PromotionOffer, showAllSitesOnly: Boolean): Boolean {
        if (showAllSitesOnly && promotionOffer.allSites == true) {
            return true
        }
        return !showAllSitesOnly
    }

    /**
     * Exact, case-sensitive comparison against the CSTORE and SPECIAL_OFFER values.
     */
    private fun String?.isCStoreOfferType(): Boolean =
        this.equals(PromotionOfferType.CSTORE.value, ignoreCase = false) ||
                this.equals(PromotionOfferType.SPECIAL_OFFER.value, ignoreCase = false)

    private suspend fun checkFeedbackDisplay() {
        // The DAO call runs on the IO dispatcher; the LiveData writes below happen back on the
        // coroutine's original dispatcher, so setting value directly is used.
        val userTransactions = withContext(Dispatchers.IO) {
            userAccountDao.getUserTransaction()
        }
        if (userTransactions.isNotEmpty()) {
            val transaction = userTransactions.first()
            lastSiteId = transaction.locationId
            transaction.createdAtTimestamp?.let {
                // Shows the card unless DateUtils reports more than 48 hours since the first
                // transaction was created; a missing timestamp or an empty transaction list hides
                // it.
                showFeedbackCard.value = !DateUtils.hasExceededHours(it,48)
            } ?: run {
                showFeedbackCard.value = false
            }
        } else {
            showFeedbackCard.value = false
        }
    }

    fun onOfferCardClicked(offer: Offer) {
        // APPLE offers open their targetUrl, CITI offers go through the smart-card routing, and
        // every other type opens the bottom sheet.
        when (offer.offerType) {
            PromotionOfferType.APPLE_OFFER.value -> openOfferUrl.postValue(offer.targetUrl)
            PromotionOfferType.CITI_OFFER.value -> onPromoCardClicked()
            else -> openOfferBottomSheet.postValue(offer)
        }
    }

    fun onPromoCardClicked() {
        // Analytics is tracked on every click before routing. NONE, CREATED and EXPIRED open the
        // web view; C_APPROVED, PENDING and REFERRED go to the take-action screen; any other
        // status or a missing card also opens the web view.
        mixPanelAnalytics.trackPromotionTileClicked(isRewardsCenter)
        citiPromoCard.value?.status?.let { status ->
            when (status) {
                SmartCardStatus.NONE, SmartCardStatus.CREATED, SmartCardStatus.EXPIRED ->
                    navigateToCitiWebView.postValue(Unit)
                SmartCardStatus.C_APPROVED, SmartCardStatus.PENDING, SmartCardStatus.REFERRED ->
                    navigateToTakeAction.postValue(Unit)

                else -> navigateToCitiWebView.postValue(Unit)
            }
        } ?: run { navigateToCitiWebView.postValue(Unit) }
    }

    /**
     * Three paths leave citiPromoCard null: the home-screen row flag is off, the stored status is
     * not recognised, or the use case returns nothing for it; otherwise its first and second
     * values become title and description.
     */
    private suspend fun checkPromoCardStatusLocally() {
        val smartCard = withContext(Dispatchers.IO) { userAccountDao.getApplication() }
        if (!smartCard.showPromoRowAtHomeScreen) {
            citiPromoCard.value = null
            return
        }
        val status = SmartCardStatus.getStatusIfPresent(smartCard.status)
        if (status == null) {
            citiPromoCard.value = null
            return
        }
        getSmartCardContentUseCase.execute(status)?.let {
            citiPromoCard.value = SmartCardUI(it.first, it.second.orEmpty(), status)
        } ?: run { citiPromoCard.value = null }
    }

    fun generateUrl() {
        // Runs in a new IO scope that is not tied to the view model, which is why the result is
        // delivered with postValue; missing account info yields null name and email fields.
        CoroutineScope(Dispatchers.IO).launch {
            userAccountDao.getUserAccountInfo().let { info ->
                val urlParams = UrlSerializer.UrlParams(
                    country = "1",
                    firstName = info?.userInfo?.firstName,
                    lastName = info?.userInfo?.lastName,
                    email = info?.userInfo?.email,
                    siteId = lastSiteId
                )
                val updateUrl = UrlSerializer.getFeedbackUrlFromParams(urlParams)
                openFeedbackUrl.postValue(updateUrl)
            }
        }
    }
}
