/*
 * Holds the sign-in form state for data binding. The email and password setters clear any error
 * already shown and notify bound views. The error fields hold a string resource id, or null to
 * hide the message. validate sets these ids for empty inputs, while isValid only checks and leaves
 * the errors as they are.
 */
package com.aldedex.speedpassplus.ui.login.signin.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.BR
import com.aldedex.speedpassplus.R

class LoginFields : BaseObservable() {

    @get:Bindable
    var email: String? = null
        set(value) {
            field = value
            // Editing the field removes the old error at once, before any later validation sets it
            // again.
            hideEmailError()
            notifyPropertyChanged(BR.email)
        }

    @get:Bindable
    var password: String? = null
        set(value) {
            field = value
            hidePasswordError()
            // Enables the visibility toggle only while the password has text: null or "" sets
            // false, "a" sets true.
            pinToggleEnabled.set(!value.isNullOrEmpty())
            notifyPropertyChanged(BR.password)
        }

    var emailError: ObservableField<Int?> = ObservableField()

    var passwordError: ObservableField<Int?> = ObservableField()

    var pinToggleEnabled: ObservableField<Boolean?> = ObservableField()

    fun isValid(): Boolean {
        return isEmailValid() && isPasswordValid()
    }

    fun isEmailValid(): Boolean {
        return email.isNullOrEmpty().not()
    }

    fun isPasswordValid(): Boolean {
        return password.isNullOrEmpty().not()
    }

    fun hideEmailError() {
        emailError.set(null)
    }

    fun hidePasswordError() {
        passwordError.set(null)
    }

    fun validateEmail() {
        emailError.set(if (isEmailValid()) null else R.string.error_email_invalid)
    }

    fun validatePassword() {
        passwordError.set(if (isPasswordValid()) null else R.string.error_password_invalid)
    }

    fun validate() {
        validateEmail()
        validatePassword()
    }
}
