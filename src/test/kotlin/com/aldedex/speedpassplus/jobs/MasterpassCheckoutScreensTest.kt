/*
 * Starts the Masterpass merchant checkout screens and service directly under Robolectric, as the
 * merchant app would, and checks what each reports back. MerchantAnswers collects every error
 * passed to onCheckoutError, and the tests compare the codes. A @Before step sets the SDK's
 * merchant config host first. Each test then builds one component (the wallet selector, the web
 * loader, the checkout service or the terms fragment) and drives it through Robolectric
 * controllers or messages. AppStart.settle runs queued main-looper work until a condition holds.
 */
package com.aldedex.speedpassplus.jobs

import android.app.ProgressDialog
import android.content.Intent
import android.location.Address
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.ResultReceiver
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.start.AppStart
import com.sylatix.mp.checkout.Amount
import com.sylatix.mp.checkout.CheckoutManager
import com.sylatix.mp.checkout.CheckoutSdk
import com.sylatix.mp.checkout.CheckoutService
import com.sylatix.mp.checkout.CheckoutSummaryItem
import com.sylatix.mp.checkout.DacCheckoutRequest
import com.sylatix.mp.checkout.MasterpassError
import com.sylatix.mp.checkout.MerchantCallback
import com.sylatix.mp.checkout.MerchantConfig
import com.sylatix.mp.checkout.ShippingSummaryItem
import com.sylatix.mp.checkout.TermsAndConditionFragment
import com.sylatix.mp.checkout.WalletSelectorActivity
import com.sylatix.mp.checkout.WebLoaderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.ArrayList

/** Records what the checkout reports to the merchant app (also used by MasterpassWalletSelectorTest). */
internal class MerchantAnswers : MerchantCallback {
    /**
     * Keeps errors in the order they arrive; a test that reuses one instance clears it between
     * scenarios.
     */
    val errors = mutableListOf<MasterpassError>()
    override fun onCheckoutComplete(checkoutData: Bundle?) {}
    override fun onCheckoutError(error: MasterpassError) { errors += error }
    /**
     * Null means there is no updated checkout data; the service test overrides this to return a
     * request.
     */
    override fun getUpdatedCheckoutData(
        checkoutSummaryItems: ArrayList<CheckoutSummaryItem>?, shippingSummaryItems: ArrayList<ShippingSummaryItem>?,
        selectedShippingItem: ShippingSummaryItem?, shippingAddress: Address?, shippingAmount: Amount?
    ): DacCheckoutRequest? = null
}

/**
 * The Masterpass merchant checkout screens, started the way the merchant app starts them. The wallet
 * checkout behind them is a stand-in that answers "wallet not reachable" (MasterpassError 110).
 */
@RunWith(RobolectricTestRunner::class)
class MasterpassCheckoutScreensTest {

    /**
     * A getter, so each use asks ApplicationProvider for the current test's application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** The merchant app hands the SDK its context before it starts a checkout. */
    @Before
    fun merchantConfig() {
        // The host is a lambda that hands the SDK the application whenever the SDK asks for it.
        CheckoutSdk.getCheckoutContext().merchantConfig.host = MerchantConfig.Host { app }
    }

    /**
     * Wallet selector: shows its progress while the checkout starts, then hands the wallet's failure
     * (110, not reachable) to the merchant's callback and closes; a tap outside closes it before that.
     */
    @Test
    fun walletSelectorReportsTheWalletUnreachableToTheMerchant() {
        val merchant = MerchantAnswers()
        CheckoutSdk.getInstance().callback = merchant
        // The same intent is reused later for the second selector.
        val intent = Intent(app, WalletSelectorActivity::class.java).putExtra("paymentMethod", false)
        // Create, start and resume run synchronously, so the progress dialog is already showing
        // before any looper work runs.
        val controller = Robolectric.buildActivity(WalletSelectorActivity::class.java, intent).create().start().resume()
        val selector = controller.get()
        // ShadowDialog tracks the latest dialog shown, which here is the selector's progress
        // dialog.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        assertTrue(progress.isShowing)
        assertFalse(selector.isFinishing)

        // Runs queued work until the selector finishes, after which exactly one error, code 110,
        // must have reached the callback.
        AppStart.settle { selector.isFinishing }
        assertEquals(listOf(110), merchant.errors.map { it.code() })
        assertFalse(progress.isShowing)
        assertTrue(selector.isFinishing)

        // Cleared so that the second selector's run is judged on its own.
        merchant.errors.clear()
        val tapped = Robolectric.buildActivity(WalletSelectorActivity::class.java, intent).create().start().resume().get()
        // A click on the root view finishes the selector at once, without running the looper.
        tapped.findViewById<android.view.View>(com.sylatix.mp.checkout.merchant.R.id.activity_wallet_selector).performClick()
        assertTrue(tapped.isFinishing)
    }

