/*
 * Runs the add-payment web page flow and passes every result to the screen through SingleLiveEvent
 * fields. init stores an optional card, then loads the stored card count and a correlation ID in a
 * coroutine. addPayment fetches session data and turns it into a URL and form body for postUrl.
 * The screen feeds the page's HTML back into onWebViewResponse and handleClosingEvent.
 * correlationID is lateinit, so init's coroutine must finish before onAddPaymentResponse reads it,
 * or that read throws.
 */
package com.aldedex.speedpassplus.ui.payment_method.payment_webviews

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.model.AddPaymentResponse
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.domain.promotion.apply_buy.CheckSmartCardStatusUseCase
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase
import com.aldedex.speedpassplus.util.WLUtilities
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddPaymentWebViewViewModel @Inject constructor(
    @ApplicationContext var context: Application,
    var paymentMethodUseCase: PaymentMethodUseCase,
    private var checkSmartCardUseCase: CheckSmartCardStatusUseCase,
    var userAccountDao: UserAccountDao,
    var mixPanelAnalytics: MixPanelAnalytics,
    var userSpecificPreferences: UserSpecificPreferences
) : AndroidViewModel(context) {

    private var card: PaymentCard? = null
    /**
     * Card count captured by init; getPaymentCards compares it with the fresh list to decide
     * whether a card was added.
     */
    var cardSize = 0
    val navigateNextScreen: SingleLiveEvent<AddPaymentResponse> = SingleLiveEvent()
    val refreshPaymentScreen: SingleLiveEvent<PaymentCard> = SingleLiveEvent()
    val postUrl: SingleLiveEvent<Pair<String, String>> = SingleLiveEvent()
    val postJavascript: SingleLiveEvent<String> = SingleLiveEvent()
    val errorResponse: SingleLiveEvent<String> = SingleLiveEvent()
    val closeScreen: SingleLiveEvent<Unit> = SingleLiveEvent()
    /**
     * Set only when the page reports SUCCESS; handleClosingEvent then closes through
     * closeAfterACHVerification instead of closeScreen.
     */
    var isCheckingAccountVerified = false
    var showLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var showWebView: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var closeAfterACHVerification: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var checking = ""
    lateinit var correlationID : String
    /**
     * A null card means registering a new card, while a card whose accountType is CHECKING
     * switches to account verification (see isACH). cardSize and correlationID are set
     * asynchronously, so they are not ready when init returns.
     */
    fun init(card: PaymentCard? = null) {
        this.card = card
        viewModelScope.launch { cardSize = userAccountDao.getUserCards().size
            correlationID = WLUtilities.generateCorrelationID(userSpecificPreferences.sessionToken)
        }
    }

    fun addPayment(cardType: String? = null) {
        showLoading.postValue(true)
        viewModelScope.launch {
            val response = paymentMethodUseCase.addPayment(cardType)
            // A null response and a null first element both take the error branch; the posted
            // error is then response?.second, which is null when the whole response is null.
            if (response?.first != null) {
                onAddPaymentResponse(response.first!!)
            } else {
                errorResponse.postValue(response?.second)
                showLoading.postValue(false)
            }
        }
    }

    private fun onAddPaymentResponse(response: AddPaymentResponse) {
        // The URL is the base property plus a path property. For a checking account it uses the
        // verify path and achAuthRedirectUrl and adds MUID and AccountType. Otherwise it uses the
        // register path and redirectUrl. The shared session fields follow in a fixed order.
        var firstDataPaymentURL =
            WLUtilities.readAppProperty(context, "firstDataPaymentURL")
        var url = ""
        var postData = ""
        if (isACH()) {
            url =
                firstDataPaymentURL + WLUtilities.readAppProperty(context, "firstDataVerifyAccount")
            postData = "RedirectURL=" + response.achAuthRedirectUrl
        } else {
            url = firstDataPaymentURL + WLUtilities.readAppProperty(
                context,
                "firstDataRegisterPayment"
            )
            postData = "RedirectURL=" + response.redirectUrl
        }
        postData += "&SessionToken=" + response.fdcSessionToken
        postData += "&CustomerID=" + response.customerId
        postData += "&CUID=" + response.cuid
        postData += "&SystemID=" + response.systemId
        postData += "&OneTimePaymentFlag=" + response.onetimePaymentFlag
        postData += "&Emulation=1"
        postData += "&Country=" + context.getString(R.string.residency)
        postData += "&Language=" + context.getString(R.string.language)
        postData += "&CorrelationID=" + correlationID
        postData += "&WalletID=SpeedpassPlus"
        if (isACH()) {
            postData += "&MUID=" + URLEncoder.encode(card?.muid)
            postData += "&AccountType=" + URLEncoder.encode("ACH")
        }
        // Assigned with value rather than postValue; this runs in viewModelScope, which resumes on
        // the main thread after the suspend call.
        postUrl.value = Pair(url, postData)
    }

    fun isACH(): Boolean {
        return card != null && card!!.accountType == "CHECKING"
    }

    /**
     * SUCCESS is tested first, so a page holding both markers counts as success. A page holding
     * neither marker only hides the loader.
     */
    fun onWebViewResponse(html: String) {
        showLoading.value = false
        if (html.contains("SUCCESS")) {
            isCheckingAccountVerified = true
            handleOnSuccess()
        } else if (html.contains("FAILURE")) {
            val cardType = card?.cardType ?: ""
            mixPanelAnalytics.trackPaymentMethodAddedResponse(cardType, false)
            showWebView.value = false
            errorResponse.value = "FAILURE"
        }
    }

    /**
     * The checking path reloads the payment list, ignores the result and signals close. The card
     * path refreshes smart card status and then the card list, one after the other in the same
     * coroutine.
     */
    fun handleOnSuccess() {
        showWebView.value = false
        if (isACH()) {
            viewModelScope.launch() {
                showLoading.value = true
                paymentMethodUseCase.getPaymentList()
                closeAfterACHVerification.value = true
                showLoading.value = false
            }
        } else {
            viewModelScope.launch() {
                showLoading.postValue(true)
                getSmartCardStatus()
                getPaymentCards()
                showLoading.postValue(false)
            }
        }
    }

    private suspend fun getSmartCardStatus() {
        withContext(Dispatchers.IO) {
            val response = checkSmartCardUseCase.execute(Unit)
            response?.let {
                // Only auid and status come from the response; the promo row flag and the dates
                // are copied from the stored application, and the row is written with id 0.
                val application = userAccountDao.getApplication()
                userAccountDao.updateApplication(
                    com.aldedex.speedpassplus.data.remote.model.Application(
                        0,
                        it.auid,
                        it.status,
                        application.showPromoRowAtHomeScreen,
                        application.startDate,
                        application.endDate
                    )
                )
            }
        }
    }

    private suspend fun getPaymentCards() {
        val response = paymentMethodUseCase.getPaymentList()
        response?.let {
            if (it.first != null) {
                // With cardSize 2, a fresh list of 3 takes the list's first entry as the added
                // card, tracks it and posts it. A list of 2 posts null, meaning no new card. A
                // list of 1 posts a null error.
                if (cardSize == it.first!!.cardList.size) refreshPaymentScreen.value = null
                else if (cardSize < it.first!!.cardList.size) {
                    val currentCard = it.first!!.cardList.first()
                    mixPanelAnalytics.trackPaymentMethodAddedResponse(
                        currentCard.cardType ?: "No Type",
                        true
                    )
                    refreshPaymentScreen.value = currentCard
                } else errorResponse.postValue(null)
            } else errorResponse.postValue(it.second)
        }
    }

    /**
     * There are three outcomes. If the account is already verified, the close is tracked and
     * closeAfterACHVerification fires. If a checking account is still unverified and the
     * Congratulations popup is in the page, injected script clicks the popup's cancel button
     * instead of closing. Anything else tracks the close and fires closeScreen.
     */
    fun handleClosingEvent(html: String) {
        if (isCheckingAccountVerified) {
            mixPanelAnalytics.trackAddPaymentType(MixPanelAnalytics.AddPaymentType.PropertyValue.closed)
            closeAfterACHVerification.value = true
        } else if (isACH() && !isCheckingAccountVerified && isSuccessPopupVisible(html)) {
            // Dismiss the popup shown in the web page through its cancel button
            postJavascript.postValue("document.querySelector(\"#responseModal-message\").parentNode.querySelector(\".cancelButton\").click()")
        } else {
            mixPanelAnalytics.trackAddPaymentType(MixPanelAnalytics.AddPaymentType.PropertyValue.closed)
            closeScreen.value = Unit
        }
    }

    fun addPaymentTypeSuccess() {
        mixPanelAnalytics.trackAddPaymentType(MixPanelAnalytics.AddPaymentType.PropertyValue.success)
    }

    fun addPaymentTypeFailure() {
        mixPanelAnalytics.trackAddPaymentType(MixPanelAnalytics.AddPaymentType.PropertyValue.failure)
    }

    /**
     * The word Congratulations anywhere in the HTML, even outside the popup, counts as the popup
     * being visible.
     */
    private fun isSuccessPopupVisible(html: String): Boolean {
        return html.contains("Congratulations")
    }
}
