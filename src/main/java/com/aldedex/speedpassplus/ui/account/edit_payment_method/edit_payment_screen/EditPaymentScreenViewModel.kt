/*
 * Backs a screen that shows one payment method and lets the user make it the default or delete it.
 * init(card) must be called first: it fills EditPaymentScreenFields from the card, works out the
 * default checkbox state and sets the expiry and ACH pending status. onCheckedChanged sends
 * make-default requests, and onDeleteConfirmed deletes the card, reloads the list and may move the
 * default to a ready digital wallet. Results reach the view through LiveData and SingleLiveEvent
 * fields, and isChangedProgrammatically separates checkbox changes made by the code from ones made
 * by the user. Work runs either in the class's own Main-plus-job scope or in viewModelScope.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.local.database.UserAccountDao
import com.aldedex.speedpassplus.data.local.enums.PaymentType
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.data.remote.model.UserSettingsFields
import com.aldedex.speedpassplus.domain.payment_methods.AccountWalletUseCase
import com.aldedex.speedpassplus.domain.payment_methods.CardParams
import com.aldedex.speedpassplus.domain.payment_methods.DeleteCardUseCase
import com.aldedex.speedpassplus.domain.payment_methods.DigitalWalletsUtility
import com.aldedex.speedpassplus.domain.payment_methods.EditDigitalWalletParams
import com.aldedex.speedpassplus.domain.payment_methods.MakeDefaultCardUseCase
import com.aldedex.speedpassplus.domain.payment_methods.PaymentListUseCase
import com.aldedex.speedpassplus.payment_config.googlepay.GooglePayStatus
import com.aldedex.speedpassplus.payment_config.samsungPay.SamsungPayStatus
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.EditPaymentScreenFields
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.EditPaymentScreenVariation
import com.aldedex.speedpassplus.util.Constants
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class EditPaymentScreenViewModel @Inject constructor(
    private var deleteCardUseCase: DeleteCardUseCase,
    var makeDefaultCardUseCase: MakeDefaultCardUseCase,
    var paymentListUseCase: PaymentListUseCase,
    var userAccountDao: UserAccountDao,
    var accountWalletUseCase: AccountWalletUseCase,
    var userSpecificPreferences: UserSpecificPreferences,
    var digitalWalletsUtility: DigitalWalletsUtility
) : ViewModel(), CoroutineScope {

    /**
     * Set by init; any method that reads card before init throws
     * UninitializedPropertyAccessException.
     */
    lateinit var card: PaymentCard
    var isMakeDefault = false
    private val job: Job = Job()
    /**
     * Set to true whenever the code itself leaves the checkbox checked or unchecks it after a
     * failure, so the next onCheckedChanged call only clears the flag and sends no request.
     */
    private var isChangedProgrammatically = false
    /**
     * Main plus job, so every launch in this class updates LiveData on the main thread, and
     * cancelling job through onCleared or cancelJob stops those coroutines.
     */
    override val coroutineContext: CoroutineContext get() = Dispatchers.Main + job

    var cardList: MutableLiveData<List<PaymentCard>> = MutableLiveData()
    var showInfoBottomSheet: MutableLiveData<Boolean> = MutableLiveData()
    val showLoadingForMakeDefault = SingleLiveEvent<Boolean>()
    val showLoadingForDelete = SingleLiveEvent<Boolean>()
    val navigateNextScreen = SingleLiveEvent<Boolean>()
    val onDeleteClicked = SingleLiveEvent<Boolean>()

    val errorResponse = SingleLiveEvent<String>()

    val achPending = MutableLiveData<Boolean>()
    var editPaymentScreenFields: EditPaymentScreenFields = EditPaymentScreenFields()

    fun init(card: PaymentCard) {
        this.card = card
        editPaymentScreenFields.cardType.value = card.getFieldCardType()
        editPaymentScreenFields.variation.value = card.getPaymentScreenVariation()
        editPaymentScreenFields.cardNumber.value = card.getPaymentCardNumber()
        editPaymentScreenFields.registrationStatus.value = card.registrationStatus
        initDefaultStatus(card)
        // Checking accounts and digital wallets skip the expiry check, so only other cards need a
        // non-null expiryDate, which checkIfCardExpired force-unwraps.
        if (editPaymentScreenFields.cardType.value != "CHECKING"
            && card.muid != PaymentCardType.GOOGLE_PAY.name
            && card.muid != PaymentCardType.SAMSUNG_PAY.name
        ) {
            checkIfCardExpired(card)
        }
        // True only for the exact status "PENDING"; any other value or null gives false.
        achPending.value =
            editPaymentScreenFields.registrationStatus.value == "PENDING"

    }

    /**
     * The checkbox ends up in one of three states. A card that is not the default is enabled with
     * the make-default text. A default wallet is checked and disabled. A default card is shown as
     * not default and left enabled when a ready wallet is flagged default in user settings;
     * otherwise it is checked and disabled. The text set before the launch shows until the
     * coroutine runs.
     */
    private fun initDefaultStatus(card: PaymentCard) {
        editPaymentScreenFields.makeCardDefaultText.value = R.string.default_method

            viewModelScope.launch {
                if (!card.isDefault) {
                    editPaymentScreenFields.enabledCheckBox.value = card.isDefault.not()
                    editPaymentScreenFields.makeCardDefaultText.value = R.string.make_default_method
                } else {
                    if (editPaymentScreenFields.variation.value == EditPaymentScreenVariation.WALLET) {
                        editPaymentScreenFields.enabledCheckBox.value = card.isDefault.not()
                        editPaymentScreenFields.checkedCheckBox.value = card.isDefault
                        isChangedProgrammatically = card.isDefault
                        editPaymentScreenFields.makeCardDefaultText.value = R.string.default_method
                    } else {
                        // Suspends while the settings and wallet status are read on
                        // Dispatchers.Default, then resumes on viewModelScope's main thread to set
                        // the fields.
                        if (checkIfWalletIsDefault()) {
                            editPaymentScreenFields.enabledCheckBox.value = true
                            editPaymentScreenFields.checkedCheckBox.value = false
                            editPaymentScreenFields.makeCardDefaultText.value = R.string.make_default_method
                        } else {
                            editPaymentScreenFields.checkedCheckBox.value = card.isDefault
                            editPaymentScreenFields.enabledCheckBox.value = card.isDefault.not()
                            isChangedProgrammatically = card.isDefault
                        }
                    }
                }
            }

    }



    /**
     * checks if a ready Google Pay or Samsung Pay wallet is marked as default in the user settings
     */
    private suspend fun checkIfWalletIsDefault(): Boolean {
        // A null settings list makes both flags false. For example, Google Pay READY with its
        // setting VAL "1" gives true, but VAL "0" gives false unless Samsung Pay is Ready and
        // flagged "1".
        return withContext(Dispatchers.Default) {
            val userSettings = userAccountDao.getUserSettings()
            val gPayStatus = digitalWalletsUtility.checkGooglePay()
            val sPayStatus = digitalWalletsUtility.checkSamsungPayStatus()
            val defaultGPay =
                userSettings?.firstOrNull { it.NM == UserSettingsFields.defaultGPay }?.VAL == "1"
            val defaultSPay =
                userSettings?.firstOrNull { it.NM == UserSettingsFields.defaultSPay }?.VAL == "1"
            return@withContext (gPayStatus == GooglePayStatus.READY && defaultGPay) || (sPayStatus == SamsungPayStatus.Ready && defaultSPay)
        }
    }


    /**
     * Checking accounts return "CHECKING"; for other cards cardSubType is used, and cardType only
     * when cardSubType is null.
     */
    private fun PaymentCard.getFieldCardType(): String? {
        return if (accountType == "CHECKING") accountType
        else cardSubType ?: cardType
    }

    /**
     * The order of the branches matters: a wallet muid wins even if the sub type or account type
     * would also match a later branch.
     */
    private fun PaymentCard.getPaymentScreenVariation(): EditPaymentScreenVariation {
        return when {
            muid == PaymentCardType.GOOGLE_PAY.name
                    || muid == PaymentCardType.SAMSUNG_PAY.name -> EditPaymentScreenVariation.WALLET
            cardSubType == PaymentCardType.MASTERPASS.name -> EditPaymentScreenVariation.MASTERPASS
            accountType == "CHECKING" -> EditPaymentScreenVariation.CHECKING
            cardType == "PELSANIA" -> EditPaymentScreenVariation.PELSANIA
            else -> EditPaymentScreenVariation.DEBIT_CREDIT
        }
    }

    /**
     * Wallets show their cardType text instead of the masked number ending in last4digit.
     */
    private fun PaymentCard.getPaymentCardNumber(): String? {
        val cardData = "••••    ••••    ••••    $last4digit"
        return if (muid == PaymentCardType.GOOGLE_PAY.name
            || muid == PaymentCardType.SAMSUNG_PAY.name
        ) this.cardType else cardData
    }

    /**
     * MMYY is parsed by position, so a string shorter than two characters or holding non-digits
     * throws. Calendar.MONTH is zero-based, so one is added, and the year is compared as two
     * digits. Example: "0325" gives month 3 and year 25; with the current two-digit year 25 and
     * month index 2, the status is EXPIRING SOON; with index 3 it is EXPIRED.
     */
    private fun checkIfCardExpired(card: PaymentCard) {
        // expiry date is stored as MMYY
        val expiryDate = card.expiryDate!!
        val cardExpiryMonth = expiryDate.substring(0, 2).toInt()
        val cardExpiryYear = expiryDate.substring(2).toInt()

        val calender = Calendar.getInstance()
        val currentMonth = calender.get(Calendar.MONTH)
        val currentYear = calender.get(Calendar.YEAR) % 100

        if (cardExpiryYear == currentYear && currentMonth + 1 == cardExpiryMonth)
            editPaymentScreenFields.expirationStatus.value = "EXPIRING SOON"
        else if (currentYear > cardExpiryYear || (currentYear == cardExpiryYear && currentMonth + 1 > cardExpiryMonth))
            editPaymentScreenFields.expirationStatus.value = "EXPIRED"
        else
            editPaymentScreenFields.expirationStatus.value = ""
    }

    /**
     * Each kind of method sends its own pair of wallet flags: Google Pay sends ("0", "1"), Samsung
     * Pay ("1", "0") and an ordinary card ("0", "0"), the last only after its make-default call
     * succeeds.
     */
    fun onCheckedChanged() {
        if (!isChangedProgrammatically) {
            showLoadingForMakeDefault.value = true
            launch {
                val responsePair =
                    when {
                        card.muid == PaymentCardType.GOOGLE_PAY.name -> {
                            userSpecificPreferences.defaultPaymentType = PaymentType.GooglePay
                            accountWalletUseCase.execute(EditDigitalWalletParams("0", "1"))
                        }
                        card.muid == PaymentCardType.SAMSUNG_PAY.name ->
                        {
                            userSpecificPreferences.defaultPaymentType = PaymentType.SamsungPay
                            accountWalletUseCase.execute(EditDigitalWalletParams("1", "0"))
                        }
                        else -> {
                            // cuid must be non-null here or the coroutine throws.
                            val makeDefaultPair = makeDefaultCardUseCase.execute(
                                CardParams(card.muid, card.cuid!!)
                            )
                            // A failed make-default request is the result and leaves the wallet
                            // flags as they are; otherwise the result is that of the wallet call.
                            if (makeDefaultPair.first == null) Pair(false, makeDefaultPair.second)
                            else accountWalletUseCase.execute(EditDigitalWalletParams("0", "0"))
                        }
                    }
                // On failure the checkbox is unchecked, and the flag is set so that the change
                // this triggers does not send another request.
                if (responsePair.first == false) {
                    showLoadingForMakeDefault.value = false
                    errorResponse.value = responsePair.second
                    editPaymentScreenFields.checkedCheckBox.value = false
                    isChangedProgrammatically = true
                } else {
                    // The refreshed list is not used here; the view learns of success through
                    // isMakeDefault and navigateNextScreen.
                    paymentListUseCase.execute(null)
                    isMakeDefault = true
                    navigateNextScreen.value = true
                    editPaymentScreenFields.enabledCheckBox.value = false
                    editPaymentScreenFields.makeCardDefaultText.value = R.string.default_method
                    isChangedProgrammatically = false

                }
            }
        } else
            isChangedProgrammatically = false
    }


    fun onDeleteClicked() {
        onDeleteClicked.value = true
    }

    /**
     * Compares "checking" ignoring case. Any other type is lowercased and then capitalized, so
     * "VISA" becomes "Visa"; a null cardType gives null.
     */
    fun getFormattedCardTypeForDeletion(card: PaymentCard) =
        if (card.accountType.equals("checking", true))
            "Checking"
        else
            card.cardType?.lowercase()?.capitalize()


    /**
     * A null or empty first value from the delete call counts as failure, and the error falls back
     * to the unknown response code as text. On success the list is reloaded: if the deleted card
     * was the default and no verified card remains, the default moves to a wallet before
     * navigating. A list error is shown without navigating, and a result with both values null
     * still navigates.
     */
    fun onDeleteConfirmed() {
        showLoadingForDelete.value = true
        launch {
            // cuid must be non-null or the coroutine throws before any request.
            val responsePair = deleteCardUseCase.execute(
                (CardParams(card.muid, card.cuid!!))
            )
            if (responsePair.first.isNullOrEmpty()) {
                showLoadingForDelete.value = false
                errorResponse.value =
                    responsePair.second ?: ResponseCode.UNKNOW_RESPONSECODE.value.toString()
            } else {
                val listPair = paymentListUseCase.execute(null)
                if (listPair.first != null) {
                    if (card.isDefault) {
                        val verifiedCards = getVerifiedCards(listPair.first!!)
                        if (verifiedCards.isEmpty())
                            setWalletAsDefault()
                        else
                            navigateNextScreen.value = true
                    } else
                        navigateNextScreen.value = true
                } else if (listPair.second != null) {
                    errorResponse.value = listPair.second
                } else
                    navigateNextScreen.value = true
            }
        }
    }


    /**
     * Google Pay is chosen over Samsung Pay when both are ready. If neither is ready, no request
     * is sent. The wallet result is not checked, so navigation happens in every case.
     */
    fun setWalletAsDefault() {
        viewModelScope.launch {
            val gPayStatus = digitalWalletsUtility.checkGooglePay()
            val sPayStatus = digitalWalletsUtility.checkSamsungPayStatus()
            if (gPayStatus == GooglePayStatus.READY) {
                userSpecificPreferences.defaultPaymentType = PaymentType.GooglePay
                accountWalletUseCase.execute(EditDigitalWalletParams("0", "1"))
            } else if (sPayStatus == SamsungPayStatus.Ready) {
                userSpecificPreferences.defaultPaymentType = PaymentType.SamsungPay
                accountWalletUseCase.execute(EditDigitalWalletParams("1", "0"))
            }
            navigateNextScreen.value = true
        }
    }

    /**
     * A null registrationStatus counts as "", so that card stays in the result; the pending check
     * ignores case.
     */
    fun getVerifiedCards(cards: List<PaymentCard>): MutableList<PaymentCard> {
        return cards.filter { !(it.registrationStatus?:"").equals(Constants.CheckingCardKeys.pending,true)
        }.toMutableList()
    }


    /**
     * Reads the stored cards through the class scope, so cardList is set on the main thread.
     */
    fun refreshCard() {
        launch {
            cardList.value = userAccountDao.getUserCards()
        }
    }

    /**
     * The local card is marked ENROLLED at once, before the list request runs, and the request's
     * result is not used here.
     */
    fun getPaymentCards() {
        card.registrationStatus = "ENROLLED"
        launch {
            paymentListUseCase.execute(null)
        }
    }

    fun onHelpIconClicked() {
        showInfoBottomSheet.value = true
    }

    /**
     * Cancels only this class's job; coroutines in viewModelScope keep running, and later launch
     * calls in this scope start already cancelled.
     */
    fun cancelJob() {
        coroutineContext.cancel()
    }

    /**
     * viewModelScope is cancelled by ViewModel itself; the custom job has to be cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
