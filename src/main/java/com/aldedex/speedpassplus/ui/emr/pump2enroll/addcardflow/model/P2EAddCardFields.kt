/*
 * Holds the pin, referral code and activation code typed into the add-card form as two-way
 * LiveData. Each field is paired with an error LiveData that carries a string resource id, or null
 * when there is no error. validate() runs all three checks and publishes their errors, while
 * isValid() runs the same checks without touching the errors. The focus handlers check a field
 * only when it loses focus while holding text; gaining focus, or leaving the field empty, clears
 * that field's error.
 */
package com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.containsSpecialCharacter

const val ACTIVATION_CODE_LENGTH = 3
const val PIN_LENGTH = 4

class P2EAddCardFields {
    val pin = MutableLiveData<String>()
    private val _pinError = MutableLiveData<Int?>()
    val pinError: LiveData<Int?> = _pinError

    /**
     * Starts as "" rather than null, because isReferralCodeValid uses non-null assertions on this
     * value.
     */
    val referralCode = MutableLiveData<String>("")
    private val _referralCodeError = MutableLiveData<Int?>()
    val referralCodeError: LiveData<Int?> = _referralCodeError

    val activationCode = MutableLiveData<String>()
    private val _activationCodeError = MutableLiveData<Int?>()
    val activationCodeError: LiveData<Int?> = _activationCodeError

    fun validate() {
        validateActivationCode()
        validateReferralCode()
        validatePin()
    }

    /**
     * A null pin or activation code compares null with the length constant, so it fails.
     */
    fun isValid(): Boolean = isPinValid() && isActivationCodeValid() && isReferralCodeValid()

    private fun validateActivationCode() {
        _activationCodeError.value = if (isActivationCodeValid()) null else R.string.error_activation_code_invalid
    }

    private fun validatePin() {
        _pinError.value = if (isPinValid()) null else R.string.pin_error
    }

    private fun validateReferralCode() {
        _referralCodeError.value = if (isReferralCodeValid()) null else R.string.referral_code_error
    }

    /**
     * The length must match exactly: "1234" passes, while "123" and "12345" fail.
     */
    private fun isPinValid(): Boolean = pin.value?.length == PIN_LENGTH

    private fun isActivationCodeValid(): Boolean = activationCode.value?.length == ACTIVATION_CODE_LENGTH

    /**
     * An empty code passes. A non-empty code passes only if the containsSpecialCharacter check
     * finds nothing.
     */
    private fun isReferralCodeValid(): Boolean {
        return !(referralCode.value!!.isNotEmpty() && referralCode.value!!.containsSpecialCharacter())
    }

    fun onPinFocus(hasFocus: Boolean) {
        if(pin.value?.isNotEmpty() == true && !hasFocus){
            validatePin()
        }
        else{
            _pinError.value = null
        }
    }

    fun onActivationCodeFocus(hasFocus: Boolean) {
        if(activationCode.value?.isNotEmpty() == true && !hasFocus){
            validateActivationCode()
        }
        else{
            _activationCodeError.value = null
        }
    }

    fun onReferralCodeFocus(hasFocus: Boolean) {
        if(referralCode.value?.isNotEmpty() == true && !hasFocus){
            validateReferralCode()
        }
        else{
            _referralCodeError.value = null
        }
    }
}
