/*
 * Data-binding model for the enrol-for-rewards form: phone number, PIN, confirmed PIN and referral
 * code. Each bindable setter stores the value, clears that field's error and calls
 * notifyPropertyChanged with its BR id, so two-way binding sees the change. The PIN setters also
 * set a tint flag. Errors are ObservableField string resource ids, with null meaning no error.
 * validate fills all of them, while isValid checks without showing anything. The length constants
 * at the top are shared with EMRSignUpFields.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.BR
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.containsSpecialCharacter

/**
 * The phone check adds these two, so formatted phone text must be at least 14 characters long.
 */
const val addedFormattingCharacters = 4
const val phoneNumberLength = 10
const val pinLength = 4

class EnrollForRewardFields : BaseObservable() {
    //region Properties
    @Bindable
    var phoneNumber = ""
        set(value) {
            // The field is assigned before notifying, so observers read the new value; clearing
            // the error means it shows again only after a later validate.
            field = value
            hidePhoneNumberError()
            notifyPropertyChanged(BR.phoneNumber)
        }

    @Bindable
    var pin = ""
        set(value) {
            field = value
            hidePinError()
            // Tint turns on once the PIN has any character and turns off when it is cleared.
            pinToggleTintEnabled.set(pin.isNotEmpty())
            notifyPropertyChanged(BR.pin)
        }

    @Bindable
    var confirmedPin = ""
        set(value) {
            field = value
            hideConfirmPinError()
            confirmPinToggleTintEnabled.set(confirmedPin.isNotEmpty())
            notifyPropertyChanged(BR.confirmedPin)
        }

    @Bindable
    var referralCode = ""
        set(value) {
            field = value
            hideReferralCodeError()
            notifyPropertyChanged(BR.referralCode)
        }

    var phoneNumberError = ObservableField<Int>()
    var pinError = ObservableField<Int>()
    var confirmPinError = ObservableField<Int>()
    var referralCodeError = ObservableField<Int>()

    var pinToggleTintEnabled = ObservableField<Boolean>()
    var confirmPinToggleTintEnabled = ObservableField<Boolean>()
    //endregion

    private fun isPhoneNumberValid(): Boolean {
        return phoneNumber.length >= phoneNumberLength + addedFormattingCharacters
    }

    private fun isPinValid(): Boolean {
        return pin.length == pinLength
    }

    private fun isConfirmPinValid(): Boolean {
        // Must match the PIN and be exactly 4 long. PIN "1234" with confirmation "1234" passes;
        // PIN "12" with confirmation "12" matches but fails on length.
        return confirmedPin == pin && confirmedPin.length == pinLength
    }

    private fun isReferralCodeValid(): Boolean {
        // An empty referral code is allowed; otherwise it must contain no special character.
        return referralCode.isEmpty() || !referralCode.containsSpecialCharacter()
    }

    fun validatePhoneNumber() {
        val error = if (isPhoneNumberValid()) null else R.string.phone_number_error
        phoneNumberError.set(error)

    }

    fun validatePin() {
        val error = if (isPinValid()) null else R.string.pin_error
        pinError.set(error)
    }

    fun validateConfirmPin() {
        val error = if (isConfirmPinValid()) null else R.string.confirm_pin_error
        confirmPinError.set(error)
    }

    fun validateReferralCode() {
        val error = if (isReferralCodeValid()) null else R.string.referral_code_error
        referralCodeError.set(error)
    }

    /**
     * Only reports the result; call validate to make the error fields show the failures.
     */
    fun isValid(): Boolean {
        return isPhoneNumberValid() && isPinValid() && isConfirmPinValid() && isReferralCodeValid()
    }

    /**
     * Each validator runs even if an earlier one fails, so every invalid field shows its error at
     * once.
     */
    fun validate() {
        validatePhoneNumber()
        validatePin()
        validateConfirmPin()
        validateReferralCode()
    }

    fun hidePhoneNumberError() {
        phoneNumberError.set(null)
    }

    fun hidePinError() {
        pinError.set(null)
    }

    fun hideConfirmPinError() {
        confirmPinError.set(null)
    }

    fun hideReferralCodeError() {
        referralCodeError.set(null)
    }
}
