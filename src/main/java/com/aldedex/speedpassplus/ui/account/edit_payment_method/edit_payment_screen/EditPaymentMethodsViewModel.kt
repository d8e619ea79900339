/*
 * Drives the screen that edits one saved payment method. updateCard stores the card, works out
 * whether it is the default, and fills the shared EditPaymentScreenFields inside viewModelScope:
 * type, variation, masked number, status and checkbox. Checkbox changes go through
 * onCheckedChanged, which ignores changes the view model made itself and otherwise asks the
 * repository to make the card the default. Delete, help and verification actions post one-shot
 * SingleLiveEvents for the view, and successful repository results call updateCard again so the
 * fields follow card. updateCard must run before any method that reads card.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.payment_methods.PaymentMethodsRepository
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.EditPaymentScreenFields
import com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen.model.EditPaymentScreenVariation
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

// Masked card number groups shown before the last four digits
const val CARD_PREFIX = "\u2022\u2022\u2022\u2022    \u2022\u2022\u2022\u2022    \u2022\u2022\u2022\u2022    "
const val CARD_TYPE_CHECKING = "CHECKING"

class EditPaymentMethodsViewModel @Inject constructor(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ViewModel() {

    /**
     * Set only by updateCard and read by every action, so reading it before updateCard throws
     * UninitializedPropertyAccessException.
     */
    lateinit var card : PaymentCard
    /**
     * True after updateCheckbox changed the checkbox value itself, so the next onCheckedChanged is
     * swallowed instead of starting makeDefault.
     */
    var lockCheckboxChange = false

    var showInfoBottomSheet = SingleLiveEvent<Unit>()
    val showLoadingForMakeDefault = SingleLiveEvent<Boolean>()
    val showLoadingForDelete = SingleLiveEvent<Boolean>()

    val showMakeDefaultSuccess = SingleLiveEvent<Unit>()
    val showDeleteSuccess = SingleLiveEvent<Unit>()
    val onDeleteClicked = SingleLiveEvent<Unit>()
    val errorResponse = SingleLiveEvent<String>()
    val achPending = MutableLiveData<Boolean>()

    var editPaymentScreenFields = EditPaymentScreenFields()

    fun updateCard(card: PaymentCard) {
        this.card = card
        // isPaymentCardDefault may suspend on the repository, so all field updates happen inside
        // this coroutine rather than at once.
        viewModelScope.launch {
            val isCardDefault = isPaymentCardDefault()
            updateEditPaymentFields(card,isCardDefault)
            // Expiry is checked only for cards that are neither checking nor wallet, because
            // checkIfCardExpired requires a non-null expiryDate.
            if (editPaymentScreenFields.cardType.value != "CHECKING" && !card.isWallet)
                checkIfCardExpired(card)

            // Only the exact status "PENDING" counts as pending; any other value, including null,
            // gives false.
            achPending.value = editPaymentScreenFields.registrationStatus.value == "PENDING"
        }
    }

    private fun updateEditPaymentFields(card: PaymentCard, isCardDefault: Boolean) {
        editPaymentScreenFields.apply {
            cardType.value = getFieldCardType(card)
            variation.value = getPaymentScreenVariation(card)
            cardNumber.value = getPaymentCardNumber(card)
            registrationStatus.value = card.registrationStatus
            this.isDefault.value = isCardDefault
            updateCheckbox(isCardDefault)
        }
    }

    private fun updateCheckbox(checked: Boolean) {
        // The lock is set only when the new value differs from the current one, for example going
        // from false to true; setting the same value leaves it false.
        lockCheckboxChange = editPaymentScreenFields.checkedCheckBox.value != checked
        editPaymentScreenFields.checkedCheckBox.value = checked
    }

    /**
     * A card not flagged default is never default, and a default wallet card always is. Any other
     * card flagged default counts only while the repository reports that the wallet is not the
     * default.
     */
    internal suspend fun isPaymentCardDefault(): Boolean = when {
        !card.isDefault -> false
        card.isWallet -> true
        else -> !paymentMethodsRepository.isWalletDefault()
    }

    private fun getFieldCardType(card: PaymentCard): String? {
        return when {
            // A checking account shows its account type; otherwise the sub type is preferred over
            // the card type.
            card.accountType.equals("CHECKING") -> card.accountType
            card.cardSubType != null -> card.cardSubType
            else -> card.cardType
        }
    }

    private fun getPaymentScreenVariation(card: PaymentCard) = when {
        // The branches are checked in order, so a wallet card with a MASTERPASS sub type still
        // gets WALLET.
        card.isWallet -> EditPaymentScreenVariation.WALLET
        card.cardSubType == PaymentCardType.MASTERPASS.name -> EditPaymentScreenVariation.MASTERPASS
        card.accountType == "CHECKING" -> EditPaymentScreenVariation.CHECKING
        card.cardType.equals("PELSANIA") -> EditPaymentScreenVariation.PELSANIA
        else -> EditPaymentScreenVariation.DEBIT_CREDIT
    }

    private fun getPaymentCardNumber(card: PaymentCard): String? {
        // Google Pay and Samsung Pay entries show their card type text instead of masked digits.
        return if(card.muid == PaymentCardType.GOOGLE_PAY.name || card.muid == PaymentCardType.SAMSUNG_PAY.name){
            card.cardType
        } else {
            "\u2022\u2022\u2022\u2022    \u2022\u2022\u2022\u2022    \u2022\u2022\u2022\u2022    " + card.last4digit
        }
    }

    private fun checkIfCardExpired(card: PaymentCard) {
        val expiryDate = card.expiryDate!!
        // Expects the first two characters to be the month and the rest to be a two-digit year,
        // compared with the current year modulo 100.
        val expMonth = expiryDate.substring(0, 2).toInt()
        val expYr = expiryDate.substring(2, expiryDate.length).toInt()
        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, which is why one is added to it below.
        val currentMonth = calendar.get(Calendar.MONTH)
        val currentYear = calendar.get(Calendar.YEAR) % 100
        // Example: the current month index is 2, so currentMonth + 1 is 3. A card with month 3 in
        // the current year is EXPIRING SOON, month 2 is EXPIRED, and any later year gives an empty
        // status.
        if (expYr == currentYear && currentMonth + 1 == expMonth)
            editPaymentScreenFields.expirationStatus.value =
                "EXPIRING SOON"
        else if (currentYear > expYr || (currentYear == expYr && currentMonth + 1 > expMonth)) {
            editPaymentScreenFields.expirationStatus.value =
                "EXPIRED"
        } else editPaymentScreenFields.expirationStatus.value = ""

    }

    fun onCheckedChanged() {
        if (lockCheckboxChange)
            lockCheckboxChange = false
        else
            makeDefault()
    }

    private fun makeDefault() {
        showLoadingForMakeDefault.value = true
        viewModelScope.launch {
            val (isSuccess, error) = paymentMethodsRepository.makeDefault(card)
            if (isSuccess) {
                showMakeDefaultSuccess.value = Unit
                // The local flag is set before calling updateCard, so the isDefault field and the
                // checkbox show the new default.
                card.isDefault = true
                updateCard(card)
            } else {
                showLoadingForMakeDefault.value = false
                errorResponse.value = error
                // Resets the checkbox to unchecked; this sets the lock, so the callback that
                // follows does not retry makeDefault.
                updateCheckbox(false)
            }
        }
    }

    fun onDeleteClicked() {
        onDeleteClicked.value = Unit
    }

    /**
     * Matches "checking" without regard to case; otherwise the card type is lowercased and then
     * capitalized, so "VISA" becomes "Visa".
     */
    fun getFormattedCardTypeForDeletion(card: PaymentCard): String? {
        return when {
            card.accountType.equals("checking", true) -> "Checking"
            else -> card.cardType?.lowercase()?.capitalize()
        }
    }

    fun onDeleteConfirmed() {
        showLoadingForDelete.value = true
        viewModelScope.launch {
            val (isSuccess, error) = paymentMethodsRepository.delete(card)
            if (isSuccess) {
                showDeleteSuccess.value = Unit
            } else {
                showLoadingForDelete.value = false
                errorResponse.value = error
            }
        }
    }

    /*
    * Marks the local card as enrolled, shows it so and saves it through the repository
    *  */
    fun onCheckingAccountCardVerified() {
        // Changed on the shared card object, so updateCard and the repository save below both see
        // "ENROLLED".
        card.registrationStatus = "ENROLLED"
        // The result arrives after onStart has shown the card, so the fields are updated here.
        updateCard(card)
        viewModelScope.launch {
            paymentMethodsRepository.updateCard(card)
        }
    }

    fun onHelpIconClicked() {
        showInfoBottomSheet.value = Unit
    }

    fun refreshCard() {
        viewModelScope.launch {
            // Looks the card up by muid in the fresh list; if it is no longer there, nothing is
            // updated.
            paymentMethodsRepository.getPaymentMethods().find { it.muid == card.muid }?.let {
                updateCard(it)
            }
        }
    }

    fun cancelJob() {
        // Cancels the coroutines running in viewModelScope; coroutines launched later in this view
        // model still run.
        viewModelScope.coroutineContext.cancelChildren()
    }
}
