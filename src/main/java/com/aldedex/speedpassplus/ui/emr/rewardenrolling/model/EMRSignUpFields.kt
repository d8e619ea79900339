/*
 * Holds the reward sign-up form's phone, PIN and referral-code inputs as LiveData, each paired
 * with a MediatorLiveData that carries a string resource id for its error, where null means no
 * error. Any new input value clears its own error through the mediator source. validate writes
 * errors for all three fields, while isValid only checks them. The focus handlers validate one
 * field when it loses focus with text in it. The length limits come from the constants declared
 * beside EnrollForRewardFields.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.util.containsSpecialCharacter

class EMRSignUpFields {
    val phone = MutableLiveData<String>()
    /**
     * Emitting null on every phone change hides a stale error as soon as the user edits.
     */
    val phoneError = MediatorLiveData<Int>().apply {
        addSource(phone) { value = null }
    }
    val pin = MutableLiveData<String>()
    val pinError = MediatorLiveData<Int>().apply {
        addSource(pin) { value = null }
    }
    val referralCode = MutableLiveData<String>()
    val referralCodeError = MediatorLiveData<Int>().apply {
        addSource(referralCode) { value = null }
    }
    val linkAARP = SingleLiveEvent<Boolean>()

    fun validate() {
        validatePhone()
        validatePin()
        validateReferralCode()
    }

    fun isValid(): Boolean {
        return isPhoneValid() && isPinValid() && isReferralCodeValid()
    }

    private fun validatePhone() {
        phoneError.value = if (isPhoneValid()) null else R.string.phone_number_error
    }

    private fun validatePin() {
        pinError.value = if (isPinValid()) null else R.string.pin_error
    }

    private fun validateReferralCode() {
        referralCodeError.value =
            if (isReferralCodeValid()) null else R.string.referral_code_error
    }

    private fun isPhoneValid(): Boolean {
        val length = phone.value?.length ?: 0
        // Needs at least 10 + 4 = 14 characters, so a 13-character value fails; a null value
        // counts as length 0.
        return length >= phoneNumberLength + addedFormattingCharacters
    }

    private fun isPinValid(): Boolean {
        val pin = pin.value
        // A null PIN fails, and any length other than exactly 4 fails.
        return pin != null && pin.length == pinLength
    }

    private fun isReferralCodeValid(): Boolean {
        val code = referralCode.value
        // The code is optional, so null or empty passes; otherwise it fails if
        // containsSpecialCharacter reports a special character.
        return code == null || code.isEmpty() || !code.containsSpecialCharacter()
    }

    fun onPhoneFocus(hasFocus: Boolean) {
        // Validates only on blur of a non-empty field; gaining focus or leaving the field empty
        // clears the error, so an empty field shows no error until validate runs.
        phone.value.let { if (!it.isNullOrEmpty() && !hasFocus) validatePhone() else phoneError.value = null }
    }

    fun onPinFocus(hasFocus: Boolean) {
        pin.value.let { if (!it.isNullOrEmpty() && !hasFocus) validatePin() else pinError.value = null }
    }

    fun onReferralCodeFocus(hasFocus: Boolean) {
        referralCode.value.let { if (!it.isNullOrEmpty() && !hasFocus) validateReferralCode() else referralCodeError.value = null }
    }
}
