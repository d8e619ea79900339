/*
 * Holds the editable values of a card entry form as a data binding observable and validates them.
 * Each bindable setter stores the value and notifies the binding under its own field id. Each
 * error field holds a string resource id to show, or null to clear it. The validators share one
 * pattern: a too-short value with isFocused true clears the error and passes, while with isFocused
 * false it sets the error and fails. isValid calls them all with isFocused false.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardFragment
import java.text.SimpleDateFormat
import java.util.Date

class CreditCardFields : BaseObservable() {

    @get:Bindable
    var cardNumber: String? = null
        set(value) {
            field = value
            // Each setter passes a different literal id to notifyPropertyChanged, which tells
            // bound views which property changed.
            notifyPropertyChanged(6)
        }

    @get:Bindable
    var expiryDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(16)
        }

    @get:Bindable
    var cvv: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(12)
        }

    @get:Bindable
    var city: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(8)
        }

    @get:Bindable
    var zipCode: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(53)
        }

    @get:Bindable
    var state: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(46)
        }


    var cardNumberError : ObservableField<Int?> = ObservableField()
    var expiryDateError : ObservableField<Int?> = ObservableField()
    var cvvError : ObservableField<Int?> = ObservableField()
    var zipCodeError : ObservableField<Int?> = ObservableField()
    var cityError : ObservableField<Int?> = ObservableField()
    var stateError : ObservableField<Int?> = ObservableField()


    @get:Bindable
    var cardType: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(7)
            // A new card type clears any entered CVV, because validateCVV asks for 4 digits with
            // AMEX and 3 otherwise; the cvv setter then sends its own notification.
            if (!cvv.isNullOrEmpty()) {
                cvv = ""
            }
        }

    fun validateZipCode(isFocused: Boolean = false): Boolean {
        // The elvis operator binds tighter than "<", so a null zip counts as length 0. For
        // example, "1234" fails unless focused, and "12345" passes.
        if (zipCode?.length ?: 0 < 5) {
            if (!isFocused) {
                zipCodeError.set(R.string.zip_code_error)
                return false
            } else {
                zipCodeError.set(null)
            }
        } else {
            zipCodeError.set(null)
        }
        return true
    }

    fun validateCity(isFocused: Boolean = false): Boolean {
        // Any single character is enough for a city.
        if (city?.length ?: 0 < 1) {
            if (!isFocused) {
                cityError.set(R.string.city_error)
                return false
            } else {
                cityError.set(null)
            }
        } else {
            cityError.set(null)
        }
        return true
    }

    fun validateCVV(isFocused: Boolean = false): Boolean {
        // The match on the AMEX name is case-sensitive, and a null cardType never matches, so it
        // gets 3.
        val cvcLength: Int =
            if (cardType.equals(AddCreditCardFragment.CardType.AMEX.cardName, ignoreCase = false)) 4 else 3
        if (cvv?.length ?: 0 < cvcLength) {
            if (!isFocused) {
                cvvError.set(R.string.invalid_cvv)

                return false
            } else {
                cvvError.set(null)
            }
        } else {
            cvvError.set(null)
        }
        return true
    }

    fun validateExpiryDate(isFocused: Boolean = false): Boolean {
        // Values under 5 characters count as short. Longer ones are split on "/" into month and
        // year, and the past-date check applies even while focused, so "12/23" fails from 2024
        // onward.
        if (expiryDate?.length ?: 0 < 5) {

            if (!isFocused) {
                expiryDateError.set(R.string.invalid_expiry_date)
                return false
            } else {
                expiryDateError.set(null)
            }


        } else if (isMonthFromPast(
                expiryDate!!.split("/")[0],
                expiryDate!!.split("/")[1]
            )
        ) {
            expiryDateError.set(R.string.invalid_expiry_date)
            return false
        } else {
            expiryDateError.set(null)
        }
        return true
    }

    // Date.month is zero-based, so "<=" means the expiry month lies before the current one
    private fun isMonthFromPast(expiry: String, expiryYear: String): Boolean {
        val currentDate = Date()
        // Matches when the two digit year is before the current one, or equals it with an earlier
        // month; for example, "03/24" fails from April 2024 onward.
        val currentYear = SimpleDateFormat("yy").format(currentDate)
        // A year that is not a number makes this first test false instead of throwing.
        return expiryYear.toIntOrNull()?.let { it < currentYear.toInt() } == true
                || (expiryYear == currentYear && expiry.toInt() <= currentDate.month)
    }


    fun isCardNumberValid(isFocused: Boolean = false): Boolean {
        val isAmex: Boolean =
            cardType.equals(AddCreditCardFragment.CardType.AMEX.cardName, ignoreCase = false)

        // Lengths count every character of the string: AMEX needs at least 16 and other types at
        // least 19.
        if ((isAmex && cardNumber?.length ?: 0 < 16) || (!isAmex && cardNumber?.length ?: 0 < 19)) {
            when {
                isFocused -> {
                    cardNumberError.set(null)
                }
                else -> {
                    cardNumberError.set(R.string.invalid_card_number)
                    return false
                }
            }
        } else {
            cardNumberError.set(null)
        }
        return true
    }

    fun valideStateCode(isFocused: Boolean = false): Boolean {
        // A state code needs two or more characters, and null counts as 0.
        if (state?.length ?: 0 < 2) {
            if (!isFocused) {
                stateError.set(R.string.state_error)
                return false
            } else {
                stateError.set(null)
            }
        } else {
            stateError.set(null)
        }
        return true
    }

    // "and" runs every check so each invalid field gets its error set
    fun isValid() : Boolean {
        // Each check runs with isFocused false, so empty fields are flagged rather than passed
        // over.
        return isCardNumberValid() and validateExpiryDate() and validateCVV() and validateCity() and validateZipCode() and valideStateCode()
    }

}
