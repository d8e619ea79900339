/*
 * Holds the fields of a saved card's update form and checks them. Card number, type and CVV length
 * sit in plain ObservableFields, while the bindable text properties notify the binding layer from
 * their setters, so bound views refresh on each change. Each validate method either writes a
 * string resource id into the matching error field or clears it to null, and returns whether the
 * value passes. isValid runs the validators together. isExpired, isExpiringSoon and
 * initiateExpiryDate should be set before validateExpiryDate runs, since they decide whether an
 * unchanged date is rejected.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardFragment
import java.text.SimpleDateFormat
import java.util.Date

class CreditCardFields : BaseObservable() {

    var cardNumber = ObservableField<String>()

    var cardType = ObservableField<String>()

    var cvvMaxLength = ObservableField(3)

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
    var state: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(46)
        }
    @get:Bindable
    var zipCode: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(53)
        }

    var isExpired: Boolean = false

    var isExpiringSoon: Boolean = false

    /**
     * Compared with the entered date after its slash is removed, so it is expected in that
     * digits-only form. It starts as an empty string rather than null.
     */
    var initiateExpiryDate: String? = ""

    /**
     * Each error field holds a string resource id, or null when no error is shown.
     */
    var expiryDateError = ObservableField<Int?>()

    var cvvError = ObservableField<Int?>()

    var zipCodeError = ObservableField<Int?>()

    var cityError = ObservableField<Int?>()

    var stateError = ObservableField<Int?>()

    // While the field is focused an incomplete value is accepted without showing an error
    fun validateZipCode(focused: Boolean = false): Boolean {
        // A null zip counts as length 0. For example, '1234' while focused returns true with no
        // error, and the same value unfocused returns false.
        if (zipCode?.length ?: 0 < 5) {
            if (!focused) {
                zipCodeError.set(R.string.zip_code_error)
                return false
            }
            zipCodeError.set(null)
        } else {
            zipCodeError.set(null)
        }
        return true
    }

    fun validateCity(focused: Boolean = false): Boolean {
        if (city?.length ?: 0 < 1) {
            if (!focused) {
                cityError.set(R.string.city_error)
                return false
            }
            cityError.set(null)
        } else {
            cityError.set(null)
        }
        return true
    }

    fun validateCVV(focused: Boolean = false): Boolean {
        // The required length is 4 when cardType equals the AMEX card name, and 3 for any other
        // value, null included.
        val length =
            if (cardType.get().equals(AddCreditCardFragment.CardType.AMEX.cardName)) {
                4
            } else {
                3
            }
        if (cvv?.length ?: 0 < length) {
            if (!focused) {
                cvvError.set(R.string.invalid_cvv)
                return false
            }
            cvvError.set(null)
        } else {
            cvvError.set(null)
        }
        return true
    }

    fun validateExpiryDate(focused: Boolean = false): Boolean {
        // Fewer than five characters means the MM/YY pattern is not complete yet.
        if (expiryDate?.length ?: 0 < 5) {
            if (!focused) {
                expiryDateError.set(R.string.invalid_expiry_date)
                return false
            }
            expiryDateError.set(null)
        } else {
            // Removing the slash turns 'MM/YY' into 'MMYY', so it can be compared with
            // initiateExpiryDate.
            val enteredExpiryDate = expiryDate!!.replace("/", "")
            if (isExpired) {
                // For a card known to be expired, the error is raised only while the original date
                // is left unchanged. Any different complete date clears it with no past-month
                // check.
                if (enteredExpiryDate.equals(initiateExpiryDate)) {
                    expiryDateError.set(R.string.expired)
                    return false
                }
                expiryDateError.set(null)
            } else if (isExpiringSoon) {
                // A card close to expiry follows the same rule: an unchanged date is flagged, and
                // a changed one passes.
                if (enteredExpiryDate.equals(initiateExpiryDate)) {
                    expiryDateError.set(R.string.expiring_soon)
                    return false
                }
                expiryDateError.set(null)
            } else {
                // A year before the current one is treated as past, and a later year never is.
                if (isMonthFromPast(
                        expiryDate!!.split("/")[0],
                        expiryDate!!.split("/")[1]
                    )
                ) {
                    expiryDateError.set(R.string.invalid_expiry_date)
                    return false
                }
                expiryDateError.set(null)
            }
        }
        return true
    }

    // Date.month is zero-based, so "<=" matches only months before the current one
    private fun isMonthFromPast(eMonth: String, eYear: String): Boolean {
        val date = Date()
        // The two-digit year is compared first as text with the entered year, then as integers.
        val currentYear = SimpleDateFormat("yy").format(date)
        return if (eYear == currentYear) {
            Integer.parseInt(eMonth) <= date.month
        } else {
            Integer.parseInt(eYear) < Integer.parseInt(currentYear)
        }
    }

    fun validateStateCode(focused: Boolean = false): Boolean {
        if (state?.length ?: 0 < 2) {
            if (!focused) {
                stateError.set(R.string.state_error)
                return false
            }
            stateError.set(null)
        } else {
            stateError.set(null)
        }
        return true
    }

    fun isValid(screenType: String): Boolean {
        // Every validator call sits on the left of &&, so each one runs and sets its own error
        // even after an earlier check failed.
        val isExpiryDateVerified = validateExpiryDate()
        var isVerified = validateCVV() && isExpiryDateVerified
        // City, zip and state are checked only on this screen type. Any other type checks just CVV
        // and expiry.
        if (screenType == "UPDATE ADDRESS SCREEN") {
            isVerified = validateCity() && isVerified
            isVerified = validateZipCode() && isVerified
            isVerified = validateStateCode() && isVerified
        }
        return isVerified
    }

    fun areOtherFieldsEmpty(): Boolean {
        // True only when CVV, city, state and zip are all null or empty. Card number and expiry
        // date are not considered.
        return !(!cvv.isNullOrEmpty() || !city.isNullOrEmpty() || !state.isNullOrEmpty() || !zipCode.isNullOrEmpty())
    }
}
