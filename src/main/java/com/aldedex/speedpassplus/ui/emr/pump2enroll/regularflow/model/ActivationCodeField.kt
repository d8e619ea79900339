/*
 * Holds a three-character activation code as observable input, with an observable error that is
 * either null or a string resource id. Only the code's length is checked. The error is cleared
 * while the field has focus or is empty, and it is checked when the field loses focus with text in
 * it.
 */
package com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.aldedex.speedpassplus.R

class ActivationCodeField {

    companion object {
        const val ACTIVATION_CODE_LENGTH = 3
    }

    // region Fields and Errors

    val activationCode = MutableLiveData<String>()

    private val _activationCodeError = MutableLiveData<Int?>()
    val activationCodeError: LiveData<Int?>
        get() = _activationCodeError

    // endregion

    // region Methods

    fun validate() {
        _activationCodeError.value = if (isValid()) null else R.string.error_activation_code_invalid
    }

    /**
     * An unset value gives null, which never equals the length, so it is invalid; for example "12"
     * fails and "123" passes.
     */
    fun isValid(): Boolean
        = activationCode.value?.length == ACTIVATION_CODE_LENGTH

    fun onActivationCodeFocus(hasFocus: Boolean) {
        val text = activationCode.value

        // Clearing the error while the user types or leaves the field blank means no error shows
        // until they leave it with some text.
        if (text.isNullOrEmpty() || hasFocus) {
            _activationCodeError.value = null
        } else {
            validate()
        }
    }

    // endregion

}
