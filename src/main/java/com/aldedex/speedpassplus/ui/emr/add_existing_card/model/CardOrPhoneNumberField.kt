/*
 * Holds a card-or-phone input as LiveData, with an error string resource that is cleared on every
 * edit and set only when validate() finds the digit count is neither 10 nor 16.
 */
package com.aldedex.speedpassplus.ui.emr.add_existing_card.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.R

class CardOrPhoneNumberField {
    val cardOrPhoneNumber = MutableLiveData("")
    val cardOrPhoneNumberError = MediatorLiveData<Int>()
    val linkAARP = MutableLiveData<Boolean>()

    init {
        cardOrPhoneNumberError.addSource(cardOrPhoneNumber) {
            cardOrPhoneNumberError.value = null
        }
    }

    fun validate() {
        cardOrPhoneNumberError.value = if (isValid())
            null
        else
            R.string.error_emr_card_phone_invalid
    }

    // Accepts a 10-digit phone number or a 16-digit card number, ignoring non-digits
    fun isValid(): Boolean {
        // For example, "(555) 123-4567" strips to ten digits and passes.
        val inputStripped = cardOrPhoneNumber.value!!.filter { it.isDigit() }
        return inputStripped.length == 10 || inputStripped.length == 16
    }
}
