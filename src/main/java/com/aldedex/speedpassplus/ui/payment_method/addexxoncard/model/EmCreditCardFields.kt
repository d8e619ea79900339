/*
 * Holds the card and billing fields of a payment form as a data-binding observable, with one
 * ObservableField per input that holds a string resource id for its error or null for none. Every
 * setter notifies binding; those for billingAddress, cardNo, city, nameOnCard and zipCode also
 * clear their own error, while cardNumber, cvc, expiryDate and state keep it until the next
 * validation. Each companion validator takes an instance, sets or clears the matching error and
 * returns true only when the field passes.
 */
package com.aldedex.speedpassplus.ui.payment_method.addexxoncard.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import cardform.CardType
import com.aldedex.speedpassplus.R
import format.removeSeparators
import java.text.SimpleDateFormat
import java.util.Date

class EmCreditCardFields : BaseObservable() {

    var billingAddress: String? = null
        @Bindable get
        set(value) {
            field = value
            this.billingAddressError.set(null)
            notifyPropertyChanged(4)
        }
    val billingAddressError = ObservableField<Int>()
    /**
     * cardActualType and cardUIType have plain setters, so assigning them sends no change
     * notification.
     */
    var cardActualType: CardType? = null
        @Bindable get

    var cardNo: String? = null
        @Bindable get
        set(value) {
            field = value
            this.cardNoError.set(null)
            notifyPropertyChanged(6)
        }

    val cardNoError = ObservableField<Int>()

