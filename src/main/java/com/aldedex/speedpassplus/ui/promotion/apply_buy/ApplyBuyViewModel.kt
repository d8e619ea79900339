/*
 * Runs the smart card application web flow. Results from the apply use case become POST data for a
 * web view, and each URL the web view reports is matched against tags to record a decision status.
 * The use case's result LiveData feeds loadWebViewUrl through a mediator source, which also keeps
 * the latest application so its auId goes with later status updates. A decision URL is remembered
 * until a finished URL arrives, and that remembered URL decides whether to check vaulting or just
 * close.
 */
package com.aldedex.speedpassplus.ui.promotion.apply_buy

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.Application
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus.AOK_VAULT_SUCCESS
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus.APPROVED
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus.Companion.getStatusIfPresent
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus.DECLINED
import com.aldedex.speedpassplus.data.remote.model.SmartCardStatus.PENDING
import com.aldedex.speedpassplus.domain.promotion.apply_buy.ApplyForSmartCardUseCase
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase
import com.aldedex.speedpassplus.domain.promotion.apply_buy.SmartCardApplicationResult
import com.aldedex.speedpassplus.domain.promotion.apply_buy.UpdateSmartCard
import com.aldedex.speedpassplus.domain.promotion.apply_buy.UpdateSmartCardStatusUseCase
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplicationUrlTags.DECISION_APPROVE
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplicationUrlTags.DECISION_DECLINE
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplicationUrlTags.DECISION_PENDING
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplicationUrlTags.FINISHED
import com.aldedex.speedpassplus.util.UrlSerializer
import com.aldedex.speedpassplus.util.WLUtilities.getIBMResponseCode

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplyBuyViewModel @Inject constructor(
    var userAccountDao: UserAccountDao,
    private var checkSmartCardUseCase: CheckSmartCardStatusUseCase,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private var applyForSmartCardUseCase: ApplyForSmartCardUseCase,
    private var updateSmartCardStatusUseCase: UpdateSmartCardStatusUseCase
) : ViewModel() {

    /**
     * Holds POST body bytes for the web view. It is set only when the application result is
     * SUCCESS with a non-null payload.
     */
    val loadWebViewUrl = MediatorLiveData<ByteArray?>()
    val showErrorDialog = SingleLiveEvent<ResponseCode?>()
    val showVaultingErrorDialog = SingleLiveEvent<Unit>()
    /**
     * True while the finish step runs. Every finish path sets it back to false except a successful
     * vault, where finishProcess follows instead.
     */
    val showLoadingDialog = SingleLiveEvent<Boolean>()
    val finishProcess = SingleLiveEvent<Unit>()
    /**
     * Holds the last non-finished URL in its original case. The finished branch reads the decision
     * from this URL, not from the finished URL itself.
     */
    private var applicationStatusURL = ""
    /**
     * Stays null until a result arrives. Until then, status updates are sent with a null auId.
     */
    private var smartCardApplication: SmartCardApplicationResult? = null
    private val applicationStatusResults: MutableLiveData<Pair<ResponseCode, SmartCardApplicationResult?>> =
        applyForSmartCardUseCase.result

    init {
        // A mediator source is observed only while loadWebViewUrl has an active observer. Results
        // that arrive with no observer are parsed once one attaches.
        loadWebViewUrl.addSource(applicationStatusResults) { result ->
            smartCardApplication = result.second
            parseApplicationResult(result.first, smartCardApplication)
        }
    }

    private fun parseApplicationResult(
        responseCode: ResponseCode?,
        applicationResult: SmartCardApplicationResult?
    ) {
        // A null or non-SUCCESS code shows the error dialog with that code. SUCCESS with a null
        // payload does nothing.
        when (responseCode) {
            ResponseCode.SUCCESS -> applicationResult?.let { result ->
                loadWebViewUrl.value =
                    UrlSerializer.getApplyBuyPostDataFromParams(
                        UrlSerializer.ApplyBuyUrlParams(
                            result.auId,
                            result.environment,
                            result.returnPage
                        )
                    )
            }
            else -> showErrorDialog.postValue(responseCode)
        }
    }

    fun applyForSmartCard() {
        // Runs off the main thread. The return of execute is not used; outcomes are handled
        // through applicationStatusResults.
        CoroutineScope(Dispatchers.IO).launch {
            applyForSmartCardUseCase.execute(Unit)
        }
    }

    private fun updateSmartCardStatus(data: UpdateSmartCard) {
        CoroutineScope(Dispatchers.IO).launch {
            // A null response leaves the stored application unchanged. Otherwise the row is
            // rewritten with id 0, the response's auid, status and dates, and the
            // showPromoRowAtHomeScreen flag read from the current row, so that setting carries
            // over.
            updateSmartCardStatusUseCase.execute(data)?.let {
                val application = userAccountDao.getApplication()
                userAccountDao.updateApplication(
                    Application(
                        0,
                        it.auid, it.status,
                        application.showPromoRowAtHomeScreen,
                        it.startDate, it.endDate
                    )
                )
            }
        }
    }

    fun checkURLAndUpdateStatus(url: String?) {
        // Matching uses a lowercase copy, but the original URL is what gets stored. FINISHED is
        // checked first, so a URL containing it never records a decision, even if it also contains
        // a decision tag.
        url?.let { it ->
            val lowerCaseUrl = it.lowercase()
            if (lowerCaseUrl.contains(FINISHED.tag)) {
                showLoadingDialog.postValue(true)
                // For example, an approve URL is stored and sent as APPROVED. The next finished
                // URL then reads APPROVED from that stored URL and checks vaulting.
                when (getSmartCardStatusFromUrl(applicationStatusURL)) {
                    APPROVED -> viewModelScope.launch {
                        val application = checkSmartCardUseCase.execute(Unit)
                        // Only AOK_VAULT_SUCCESS refreshes payment methods and finishes. Any other
                        // or missing status hides the loader and shows the vaulting error.
                        if (AOK_VAULT_SUCCESS == getStatusIfPresent(application?.status)) {
                            // After successful vaulting, update payment methods
                            updatePaymentMethods()
                            // Posted after updatePaymentMethods returns, so it comes after any
                            // error that call posted.
                            finishProcess.postValue(Unit)
                        } else {
                            showLoadingDialog.postValue(false)
                            showVaultingErrorDialog.postValue(Unit)

                        }
                    }
                    else -> {
                        // A declined, pending or unrecognised stored status closes the flow
                        // without checking vaulting.
                        showLoadingDialog.postValue(false)
                        finishProcess.postValue(Unit)
                    }
                }

            } else if (lowerCaseUrl.contains(DECISION_DECLINE.tag)) {
                applicationStatusURL = it
                updateSmartCardStatus(
                    UpdateSmartCard(DECLINED, smartCardApplication?.auId)
                )
            } else if (lowerCaseUrl.contains(DECISION_PENDING.tag)) {
                applicationStatusURL = it
                updateSmartCardStatus(
                    UpdateSmartCard(PENDING, smartCardApplication?.auId)
                )
            } else if (lowerCaseUrl.contains(DECISION_APPROVE.tag)) {
                applicationStatusURL = it
                updateSmartCardStatus(
                    UpdateSmartCard(APPROVED, smartCardApplication?.auId)
                )
            } else {
                // Unmatched URLs still replace the stored one. A decision therefore counts only if
                // its URL is the last one before the finished URL.
                applicationStatusURL = it
            }
        }
    }

    private suspend fun updatePaymentMethods() {
        // A null pair shows UNKNOW_RESPONSECODE. A pair with a null first shows the code that
        // getIBMResponseCode maps from second. A non-null first shows nothing.
        paymentMethodUseCase.getPaymentList()?.let {
            if (it.first == null)
                showErrorDialog.postValue(it.second?.let { second -> getIBMResponseCode(second) })
        } ?: showErrorDialog.postValue(ResponseCode.UNKNOW_RESPONSECODE)
    }
}
