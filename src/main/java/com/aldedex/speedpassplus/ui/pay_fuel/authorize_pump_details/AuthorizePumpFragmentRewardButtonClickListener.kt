/*
 * Click listener for one reward button on AuthorizePumpFragment: it updates the main view model's
 * selectedLoyaltyDetails and the fragment's highlight together. The view passed to onClick is not
 * read; the button given at construction is used instead.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details

import android.view.View
import android.widget.TextView
import com.aldedex.speedpassplus.data.remote.model.LoyaltyDetails

internal class AuthorizePumpFragmentRewardButtonClickListener(
    private val button: TextView,
    private val details: LoyaltyDetails,
    private val fragment: AuthorizePumpFragment
) : View.OnClickListener {
    /**
     * Toggles a reward: clicking the selected button clears it, clicking another selects that one
     * instead.
     */
    override fun onClick(view: View) {
        val currentlySelectedId = button.id
        // Compares the button id with the selected reward's redeemValue, using -1 when nothing is
        // selected, so the first click always counts as a change.
        val isChanged =
            currentlySelectedId != (fragment.getMainViewModel().selectedLoyaltyDetails?.redeemValue
                ?: -1)

        // Always clears the current highlight first, so a repeat click leaves no reward
        // highlighted.
        fragment.unSelectRewardButton()
        if (isChanged) {
            // The button tag must hold a LoyaltyDetails, or this cast throws.
            fragment.getMainViewModel().selectedLoyaltyDetails = button.tag as LoyaltyDetails
            // The model is updated before the highlight, and only after unSelectRewardButton has
            // cleared the previous one.
            fragment.selectRewardButton(button)
        }
    }
}
