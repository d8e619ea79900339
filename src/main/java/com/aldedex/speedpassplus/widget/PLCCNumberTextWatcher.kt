/*
 * Watches a card number field and notifies the listener whenever the digits typed so far begin
 * with one of three fixed prefixes. Separators such as spaces or dashes are dropped before
 * comparing, so "7302 41" and "730241" match alike.
 */
package com.aldedex.speedpassplus.widget

import android.text.Editable
import android.text.TextWatcher
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.OnPLCCNumberDetected

class PLCCNumberTextWatcher(private val listener: OnPLCCNumberDetected): TextWatcher {

    companion object{
        private var PLCC_MATCHING_NUMBER_1 = "7302"
        private var PLCC_MATCHING_NUMBER_2 = "73024195"
        private var PLCC_MATCHING_NUMBER_3 = "7187"
    }

    override fun afterTextChanged(editable: Editable) {
        val numberOnly = removeNonNumberDigits(editable.toString())
        // Runs after every edit, so the listener is called again on each keystroke while a prefix
        // still matches, not just once.
        if (numberOnly.startsWith(PLCC_MATCHING_NUMBER_1) || numberOnly.startsWith(PLCC_MATCHING_NUMBER_2) || numberOnly.startsWith(PLCC_MATCHING_NUMBER_3))
            listener.onPLCCNumberDetected()
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        //No-op
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        //No-op
    }

    /**
     * Keeps only characters for which Character.isDigit holds, in their order; empty input yields
     * an empty string.
     */
    private fun removeNonNumberDigits(text: String): String {
        val builder = StringBuilder()

        val length = text.length
        for (i in 0 until length) {
            val character = text[i]
            if (Character.isDigit(character)) {
                builder.append(character)
            }
        }

        return builder.toString()
    }
}
