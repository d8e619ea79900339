/*
 * Binding model for a password entry. Setting the password enables the visibility toggle for
 * non-empty text and notifies the view. Validation publishes an error resource for null or empty
 * input.
 */
package com.aldedex.speedpassplus.ui.login.changepassword.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.R

class PasswordField : BaseObservable() {

    @get:Bindable
    var password: String? = null

        set(value) {
            field = value

            // A null assignment leaves the toggle state unchanged.
            value?.let { passwordToggleEnabled.set(it.isNotEmpty()) }

            // generated binding id of the bindable password property
            notifyPropertyChanged(16)
        }

    /**
     * Holds a string resource id, or null when the password is valid.
     */
    var passwordError: ObservableField<Int?> = ObservableField()
    var passwordToggleEnabled: ObservableField<Boolean> = ObservableField()

    fun displayPasswordToggle(enabled: Boolean) {
        passwordToggleEnabled.set(enabled)
    }

    fun isValid(): Boolean {
        return isPasswordValid()
    }

    fun validatePassword() = passwordError.set(if(isPasswordValid()) null else R.string.error_password_invalid)

    fun isPasswordValid() = (password != null) && password!!.isNotEmpty()

}
