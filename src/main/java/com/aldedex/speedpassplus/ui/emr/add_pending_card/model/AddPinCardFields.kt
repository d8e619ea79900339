/*
 * Holds bindable PIN entry state. Setting pin clears any shown error and enables the toggle only
 * for non-empty text. validate() sets or clears an error resource id by comparing the length with
 * pinLength.
 */
package com.aldedex.speedpassplus.ui.emr.add_pending_card.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.aldedex.speedpassplus.R

const val pinLength = 4

class AddPinCardFields : BaseObservable() {

    var pinError = ObservableField<Int?>()

    @get:Bindable
    var pin = ""
        set(value) {
            field = value
            hideError()
            pinToggleEnabled.set(pin.isNotEmpty())
        }

    var pinToggleEnabled = ObservableBoolean()

    val isValid: Boolean
        get() = pin.length == pinLength

    fun validate() {
        // A three-digit pin sets R.string.pin_error, and exactly four digits clears it.
        if (isValid) {
            hideError()
        } else {
            showError()
        }
    }

    fun showError() {
        pinError.set(R.string.pin_error)
    }

    fun hideError() {
        pinError.set(null)
    }
}
