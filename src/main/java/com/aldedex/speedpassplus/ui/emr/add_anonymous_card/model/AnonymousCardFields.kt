/*
 * Holds the anonymous-card form's bindable fields and the validation rules behind the form's error
 * messages. Each setter stores the value, clears that field's error and notifies the binding, so
 * errors vanish as the user edits. Error fields hold a string resource id, or null for no error.
 * `isValid` checks all rules without touching the errors, while `validate` writes every error for
 * display.
 */
package com.aldedex.speedpassplus.ui.emr.add_anonymous_card.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField

import com.aldedex.speedpassplus.BR
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.containsSpecialCharacter

/**
 * The phone check compares against the sum of these two, so a phone is valid only at exactly 14
 * characters.
 */
const val phoneNumberLength = 10
const val addedFormattingCharacters = 4
const val pinLength = 4
const val ccvLength = 3

class AnonymousCardFields: BaseObservable() {

    @get:Bindable
    var phone: String = ""
        set(value) {
            field = value
            hidePhoneError()
            notifyPropertyChanged(BR.phone)
        }
    @get:Bindable
    var activationCode: String = ""
        set(value) {
            field = value
            hideActivationCodeError()
            notifyPropertyChanged(BR.activationCode)
        }
    @get:Bindable
    var pin: String = ""
        set(value) {
            field = value
            // The PIN visibility toggle is enabled only while some PIN text exists.
            pinToggleEnabled.set(value.isNotEmpty())
            hidePinError()
            notifyPropertyChanged(BR.pin)
        }
    @get:Bindable
    var confirmPin: String = ""
        set(value) {
            field = value
            hidePinConfirmationError()
            // `confirmPin` already holds the new value here, so this matches using `value`.
            confirmPinToggleEnabled.set(confirmPin.isNotEmpty())
            notifyPropertyChanged(BR.confirmPin)
        }
    @get:Bindable
    var referralCode: String = ""
        set(value) {
            field = value
            hideReferralCodeError()
            notifyPropertyChanged(BR.referralCode)
        }

    var phoneError = ObservableField<Int?>()

    var activationCodeError = ObservableField<Int?>()

    var pinError = ObservableField<Int?>()

    var pinConfirmationError = ObservableField<Int?>()

    var pinToggleEnabled = ObservableField<Boolean>()

    var referralCodeError = ObservableField<Int?>()

    var confirmPinToggleEnabled = ObservableField<Boolean>()

    fun hidePhoneError() = phoneError.set(null)

    fun hideActivationCodeError() = activationCodeError.set(null)

    fun hidePinError() = pinError.set(null)

    fun hidePinConfirmationError() = pinConfirmationError.set(null)

    fun hideReferralCodeError() = referralCodeError.set(null)

    fun validatePhone() = phoneError.set(if (isPhoneValid()) null else R.string.phone_number_error)

    fun validateActivationCode() = activationCodeError.set(if (isActivationCodeValid()) null else R.string.activation_code_error)

    fun validatePin() = pinError.set(if (isPinValid()) null else R.string.pin_error)

    fun validateConfirmationPin() = pinConfirmationError.set(if (isConfirmationPinValid()) null else R.string.confirm_pin_error)

    fun validateReferralCode() = referralCodeError.set(if (isReferralCodeValid()) null else R.string.referral_code_error)

    private fun isPhoneValid() = phone.length == phoneNumberLength + addedFormattingCharacters

    /**
     * Only a minimum applies: 3 or more characters pass, with no upper limit.
     */
    private fun isActivationCodeValid() = activationCode.length >= ccvLength

    private fun isPinValid() = pin.length == pinLength

    /**
     * Both a match and the length are required, e.g. PIN "1234" with confirmation "1234" passes,
     * but "123" fails even when the PIN is also "123".
     */
    private fun isConfirmationPinValid() = confirmPin == pin && confirmPin.length == pinLength

    /**
     * The referral code is optional: empty passes, otherwise it must contain no special
     * characters.
     */
    fun isReferralCodeValid() = referralCode.isEmpty() || !referralCode.containsSpecialCharacter()

    /**
     * Only reports validity and leaves the error fields unchanged; it stops at the first failing
     * rule.
     */
    fun isValid() = isPhoneValid() && isActivationCodeValid() && isPinValid() && isConfirmationPinValid() && isReferralCodeValid()

    /**
     * Runs all five checks, not stopping at the first failure, so every invalid field gets its
     * error.
     */
    fun validate() {
        validatePhone()
        validateActivationCode()
        validatePin()
        validateConfirmationPin()
        validateReferralCode()
    }


}
