/*
 * Holds a new password in LiveData and checks it against the password rules, exposing a string
 * resource id as the error. Any edit clears the error and validate() sets it again, so the error
 * shows only after an explicit check.
 */
package com.aldedex.speedpassplus.ui.login.changepassword.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.containsDigit
import com.aldedex.speedpassplus.util.containsLowerCaseLetter
import com.aldedex.speedpassplus.util.containsSpecialCharacter
import com.aldedex.speedpassplus.util.containsUpperCaseLetter

class ChangePasswordField {

    val password = MutableLiveData("")
    val passwordError = MediatorLiveData<Int?>()

    init {
        passwordError.addSource(password) {
            passwordError.value = null
        }
    }

    fun isValid(): Boolean {
        return isPasswordValid()
    }

    fun validate() {
        validatePassword()
    }

    private fun isPasswordValid(): Boolean {
        password.value!!.let {
            // More than 7 characters is required: a 7-character value fails whatever else it
            // holds.
            return (it.length > 7
                    && (it.containsSpecialCharacter() || it.containsDigit())
                    && it.containsUpperCaseLetter()
                    && it.containsLowerCaseLetter())
        }
    }

    private fun validatePassword() {
        passwordError.value =
            if (isPasswordValid()) null
            else R.string.error_password_invalid
    }
}
