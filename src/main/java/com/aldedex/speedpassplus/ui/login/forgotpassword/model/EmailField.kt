/*
 * Holds the email typed on the forgot-password form and its error string resource for data
 * binding. The setter clears an existing error once the text becomes valid, and validate sets or
 * clears the error from isEmailValid.
 */
package com.aldedex.speedpassplus.ui.login.forgotpassword.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.isValidEmail

class EmailField: BaseObservable() {
    @get:Bindable
    var email: String? = null
        set(text) {
            field = text
            if(isEmailValid())
                hideError()

            // generated binding id of the email property
            notifyPropertyChanged(15)
        }

    var emailError = ObservableField<Int?>()

    fun hideError() {
        emailError.set(null)

    }

    fun isEmailValid():Boolean {
        // A null email counts as invalid; otherwise the isValidEmail extension decides.
        return email?.let {
            text ->
            text.isValidEmail()
        } ?: false

    }
    fun validate() {
        emailError.set(if (isEmailValid()) null else R.string.error_email_invalid)
    }

}
