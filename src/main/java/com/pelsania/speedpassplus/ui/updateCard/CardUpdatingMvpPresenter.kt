package com.pelsania.speedpassplus.ui.updateCard

import android.app.Activity

import com.pelsania.speedpassplus.base.Presenter

/**
 * Presenter contract for the card-updating screen; results come back through CardUpdatingMvpView
 * callbacks.
 */
interface CardUpdatingMvpPresenter : Presenter<CardUpdatingMvpView> {

    /**
     * Initialize the layout based on the chosen payment card.
     *
     * @param cardPosition The position of card in payment methods array.
     * @param requestedScreen A screen id to be open for.
     */
    fun manageInitView(cardPosition: Int, requestedScreen: Int)

    /**
     * Show dialog with more detailed info about CSC.
     */
    fun onCscClicked()

    /**
     * Collect all the updated values and try to update payment card information.
     *
     * @param activity An activity to pass a context in.
     * @param zipCode Zip-code value or null.
     * @param expiryDate Payment card's expiry date.
     * @param csc Payment card's security code.
     * @param city City name or null.
     * @param region Card's region code or null.
     */
    fun submitNewCardDetails(activity: Activity, zipCode: String? = null, expiryDate: String, csc: String, city: String?,
                             region: String?)
}
