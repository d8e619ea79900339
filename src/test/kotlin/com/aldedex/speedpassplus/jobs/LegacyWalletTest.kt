package com.aldedex.speedpassplus.jobs

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TabHost
import android.widget.TextView
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.SoftKeyStore
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.AccountActivity
import com.pelsania.speedpassplus.activities.LoginActivity
import com.pelsania.speedpassplus.activities.NativeAddDebitCreditActivity
import com.pelsania.speedpassplus.activities.NativeAddPaymentActivity
import com.pelsania.speedpassplus.activities.WalletActivity
import com.pelsania.speedpassplus.ui.updateCard.CardInformationUpdatingActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTabHost
import org.robolectric.shadows.ShadowToast
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.SpaySdk

/**
 * The older generation's wallet and card editing: the account screen's wallet tab lists
 * the cards; a card's screen makes it the default and deletes it on the stand-in; "Add payment" adds one through the
 * hosted card page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LegacyWalletTest.TabsInTheTabWidget::class])
class LegacyWalletTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // The key store is installed before each test; the add-payment request waits for the
        // device-security payload that uses it.
        SoftKeyStore.install()
    }

    /**
     * Robolectric's TabHost keeps each tab's indicator on the TabHost itself and starts no tab content (a real
     * TabHost starts it through LocalActivityManager, which Robolectric can't run); this puts the indicators in the
     * TabWidget, where the account screen sizes them. The wallet tab is then started with the account screen as its
     * parent, as the TabHost starts it.
     */
    @Implements(TabHost::class)
    class TabsInTheTabWidget : ShadowTabHost() {
        /**
         * Robolectric injects the real TabHost here, so the shadow can move views between it and
         * its TabWidget.
         */
        @RealObject lateinit var host: TabHost

        @Implementation
        override fun addTab(spec: TabHost.TabSpec) {
            // The super call must run first, because it is what appends the indicator as the
            // host's last child.
            super.addTab(spec)
            val indicator = host.getChildAt(host.childCount - 1)
            host.removeView(indicator)
            tabWidget.addView(indicator)
        }
    }

    /**
     * The list comes from getPaymentTypes with the current session, so it always belongs to
     * whoever signed in last.
     */
    private fun cards(email: String) = Legacy.call(backend.server.port(), "TransactionSqlAdapterV2", "getPaymentTypes",
        JSONObject().put("sessionToken", com.pelsania.speedpassplus.lib.models.TransactionSession.sessionToken)
            .put("dataCenter", com.pelsania.speedpassplus.lib.models.TransactionSession.dataCenter))
        .getJSONObject("data").getJSONArray("cardList")

    @Test
    fun walletListsTheCardsACardIsMadeDefaultThenDeletedAndACardIsAdded() {
        AppStart.createAccount("wallet@example.com", "Secret123!")
        ServerCards.add(backend.server, "wallet@example.com", "4111111111111111")
        ServerCards.add(backend.server, "wallet@example.com", "5555555555554444")
        val login = Legacy.start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.signin_email).setText("wallet@example.com")
        login.findViewById<EditText>(R.id.signin_password).setText("Secret123!")
        login.findViewById<View>(R.id.btn_login).performClick()
        Legacy.next(login)

        val account = Legacy.start(AccountActivity::class.java) { putExtra(AccountActivity.WALLET_TAB_EXTRA, true) }
        assertEquals(AccountActivity.TAB_WALLET, account.findViewById<TabHost>(R.id.tabAccount).currentTab)
        val controller = Robolectric.buildActivity(WalletActivity::class.java)
        // The parent is set before setup, so the wallet's creation already sees the account screen
        // as its host.
        shadowOf(controller.get()).setParent(account)
        val wallet = controller.setup().get()
        // The wallet loads its cards asynchronously; "4444" appearing means the second card has
        // been drawn.
        AppStart.settle(8000) { AppStart.describe(wallet).contains("4444") }
        val shown = AppStart.describe(wallet)
        println(shown)
        assertTrue(shown, shown.contains("Visa *1111") && shown.contains("Mastercard *4444"))
        // no phone-wallet promotion: its offer tile stays hidden
        assertEquals(View.GONE, wallet.findViewById<View>(R.id.layout_samsungpay).visibility)

        // the second card: made default, then deleted
        val rows = mutableListOf<View>()
        fun walk(v: View) {
            // findViewById also searches descendants, so a row and every clickable ancestor above
            // it can match the label.
            if (v.hasOnClickListeners() && v.findViewById<TextView>(R.id.wallet_item_label)?.text?.contains("4444") == true) rows += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(wallet.findViewById(R.id.wallet_layout_main))
        // Preorder puts the innermost matching row last, so that view is the one tapped.
        rows.last().performClick()
        val edit = Legacy.next(wallet)
        edit.findViewById<View>(R.id.edit_payment_make_default_state).performClick()
        AppStart.settle(8000) { edit.isFinishing }
        assertTrue(edit.isFinishing)
        val afterDefault = cards("wallet@example.com")
        // single() fails unless exactly one card is marked default, so the old default must have
        // been cleared.
        val default = (0 until afterDefault.length()).map { afterDefault.getJSONObject(it) }.single { it.getBoolean("isDefault") }
        assertEquals("4444", default.getString("last4digit"))

        // The same row view is reused; the wallet stays alive while the edit screens come and go.
        rows.last().performClick()
        val edit2 = Legacy.next(wallet)
        edit2.findViewById<View>(R.id.edit_payment_delete_card).performClick()
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle(8000) { edit2.isFinishing }
        assertTrue(edit2.isFinishing)
        val left = cards("wallet@example.com")
        // After deletion only the first card remains on the server.
        assertEquals(1, left.length())
        assertEquals("1111", left.getJSONObject(0).getString("last4digit"))

        // add a payment: the request waits for the device-security SDK's log payload (the test's key store), then
        // the hosted card page is posted in the web view; the test plays the page (Robolectric's WebView loads none)
        val adds = mutableListOf<View>()
        fun walkAdd(v: View) {
            if (v.hasOnClickListeners() && v.findViewById<TextView>(R.id.wallet_item_label)?.text?.toString() == wallet.getString(R.string.wallet_activity_add_payment)) adds += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walkAdd(v.getChildAt(i))
        }
        walkAdd(wallet.findViewById(R.id.wallet_layout_main))
        adds.last().performClick()
        val add = Legacy.next(wallet)
        assertEquals("com.pelsania.speedpassplus.activities.AddPaymentActivity", add.javaClass.name)
        // The form's address is held in a private field, which is read by reflection once the
        // request has filled it.
        val formField = add.javaClass.getDeclaredField("fdcAddPaymentWebviewUrl").apply { isAccessible = true }
        AppStart.settle(30000) { formField.get(add) != null }
        val logs = java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/inauth").readText()
        assertTrue(logs, logs.contains("\"procedure\":\"addPayment\""))
        val form = formField.get(add) as String
        println(form)
        val http = java.net.URL("http://127.0.0.1:${backend.server.port()}/fdc/hosted/registerPayment").openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"; http.doOutput = true
        http.outputStream.use { it.write("$form&CardNumber=4012888888881881&ExpMonth=12&ExpYear=2035&CVV=123&PostalCode=77002".toByteArray()) }
        val page = http.inputStream.bufferedReader().readText()
        println(page)
        val webView = add.findViewById<android.webkit.WebView>(R.id.webview)
        // Finishing the page makes the screen evaluate JavaScript on it; that script's callback is
        // then answered with the page.
        shadowOf(webView).webViewClient.onPageFinished(webView, "http://127.0.0.1:${backend.server.port()}/fdc/hosted/registerPayment")
        // evaluateJavascript returns its result JSON-encoded, so the page is passed as a quoted
        // JSON string.
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(org.json.JSONObject.quote(page))
        AppStart.settle(8000) { add.isFinishing }
        assertTrue(add.isFinishing)
        val now = cards("wallet@example.com")
        // The new card follows the remaining one in server order.
        assertEquals(listOf("1111", "1881"), (0 until now.length()).map { now.getJSONObject(it).getString("last4digit") })
    }

    /**
     * The native add-payment screen, as the host starts it for a signed-in user: Masterpass runs the server's add-card
     * check, the SDK start and the checkout, whose wallet can't be reached, so its error reaches the screen. The test
     * then answers as the wallet would on a completed checkout: the terms are agreed and the card is onboarded on the
     * server. The credit/debit row, once the server's check passes, opens the card form. Samsung Pay's button stays hidden
     * while its stand-in answers not supported, and shows when set to setup not completed.
     */
    @Test
    fun nativeAddPaymentMasterpassReportsTheUnreachableWalletAndOnboardsACompletedCheckout() {
        Legacy.signIn("native@example.com", "Secret123!")
        // The controller is kept so the screen can later be paused and resumed.
        val controller = Robolectric.buildActivity(NativeAddPaymentActivity::class.java).setup()
        val screen = controller.get()
        AppStart.settle()
        val shown = AppStart.describe(screen)
        println(shown)
        assertTrue(shown, shown.contains("Credit or debit card") && shown.contains("Checking account") && shown.contains("[button] Cancel"))
        val samsung = screen.findViewById<View>(R.id.native_add_payment_samsung_pay_button)
        // The phone-wallet button stays hidden while SamsungPay.status is not-supported.
        assertEquals(View.GONE, samsung.visibility)

        val masterpass = screen.findViewById<View>(R.id.native_add_payment_masterpass_button)
        assertEquals("Masterpass", masterpass.contentDescription)
        masterpass.performClick()
        AppStart.settle(8000) { ShadowToast.getTextOfLatestToast() != null }
        // The checkout cannot reach its wallet, so the screen reports the SDK's error in a toast.
        assertEquals("onSDKCheckoutError :Masterpass checkout is not available", ShadowToast.getTextOfLatestToast())

        // The checkout callback is called directly, as a completed checkout would call it, with a
        // transaction id.
        screen.onSDKCheckoutComplete("MP-TX-0001")
        assertTrue(Legacy.waitForDialog(), Legacy.dialogText().contains("Tap Agree to add it"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Onboarding makes a server call, so the test waits up to 30000 ms for the "Card added"
        // dialog.
        AppStart.settle(30000) { Legacy.dialogText().contains("Card added") }
        assertTrue(Legacy.dialogText(), Legacy.dialogText().contains("Your Masterpass card is now one of your payment methods."))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val added = cards("native@example.com")
        // The onboarded card is stored with the subtype MASTERPASS.
        assertEquals("MASTERPASS", added.getJSONObject(0).getString("cardSubType"))

        AppStart.settle(3000) { ShadowDialog.getLatestDialog()?.isShowing != true }
        // The intents started before this point are drained, so the next intent read is the one
        // the credit/debit row starts.
        while (shadowOf(screen).nextStartedActivity != null) Unit // what home started after the sign-in (its permission request)
        screen.findViewById<View>(R.id.native_add_payment_credit_debit_layout).performClick()
        AppStart.settle(8000) { shadowOf(screen).peekNextStartedActivity() != null }
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(NativeAddDebitCreditActivity::class.java.name, opened.component?.className)

        // SamsungPay.status is static, so the finally block restores not-supported for the tests
        // that run afterwards.
        SamsungPay.status = SpaySdk.SPAY_NOT_READY
        try {
            // Pausing and resuming re-runs the screen's status check, which shows the button for
            // "setup not completed".
            controller.pause().resume()
            AppStart.settle(3000) { samsung.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, samsung.visibility)
        } finally {
            SamsungPay.status = SpaySdk.SPAY_NOT_SUPPORTED
        }
    }

    /** The wallet tab of the account screen, as the account screen starts it, once it shows [shown]. */
    private fun wallet(shown: String): WalletActivity {
        // Each call starts a new account screen on the wallet tab and a wallet parented to it,
        // then waits until the text shown appears.
        val account = Legacy.start(AccountActivity::class.java) { putExtra(AccountActivity.WALLET_TAB_EXTRA, true) }
        val controller = Robolectric.buildActivity(WalletActivity::class.java)
        shadowOf(controller.get()).setParent(account)
        val wallet = controller.setup().get()
        AppStart.settle(8000) { AppStart.describe(wallet).contains(shown) }
        return wallet
    }

    /**
     * The root comes before its children, in preorder, so last() yields the deepest match.
     */
    private fun views(root: View, match: (View) -> Boolean): List<View> =
        listOf(root).filter(match) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it), match) } else emptyList()

    /**
     * Editing a card: the wallet's card opens its edit screen, whose "update expiry" opens the card update screen
     * for that card; a short security code is refused on the screen, then the new expiry is saved on the stand-in;
     * a Visa card shows no "Verify account" (the checking-account row is hidden with its words), and a tap on
     * "Update billing address" reaches its row, whose screen saves the card's new ZIP code, city and state there.
     */
    @Test
    fun editPaymentUpdatesTheCardsExpiryAndBillingAddressOnTheServer() {
        Legacy.signIn("edit@example.com", "Secret123!")
        ServerCards.add(backend.server, "edit@example.com", "4111111111111111")
        val wallet = wallet("1111")
        views(wallet.findViewById(R.id.wallet_layout_main)) {
            it.hasOnClickListeners() && it.findViewById<TextView>(R.id.wallet_item_label)?.text?.contains("1111") == true
        }.last().performClick()
        val edit = Legacy.next(wallet)
        val shown = AppStart.describe(edit)
        assertTrue(shown, !shown.contains("Verify account") && shown.contains("Update billing address"))
        // For a Visa card, both the verify-account row and its words are hidden, not only the
        // label.
        assertTrue(!edit.findViewById<View>(R.id.edit_payment_verify_ach_state).isShown && !edit.findViewById<View>(R.id.edit_payment_ach_text).isShown)
        edit.findViewById<View>(R.id.edit_payment_update_expiry_date).performClick()
        val update = Legacy.next(edit)
        assertEquals(CardInformationUpdatingActivity::class.java, update.javaClass)
        // Only the last four digits are shown; the rest are masked.
        assertEquals("**** **** **** 1111", update.findViewById<TextView>(R.id.card_update_number).text.toString())
        // the shown expiry cleared, then typed with the 9 missed (0, 3, 1 shows 03/1) and the 9 put in after the 0
        val expiry = update.findViewById<EditText>(R.id.card_update_expiry_date)
        update.findViewById<View>(R.id.card_update_expiry_clear).performClick()
        "031".forEach { expiry.append(it.toString()) }
        expiry.setSelection(1)
        // Inserting 9 after the 0 turns it into 09/31, which is saved as 0931.
        expiry.text.insert(1, "9")
        update.findViewById<EditText>(R.id.card_update_security_code).setText("12")
        update.findViewById<View>(R.id.card_update_submit).performClick()
        // A two-digit security code is refused on the screen, which shows its hint as the error.
        assertEquals(update.getString(R.string.card_update_csc_hint), update.findViewById<TextView>(R.id.card_update_error).text.toString())

        update.findViewById<EditText>(R.id.card_update_security_code).setText("123")
        update.findViewById<View>(R.id.card_update_submit).performClick()
        assertEquals(update.getString(R.string.card_update_success) + " | OK", Legacy.waitForDialog())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle(3000) { update.isFinishing }
        assertTrue(update.isFinishing)
        // The new expiry is read back from the server in MMYY form.
        assertEquals("0931", cards("edit@example.com").getJSONObject(0).getString("expiryDate"))

        // the billing address: ZIP, city and state reach the stand-in together
        var row = views(edit.window.decorView) { it is TextView && it.text == "Update billing address" }.single()
        // The label's clickable ancestor is the row; the climb throws if it reaches the top
        // without finding a listener.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        val address = Legacy.next(edit)
        assertEquals(CardInformationUpdatingActivity::class.java, address.javaClass)
        assertTrue(address.findViewById<View>(R.id.card_update_address_section).isShown)
        address.findViewById<EditText>(R.id.zip_or_postal_code).setText("77005")
        address.findViewById<EditText>(R.id.card_update_city).setText("Houston")
        address.findViewById<EditText>(R.id.card_update_region).setText("TX")
        address.findViewById<EditText>(R.id.card_update_security_code).setText("123")
        address.findViewById<View>(R.id.card_update_submit).performClick()
        assertEquals(address.getString(R.string.card_update_success) + " | OK", Legacy.waitForDialog())
        val cards = com.google.gson.JsonParser.parseString(java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/cards/edit@example.com").readText()).asJsonArray
        // The debug endpoint returns the stored card, whose _billing object must hold exactly
        // these three fields in this order.
        assertEquals("""{"postalOrZipCode":"77005","cityOrTown":"Houston","state":"TX"}""", cards.single().asJsonObject.get("_billing").toString())
    }

    /** A checking account has no expiry: the wallet still draws the card after it and the "Add payment" row. */
    @Test
    fun aCheckingAccountWithoutAnExpiryLeavesTheCardsAfterItAndAddPaymentShown() {
        Legacy.signIn("ach@example.com", "Secret123!")
        // The checking account is added first, so the card after it is drawn only if the missing
        // expiry does not stop the list.
        ServerCards.addChecking(backend.server, "ach@example.com", "000123456789")
        ServerCards.add(backend.server, "ach@example.com", "4111111111111111")
        val wallet = wallet("1111")
        val shown = AppStart.describe(wallet)
        assertTrue(shown, shown.contains("Checking account *6789") && shown.contains("Visa *1111")
            && shown.contains(wallet.getString(R.string.wallet_activity_add_payment)))
    }

    /**
     * Adding a card by hand: the native add-payment screen's credit/debit row opens the card choice, whose "enter
     * manually" opens the card form. A number the processor refuses (fails its check digit) is told in a dialog; a
     * valid card is vaulted on the stand-in and listed in the wallet.
     */
    @Test
    fun nativeAddDebitCreditAddsATypedCardAfterTheProcessorRefusesABadNumber() {
        Legacy.signIn("typed@example.com", "Secret123!")
        val screen = Robolectric.buildActivity(NativeAddPaymentActivity::class.java).setup().get()
        AppStart.settle()
        while (shadowOf(screen).nextStartedActivity != null) Unit // what home started after the sign-in
        screen.findViewById<View>(R.id.native_add_payment_credit_debit_layout).performClick()
        val choice = Legacy.next(screen)
        assertEquals(NativeAddDebitCreditActivity::class.java, choice.javaClass)
        // The manual-entry button is found by its text; single() fails unless exactly one matches.
        views(choice.window.decorView) { it is android.widget.Button && it.text == choice.getString(R.string.enter_card_manually) }.single().performClick()
        val form = Legacy.next(choice)
        // The destructuring takes the first four EditTexts in layout order and fails if there are
        // fewer.
        val (number, expiry, csc, zip) = views(form.window.decorView) { it is EditText }.map { it as EditText }
        fun add(pan: String) {
            number.setText(pan); expiry.setText("10/32"); csc.setText("123"); zip.setText("77002")
            views(form.window.decorView) { it is android.widget.Button && it.text == form.getString(R.string.add_card) }.single().performClick()
        }
        add("4111111111111112")
        // The refused number is reported with the generic error, and the form stays open.
        assertEquals("Error | Something went wrong. Please try again later. | OK", Legacy.waitForDialog(30000))
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(!form.isFinishing)

        add("4111111111111111")
        AppStart.settle(30000) { form.isFinishing }
        assertTrue(form.isFinishing)
        val card = cards("typed@example.com").getJSONObject(0)
        // The form's 10/32 is stored as "1032".
        assertEquals("1111" to "1032", card.getString("last4digit") to card.getString("expiryDate"))
        val shown = AppStart.describe(wallet("1111"))
        assertTrue(shown, shown.contains("Visa *1111"))
    }

}
