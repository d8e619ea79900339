/*
 * Binding model for a card or phone entry that publishes an error resource when its digit count is
 * invalid.
 */
package com.aldedex.speedpassplus.ui.emr.add_existing_card.model

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.aldedex.speedpassplus.R

class EmrCardField: BaseObservable() {

    var cardOrPhoneNumber: String? = null
    var cardOrPhoneNumberError: ObservableField<Int?> = ObservableField()

    fun validate() {
        cardOrPhoneNumberError.set(if(isValid()) null else R.string.error_emr_card_phone_invalid)
    }

    fun isValid(): Boolean {
        // Separators are ignored, so "1234-5678-90" has 10 digits and passes; null input or 12
        // digits fails.
        val number = cardOrPhoneNumber?.filter { Character.isDigit(it) }
        return ((number?.length == 10) || (number?.length == 16))
    }
}