    /**
     * Web loader: with no Custom Tabs browser on the device it tells the receiver the page is opening (0) and
     * opens the checkout URL in the browser, and closes when the user comes back; with no browser at all it
     * answers 1 and closes; started again from the checkout's callback it just closes.
     */
    @Test
    fun webLoaderOpensTheCheckoutPageInTheBrowser() {
        val url = "https://checkout.example.test/masterpass?token=abc"
        val codes = mutableListOf<Int>()
        val receiver = object : ResultReceiver(null) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) { codes += resultCode }
        }
        val intent = Intent(app, WebLoaderActivity::class.java)
            .putExtra("web_checkout", url).putExtra("checkoutReceiverListener", receiver)
        // setup runs create through resume, and by then the loader has already launched the
        // browser.
        val controller = Robolectric.buildActivity(WebLoaderActivity::class.java, intent).setup()
        val loader = controller.get()
        // nextStartedActivity removes the intent it returns, so each started activity is seen only
        // once.
        val opened = shadowOf(loader).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)
        assertEquals(listOf(0), codes)
        assertFalse(loader.isFinishing)
        // A pause followed by a resume stands for the user coming back from the browser, and the
        // loader finishes on that resume.
        controller.pause().resume()
        assertTrue(loader.isFinishing)

        codes.clear()
        // checkActivities(true) makes startActivity throw when no activity resolves the intent,
        // which is how the no-browser case arises.
        shadowOf(app).checkActivities(true)
        try {
            val noBrowser = Robolectric.buildActivity(WebLoaderActivity::class.java, intent).create().get()
            // The loader still sends 0 first, then 1 once the browser launch fails, and it
            // finishes inside create.
            assertEquals(listOf(0, 1), codes)
            assertTrue(noBrowser.isFinishing)
        } finally {
            // Restored in finally so that later starts are not checked.
            shadowOf(app).checkActivities(false)
        }

        codes.clear()
        // Copying the intent keeps the URL and the receiver; adding FROM_CALLBACK_KEY makes the
        // loader finish without starting anything or reporting a code.
        val fromCallback = Robolectric.buildActivity(WebLoaderActivity::class.java,
            Intent(intent).putExtra(WebLoaderActivity.FROM_CALLBACK_KEY, true)).create().get()
        assertTrue(fromCallback.isFinishing)
        assertNull(shadowOf(fromCallback).nextStartedActivity)
        assertTrue(codes.isEmpty())
    }

    /**
     * Checkout service, as the wallet app reaches it: a shipping change is answered with the merchant's
     * updated data; "change wallet" ends a merchant-started checkout with 121 and otherwise starts the wallet
     * checkout again, which answers 110 (not reachable); every message is answered 200.
     */
    @Test
    fun checkoutServiceAnswersTheWalletsMessages() {
        // Registers a package name for this process's own uid, which is the sender of every
        // message below.
        shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), "com.example.wallet")
        val merchant = MerchantAnswers()
        val shippingItems = mutableListOf<ArrayList<ShippingSummaryItem>?>()
        // Delegates everything else to merchant, so errors still land in merchant.errors; only the
        // shipping update is overridden, to record the items and return an empty request.
        val answering = object : MerchantCallback by merchant {
            override fun getUpdatedCheckoutData(
                checkoutSummaryItems: ArrayList<CheckoutSummaryItem>?, shippingSummaryItems: ArrayList<ShippingSummaryItem>?,
                selectedShippingItem: ShippingSummaryItem?, shippingAddress: Address?, shippingAmount: Amount?
            ): DacCheckoutRequest? { shippingItems += shippingSummaryItems; return DacCheckoutRequest() }
        }
        val manager = CheckoutManager.getInstance()
        manager.merchantCallback = answering
        // onBind is called directly, and its binder is wrapped in a Messenger as a bound client
        // would do.
        val service = Robolectric.buildService(CheckoutService::class.java).create().get()
        val toService = Messenger(service.onBind(Intent()))
        val replies = mutableListOf<Message>()
        // Message.obtain(it) copies each reply, because the looper recycles the original message
        // after the handler returns.
        val fromService = Messenger(Handler(Looper.getMainLooper()) { replies += Message.obtain(it); true })
        // Each send runs the looper until a new reply arrives, which pairs every message with one
        // reply.
        fun send(data: Bundle) {
            val before = replies.size
            toService.send(Message.obtain().apply { this.data = data; replyTo = fromService })
            AppStart.settle { replies.size > before }
        }

        // An empty shipping list still counts as one call to the merchant's update.
        send(Bundle().apply {
            putBoolean("ShippingSummaryItemChange", true)
            putParcelableArrayList("ShippingSummaryItem", arrayListOf<ShippingSummaryItem>())
        })
        assertEquals(200, replies.last().what)
        assertTrue(replies.last().data.getBoolean("ShippingSummaryItemChange"))
        assertEquals(1, shippingItems.size)

        // merchantInitiated is true only around the first change-wallet message, so that message
        // ends with 121 and the next one restarts the wallet checkout, which gives 110.
        manager.session.merchantInitiated = true
        send(Bundle().apply { putBoolean("changeWallet", true) })
        manager.session.merchantInitiated = false
        send(Bundle().apply { putBoolean("changeWallet", true) })
        assertEquals(listOf(121, 110), merchant.errors.map { it.code() })
        // Three messages get three replies, each with what set to 200.
        assertEquals(listOf(200, 200, 200), replies.map { it.what })
    }

    /** Terms and conditions: in its host activity it titles the action bar and loads the document's page. */
    @Test
    fun termsShowTheirTitleAndPage() {
        // The theme is set before setup, so the activity has an action bar for the fragment to
        // title.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme_ActionBar)
        val host = controller.setup().get()
        val url = "https://checkout.example.test/terms"
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TermsAndConditionFragment.newInstance(url, "Terms of Use")).commitNow()
        assertEquals("Terms of Use", host.supportActionBar!!.title)
        val page = host.findViewById<WebView>(com.sylatix.mp.checkout.merchant.R.id.webView_tnc)
        assertEquals(url, shadowOf(page).lastLoadedUrl)
    }
}
