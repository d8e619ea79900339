/*
 * Backs a screen that edits a saved payment card. init copies the card into the bindable
 * CreditCardFields, masks the number down to its last four digits and flags an expired or
 * soon-expiring date. The focus listeners and onStateCodeChanged validate single fields as the
 * user moves between inputs. onSaveClicked validates every field for the screen type, sends the
 * update and, on success, reloads the payment list before signalling navigation. Call init first,
 * because card and screenType are lateinit.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.domain.payment_methods.PaymentListUseCase
import com.aldedex.speedpassplus.domain.payment_methods.UpdateCardDetailsUseCase
import com.aldedex.speedpassplus.domain.payment_methods.UpdateCardParams
import com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model.CreditCardFields
import java.util.Calendar
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class UpdatePaymentScreenViewModel(
    var updateCardDetailsUseCase: UpdateCardDetailsUseCase,
    var paymentListUseCase: PaymentListUseCase
) : ViewModel() {

    val showLoading = SingleLiveEvent<Boolean>()
    val navigateNextScreen = SingleLiveEvent<Boolean>()
    val errorResponse = SingleLiveEvent<String>()

    lateinit var card: PaymentCard
    var cardFields: CreditCardFields = CreditCardFields()
    /**
     * Only checkChanges sets this flag, and no code shown resets it, so it stays true once set.
     */
    var isDirty: Boolean = false
    lateinit var screenType: String
    var isSuccessBack: Boolean = false

    fun init(card: PaymentCard, screenType: String) {
        this@UpdatePaymentScreenViewModel.card = card
        this@UpdatePaymentScreenViewModel.screenType = screenType
        cardFields.cardType.set(card.cardType)
        cardFields.cardNumber.set(
            "\u2022\u2022\u2022\u2022    \u2022\u2022\u2022\u2022    \u2022\u2022\u2022\u2022    ${card.last4digit}"
        )
        cardFields.initiateExpiryDate = card.expiryDate
        cardFields.expiryDate = cardFields.initiateExpiryDate
        // The card type is matched against the enum name regardless of case. Only AMEX raises the
        // CVV limit to 4; other types keep the CreditCardFields default.
        if (card.cardType.equals(PaymentCardType.AMEX.name, true))
            cardFields.cvvMaxLength.set(4)

        checkIfCardExpired(card)
    }

    // Expiry date is stored as MMYY
    private fun checkIfCardExpired(card: PaymentCard) {
        // The expiry date must be non-null and must start with a two-digit month, or the line or
        // the parse throws. For example, "0325" gives month 3 and year 25.
        val expiryDate = card.expiryDate!!
        val monthBegin = expiryDate.substring(0, 2)
        val expiryMonth = Integer.parseInt(monthBegin)
        val yearBegin = expiryDate.substring(2, expiryDate.length)
        val expiryYear = Integer.parseInt(yearBegin)

        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, which is why the comparisons below add 1.
        val cal_month = calendar[Calendar.MONTH]
        // The year is cut to two digits to match the stored format, so 2025 becomes 25.
        val currentYear = calendar[Calendar.YEAR] % 100

        // Example in March 2025: "0325" is expiring soon, "0225" is expired, and "0425" sets no
        // error.
        if (expiryYear == currentYear && cal_month + 1 == expiryMonth) {
            cardFields.expiryDateError.set(R.string.expiring_soon)
            cardFields.isExpiringSoon = true
        } else if (currentYear > expiryYear || (currentYear == expiryYear && cal_month + 1 > expiryMonth)) {
            cardFields.expiryDateError.set(R.string.expired)
            cardFields.isExpired = true
        }
    }

    var onExpiryDateFocusChanged: View.OnFocusChangeListener? = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            cardFields.validateExpiryDate(hasFocus)
        }

    }

    var cVVFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

        cardFields.validateCVV(hasFocus)

    }

    var cityFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            cardFields.validateCity(hasFocus)
        }
    }

    var zipCodeFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            cardFields.validateZipCode(hasFocus)
        }
    }

    fun onStateCodeChanged() {
        cardFields.validateStateCode()

    }

    fun onSaveClicked() {

        // Invalid input does nothing here and the loading indicator stays off, so the field errors
        // are left for CreditCardFields to show.
        if (cardFields.isValid(screenType)) {
            showLoading.value = true
            viewModelScope.launch {
                val params = UpdateCardParams(card.muid, cardFields, screenType)
                val pair: Pair<String?, String?> = updateCardDetailsUseCase.execute(params)
                // A null or empty first value counts as failure, and the second value becomes the
                // error message. On success the loading flag is not cleared, because the screen is
                // left.
                if (pair.first.isNullOrEmpty()) {
                    showLoading.value = false
                    errorResponse.value = pair.second
                } else {
                    // The list is refreshed before navigating, so the next screen sees the updated
                    // card.
                    paymentListUseCase.execute(null)
                    navigateNextScreen.value = true
                }
            }
        }
    }

    fun checkChanges(): Boolean {
        // The slash is removed so that a field value such as "03/25" can be compared with the
        // stored "0325".
        val expiryDate = cardFields.expiryDate!!.replace("/", "")
        if ((this.card.expiryDate != expiryDate && expiryDate != "") || !cardFields.areOtherFieldsEmpty()) {
            isDirty = true
        }
        return isDirty
    }

    /**
     * Cancels any running asynchronous calls.
     */
    fun cancelJob() {
        // Cancels the coroutines running in viewModelScope; a save after this call still runs.
        viewModelScope.coroutineContext.cancelChildren()
    }
}
