/*
 * Backs the pump authorization screen. init takes the station, pump number and QR flag, loads car
 * wash offers and picks a starting payment card in a coroutine. The view reads loyalty and car
 * wash display state from plain fields and LiveData. An authorize click first asks for passcode
 * verification unless the card is Google Pay or Samsung Pay, then routes by the card's muid.
 * Samsung Pay builds a payload first, Google Pay is signalled to the view and comes back through
 * loadGooglePaymentData, and other cards go straight to authorizePump. authorizePump packs the
 * current state and any wallet token into one event that opens the fueling screen.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.authorizepump

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.analytics.AuthorizePumpAnalytics
import com.aldedex.speedpassplus.data.authorizepump.AuthorizePumpRepository.AuthorizePumpParameters
import com.aldedex.speedpassplus.data.passcode.PassCodeRepository
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository
import com.aldedex.speedpassplus.data.remote.enums.LoyaltyCardStatus
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.model.CarWashDetails
import com.aldedex.speedpassplus.data.remote.model.LoyaltyCard
import com.aldedex.speedpassplus.data.remote.model.LoyaltyDetails
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.model.Pump
import com.aldedex.speedpassplus.data.remote.model.StationInfo
import com.aldedex.speedpassplus.data.remote.model.isRewardsNotAvailable
import com.aldedex.speedpassplus.data.rewards.RewardsRepository
import com.aldedex.speedpassplus.injection.ApplicationContext
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayImplementation
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayResponse
import com.aldedex.speedpassplus.util.RewardsCenterUtil
import com.google.android.gms.wallet.PaymentData
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONException

class AuthorizePumpViewModel @Inject constructor(
    @ApplicationContext  private val context: Application,
    private val paymentMethodsRepository: PaymentMethodsRepository,
    private val rewardsRepository: RewardsRepository,
    private val passCodeRepository: PassCodeRepository,
    private val authorizePumpAnalytics: AuthorizePumpAnalytics
) : AndroidViewModel(context) {

    /**
     * Only init sets this, and most methods read it, so calling them before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var siteInfo: StationInfo
        private set

    /**
     * These display flags and texts are plain fields, not LiveData, so the view sees changes only
     * when it reads them again after handleCarWash or the loyalty handling.
     */
    var carWashDisabledVisibility = false
    var pointsDisabledVisibility = false

    var pointsDisabledText: String? = null
    var loyaltyCard: LoyaltyCard? = null
    var selectedLoyaltyDetails: LoyaltyDetails? = null

    //Payment stuff
    private var _selectedPaymentMethod: MutableLiveData<PaymentCard> = MutableLiveData()
    /**
     * Null until the coroutine in init finishes, or until a value posted by
     * updateSelectedPaymentMethod reaches the main thread.
     */
    val selectedPaymentMethod get() = _selectedPaymentMethod.value

    //Car wash
    var carWashClickable = true
    var isCarWashChecked = MutableLiveData<Boolean>(false)

    private val _carWashOffers = MutableLiveData<List<CarWashDetails>>(emptyList())
    private var lastSelectedCarWashOffer: CarWashDetails? = null
    val carWashOffers: LiveData<List<CarWashDetails>>
        get() = _carWashOffers

    var loyaltyDetailsList: MutableLiveData<List<LoyaltyDetails>> = MutableLiveData()
    var pointsLabelVisibility = true


    var pointsBalance = MutableLiveData<String>()

    /**
     * Kept as a string and turned back into an Int by authorizePump.
     */
    var selectedPump: String = 0.toString()
    var defaultSelectedPump = 0
    val paymentCardLabelText: LiveData<String> = _selectedPaymentMethod.map(::getPaymentLabel)
    val paymentCardIcon: LiveData<Int> = _selectedPaymentMethod.map(::getPaymentIcon)
    private var isQRCode = true

    /**
     * siteInfo must be assigned before loadCarWashOffers, which reads it. The payment selection
     * finishes later, in the coroutine.
     */
    fun init(siteInfo: StationInfo, selectedPump: Int, isQRCode : Boolean) {
        this.siteInfo = siteInfo
        this.selectedPump = selectedPump.toString()
        this.defaultSelectedPump = selectedPump
        this.isQRCode = isQRCode
        loadCarWashOffers()
        viewModelScope.launch{
            isCarWashChecked.value = false
            _selectedPaymentMethod.value = initPaymentSelection()
        }
    }

    /**
     * The display state is updated whether or not the fetch returns a card. The points list is
     * built only when the card has a conversionRatio.
     */
    fun getLoyaltyCardValue(){
        viewModelScope.launch{
            loyaltyCard = rewardsRepository.getLoyaltyCard()
            handleLoyaltyPoints(selectedLoyaltyDetails, loyaltyCard)
            if (loyaltyCard?.conversionRatio != null){
                loyaltyDetailsList.value = RewardsCenterUtil.getRewardPointsList(loyaltyCard!!)
            }
        }
    }


    private val _verifyPassCode = SingleLiveEvent<Unit>()
    val verifyPassCode: SingleLiveEvent<Unit>
        get() = _verifyPassCode

    private val _openFuelingScreen = SingleLiveEvent<AuthorizePumpParameters>()
    val openFuelingScreen: SingleLiveEvent<AuthorizePumpParameters>
        get() = _openFuelingScreen

    private val _authorizePumpWithGooglePay = SingleLiveEvent<Unit>()
    val authorizePumpWithGooglePay: SingleLiveEvent<Unit>
        get() = _authorizePumpWithGooglePay


    /**
     * The same mutable object goes into every AuthorizePumpParameters, so any later change to a
     * flag is seen by whoever holds it. Each flag is set by one handler: payment, car wash or
     * pump.
     */
    private val transactionChanges = AuthorizePumpAnalytics.TransactionChanges(false, false, false, false)
    val onAuthorizePumpReady = SingleLiveEvent<Unit>()

    // Prefers a verified default card, then a non-default non-wallet card, then Google Pay, then Samsung Pay
    internal suspend fun initPaymentSelection() : PaymentCard? {
        // An empty list gives null. Example: [non-default card that is not a wallet, Google Pay]
        // fails the first rule and picks the card on the second.
        val paymentMethods = paymentMethodsRepository.getPaymentMethods()

        return paymentMethods.firstOrNull { it.isDefault && !it.isUnverifiedChecking }
            ?: paymentMethods.firstOrNull { !it.isDefault && !it.isWallet }
            ?: paymentMethods.firstOrNull { it.muid == PaymentCardType.GOOGLE_PAY.name }
            ?: paymentMethods.firstOrNull { it.muid == PaymentCardType.SAMSUNG_PAY.name }
    }

    /**
     * postValue applies the card later on the main thread, so a read right after this can still
     * see the previous card. paymentChanged is set even when the same card is chosen again.
     */
    fun updateSelectedPaymentMethod(card: PaymentCard) {
        _selectedPaymentMethod.postValue(card)
        transactionChanges.paymentChanged = true
    }

    fun updateLastSelectedCarWash(carWash: CarWashDetails) {
        lastSelectedCarWashOffer = carWash
        transactionChanges.carWashChanged = true
    }

    fun handleCarWash() {
        if (!siteInfo.isCarWashAvailable) {
            carWashDisabledVisibility = true
            carWashClickable = false
        } else {
            carWashDisabledVisibility = false
            carWashClickable = true
        }
    }

    private fun handleLoyaltyPoints(loyaltyDetails: LoyaltyDetails? = null, loyaltyCard: LoyaltyCard?) {
        // A missing, blocked, canceled or inactive card, or a station without rewards, gives the
        // not-available text. Otherwise a corporate-earn station, a zero conversionRatio, or
        // maxRedeemUnits under 100 together with a balance of at least 100 gives the earn text.
        // Example: balance 250 and maxRedeemUnits 50 takes the earn branch, while balance 50 with
        // no maxRedeemUnits goes on to showRewardsBasedOnPoints.
        if (loyaltyCard == null || isRewardsNotAvailable(loyaltyCard) || loyaltyCard.status != LoyaltyCardStatus.ACTIVE.status) {
            val message = context.getString(R.string.exxon_mobil_rewards_not_available)
            showLoyaltyAsDisabledWithText(message)
        } else if (siteInfo.emrStatus != StationInfo.EMRStatus.CORPORATE_EARN.value && loyaltyCard.conversionRatio != 0 && ((loyaltyCard.maxRedeemUnits
                ?: 0) >= 100 || (loyaltyCard.cardBalance ?: 0) < 100)
        ) {
            showRewardsBasedOnPoints(loyaltyDetails, loyaltyCard)
        } else {
            val message = context.getString(R.string.earn_points_on_this_fill_up)
            showLoyaltyAsDisabledWithText(message)
        }
    }

    private fun showRewardsBasedOnPoints(
        loyaltyDetails: LoyaltyDetails? = null,
        loyaltyCard: LoyaltyCard?
    ) {
        val cardBalance = loyaltyCard!!.cardBalance ?: 0
        // 99 is matched before the range, so it gets its own message. Example: a balance of 40
        // formats points_to_discount_message with 100 - 40 = 60. A balance of 100 or more, or a
        // negative one, falls to else.
        when (cardBalance) {
            0 -> {
                val message = context.getString(R.string.earn_points_on_this_fill_up)
                showLoyaltyAsDisabledWithText(message)
            }
            99 -> {
                val message = context.getString(R.string.point_to_discount_message)
                showLoyaltyAsDisabledWithText(message)
            }
            in 1..99 -> {
                val message = context.getString(R.string.points_to_discount_message, 100 - loyaltyCard.cardBalance!!)
                showLoyaltyAsDisabledWithText(message)
            }
            else -> {
                showCardBalance(loyaltyCard.cardBalance!!, loyaltyDetails?.redeemValue ?: 0)
            }
        }
    }

    /**
     * Shows the balance minus the chosen redemption. Example: balance 250 with redeemValue 100
     * shows "150", and a null balance shows "0".
     */
    fun showCardBalance(balance: Int? = 0, selectedDiscount: Int = 0) {
        pointsDisabledVisibility = false
        pointsLabelVisibility = true
        "${balance?.minus(selectedDiscount) ?: 0}".also { pointsBalance.value = it }
    }

    /**
     * && binds tighter than ||, so a station without rewards returns true whatever the card is. A
     * blocked or canceled status counts only when a card is present.
     */
    private fun isRewardsNotAvailable(loyaltyCard: LoyaltyCard?)= siteInfo.isRewardsNotAvailable()
            || loyaltyCard != null
            && (loyaltyCard.status == LoyaltyCardStatus.BLOCKED.status
            || loyaltyCard.status == LoyaltyCardStatus.CANCELED.status)

    private fun showLoyaltyAsDisabledWithText(message: String) {
        pointsLabelVisibility = false
        pointsDisabledVisibility = true
        pointsDisabledText = message
    }

    fun onPumpSelected(pump: Pump) {
        selectedPump = pump.pumpNumber.toString()
        // Picking the default pump again sets pumpChanged back to false.
        transactionChanges.pumpChanged = defaultSelectedPump.toString() != selectedPump
    }

    /**
     * Launched in a coroutine because the passcode check is a suspend call on the repository.
     */
    fun onAuthorizePumpClick() {
        viewModelScope.launch {
            if (isPassCodeVerificationNeeded()) {
                _verifyPassCode.value = Unit
            } else {
                proceedToPump()
            }
        }
    }

    /**
     * With no card selected, the muid checks both pass, so the result depends only on whether
     * passcode is enabled.
     */
    internal suspend fun isPassCodeVerificationNeeded() = passCodeRepository.isPassCodeEnabled()
            && _selectedPaymentMethod.value?.muid != PaymentCardType.GOOGLE_PAY.name
            && _selectedPaymentMethod.value?.muid != PaymentCardType.SAMSUNG_PAY.name

    fun proceedToPump() {
        // Google Pay only emits an event here; the token comes back later through
        // loadGooglePaymentData.
        when (_selectedPaymentMethod.value?.muid) {
            PaymentCardType.SAMSUNG_PAY.name -> proceedToPumpWithSamsungPay()
            PaymentCardType.GOOGLE_PAY.name -> _authorizePumpWithGooglePay.value = Unit
            else -> authorizePump()
        }
    }

    /**
     * Without a first address line this returns with no event and no tracking. Tracking starts
     * before payload generation and is finished with the outcome in either callback. Only
     * onSuccess goes on to authorize.
     */
    private fun proceedToPumpWithSamsungPay() {
        val address = siteInfo.address
        if (address == null || address.address1 == null) {
            return
        }
        val samsungPayImpl = SamsungPayImplementation()
        authorizePumpAnalytics.startSamsungDurationTracking()
        samsungPayImpl.generateAppPayload(
            siteInfo.address!!.address1!!,
            context,
            object : SamsungPayResponse {
                override fun onSuccess(payload: String) {
                    authorizePump(samsungPayToken = payload)
                    authorizePumpAnalytics.finishSamsungDurationTracking(true)
                }

                override fun onFailure(error: String) {
                    authorizePumpAnalytics.finishSamsungDurationTracking(false)
                }
            })
    }

    fun loadGooglePaymentData(paymentData: PaymentData?) {
        // A missing token stops the flow with no event.
        if (paymentData == null || paymentData.paymentMethodToken == null) {
            return
        }
        try {
            // The raw token text has every occurrence of "protocolVersion" renamed to "version"
            // and every "signedMessage" renamed to "data" before it is passed on.
            authorizePump(
                googlePayToken = paymentData
                    .paymentMethodToken!!
                    .token
                    .replace("protocolVersion", "version")
                    .replace("signedMessage", "data")
            )
        } catch (err: JSONException) {
            err.printStackTrace()
        }
    }

    /**
     * The offers are a reversed copy of carWashCodes, so the default is the last code. Example:
     * codes [A, B, C] give offers [C, B, A] with default C. If car wash is not available, the list
     * stays empty and no offer is selected.
     */
    private fun loadCarWashOffers() {
        if (siteInfo.isCarWashAvailable) {
            _carWashOffers.value = siteInfo.carWashCodes.toMutableList().asReversed()
            setDefaultCarWash()
        }
    }

    private fun setDefaultCarWash() {
        lastSelectedCarWashOffer = carWashOffers.value?.firstOrNull()
    }

    /**
     * The chosen offer is kept while unchecked, so checking the box again restores it.
     */
    private fun getSelectedCarWash(isCarWashChecked: Boolean): CarWashDetails? {
        return if (isCarWashChecked) lastSelectedCarWashOffer else null
    }

    /**
     * With no card, this returns without emitting anything. isCarWashChecked starts false, and the
     * !! depends on it never being set to null.
     */
    private fun authorizePump(samsungPayToken: String? = null, googlePayToken: String? = null) {
        if (_selectedPaymentMethod.value == null) return

        viewModelScope.launch {
            val authorizePumpParameters: AuthorizePumpParameters = AuthorizePumpParameters(
                siteInfo,
                selectedPump.toInt(),
                siteInfo.locationId,
                isQRCode,
                _selectedPaymentMethod.value!!,
                loyaltyCard,
                getSelectedCarWash(isCarWashChecked.value!!),
                selectedLoyaltyDetails,
                samsungPayToken,
                googlePayToken,
                transactionChanges
            )

            _openFuelingScreen.value = authorizePumpParameters
        }
    }

    /**
     * This drops any offer picked through updateLastSelectedCarWash, but carWashChanged stays
     * true.
     */
    fun resetCarWashSelection(){
        isCarWashChecked.value = false
        setDefaultCarWash()
    }

    private fun getPaymentLabel(paymentCard: PaymentCard): String = paymentCard.getCardLabel()
    private fun getPaymentIcon(paymentCard: PaymentCard): Int = paymentCard.getIcon()
    /**
     * Emits the event with the same name as this method. The field and the function share that
     * name because Kotlin keeps properties and functions in separate namespaces.
     */
    fun onAuthorizePumpReady() {
        onAuthorizePumpReady.value = Unit
    }
}
