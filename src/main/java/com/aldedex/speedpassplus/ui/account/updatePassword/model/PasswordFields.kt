/*
 * Holds the state of a password-change form for data binding. Two bindable password strings notify
 * their BR ids on every set. Observable error resource ids and a toggle flag are written by the
 * two validators. isValid runs both validators, so both error fields are refreshed in one call.
 */
package com.aldedex.speedpassplus.ui.account.updatePassword.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.BR
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.containsDigit
import com.aldedex.speedpassplus.util.containsLowerCaseLetter
import com.aldedex.speedpassplus.util.containsSpecialCharacter
import com.aldedex.speedpassplus.util.containsUpperCaseLetter

class PasswordFields : BaseObservable() {

    /**
     * Holds a string resource id while the current password is invalid, and is reset to null once
     * it passes.
     */
    var currentPasswordError: ObservableField<Int> = ObservableField()
    var newPasswordError: ObservableField<Int> = ObservableField()
    /**
     * Written by both validators. Only an empty string sets false; a null password leaves it true.
     */
    var pinToggleEnabled: ObservableField<Boolean> = ObservableField()

    @get:Bindable
    var newPassword: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.newPassword)
        }

    @get:Bindable
    var currentPassword: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.currentPassword)
        }

    fun displayPinPasswordToggle(shouldDisplay: Boolean) {
        pinToggleEnabled.set(shouldDisplay)
    }

    // Valid: more than 7 characters, a special character or a digit, and both upper- and lower-case letters
    fun isCurrentPasswordValid(): Boolean {
        var isValid = false
        // A null password counts as length 0 and fails here, so the !! calls below only see
        // non-null text. For example, "Abcdefg1" has 8 characters, a digit, and both cases, so it
        // passes.
        if ((currentPassword?.length ?: 0) > 7) {
            if ((currentPassword!!.containsSpecialCharacter() || currentPassword!!.containsDigit()) &&
                currentPassword!!.containsUpperCaseLetter() && currentPassword!!.containsLowerCaseLetter()){
                displayPinPasswordToggle(true)
                currentPasswordError.set(null)
                isValid = true
            }else {
                isValid = false
            }
        } else {
            isValid = false
        }
        // This runs after the validity branch, so the toggle tracks emptiness rather than validity
        // and overrides the true set above.
        if (currentPassword?.isEmpty() == true) {
            displayPinPasswordToggle(false)
        } else {
            displayPinPasswordToggle(true)
        }
        if (!isValid) {
            currentPasswordError.set(R.string.error_current_pwd_invalid)
        }

        return isValid
    }

    fun isNewPasswordValid(): Boolean {
        var isValid = false
        if ((newPassword?.length ?: 0) > 7) {
            if ((newPassword!!.containsSpecialCharacter() || newPassword!!.containsDigit()) &&
                newPassword!!.containsUpperCaseLetter() && newPassword!!.containsLowerCaseLetter()){
                displayPinPasswordToggle(true)
                newPasswordError.set(null)
                isValid = true
            }else {
                isValid = false
            }
        } else {
            isValid = false
        }
        if (newPassword?.isEmpty() == true) {
            displayPinPasswordToggle(false)
        } else {
            displayPinPasswordToggle(true)
        }
        if (!isValid) {
            newPasswordError.set(R.string.error_new_pwd_invalid)
        }
        return isValid
    }

    fun isValid(): Boolean {
        // The current password is checked first and its result stored, so both validators always
        // run. The toggle ends up reflecting the new password.
        val currentPasswordValid = isCurrentPasswordValid()
        return isNewPasswordValid() && currentPasswordValid
    }

}
