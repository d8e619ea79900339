/*
 * Keeps a card number as observable text, regroups its digits in threes, and sets an error
 * resource from validate that any later edit clears.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp.model

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.aldedex.speedpassplus.R
import kotlin.math.ceil
import kotlin.math.min

class AARPField {
    val cardNumber = MutableLiveData("")
    val cardNumberError = MediatorLiveData<Int>()

    init {
        cardNumberError.addSource(cardNumber) {
            cardNumberError.value = null
        }
    }

    fun formatCardNumber(): Boolean {
        val digits = cardNumber.value!!.filter(Char::isDigit)
        val formatted = StringBuilder(digits.take(3))
        // Spaces go only between blocks: seven digits give ceil(7/3) - 1 = 2 spaces, yielding "123
        // 456 7"; no digits gives -1 and an empty loop.
        val spaces = ceil(digits.length / 3.0).toInt() - 1
        for (i in 0..<spaces) {
            val start = (i + 1) * 3
            val end = min((i + 2) * 3, digits.length)
            formatted.append(" ")
            formatted.append(digits.substring(start, end))
        }
        // Writing only on change avoids a redundant update to observers, and true tells the caller
        // the text was replaced.
        if (cardNumber.value != formatted.toString()) {
            cardNumber.value = formatted.toString()
            return true
        }
        return false
    }

    fun isValid(): Boolean {
        return cardNumber.value?.filter(Char::isDigit)?.length?.equals(10) ?: false
    }

    fun validate() {
        cardNumberError.value = if (isValid()) null else R.string.error_aarp_card_number
    }
}
