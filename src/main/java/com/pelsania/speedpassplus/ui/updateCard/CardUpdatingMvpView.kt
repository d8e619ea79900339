package com.pelsania.speedpassplus.ui.updateCard

import androidx.annotation.IdRes

import com.pelsania.speedpassplus.base.MvpView
import com.pelsania.speedpassplus.utilities.CardTypeEnum

/**
 * View contract for the card-updating screen. requestSuccess and requestFailure are the only
 * outcomes of a submission, and showSpinner brackets the request.
 */
interface CardUpdatingMvpView : MvpView {

    /**
     *  Update the toolbar title.
     */
    fun updateToolbar(screenTitle: Int)

    /**
     * Show csc help info dialog based on the card.
     * @param imageResource A resource id to display in a dialog.
     * @param text A resource id to display in a dialog text control.
     */
    fun showCscHelpDialog(imageResource: Int, text: Int)

    /**
     * Set the respected card logo displayed on the screen.
     * @param imageResource A resource id.
     */
    fun setCardLogo(@IdRes imageResource: Int, cardType: CardTypeEnum)

    /**
     * Set the card's masked value.
     * @param paymentCardNumber Masked card number.
     */
    fun setCardNumber(paymentCardNumber: String)

    /**
     * Paint a received card's expiry date on the screen.
     * 
     * @param date An expiry date.
     */
    fun setExpiryDate(date: String)
    
    /**
     * Toggle visibility of the address fields.
     * @param show Boolean value to set visibility.
     */
    fun showAddressVisible(show : Boolean)

    /**
     * Changes a view's visibility according to passed param.
     * @param show  A boolean value to set visibility.
     */
    fun showSpinner(show: Boolean)

    /**
     * A callback invokes on API request success.
     * 
     * @param requestedScreen A screen id to be open for.
     * @param expiryDate An expiry date value.
     */
    fun requestSuccess(requestedScreen: Int, expiryDate: String)

    /**
     * A callback invokes on API request failure.
     * 
     * @param errorCode An error code to display.
     * @param responseCode A code in case of application error.
     */
    fun requestFailure(errorCode: String, responseCode: String?)
}
