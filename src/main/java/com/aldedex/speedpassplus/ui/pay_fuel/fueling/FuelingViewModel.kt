/*
 * Runs one pump fueling session and the convenience-store offers shown beside it. proceedToPump
 * authorizes the pump. On success, startFuelingRequest stores the transaction id and starts a
 * 5-second polling timer, and each tick's status drives the fueling, completion or cancellation
 * LiveData that the screen observes. cancelRequest sets pendingCancelResponse so polls and their
 * late results are ignored while the cancel is in flight. A finished transaction fetches the
 * receipt, then stops polling and the running coroutines. fetchOffers works on its own, filtering
 * and trimming repository offers into cStoreOffers.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics
import com.aldedex.speedpassplus.data.authorizepump.AuthorizePumpRepository
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffer
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOfferType
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOffersRepository
import com.aldedex.speedpassplus.data.remote.enums.TransactionStatus
import com.aldedex.speedpassplus.data.remote.model.AuthorizePumpResponse
import com.aldedex.speedpassplus.data.remote.model.ConfirmationReceipt
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase
import com.aldedex.speedpassplus.ui.promotion.Offer
import com.aldedex.speedpassplus.util.PromotionsUtils
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class FuelingViewModel @Inject constructor(
    private var payForFuelUseCase: PayForFuelUseCase,
    private var offersRepository: PromotionOffersRepository,
    private val authorizePumpRepository: AuthorizePumpRepository,
    private val authorizePumpAnalytics: AuthorizePumpAnalytics,
    private var tuneEventAnalytics: TuneEventAnalytics,
    private var mixPanelAnalytics: MixPanelAnalytics,
) : ViewModel() {

    var cancelClicked = SingleLiveEvent<Boolean>()
    var openPayForFuelScreen = SingleLiveEvent<Unit>()
    lateinit var authorizingParams: AuthorizePumpRepository.AuthorizePumpParameters
    /**
     * Assigned only after a successful authorization; fetchTransactionStatus and cancelRequest
     * read it, so calling either before then throws UninitializedPropertyAccessException.
     */
    lateinit var transactionId: String
    lateinit var transactionTimer: CountDownTimer
    /**
     * first is the raw status passed to TransactionStatus.getTransactionStatus; a null first with
     * a non-null second makes the poll request a cancel.
     */
    var lastTransactionStatusResponse: Pair<String?, String?>? = null
    /**
     * Set to true by cancelRequest; while true, ticks skip polling and any status response that
     * arrives is dropped.
     */
    var pendingCancelResponse = false
    var transactionStatus = TransactionStatus.PumpAuthorized
    var hideShimmer = MutableLiveData(false)

    private val _errorResponse = SingleLiveEvent<String>()
    val errorResponse: LiveData<String> = _errorResponse

    private val _showAuthorizing = SingleLiveEvent<Boolean>()
    val showAuthorizing: LiveData<Boolean> = _showAuthorizing

    private val _showMoreOffers = SingleLiveEvent<Boolean>()
    val showMoreOffers: LiveData<Boolean> = _showMoreOffers

    private val _showCompletedScreen = MutableLiveData<ConfirmationReceipt>()
    val showCompletedScreen: LiveData<ConfirmationReceipt> = _showCompletedScreen

    private val _selectGrade = SingleLiveEvent<Boolean>()
    val selectGrade: LiveData<Boolean> = _selectGrade

    private val _startFueling = MutableLiveData(false)
    val startFueling: LiveData<Boolean> = _startFueling

    private val _fuelingCompleted = MutableLiveData(false)
    val fuelingCompleted: LiveData<Boolean> = _fuelingCompleted

    private val _showDismiss = MutableLiveData(false)
    val showDismiss: LiveData<Boolean> = _showDismiss

    private val _showReceiptLoading = MutableLiveData(false)
    val showReceiptLoading: LiveData<Boolean> = _showReceiptLoading

    private val _showCancelLoading = MutableLiveData(false)
    val showCancelLoading: LiveData<Boolean> = _showCancelLoading

    private val _transactionCanceledEvent = MutableLiveData(false)
    val transactionCanceledEvent: LiveData<Boolean> = _transactionCanceledEvent

    private val _cancelErrorResponse = MutableLiveData<String>()
    val cancelErrorResponse: LiveData<String> = _cancelErrorResponse

    /**
     * Once dismiss is showing (receipt received, or 60 s after fueling started) the button leaves
     * for the pay screen instead of emitting a cancel.
     */
    fun handleCancelClick() {
        if (_showDismiss.value == true) {
            openPayForFuelScreen.value = Unit
        } else {
            cancelClicked.value = true
        }
    }

    // Polls the transaction status every 5 seconds until cancelled or complete
    private fun getTransactionStatusTimer() {
        // With a Long.MAX_VALUE duration the timer effectively never finishes, so it stops only
        // through cancel() in stopBackgroundProcess or onCleared.
        transactionTimer = object : CountDownTimer(Long.MAX_VALUE, 5000) {
            override fun onTick(millisUntilFinished: Long) {
                // Skips a poll while a cancel is in flight or after cancellation was posted;
                // the !! relies on _transactionCanceledEvent starting as false.
                if (!pendingCancelResponse && !_transactionCanceledEvent.value!!) {
                    fetchTransactionStatus()
                }
            }

            override fun onFinish() {
            }
        }.start()
    }

    fun fetchTransactionStatus() {
        viewModelScope.launch {
            lastTransactionStatusResponse =
                payForFuelUseCase.fetchTransactionStatus(transactionId)
            // Checked after the suspend call so that a status arriving after a cancel began, such
            // as a late FuelStart, cannot override the cancellation.
            if (!pendingCancelResponse) {
                pendingCancelResponse = false
                lastTransactionStatusResponse?.run {
                    if (first != null) {
                        transactionStatus = TransactionStatus.getTransactionStatus(first)
                        when (transactionStatus) {
                            TransactionStatus.FuelStart -> {
                                // FuelStart keeps being reported on every poll while fueling, so
                                // this guard makes the analytics event and the 60-second dismiss
                                // timer happen once.
                                if (_startFueling.value != true) {
                                    mixPanelAnalytics.trackFuelingStart()
                                    _startFueling.postValue(true)
                                    startDismissTimer()
                                }
                            }
                            TransactionStatus.TransactionComplete -> {
                                mixPanelAnalytics.trackTransactionComplete()
                                // Polling keeps running until getReceipt succeeds, so each
                                // complete tick before then tracks completion and retries the
                                // receipt.
                                onTransactionComplete()
                            }
                            TransactionStatus.TransactionCancelled -> {
                                handleTransactionCancelled()
                            }
                            TransactionStatus.TransactionReceiptReady -> {
                                mixPanelAnalytics.trackTransactionComplete()
                                onTransactionComplete()
                            }
                            else -> {}
                        }
                    } else if (second != null){
                        cancelRequest()
                    }
                }
            }
        }
    }

    private fun onTransactionComplete() {
        _showReceiptLoading.postValue(true)
        viewModelScope.launch {
            getReceipt()
        }
    }

    /**
     * If the receipt pair has no first value nothing is posted: the receipt spinner stays up,
     * polling continues, and the next complete tick tries again.
     */
    suspend fun getReceipt() {
        val pair = payForFuelUseCase.getLastReceipt()
        pair.first?.run {
            // Polling stops before the UI is updated so that no further ticks start another
            // receipt fetch.
            stopBackgroundProcess()
            // Only the first history entry is used; an empty transactionHistory throws
            // IndexOutOfBoundsException here.
            val transactionData = transactionHistory[0]
            tuneEventAnalytics.measurePurchaseEvent(
                transactionData.fuelAmount?.toDouble() ?: 0.0,
                transactionId
            )
            mixPanelAnalytics.trackTransactionCompletionStatusReceived(
                transactionData.gallonsPumped,
                transactionData.locationId,
                transactionData.paymentType,
                transactionData.fuelAmount,
                transactionData.redeemUnits,
                transactionData.rewardUnits
            )
            _showReceiptLoading.postValue(false)
            _showCompletedScreen.postValue(this)
            _showDismiss.postValue(true)
        }
    }

    private fun stopBackgroundProcess() {
        // Cancels the running jobs only; viewModelScope stays usable for later launches such as
        // fetchOffers and cancelRequest.
        viewModelScope.coroutineContext.cancelChildren()
        transactionTimer.cancel()
    }

    override fun onCleared() {
        // The timer exists only after authorization succeeded, so clearing the model earlier must
        // not touch it.
        if (::transactionTimer.isInitialized) {
            transactionTimer.cancel()
        }
        super.onCleared()
    }

    private fun startDismissTimer() {
        // The TimerTask runs on a java.util.Timer background thread, which is why it uses
        // postValue; it fires once, 60000 ms (60 s) after fueling starts.
        Timer().schedule(object : TimerTask() {
            override fun run() {
                _showDismiss.postValue(true)
            }
        }, 60000)
    }

    fun proceedToPump(fuelingParams: AuthorizePumpRepository.AuthorizePumpParameters) {
        authorizingParams = fuelingParams
        _showAuthorizing.postValue(true)
        viewModelScope.launch {
            authorizePumpAnalytics
                .startAuthorizePumpTracking(fuelingParams.transactionChanges, fuelingParams)

            // A null pair and a pair with a null first both go to the error branch, which posts
            // pair.second and may post null.
            val pair = authorizePumpRepository.authorizePump(fuelingParams)

            pair?.first?.run {
                authorizePumpAnalytics.trackPumpIsAuthorized()
                authorizePumpAnalytics.finishAuthorizePumpTracking(responseCode)
                startFuelingRequest(this)
            } ?: run {
                authorizePumpAnalytics.finishAuthorizePumpTracking(pair?.second)
                _errorResponse.postValue(pair?.second)
            }
        }
    }

    /**
     * Uses direct .value writes, which rely on being called from the viewModelScope coroutine on
     * the main thread.
     */
    private fun startFuelingRequest(authorizePumpResponse: AuthorizePumpResponse) {
        // Set before the timer starts because every tick reads transactionId.
        transactionId = authorizePumpResponse.globalTransactionId
        _showAuthorizing.value = false
        _selectGrade.value = true
        getTransactionStatusTimer()
        // Publishes the transaction id to the shared analytics holder under txIdKey.
        AuthorizePumpAnalytics.AuthorizePump.dataHolder.put(
            AuthorizePumpAnalytics.AuthorizePump.txIdKey,
            transactionId
        )
    }

    fun cancelRequest() {
        pendingCancelResponse = true
        _showCancelLoading.postValue(true)
        viewModelScope.launch {
            val pair = payForFuelUseCase.cancelTransaction(transactionId)
            // On success, posting the cancelled event also stops further polls, because each tick
            // checks _transactionCanceledEvent while the timer itself keeps running.
            if (pair.first != null) {
                _showCancelLoading.postValue(false)
                handleTransactionCancelled()
            } else if (pair.second != null) {
                _cancelErrorResponse.postValue(pair.second)
                _showCancelLoading.postValue(false)
                stopBackgroundProcess()
            }
        }
    }

    private fun handleTransactionCancelled() {
        mixPanelAnalytics.trackPumpIsAuthorizedCancel()
        _transactionCanceledEvent.postValue(true)
    }

    fun onViewMoreClicked() {
        // Posts true when the list is null or empty and false otherwise; for example, 3 loaded
        // offers post false.
        _showMoreOffers.postValue(cStoreOffers.value.isNullOrEmpty())
    }

    /**
     * Starts as an empty list, so onViewMoreClicked posts true until fetchOffers delivers results.
     */
    var cStoreOffers = MutableLiveData<List<Offer>>(listOf())

    fun fetchOffers(resolution: String) {
        viewModelScope.launch {

            cStoreOffers.postValue(
                getCStoreOffers(
                    offersRepository.getPromotionOffers() ?: listOf(),
                    resolution
                )
            )
        }
    }

    private fun getCStoreOffers(
        promotionOffers: List<PromotionOffer>,
        resolution: String
    ): List<Offer> {

        // Keeps at most the first 25 matching offers in repository order (30 matches yield 25).
        // Short descriptions are cut to 100 characters and long ones to 1000; missing text, code
        // or type becomes "", and a missing featured flag becomes false.
        return filterCStoreOffers(promotionOffers)
            .take(25)
            .map { promotionOffer ->
                Offer(
                    shortDescription = promotionOffer.promoShortDesc?.take(100) ?: "",
                    longDescription = promotionOffer.promoLongDesc?.take(1000) ?: "",
                    imageURL = PromotionsUtils.getImageURLForDevice(promotionOffer.images, resolution),
                    expiryDate = PromotionsUtils.getCStoreExpiryDate(promotionOffer.enrolmentCriteria),
                    cardType = PromotionsUtils.getOfferCardType(promotionOffer, resolution),
                    promoCode = promotionOffer.promoCode ?: "",
                    offerType = promotionOffer.offerType ?: "",
                    featured = promotionOffer.isFeatured ?: false
                )
            }
    }

    private fun filterCStoreOffers(promotionOffers: List<PromotionOffer>): List<PromotionOffer> {
        val cStoreOfferList = mutableListOf<PromotionOffer>()

        // Preserves repository order, which take(25) in getCStoreOffers depends on.
        promotionOffers.forEach { promoOffer ->
            // add only the non-featured cstore offer
            if (!PromotionsUtils.isFeatured(promoOffer) && isCStoreOfferType(promoOffer.offerType)) {
                cStoreOfferList.add(promoOffer)
            }
        }

        return cStoreOfferList
    }

    /**
     * Accepts either the CSTORE or the SPECIAL_OFFER type value; `or` evaluates both comparisons.
     */
    private fun isCStoreOfferType(offerType: String?) =
        offerType.equals(PromotionOfferType.CSTORE.value) or offerType.equals(PromotionOfferType.SPECIAL_OFFER.value)
}
