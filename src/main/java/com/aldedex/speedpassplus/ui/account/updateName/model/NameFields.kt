/*
 * Holds the first and last name as a data-binding observable and validates them. Each validate
 * method stores a string resource id, or null when valid, in its error field for the layout to
 * show. isValid runs both checks.
 */
package com.aldedex.speedpassplus.ui.account.updateName.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.util.containsDigit
import com.aldedex.speedpassplus.util.containsSpecialCharacterForNames

class NameFields : BaseObservable() {

    @Bindable
    var firstName: String? = null
        set(value) {
            field = value
            // generated binding id of firstName
            notifyPropertyChanged(20)
        }

    var firstNameError = ObservableField<Int>()

    /**
     * Checks run in order and the first match wins, with the same message for every rejection. A
     * name of three spaces passes the empty and length checks and is caught by trim unless an
     * earlier check rejects it.
     */
    fun isFNameValid(): Boolean {
        val error: Int?

        error = when {
            firstName.isNullOrEmpty() -> R.string.error_firstname_invalid
            firstName!!.length > 30 -> R.string.error_firstname_invalid
            firstName!!.containsDigit() -> R.string.error_firstname_invalid
            firstName!!.containsSpecialCharacterForNames() -> R.string.error_firstname_invalid
            firstName!!.trim().isEmpty() -> R.string.error_firstname_invalid
            else -> null
        }

        firstNameError.set(error)
        return error == null
    }

    @Bindable
    var lastName: String? = null
        set(value) {
            field = value
            // generated binding id of lastName
            notifyPropertyChanged(28)
        }

    var lastNameError = ObservableField<Int>()

    fun isLNameValid(): Boolean {
        val error: Int?

        error = when {
            lastName.isNullOrEmpty() -> R.string.error_lastname_invalid
            lastName!!.length > 30 -> R.string.error_lastname_invalid
            lastName!!.containsDigit() -> R.string.error_lastname_invalid
            lastName!!.containsSpecialCharacterForNames() -> R.string.error_lastname_invalid
            lastName!!.trim().isEmpty() -> R.string.error_lastname_invalid
            else -> null
        }
        lastNameError.set(error)

        return error == null
    }

    fun isValid(): Boolean {
        // both fields are validated so that each one gets its error state
        val fNameValid = isFNameValid()
        return isLNameValid() && fNameValid
    }
}
