/*
 * Holds a password bound to a form, shows the visibility toggle only once the password is
 * non-empty, and exposes a string resource error that validatePassword sets when the password is
 * null or empty and clears otherwise.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField

import com.aldedex.speedpassplus.R

class PasswordField : BaseObservable() {

    @Bindable
    var password: String? = null
        set(value) {
            field = value
            // Assigning null leaves the toggle state unchanged, while an empty string turns it
            // off.
            value?.let { passwordToggleEnabled.set(it.isNotEmpty()) }
            // data binding id of the password property
            notifyPropertyChanged(34)
        }

    var passwordError = ObservableField<Int?>()

    var passwordToggleEnabled = ObservableField<Boolean>()

    fun displayPasswordToggle(enabled: Boolean) {
        passwordToggleEnabled.set(enabled)
    }

    fun isValid() = isPasswordValid()

    fun isPasswordValid() = !password.isNullOrEmpty()

    fun validatePassword() {
        // Setting null when the password is valid clears the error shown by the bound view.
        passwordError.set(if (isPasswordValid()) null else R.string.error_password_invalid)
    }
}
