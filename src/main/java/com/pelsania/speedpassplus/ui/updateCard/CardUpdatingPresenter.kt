/*
 * Presenter for a screen that updates a saved payment card. It reads the card from the session
 * list by position, sets the view for expiry-only or expiry-plus-address editing, and picks the
 * card's brand logo. It then sends the edited details to the payment service. manageInitView must
 * run before onCscClicked or submitNewCardDetails, since it sets paymentCard and the lateinit
 * cardType. View calls made while no view is attached are skipped.
 */
package com.pelsania.speedpassplus.ui.updateCard

import android.app.Activity

import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.lib.common.RequestType
import com.pelsania.speedpassplus.lib.common.ServiceResponse
import com.pelsania.speedpassplus.lib.models.PaymentCard
import com.pelsania.speedpassplus.lib.models.TransactionSession
import com.pelsania.speedpassplus.lib.payment.PaymentImplementation
import com.pelsania.speedpassplus.lib.utilities.LogUtility
import com.pelsania.speedpassplus.utilities.CardTypeEnum

import org.json.JSONException
import org.json.JSONObject

class CardUpdatingPresenter : CardUpdatingMvpPresenter {
    private var mvpView: CardUpdatingMvpView? = null
    var paymentCard: PaymentCard? = null
    /**
     * Kept so the success callback can tell the view which screen mode the update came from.
     */
    var requestedScreen = 0
    lateinit var cardType : CardTypeEnum

    override fun attachView(mvpView: CardUpdatingMvpView) {
        this.mvpView = mvpView
    }

    override fun detachView() {
        mvpView = null
    }

    override fun manageInitView(cardPosition: Int, requestedScreen: Int) {
        // An invalid position throws, since the list is indexed directly.
        paymentCard = TransactionSession.getPaymentCardList()[cardPosition] as PaymentCard
        this.requestedScreen = requestedScreen

        // Screen 1 updates the expiration date only; any other screen also updates the address
        if (1 == requestedScreen) {

            mvpView?.updateToolbar(R.string.update_expiration_title)

            mvpView?.showAddressVisible(false)
        } else {

            mvpView?.updateToolbar(R.string.update_address)

            mvpView?.showAddressVisible(true)

        }
        mvpView?.setExpiryDate(paymentCard!!.expiryDate)
        mvpView?.setCardNumber("**** **** **** ${paymentCard?.last4digit}")
        getCardLogo(paymentCard!!.cardType)
    }

    private fun getCardLogo(paymentCardType: String) {
        // Only the PELSANIA/PLCC branch keeps this default, because every other branch replaces
        // it.
        var drawableResource = R.drawable.ic_emsc_mark
        // Upper-casing lets "visa" and "Visa" both match the VISA branch.
        when (paymentCardType.uppercase()) {
            "AMEX" -> {
                cardType  = CardTypeEnum.AMEX
                drawableResource = R.drawable.ic_amex_mark
            }
            "VISA" -> {
                cardType = CardTypeEnum.Visa
                drawableResource = R.drawable.ic_visa_mark
            }
            "MASTERCARD" -> {
                cardType  = CardTypeEnum.Mastercard
                drawableResource = R.drawable.ic_mastercard_mark
            }
            "DISCOVER" -> {
                cardType  = CardTypeEnum.Discover
                drawableResource = R.drawable.ic_discover_mark
            }
            "PELSANIA", "PLCC" -> {
                cardType = CardTypeEnum.PLCC
            }
            else -> {
                cardType = CardTypeEnum.Other
                drawableResource = R.drawable.ic_card_no_mark
            }
        }
        mvpView?.setCardLogo(drawableResource, cardType)
    }

    override fun onCscClicked() {
        // Reading cardType before manageInitView has set it throws
        // UninitializedPropertyAccessException.
        when (cardType){
            CardTypeEnum.AMEX -> mvpView?.showCscHelpDialog( R.drawable.card_amex
                , R.string.csc_front_message)
            // These brands share the back-of-card message, while AMEX uses the front-of-card
            // message.
            CardTypeEnum.Visa, CardTypeEnum.Mastercard, CardTypeEnum.Discover,CardTypeEnum.PLCC -> mvpView?.showCscHelpDialog(R.drawable.card_visa
                , R.string.csc_back_message)
            else -> mvpView?.showCscHelpDialog( R.drawable.card_visa
                , R.string.csc_general_message)
        }
    }

    override fun submitNewCardDetails(activity: Activity, zipCode: String?, expiryDate: String, csc: String, city: String?, region: String?) {
        val jsonRequest = createJsonRequest(activity, zipCode, expiryDate, csc, city, region)
        mvpView?.showSpinner(true)
        // The spinner is shown before the call, and each callback hides it before reporting the
        // result.
        PaymentImplementation().updatePaymentDetails(RequestType.UPDATE_PAYMENT, jsonRequest, activity, object : ServiceResponse() {
            override fun onSuccess() {
                mvpView?.showSpinner(false)
                mvpView?.requestSuccess(requestedScreen, expiryDate)
            }

            override fun onFailure(responseCode: String?) {
                mvpView?.showSpinner(false)
                // The first argument is always "400", and the service's own response code goes in
                // the second.
                mvpView?.requestFailure("400", responseCode)
            }
        })
    }

    private fun createJsonRequest(activity: Activity, zipCode: String? = null, expiryDate: String
                                  , csc: String, city: String?, region: String?): JSONObject {
        val json = JSONObject()
        try {
            // Session values are read when the request is built, so they reflect the session at
            // submit time.
            json.put("sessionToken", TransactionSession.sessionToken)
            json.put("dataCenter", TransactionSession.dataCenter)
            json.put("residency", activity.getString(R.string.residency))
            json.put("language_locale", activity.resources.getString(R.string.language))
            val cardJson = JSONObject()
            cardJson.put("muid", paymentCard?.muid)
            // Expiry date comes as "month/year"
            val date = expiryDate.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            cardJson.put("expYear", date[1])
            cardJson.put("expMonth", date[0])
            cardJson.put("securityCode", csc)
            cardJson.put("countryCode", activity.getString(R.string.residency))
            zipCode?.let {
                val addressJson = JSONObject()
                addressJson.put("postalOrZipCode", zipCode)
                cardJson.put("billingIntlAddress", addressJson)
            }
            city?.let {
                // Reusing any object already stored under billingIntlAddress merges zip, city and
                // state into one address.
                val addressJson = cardJson.optJSONObject("billingIntlAddress") ?: JSONObject()
                addressJson.put("cityOrTown", city)
                cardJson.put("billingIntlAddress", addressJson)
            }
            region?.let {
                // An empty value or the "State" placeholder adds no state field.
                if (region != "" && region != "State") {
                    val addressJson = cardJson.optJSONObject("billingIntlAddress") ?: JSONObject()
                    addressJson.put("state", region)
                    cardJson.put("billingIntlAddress", addressJson)
                }
            }
            json.put("card", cardJson)
        } catch (e: JSONException) {
            LogUtility.error("Creating JSON Object for Expiration date", e)
        } catch (e: Exception) {
            LogUtility.error("Error JSON Object for Expiration date", e)
        }
        return json
    }
}
