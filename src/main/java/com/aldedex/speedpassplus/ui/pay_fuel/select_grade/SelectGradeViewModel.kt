/*
 * Follows a fuel transaction after the pump is authorized. init stores the transaction id and
 * starts a timer that polls the status every 5 seconds. Each poll result is stored and, unless a
 * cancel is in flight, passed to resumeTransactionHandling. That method flips the screen when
 * fuelling starts, loads promotions and then the receipt on completion, reports a cancellation, or
 * sends a cancel request when the poll returned only an error. Results reach the UI through the
 * SingleLiveEvent fields, and init must run before any other call because transactionId and timer
 * are lateinit.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_grade

import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.analytics.TuneEventAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.enums.TransactionStatus
import com.aldedex.speedpassplus.data.remote.model.AuthorizePumpResponse
import com.aldedex.speedpassplus.data.remote.model.ConfirmationReceipt
import com.aldedex.speedpassplus.domain.promotion.GetPromotionsUseCase
import com.aldedex.speedpassplus.domain.promotion.PromotionParams
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelUseCase
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException

class SelectGradeViewModel @Inject constructor(
    var payForFuelUseCase: PayForFuelUseCase,
    var userAccountDao: UserAccountDao,
    var getPromotionsUseCase: GetPromotionsUseCase,
    var tuneEventAnalytics: TuneEventAnalytics,
    var mixPanelAnalytics: MixPanelAnalytics
) : ViewModel() {

    private val viewModelJob = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    var flipScreen = SingleLiveEvent<Boolean>()
    var moveToNextScreen = SingleLiveEvent<ConfirmationReceipt>()
    var errorResponse = SingleLiveEvent<String>()
    var transactionCanceled = SingleLiveEvent<Boolean>()
    var showDismiss = SingleLiveEvent<Boolean>()
    var showProgress = SingleLiveEvent<Boolean>()
    /**
     * Status string in first and error message in second; stays null until the first poll returns.
     */
    var lastTransactionStatusResponse: Pair<String?, String?>? = null
    /**
     * Set when a cancel request starts and cleared in resumeTransactionHandling; while true, ticks
     * skip polling and poll results are stored but not acted on.
     */
    var pendingCancelResponse = false

    lateinit var transactionId: String
    lateinit var timer: CountDownTimer
    var mStatus: TransactionStatus = TransactionStatus.PumpAuthorized


    @Throws(JSONException::class)
    fun init(authorizeResponse: AuthorizePumpResponse) {
        transactionId = authorizeResponse.globalTransactionId
        // These seed values matter: onTick force-unwraps transactionCanceled.value, and the
        // fuel-start branch needs flipScreen.value to be false.
        flipScreen.postValue(false)
        transactionCanceled.postValue(false)
        showProgress.postValue(false)

        // With a duration of Long.MAX_VALUE the timer never finishes in practice, so polling runs
        // until stopBackgroundProcess or onCleared cancels it.
        timer = getTransactionStatusTimer()
        AuthorizePumpAnalytics.AuthorizePump.dataHolder.put(
            AuthorizePumpAnalytics.AuthorizePump.txIdKey,
            transactionId
        )
    }

    private fun cancelRequest() {
        pendingCancelResponse = true
        uiScope.launch {
            val response = payForFuelUseCase.cancelTransaction(transactionId)
            // On a success response the cancel is reported; on an error the message is posted and
            // polling stops. If both are null, nothing happens and pendingCancelResponse stays
            // true.
            if (response.first != null) {
                showProgress.postValue(false)
                handleCancelled()
            } else if (response.second != null) {
                showProgress.postValue(false)
                errorResponse.postValue(response.second)
                stopBackgroundProcess()
            }
        }
    }

    fun fetchTransactionStatus() {
        uiScope.launch {
            lastTransactionStatusResponse = payForFuelUseCase.fetchTransactionStatus(transactionId)
            if (!pendingCancelResponse)
                resumeTransactionHandling()
        }
    }

    private fun handleCancelled() {
        trackTransactionCancelled()
        transactionCanceled.postValue(true)
        stopBackgroundProcess()
    }

    private fun stopBackgroundProcess() {
        // Cancelling the job ends all running uiScope coroutines, and any later launch in uiScope
        // will not run.
        viewModelJob.cancel()
        timer.cancel()
    }

    fun resumeTransactionHandling() {
        pendingCancelResponse = false

        // A null result means no poll has finished yet, so there is nothing to handle.
        if (lastTransactionStatusResponse == null) return
        if (lastTransactionStatusResponse!!.first != null)
            mStatus =
                TransactionStatus.getTransactionStatus(lastTransactionStatusResponse!!.first!!)

        if (null != lastTransactionStatusResponse) {
            if (lastTransactionStatusResponse!!.first != null) {
                // The flipScreen check lets the flip and dismiss timer happen only once; after
                // true is delivered, later FuelStart polls skip this branch.
                if (mStatus == TransactionStatus.FuelStart && flipScreen.value == false) {
                    mixPanelAnalytics.trackFuelingStart()
                    flipScreen.postValue(true)
                    startDismissTimer()
                } else if (mStatus == TransactionStatus.TransactionComplete) {
                    mixPanelAnalytics.trackTransactionComplete()
                    onTransactionComplete()
                } else if (mStatus == TransactionStatus.TransactionCancelled) {
                    handleCancelled()
                }
            } else if (lastTransactionStatusResponse!!.second != null) {
                cancelRequest()
            }
        }
    }

    private fun onTransactionComplete() {
        // This uses viewModelScope, not uiScope, so the work is not cut off when getReceipt calls
        // stopBackgroundProcess.
        viewModelScope.launch {
            getPromotionsUseCase.execute(PromotionParams(null))

            getReceipt()
        }
    }


    suspend fun getReceipt() {

        val response = payForFuelUseCase.getLastReceipt()

        if (response.first != null) {
            moveToNextScreen.postValue(response.first)

            stopBackgroundProcess()

            // Fuel amount can be null.
            val transaction = response.first!!.transactionHistory[0]

            tuneEventAnalytics.measurePurchaseEvent(
                transaction.fuelAmount
                    ?: 0.0, transactionId
            )


            mixPanelAnalytics.trackTransactionCompletionStatusReceived(
                transaction.gallonsPumped,
                transaction.locationId,
                transaction.paymentType,
                transaction.fuelAmount,
                transaction.redeemUnits,
                transaction.rewardUnits
            )
        } else {
            errorResponse.postValue(response.second)
        }
    }

    /**
     * Posts the last receipt or its error without stopping polling and without sending analytics.
     */
    fun fetchTransaction() {
         uiScope.launch {
             val response = payForFuelUseCase.getLastReceipt()
             if (response.first != null) {
                 moveToNextScreen.postValue(response.first)
             } else {
                 errorResponse.postValue(response.second)
             }
         }
    }

    private fun getTransactionStatusTimer(): CountDownTimer {
        return object : CountDownTimer(Long.MAX_VALUE, 5000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Polling is skipped while a cancel is pending, after a cancel is shown, or once
                // the status is TransactionComplete.
                if (!pendingCancelResponse && !transactionCanceled.value!! && mStatus != TransactionStatus.TransactionComplete) {
                    fetchTransactionStatus()
                }
            }

            override fun onFinish() {
                //ignore as not used
            }
        }.start()
    }

    private fun startDismissTimer() {
        // Each call makes a new Timer that fires once, after 60 000 ms, to show the dismiss
        // option.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                showDismiss.postValue(true)
            }
        }, (1000 * 60).toLong())
    }

    fun trackTransactionCancelled() {
        mixPanelAnalytics.trackPumpIsAuthorizedCancel()
    }

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        // The guard is needed because the ViewModel can be cleared before init has created the
        // timer.
        if (::timer.isInitialized) timer.cancel()
    }
}
