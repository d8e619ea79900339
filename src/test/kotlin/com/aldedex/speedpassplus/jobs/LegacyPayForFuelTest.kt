/*
 * Walks the older pay-for-fuel flow against StandInBackend's server: sign in, check in from home
 * at the nearest station, pick a pump, then authorise it. authorizeAtPump is the shared setup and
 * returns the authorisation screen with the pump already chosen. The tests then cover a pump held
 * by another account, authorising and cancelling, fueling through to a receipt, and prepaid
 * discount and car-wash cards. The server's debug endpoints supply transaction status and the
 * security log, which no screen shows.
 */
package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ListView
import android.widget.TabHost
import android.widget.TextView
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.SoftKeyStore
import com.aldedex.speedpassplus.start.StandInBackend
import com.google.gson.JsonParser
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.AccountActivity
import com.pelsania.speedpassplus.activities.AddPaymentActivity
import com.pelsania.speedpassplus.activities.LoginActivity
import com.pelsania.speedpassplus.lib.models.TransactionSession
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
import org.robolectric.shadows.ShadowAlertDialog
import android.content.DialogInterface
import java.net.URL
import java.util.Base64
import org.json.JSONObject

/** The older generation's pay for fuel, from its home screen's "Pay for fuel". */
@RunWith(RobolectricTestRunner::class)
class LegacyPayForFuelTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // Installed before any screen starts, so the key store is in place when the authorisation
        // request adds its log payload.
        SoftKeyStore.install()
    }

    /** Home's "Pay for fuel" checks in at the nearest station; pump [pump] is taken on the authorisation screen. */
    private fun authorizeAtPump(email: String, pan: String, pump: Int, newAccount: Boolean = true): Activity {
        // Located first so that home's check-in can find the nearest station.
        Legacy.locateDevice()
        if (newAccount) AppStart.createAccount(email, "Secret123!")
        // The card is put on the server before sign-in, so the card list the app fetches includes
        // it.
        ServerCards.add(backend.server, email, pan)
        val login = Legacy.start(LoginActivity::class.java)
        // an account signed in before is signed in again with its kept session, as the app starts next time
        if (newAccount) {
            login.findViewById<EditText>(R.id.signin_email).setText(email)
            login.findViewById<EditText>(R.id.signin_password).setText("Secret123!")
            login.findViewById<View>(R.id.btn_login).performClick()
        }
        // In both cases the login screen moves on to home, which Legacy.next returns.
        val home = Legacy.next(login)
        Legacy.locateDevice()
        AppStart.settle(1000)

        home.findViewById<View>(R.id.btn_pay_fuel).performClick()
        // Waits up to 10 s for home to start an activity, because check-in goes to the server
        // first.
        AppStart.settle(10000) { shadowOf(home).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent, and the activity is built from it by hand; setup
        // runs create, start and resume, and the test keeps the controller for the pause and
        // resume further down.
        val intent = shadowOf(home).nextStartedActivity
        assertEquals("com.pelsania.speedpassplus.activities.AuthorizePumpActivity", intent.component?.className)
        val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup()
        AppStart.settle()
        val authorize = controller.get()
        val shown = AppStart.describe(authorize)
        println(shown)
        // The card shows as '*' plus its last four digits; "null *" would mean a null value was
        // printed in front of the masked number.
        assertTrue(shown, shown.contains("Main Street Fuel") && shown.contains("1200 Main St") && shown.contains("*" + pan.takeLast(4)))
        assertTrue(shown, !shown.contains("null *"))

        authorize.findViewById<View>(R.id.authorize_pump_select_pump).performClick()
        val pumps = Legacy.next(authorize)
        // listIn returns the pump screen's first ListView; !! fails the test when there is none.
        val list = listIn(pumps.window.decorView as ViewGroup)!!
        assertEquals(8, list.adapter.count)
        // Positions and ids are zero-based, so pump 2 is clicked at position 1 with id 1.
        list.performItemClick(list.adapter.getView(pump - 1, null, list), pump - 1, pump - 1L)
        assertTrue(pumps.isFinishing)
        // Pausing and resuming plays the authorisation screen's return to the front after the pump
        // screen finishes, so the screen reads the chosen pump again.
        controller.pause().resume()
        AppStart.settle()
        assertEquals(pump, TransactionSession.selectedPumpNumber)
        assertEquals("$pump", authorize.findViewById<TextView>(R.id.authorize_pump_station_number).text.toString())
        return authorize
    }

    @Test
    fun payForFuelChecksInTakesThePumpAuthorisesItAndCancelsBeforeFueling() {
        val authorize = authorizeAtPump("pump@example.com", "4111111111111111", 2)

        // another driver has pump 2: the authorisation is refused and the user told the pump is in use
        AppStart.createAccount("other@example.com", "Secret123!")
        ServerCards.add(backend.server, "other@example.com", "5555555555554444")
        // The second account logs in directly with a Base64 password, takes the muid of its first
        // card and authorises pump 2 itself, so that pump is held when the app asks for it.
        val other = Legacy.call(backend.server.port(), "AuthAdapterV2", "login", JSONObject().put("userName", "other@example.com")
            .put("password", Base64.getEncoder().encodeToString("Secret123!".toByteArray()))).getJSONObject("data").getString("sessionToken")
        val otherCard = Legacy.call(backend.server.port(), "TransactionSqlAdapterV2", "getPaymentTypes", JSONObject().put("sessionToken", other))
            .getJSONObject("data").getJSONArray("cardList").getJSONObject(0).getString("muid")
        val otherTx = Legacy.call(backend.server.port(), "FDCHttpAdapterV2", "authorizPump", JSONObject().put("sessionToken", other)
            .put("locationId", "10001").put("pumpNumber", "2").put("muid", otherCard)).getJSONObject("data").getString("globalTransactionId")
        // The dialog shown last before the click is kept, so settle can wait for a different one
        // to appear.
        val shownBefore = ShadowAlertDialog.getLatestAlertDialog()
        authorize.findViewById<View>(R.id.authorize_pump_begin_fuelling).performClick()
        AppStart.settle(30000) { ShadowAlertDialog.getLatestAlertDialog() != shownBefore }
        val inUse = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals("Pump 2 is in use. Please select another pump.", shadowOf(inUse).message.toString())
        inUse.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        // Cancelling the other account's transaction frees pump 2 for the second try.
        Legacy.call(backend.server.port(), "FDCHttpAdapterV2", "cancelRequest", JSONObject().put("sessionToken", other).put("globalTransactionId", otherTx))

        // authorise: the device-security SDK's log payload (the test's key store) goes with the request
        authorize.findViewById<View>(R.id.authorize_pump_begin_fuelling).performClick()
        // Waits up to 30 s for the authorisation screen to start its next activity.
        AppStart.settle(30000) { shadowOf(authorize).peekNextStartedActivity() != null }
        assertEquals("AUTHORIZED", txStatus("pump@example.com"))
        // The security log is read from the server's debug list and matched by procedure name.
        val logs = JsonParser.parseString(URL("http://127.0.0.1:${backend.server.port()}/debug/inauth").readText()).asJsonArray.map { it.asJsonObject }
        assertTrue(logs.toString(), logs.any { it.get("procedure")?.asString == "authorizPump" })
        val cancelScreen = Legacy.next(authorize)
        assertEquals("com.pelsania.speedpassplus.activities.CancelTransactionActivity", cancelScreen.javaClass.name)
        assertTrue(authorize.isFinishing)
        assertTrue(AppStart.describe(cancelScreen).contains("Start fueling at pump 2."))

        // cancel before fueling starts: confirm, the stand-in cancels the transaction, the user is told, then home
        cancelScreen.findViewById<View>(R.id.btn_home).performClick()
        // Read straight after the click, with no settle in between.
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals("Cancel the pump authorization?", shadowOf(confirm).message.toString())
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits until a dialog other than the confirmation shows, which is the notice that follows
        // the server's cancel.
        AppStart.settle(10000) { ShadowAlertDialog.getLatestAlertDialog() != confirm }
        assertEquals("TRANSACTION_CANCEL", txStatus("pump@example.com"))
        val told = ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog
        assertEquals("Your transaction was cancelled.", shadowOf(told).message.toString())
        told.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle()
        assertEquals("com.pelsania.speedpassplus.activities.HomeActivity", shadowOf(cancelScreen).nextStartedActivity.component?.className)
        assertTrue(cancelScreen.isFinishing)
    }

    @Test
    fun onceFuelingStartsTheCancelScreenHidesItsButtonsThenOffersTheReceipt() {
        // A different account and card on pump 3, so txStatus finds exactly one transaction for
        // this user.
        val authorize = authorizeAtPump("fuel@example.com", "5555555555554444", 3)
        authorize.findViewById<View>(R.id.authorize_pump_begin_fuelling).performClick()
        // The longer 30 s limit covers authorising through the server.
        val screen = Legacy.next(authorize, 30000)
        assertEquals("com.pelsania.speedpassplus.activities.CancelTransactionActivity", screen.javaClass.name)
        val title = screen.findViewById<TextView>(R.id.cancel_screen_titles)
        // the screen polls the transaction: fueling hides the cancel and home buttons
        AppStart.settle(15000) { title.text.toString() == screen.getString(R.string.payment_cancel_start_fueling) }
        println(AppStart.describe(screen))
        assertEquals("FUEL_START", txStatus("fuel@example.com"))
        assertEquals(screen.getString(R.string.payment_cancel_start_fueling), title.text.toString())
        // INVISIBLE, not GONE, so the buttons keep their place in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.btn_cancel_fuel).visibility)
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.btn_home).visibility)
        // complete: home shows again beside the receipt, which opens the fill-up's receipt
        AppStart.settle(15000) { title.text.toString() == screen.getString(R.string.payment_cancel_transaction_complete) }
        println(AppStart.describe(screen))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_home).visibility)
        // Once the fill-up is complete, the same btn_cancel_fuel view opens the receipt.
        screen.findViewById<View>(R.id.btn_cancel_fuel).performClick()
        val receipt = Legacy.next(screen, 10000)
        assertEquals("com.pelsania.speedpassplus.activities.TransactionReceiptActivity", receipt.javaClass.name)
        assertTrue(screen.isFinishing)
        val shown = AppStart.describe(receipt)
        println(shown)
        assertTrue(shown, shown.contains("*4444"))
        // no raw format string; the show/hide label starts at the show text, so the receipt opens and loads at once
        assertTrue(shown, !shown.contains("%1\$s"))
        // The label holding the hide text means the detail section is already open.
        assertEquals(receipt.getString(R.string.receipt_detail_hide), receipt.findViewById<TextView>(R.id.txt_show_hide).text.toString())
        val detail = receipt.findViewById<TextView>(R.id.txt_receipt_detail)
        // The detail loads after the screen opens, so the test waits up to 10 s for the pump line.
        AppStart.settle(10000) { detail.text.contains("Pump: 3") }
        assertTrue(detail.text.toString(), detail.text.contains("Pump: 3"))
    }

    /**
     * Prepaid cards: the add-payment page, opened for account type loyalty with card type DISCOUNT or CW, adds a
     * fuel-discount card twice and a car-wash card; at the app's next start they are listed, and the authorisation screen
     * shows the default (first) discount card's value, whose line opens the account screen on its wallet tab, and the
     * car-wash note.
     */
    @Test
    @Config(shadows = [LegacyWalletTest.TabsInTheTabWidget::class])
    fun prepaidDiscountAndCarWashCardsAddedOnThePageShowOnTheAuthorisationScreen() {
        Legacy.locateDevice() // location allowed before home opens, so home asks for no permission
        Legacy.signIn("prepaid@example.com", "Secret123!")
        // Two discount cards and then one car-wash card; the order they are added in is the
        // listing order asserted below.
        addPrepaid("DISCOUNT", "6006490000000011")
        addPrepaid("DISCOUNT", "6006490000000029")
        addPrepaid("CW", "6006491000000010")
        // With newAccount false the login form is not filled, so sign-in reuses the kept session
        // and only the main card is added.
        val authorize = authorizeAtPump("prepaid@example.com", "4111111111111111", 1, newAccount = false)
        assertEquals(listOf("Fuel discount ****0011", "Fuel discount ****0029"), TransactionSession.lstDiscountCards.map { it.cardAlias })
        assertEquals(listOf("Car wash ****0010"), TransactionSession.lstCarWashCards.map { it.cardAlias })
        // The value shown belongs to the first, default discount card.
        assertEquals("$25.00", authorize.findViewById<TextView>(R.id.authorize_pump_discount_value).text.toString())
        assertEquals(authorize.getString(R.string.exxon_common_fuel_discount_cards),
            authorize.findViewById<TextView>(R.id.authorize_pump_car_wash_discount_Availability).text.toString())
        // The discount line's action starts the account screen.
        authorize.findViewById<View>(R.id.authorize_pump_discount_action).performClick()
        val account = Legacy.next(authorize) as AccountActivity // the line's start, built as Android builds it
        assertEquals(AccountActivity.TAB_WALLET, account.findViewById<TabHost>(R.id.tabAccount).currentTab)
    }

    /**
     * The add-payment page as its callers open it for a prepaid card: they set the screen's (static) account type by
     * constructing it, then start it with the card type. The test plays the page (Robolectric's WebView loads none).
     */
    private fun addPrepaid(cardType: String, cardNo: String) {
        AddPaymentActivity("loyalty")
        val add = Legacy.start(AddPaymentActivity::class.java) { putExtra(AddPaymentActivity.CARD_TYPE_INTENT_KEY, cardType) }
        // The hosted form URL is a private field, so it is read by reflection; the test waits up
        // to 30 s for the screen to fill it from the server.
        val formField = add.javaClass.getDeclaredField("fdcAddPaymentWebviewUrl").apply { isAccessible = true }
        AppStart.settle(30000) { (formField.get(add) as String).isNotEmpty() }
        val url = "http://127.0.0.1:${backend.server.port()}/fdc/hosted/registerPayment"
        // The form's query is posted to the server's hosted registration endpoint with the card
        // number added, as the page would submit it.
        val page = ServerCards.post(url, "${formField.get(add)}&CardNumber=$cardNo", "application/x-www-form-urlencoded")
        val webView = add.findViewById<WebView>(R.id.webview)
        // Calling onPageFinished on the shadow's client lets the screen run its script; the
        // script's callback then receives the posted page as a quoted JSON string, the form in
        // which evaluateJavascript delivers results.
        shadowOf(webView).webViewClient.onPageFinished(webView, url)
        shadowOf(webView).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(page))
        // The page must contain SUCCESS and the screen must finish.
        AppStart.settle(8000) { add.isFinishing }
        assertTrue(page, add.isFinishing && page.contains("SUCCESS"))
        AddPaymentActivity("CREDIT") // the account type the other flows start from
    }

    /**
     * single throws when the user has no transaction or more than one, so each test uses its own
     * account.
     */
    private fun txStatus(user: String) = JsonParser.parseString(URL("http://127.0.0.1:${backend.server.port()}/debug/transactions").readText())
        .asJsonArray.map { it.asJsonObject }.single { it.get("_user").asString == user }.get("_status").asString

    /**
     * Depth-first search: a direct child ListView is returned before its siblings are searched
     * deeper, and null comes back when there is none.
     */
    private fun listIn(v: ViewGroup): ListView? {
        for (i in 0 until v.childCount) {
            val c = v.getChildAt(i)
            if (c is ListView) return c
            if (c is ViewGroup) listIn(c)?.let { return it }
        }
        return null
    }
}
