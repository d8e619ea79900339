/*
 * Backs the add-payment-method screen by posting one-shot events for loading, saving, errors, the
 * MasterPass checkout button, a security-check code and a refreshed card list. init loads the
 * account's payment limits and sets up the MasterPass merchant. checkSecurity runs the remote
 * security check and remembers which card type asked. After a MasterPass transaction,
 * onBoardMasterPass onboards the card and, on success, chains into getPaymentCards, so the saving
 * indicator stays on until the refreshed list is posted.
 */
package com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.model.AddPaymentResponse
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.domain.payment_methods.OnboardMasterPassUseCase
import com.aldedex.speedpassplus.domain.payment_methods.PaymentListUseCase
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.payment_config.masterpass.MasterPassCoordinator
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodUseCase
import com.aldedex.speedpassplus.util.WLUtilities
import com.sylatix.commerce.CheckoutButton
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddPaymentMethodViewModel @Inject constructor(
    @ApplicationContext private var context: Application,
    private var paymentMethodUseCase: PaymentMethodUseCase,
    private var paymentListUseCase: PaymentListUseCase,
    private var onboardMasterPassUseCase: OnboardMasterPassUseCase,
    private var userAccountDao: UserAccountDao,
    private val masterPassCoordinator: MasterPassCoordinator
) :
    AndroidViewModel(context) {
    private val viewModelJob = Job()
    /**
     * Every coroutine here runs on the main dispatcher and is a child of viewModelJob.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    val navigateNextScreen = SingleLiveEvent<AddPaymentResponse>()
    val refreshPaymentScreen = SingleLiveEvent<List<PaymentCard>>()
    var usedPaymentCardType: PaymentCardType? = null

    private var _showLoading = SingleLiveEvent<Boolean>()
    var showLoading = _showLoading

    private var _showMasterPassCheckoutButton = SingleLiveEvent<CheckoutButton>()
    var showMasterPassCheckoutButton = _showMasterPassCheckoutButton


    val errorResponse = SingleLiveEvent<String>()
    var showSaving = SingleLiveEvent<Boolean>()

    /**
     * These are set only inside the coroutine that init launches; reading any of the three before
     * it has run throws UninitializedPropertyAccessException.
     */
    lateinit var maxAddVelocityTimeframe: String
    lateinit var maxPaymentTypes: String
    lateinit var maxVelocityNumber: String
    val checkSecurityResponse = SingleLiveEvent<Int>()



    fun init() {
        uiScope.launch {
            val userAccount = userAccountDao.getUserAccountInfo()
            // Limits fall back to the app properties when the account has none
            maxPaymentTypes =
                userAccount?.maxPaymentTypes ?: WLUtilities.readAppProperty(context, "maxPaymentTypes")
            maxVelocityNumber =
                userAccount?.maxAddVelocityNumber ?: WLUtilities.readAppProperty(context, "maxAddVelocityNumber")
            maxAddVelocityTimeframe =
                userAccount?.maxAddVelocityTimeframe ?: WLUtilities.readAppProperty(context, "maxAddVelocityTimeframe")
        }
        // The launched coroutine is dispatched later, so this call does not wait for the limits to
        // be read.
        initMasterPass()
    }

    fun onBoardMasterPass(transactionId: String) {
        showSaving.postValue(true)
        uiScope.launch {
            // On success, saving is not cleared here because getPaymentCards keeps it on until the
            // list arrives; if both values are null, nothing is posted.
            val (paymentCard, error) = onboardMasterPassUseCase.execute(transactionId)

            if (paymentCard != null) {
                getPaymentCards()
            } else if (error != null) {
                errorResponse.postValue(error)
                showSaving.postValue(false)
            }
        }
    }

    fun checkSecurity(whoIsChecking: PaymentCardType) {
        // The card type is stored so the result handling below can tell a MasterPass check from
        // the others.
        usedPaymentCardType = whoIsChecking

        _showLoading.postValue(true)
        uiScope.launch {
            val response = paymentMethodUseCase.paymentSecurityCheck()
            val payment = response?.first
            val error = response?.second

            payment?.let { securityCheck ->
                if (usedPaymentCardType != PaymentCardType.MASTERPASS) {
                    _showLoading.postValue(false)
                }
                // A null responseCode posts null, and a non-numeric one makes toInt throw.
                checkSecurityResponse.postValue(securityCheck.responseCode?.toInt())
            } ?: run {
                error?.let {
                    errorResponse.postValue(error)
                    _showLoading.postValue(false)
                }
            }
        }
    }

    private fun initMasterPass() {
        masterPassCoordinator.initializeMasterPassMerchant(context)
        // The button is fetched after the merchant is initialized and is then posted for the
        // screen to show.
        _showMasterPassCheckoutButton.postValue(masterPassCoordinator.getCheckoutButton())
    }

    private fun getPaymentCards() {
        showSaving.postValue(true)
        uiScope.launch {
            // Passes null as the execute argument and destructures the result into a list and an
            // error.
            val (paymentList, error) = paymentListUseCase.execute(null)

            paymentList?.let {
                refreshPaymentScreen.postValue(paymentList)
            } ?: run {
                errorResponse.postValue(error)
                showSaving.postValue(false)
            }
        }
    }
}
