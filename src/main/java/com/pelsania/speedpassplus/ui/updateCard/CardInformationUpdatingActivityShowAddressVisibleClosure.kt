/*
 * Validates the activity's zip or postal code field, looked up by id each time, when a watched
 * view loses focus. An unformatted code fires the field's error callback and a formatted one fires
 * its success callback.
 */
package com.pelsania.speedpassplus.ui.updateCard

import android.view.View

import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.widgets.SppEditText

/**
 * Listener to validate zip code control value when it loses focus.
 *
 * @property activity An activity instance.
 */
internal class CardInformationUpdatingActivityShowAddressVisibleClosure(private val activity: CardInformationUpdatingActivity) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            if (!activity.findViewById<SppEditText>(R.id.zip_or_postal_code).isPostalCodeFormatted)
                activity.findViewById<SppEditText>(R.id.zip_or_postal_code).invokeValidationErrorCallback()
            else
                activity.findViewById<SppEditText>(R.id.zip_or_postal_code).invokeValidationSuccessCallback()
        } else {
            // Gaining focus reports success without checking the format.
            activity.findViewById<SppEditText>(R.id.zip_or_postal_code).invokeValidationSuccessCallback()
        }
    }
}