    var cardNumber: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(7)
        }
    val cardNumberError = ObservableField<Int>()
    /**
     * Toggled together with cardNumberError by isCardTypeValid and validateCardNumber; the
     * cardNumber setter leaves both untouched.
     */
    val cardNumberErrorEnabled = ObservableBoolean(false)

    var cardUIType: CardType? = null
        @Bindable get

    var city: String? = null
        @Bindable get
        set(value) {
            field = value
            this.cityError.set(null)
            notifyPropertyChanged(10)
        }
    val cityError = ObservableField<Int>()

    var cvc: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(14)
        }
    val cvcError = ObservableField<Int>()

    var expiryDate: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(18)
        }
    val expiryDateError = ObservableField<Int>()

    var nameOnCard: String? = null
        @Bindable get
        set(value) {
            field = value
            this.nameOnCardError.set(null)
            notifyPropertyChanged(30)
        }

    val nameOnCardError = ObservableField<Int>()

    var state: String? = null
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(41)
        }
    val stateError = ObservableField<Int>()

    var zipCode: String? = null
        @Bindable get
        set(value) {
            field = value
            this.zipCodeError.set(null)
            notifyPropertyChanged(48)
        }
    val zipCodeError = ObservableField<Int>()

    /**
     * XOMB and UNKNOWN are rejected; any other value, null included, passes and clears the card
     * number error.
     */
    fun isCardTypeValid(): Boolean =
        if (cardUIType == CardType.XOMB || cardUIType == CardType.UNKNOWN) {
            cardNumberErrorEnabled.set(true)
            cardNumberError.set(R.string.invalid_card_number)
            false
        } else {
            cardNumberErrorEnabled.set(false)
            cardNumberError.set(null)
            true
        }

    companion object {
        const val CARD_NUMBER_DIGITS_COUNT = 16
        const val CARD_NUMBER_LEADING_HALF_DIGITS_COUNT = 8

        @JvmStatic
        fun validateCardNumber(emCreditCardFields: EmCreditCardFields): Boolean {
            var flag = false
            when (
                if (emCreditCardFields.cardNumber != null) emCreditCardFields.cardNumber?.removeSeparators().orEmpty()
                    .length else 0
            ) {
                in 0..15 -> {
                    if (
                        (if (emCreditCardFields.cardNumber != null) emCreditCardFields.cardNumber?.removeSeparators().orEmpty()
                            .length else 0) > 8
                    ) {
                        if (emCreditCardFields.cardUIType == CardType.XOMB ||
                            emCreditCardFields.cardUIType == CardType.UNKNOWN)
                        {
                            emCreditCardFields.cardNumberErrorEnabled.set(true)
                            emCreditCardFields.cardNumberError.set(R.string.invalid_card_number)
                            return flag
                        }
                    }
                    emCreditCardFields.cardNumberErrorEnabled.set(true)
                    emCreditCardFields.cardNumberError.set(R.string.invalid_card_number)
                }

                else -> {
                    if (emCreditCardFields.isCardTypeValid()) {
                        emCreditCardFields.cardNumberErrorEnabled.set(false)
                        emCreditCardFields.cardNumberError.set(null)
                        flag = true
                    }
                }
            }
            return flag
        }

        @JvmStatic
        fun validateBillingAddress(emCreditCardFields: EmCreditCardFields): Boolean {
            var flag = false
            // Any non-empty address passes, and null or an empty string fails.
            if ((emCreditCardFields.billingAddress?.length ?: 0) < 1) {
                emCreditCardFields.billingAddressError.set(R.string.billing_address_error)
            } else {
                emCreditCardFields.billingAddressError.set(null)
                flag = true
            }
            return flag
        }

        @JvmStatic
        fun validateCvc(emCreditCardFields: EmCreditCardFields): Boolean {
            var flag = false
            // Only the length is checked, so three characters of any kind pass and null fails.
            if ((emCreditCardFields.cvc?.length ?: 0) < 3) {
                emCreditCardFields.cvcError.set(R.string.invalid_cvc)
            } else {
                emCreditCardFields.cvcError.set(null)
                flag = true
            }
            return flag
        }

        @JvmStatic
        fun validateCardNo(emCreditCardFields: EmCreditCardFields): Boolean {
            var flag = false
            // Uses the same three-character minimum as the CVC, applied to cardNo, which is
            // separate from cardNumber.
            if ((emCreditCardFields.cardNo?.length ?: 0) < 3) {
                emCreditCardFields.cardNoError.set(R.string.card_no_error)
            } else {
                emCreditCardFields.cardNoError.set(null)
                flag = true
            }
            return flag
        }

        @JvmStatic
        fun validateCity(emCreditCardFields: EmCreditCardFields): Boolean {
            var flag = false
            if ((emCreditCardFields.city?.length ?: 0) < 1) {
                emCreditCardFields.cityError.set(R.string.city_error)
            } else {
                emCreditCardFields.cityError.set(null)
                flag = true
            }
            return flag
        }

        @JvmStatic
        fun validateExpiryDate(emCreditCardFields: EmCreditCardFields): Boolean {
            var flag = false
            // Needs at least five characters, the length of MM/YY.
            if ((emCreditCardFields.expiryDate?.length ?: 0) < 5) {
                emCreditCardFields.expiryDateError.set(R.string.invalid_expiration_date)
            } else {
                // The month is the part before the first slash, and the year is the last two
                // characters after it; with no slash the year is empty, sorts below the current
                // year and is rejected.
                val str = emCreditCardFields.expiryDate!!.split("/").get(0)
                val str1 = emCreditCardFields.expiryDate!!.split("/").getOrElse(1) { "" }.takeLast(2)
                val date = Date()
                // The current year is given as two digits and compared with the card year as
                // strings, so a card year that sorts below it counts as expired.
                val obj = SimpleDateFormat("yy").format(date)
                // Month is compared against the zero-based Date.month, so the current month still passes
                val flag1 =
                    if (str1 == obj) (str.toIntOrNull() ?: 0) <= date.month else str1.compareTo(obj) < 0

                // flag1 true means expired. In the fourth month Date.month is 3, so a same-year
                // card with month 03 is rejected and 04 passes; a month that does not parse
                // becomes 0 and is rejected in the current year.
                if (flag1) {
                    emCreditCardFields.expiryDateError.set(R.string.invalid_expiration_date)
                } else {
                    emCreditCardFields.expiryDateError.set(null)
                    flag = true
                }
            }
            return flag
        }

        @JvmStatic
        fun validateNameOnCard(emCreditCardFields: EmCreditCardFields): Boolean {
            var flag = false
            // Names shorter than three characters, or null, fail.
            if ((emCreditCardFields.nameOnCard?.length ?: 0) < 3) {
                emCreditCardFields.nameOnCardError.set(R.string.name_on_card_error)
            } else {
                emCreditCardFields.nameOnCardError.set(null)
                flag = true
            }
            return flag
        }

        @JvmStatic
        fun validateState(emCreditCardFields: EmCreditCardFields): Boolean {
            var flag = false
            // A state needs two characters, and because the state setter does not clear this error
            // it stays until validateState runs again.
            if ((emCreditCardFields.state?.length ?: 0) < 2) {
                emCreditCardFields.stateError.set(R.string.short_state_error)
            } else {
                emCreditCardFields.stateError.set(null)
                flag = true
            }
            return flag
        }

        @JvmStatic
        fun validateZipCode(emCreditCardFields: EmCreditCardFields): Boolean {
            var flag = false
            // Zip codes need at least five characters, and only the length is checked.
            if ((emCreditCardFields.zipCode?.length ?: 0) < 5) {
                emCreditCardFields.zipCodeError.set(R.string.short_zip_code_error)
            } else {
                emCreditCardFields.zipCodeError.set(null)
                flag = true
            }
            return flag
        }
    }
}
