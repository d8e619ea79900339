package com.aldedex.speedpassplus.jobs

import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.start.AppStart
import com.sylatix.mp.checkout.CheckoutSdk
import com.sylatix.mp.checkout.CheckoutWithPinFragment
import com.sylatix.mp.checkout.MerchantConfig
import com.sylatix.mp.checkout.PinCheckoutHost
import com.sylatix.mp.checkout.SignIn
import com.sylatix.mp.checkout.SignInFragment
import com.sylatix.mp.checkout.SignInWithPinFragment
import com.sylatix.mp.checkout.StepUp3DSFragment
import com.sylatix.mp.checkout.merchant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * The Masterpass checkout SDK's PIN screens, each hosted as the merchant app's
 * activity would host it. The wallet's sign-in, checkout and 3DS services are not reachable: a PIN comes back as
 * that failure.
 */
@RunWith(RobolectricTestRunner::class)
class MasterpassPinScreensTest {
    private val unreachable = "The Masterpass wallet service can't be reached. Please try again later."

    /** The checkout the merchant app started, and its activity with the SDK's content container. */
    private fun host(fingerprint: Boolean = false): AppCompatActivity {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val checkout = CheckoutSdk.getCheckoutContext()
        checkout.merchantConfig.apply {
            host = MerchantConfig.Host { app }
            merchantAppInstanceId = "merchant-app-1"
            checkoutRequest = MerchantConfig.CheckoutRequest(Locale.US)
        }
        checkout.wallet.apply {
            walletId = "101"
            fingerprintAlias = if (fingerprint) "alias-1" else null
            fingerprintCipherText = if (fingerprint) "cipher-1" else null
            fingerprintIv = if (fingerprint) "iv-1" else null
        }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme_ActionBar)
        val activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity).apply { id = R.id.content })
        return activity
    }

    private fun show(activity: AppCompatActivity, fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().add(R.id.content, fragment).commitNow()
    }

    private fun enterPin(fragment: Fragment, pin: String) {
        fragment.requireView().findViewById<EditText>(R.id.mp_pin_entry).setText(pin)
        fragment.requireView().findViewById<View>(R.id.mp_pin_continue).performClick()
    }

    private fun waitForAlert(previous: android.app.AlertDialog?): android.app.AlertDialog {
        AppStart.settle(5000) { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !== previous && it.isShowing } }
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    private fun texts(fragment: Fragment): String = AppStart.describe(fragment.requireActivity())

    @Test
    fun signInWithPinShowsTheWalletUnreachableAndOffersReset() {
        val activity = host()
        val signIn = SignIn.Builder().apply { walletId = "101"; userName = "bea@example.com"; checkoutId = "checkout-1" }.build()
        val screen = SignInWithPinFragment.newIntance(signIn)
        show(activity, screen)
        val shown = texts(screen)
        assertTrue(shown, shown.contains("Enter your wallet PIN"))
        assertTrue(shown, shown.contains("Forgot your PIN?") && shown.contains("Use your password instead"))
        assertEquals("Enter PIN", activity.supportActionBar!!.title)

        enterPin(screen, "2468")
        val error = waitForAlert(null)
        assertEquals("Error", shadowOf(error).title)
        assertEquals(unreachable, shadowOf(error).message.toString())
        error.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()

        screen.requireView().findViewById<TextView>(R.id.mp_pin_reset).performClick()
        AppStart.settle(2000) { activity.supportFragmentManager.findFragmentById(R.id.content) is SignInFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is SignInFragment)
    }

    /** As the SDK's checkout activity makes it: newInstance with its callbacks, and the card chosen. */
    private fun checkoutScreen(heard: MutableList<String>): CheckoutWithPinFragment {
        val callbacks = Class.forName("com.sylatix.mp.checkout.CheckoutWithPinFragment\$CheckoutWithPinCallbacks")
        val listener = Proxy.newProxyInstance(callbacks.classLoader, arrayOf(callbacks)) { _, method, _ -> heard += method.name; null }
        val make = CheckoutWithPinFragment::class.java.getDeclaredMethod("newInstance", Boolean::class.javaPrimitiveType, callbacks)
        make.isAccessible = true
        val screen = make.invoke(null, true, listener) as CheckoutWithPinFragment
        screen.arguments = Bundle().apply {
            putString("checkout_card_id", "card-1")
            putString("checkout_public_key_fp", "key-1")
        }
        return screen
    }

    @Test
    fun checkoutWithPinShowsTheWalletUnreachableAndHandsOnFingerprint() {
        val activity = host(fingerprint = true)
        val heard = mutableListOf<String>()
        val screen = checkoutScreen(heard)
        show(activity, screen)
        val shown = texts(screen)
        assertTrue(shown, shown.contains("Enter your wallet PIN") && shown.contains("Use fingerprint"))
        assertEquals("Enter PIN", activity.supportActionBar!!.title)

        enterPin(screen, "2468")
        val error = waitForAlert(null)
        assertEquals(unreachable, shadowOf(error).message.toString())
        error.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()

        screen.requireView().findViewById<View>(R.id.mp_pin_fingerprint).performClick()
        assertEquals(listOf("onFingerprintSelected"), heard)
    }

    @Test
    fun checkoutWithPinRecreatedByTheSystemTakesItsHostsCallbacks() {
        host()
        val controller = Robolectric.buildActivity(PinCheckoutHost::class.java).setup()
        show(controller.get(), checkoutScreen(mutableListOf()))
        val host = controller.recreate().get()
        val screen = host.supportFragmentManager.findFragmentById(R.id.content) as CheckoutWithPinFragment
        screen.requireView().findViewById<View>(R.id.mp_pin_use_password).performClick()
        assertEquals(listOf("onUsePasswordSelected"), host.heard)
    }

    @Test
    fun stepUp3DSLoadsThePageAndAFailedVerificationReturnsToThePin() {
        val activity = host()
        val heard = mutableListOf<String>()
        val checkout = checkoutScreen(heard)
        show(activity, checkout)
        checkout.navigateForStepUpAuthentication("https://acs.example/3ds?checkout=1")
        AppStart.settle(2000) { activity.supportFragmentManager.findFragmentById(R.id.content) is StepUp3DSFragment }
        val stepUp = activity.supportFragmentManager.findFragmentById(R.id.content) as StepUp3DSFragment
        assertEquals("Verify your card", activity.supportActionBar!!.title)
        val web = stepUp.requireView().findViewById<WebView>(R.id.webView_3ds)
        assertEquals("https://acs.example/3ds?checkout=1", shadowOf(web).lastLoadedUrl)

        shadowOf(web).webViewClient.onPageFinished(web, "https://acs.example/3ds/done?mpstatus=failure")
        val error = waitForAlert(null)
        assertEquals("Verification failed. Please try again.", shadowOf(error).message.toString())
        AppStart.settle(2000) { activity.supportFragmentManager.findFragmentById(R.id.content) is CheckoutWithPinFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.content) is CheckoutWithPinFragment)
        assertEquals("Enter PIN", activity.supportActionBar!!.title)
    }
}
