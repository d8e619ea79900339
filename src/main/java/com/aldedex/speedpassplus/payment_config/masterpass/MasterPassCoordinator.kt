/*
 * Sets up the commerce web SDK for checkout and supplies it with checkout requests.
 * initializeMasterPassMerchant should run before getCheckoutButton, since both work through the
 * SDK singleton. The button is created with this coordinator as its CheckoutCallback, so the SDK
 * later calls getCheckoutRequest(listener), which builds a new request and hands it back through
 * the listener.
 */
package com.aldedex.speedpassplus.payment_config.masterpass

import android.content.Context
import com.sylatix.commerce.CardType
import com.sylatix.commerce.CheckoutButton
import com.sylatix.commerce.CheckoutCallback
import com.sylatix.commerce.CheckoutRequest
import com.sylatix.commerce.CommerceConfig
import com.sylatix.commerce.CommerceWebSdk
import com.sylatix.commerce.CryptoOptions
import com.sylatix.commerce.Mastercard
import java.util.Locale
import java.util.UUID
import javax.inject.Singleton

@Singleton
class MasterPassCoordinator : CheckoutCallback {

    fun initializeMasterPassMerchant(context: Context) {
        val config = getCommerceConfig()
        CommerceWebSdk.getInstance().initialize(context, config)
    }

    /**
     * The config fixes the US locale, a checkout id, a service base address and four accepted card
     * types.
     */
    private fun getCommerceConfig(): CommerceConfig {
        val locale = Locale.US
        val cardTypes = hashSetOf(CardType.DISCOVER,
                CardType.AMEX,
                CardType.MASTER,
                CardType.VISA)
        return CommerceConfig(locale,
                "YOUR_MASTERCARD_CHECKOUT_ID",
                "https://src.sylatix.com/srci/",
                cardTypes)
    }

    fun getCheckoutButton() : CheckoutButton {
        return CommerceWebSdk.getInstance().getCheckoutButton(this)
    }

    /**
     * Callback entry point; it delegates to the private overload of the same name, which takes no
     * arguments.
     */
    override fun getCheckoutRequest(listener: CheckoutCallback.CheckoutRequestListener) {
        listener.setRequest(getCheckoutRequest())
    }

    private fun getCheckoutRequest() : CheckoutRequest {
        // Only the Mastercard cryptogram formats ICC and UCAF are requested.
        val iccMastercard: CryptoOptions = Mastercard(hashSetOf(Mastercard.MastercardFormat.ICC, Mastercard.MastercardFormat.UCAF))

        return CheckoutRequest.Builder()
                 .cartId(UUID.randomUUID().toString())
                 .currency("USD")
                 .cryptoOptions(hashSetOf(iccMastercard))
                 .suppressShippingAddress(false)   // true if no shipping address is needed
                 .suppress3ds(false)               // true if 3DS is not needed
                 .amount(0.001)
                 .build()
    }
}
