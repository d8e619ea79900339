package com.sylatix.commerce

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The checkout job as the add-payment screen runs it: initialise, place the button, press it.
 * The card network's hosted checkout is not part of the project, so the press ends in
 * "not available".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommerceWebSdkTest {

    private val config = CommerceConfig(
        Locale.US, "checkout-id", "https://checkout.example/srci/",
        hashSetOf(CardType.MASTER, CardType.VISA)
    )

    private fun request(cartId: String) = CheckoutRequest.Builder()
        .cartId(cartId)
        .currency("USD")
        .cryptoOptions(hashSetOf(Mastercard(hashSetOf(Mastercard.MastercardFormat.ICC))))
        .suppressShippingAddress(false)
        .suppress3ds(true)
        .amount(0.001)
        .build()

    @Test
    fun pressingTheButtonAsksForARequestAndReportsTheCheckoutNotAvailable() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        CommerceWebSdk.getInstance().initialize(context, config)
        var asked = 0
        val button = CommerceWebSdk.getInstance().getCheckoutButton(object : CheckoutCallback {
            override fun getCheckoutRequest(listener: CheckoutCallback.CheckoutRequestListener) {
                asked++
                listener.setRequest(request("cart-$asked"))
            }
        })

        button.performClick()
        button.performClick()

        assertEquals(2, asked)
        assertEquals("Checkout is not available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theCheckoutAddressCarriesTheMerchantSettingsAndTheRequest() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        CommerceWebSdk.getInstance().initialize(context, config)

        val uri = CommerceWebSdk.getInstance().buildCheckoutUri(request("cart-1"))

        assertEquals("checkout.example", uri.host)
        assertEquals("checkout-id", uri.getQueryParameter("checkoutId"))
        assertEquals("cart-1", uri.getQueryParameter("cartId"))
        assertEquals("USD", uri.getQueryParameter("currency"))
        assertEquals(setOf("master", "visa"), uri.getQueryParameter("allowedCardTypes")!!.split(",").toSet())
        assertEquals("true", uri.getQueryParameter("suppress3ds"))
        assertTrue(uri.getQueryParameters("cryptoOptions").contains("master:ICC"))
    }

    @Test(expected = IllegalStateException::class)
    fun aRequestWithoutCartIdIsRefused() {
        CheckoutRequest.Builder().currency("USD").amount(1.0).build()
    }
}
