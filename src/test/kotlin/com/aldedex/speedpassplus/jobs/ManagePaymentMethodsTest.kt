/*
 * Drives the account's payment list and card edit screen under Robolectric against a local
 * backend, checking both what the screens show and what the server then stores. Each test creates
 * an account through AppStart, seeds cards with ServerCards, signs in with PaymentScreens, opens a
 * row's edit screen and acts on it, and calls AppStart.settle between steps so queued work and
 * replies can finish. Server state is read back through ServerCards.card, which logs in afresh on
 * every call. The wallet test sets static readiness fields on PaymentsClient and SamsungPay and
 * restores them in finally, so later tests run without wallets.
 */
package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.aldedex.speedpassplus.R
import androidx.fragment.app.FragmentActivity
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen.UpdatePaymentScreenFragment
import com.google.android.gms.wallet.PaymentsClient
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.util.Base64
import java.util.concurrent.TimeUnit

/** J09: manage payment methods from the account's payment list, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ManagePaymentMethodsTest {
    /**
     * JUnit rule, so the backend server runs around each test; every helper reaches it through
     * backend.server and its port.
     */
    @get:Rule
    val backend = StandInBackend()

    /** The update screen has closed and the edit screen shows again. */
    private fun backOnEdit(edit: Activity) =
        (edit as FragmentActivity).supportFragmentManager.fragments.lastOrNull() !is UpdatePaymentScreenFragment

    /**
     * Card 4444 starts as non-default, so ticking the box must move the server's default away from
     * 1111. The expiry that ServerCards.add seeds (ExpMonth 12, ExpYear 30) shows as 12/30. The
     * typed 1131 is stored exactly as entered and shown formatted as 11/31.
     */
    @Test
    fun makesACardDefaultUpdatesItsExpiryAndDeletesIt() {
        // The account must exist before the cards are added, because ServerCards logs in with this
        // email and the password it has fixed.
        AppStart.createAccount("cy@example.com", "Secret123!")
        ServerCards.add(backend.server, "cy@example.com", "4111111111111111")
        ServerCards.add(backend.server, "cy@example.com", "5555555555554444")
        val account = PaymentScreens.signInToAccount(backend.server, "cy@example.com", made = true)
        // Card rows show only their last four digits behind bullets, and later steps find rows by
        // exactly this text.
        assertEquals(listOf("••••1111", "••••4444"), PaymentScreens.cardLabels(account.get()))

        PaymentScreens.row(account.get(), "••••4444").performClick()
        // Keeps the controller and not just the activity, so the edit screen can later be driven
        // through pause, stop and restart.
        val editing = PaymentScreens.next(account.get())
        val edit = editing.get()
        // Only prints AppStart.describe's text to the test output; nothing is asserted on it.
        println(AppStart.describe(edit))
        val default = edit.findViewById<CheckBox>(R.id.makeCardDefaultCheckbox)
        assertFalse(default.isChecked)
        // This click sends the make-default request, and the settle that follows gives the reply
        // time to arrive before the checkbox and label are read.
        default.performClick()
        AppStart.settle(4000)
        assertTrue(default.isChecked)
        assertEquals(edit.getString(R.string.default_method), edit.findViewById<TextView>(R.id.defaultCardText).text)
        // Both cards are checked, so the test proves the default moved and that the two cards did
        // not both become default.
        assertEquals(true, ServerCards.card(backend.server, "cy@example.com", "4444")?.getBoolean("isDefault"))
        assertEquals(false, ServerCards.card(backend.server, "cy@example.com", "1111")?.getBoolean("isDefault"))

        // The expiry row opens UpdatePaymentScreenFragment over the edit screen, prefilled with
        // the card's current expiry.
        edit.findViewById<View>(R.id.updateExpiryDateRow).performClick()
        AppStart.settle(2000)
        println(AppStart.describe(edit))
        assertEquals("12/30", edit.findViewById<EditText>(R.id.expiryDateEditText).text.toString())
        // Digits only, with no slash; the server keeps exactly these four characters.
        edit.findViewById<EditText>(R.id.expiryDateEditText).setText("1131")
        edit.findViewById<EditText>(R.id.cvvEditText).setText("456")
        edit.findViewById<View>(R.id.saveButton).performClick()
        // Stops waiting as soon as the update fragment is no longer the top fragment, which means
        // the save finished and the screen closed.
        AppStart.settle(6000) { backOnEdit(edit) }
        assertEquals("1131", ServerCards.card(backend.server, "cy@example.com", "4444")?.getString("expiryDate"))
        // Once the edit screen has reloaded the card, leaving the app and coming back keeps it, and
        // the address screen shows the saved expiry, not the one the edit screen began with.
        AppStart.settle(1000)
        editing.pause().stop().restart().start().resume()
        AppStart.settle()
        edit.findViewById<View>(R.id.updateAddressRow).performClick()
        AppStart.settle(2000)
        // Seeing 11/31 here and not 12/30 shows that the edit screen replaced its card with the
        // reloaded one.
        assertEquals("11/31", edit.findViewById<EditText>(R.id.expiryDateEditText).text.toString())
        // Back closes the address fragment, and settle returns once the edit screen is on top
        // again.
        edit.onBackPressed()
        AppStart.settle(2000) { backOnEdit(edit) }

        edit.findViewById<View>(R.id.deleteCardButton).performClick()
        AppStart.settle(2000)
        // The confirmation sheet names the card's brand and its last four digits.
        assertTrue(PaymentScreens.sheets(edit).contains("Delete Mastercard ending in 4444?"))
        Jobs.tapInSheet(edit, edit.getString(R.string.delete))
        // Deleting finishes the edit activity, so settle can stop as soon as isFinishing turns
        // true.
        AppStart.settle(5000) { edit.isFinishing }
        assertTrue(edit.isFinishing)
        assertEquals(null, ServerCards.card(backend.server, "cy@example.com", "4444"))
        // Once 4444 is gone, the server makes the remaining card, 1111, the default again.
        assertEquals(true, ServerCards.card(backend.server, "cy@example.com", "1111")?.getBoolean("isDefault"))
        // Pausing and resuming the payment list makes it show the server's current rows.
        account.pause().resume()
        AppStart.settle()
        assertEquals(listOf("••••1111"), PaymentScreens.cardLabels(account.get()))
    }

    /** The saving dialog gives up on make-default after a minute; deleting the card afterwards still works. */
    @Test
    fun deletesACardAfterMakeDefaultTimedOut() {
        AppStart.createAccount("di@example.com", "Secret123!")
        ServerCards.add(backend.server, "di@example.com", "4111111111111111")
        ServerCards.add(backend.server, "di@example.com", "5555555555554444")
        val account = PaymentScreens.signInToAccount(backend.server, "di@example.com", made = true)
        PaymentScreens.row(account.get(), "••••4444").performClick()
        val edit = PaymentScreens.next(account.get()).get()
        // There is no settle here: the request is left pending while the looper jumps a minute
        // ahead, so the dialog's time-out fires.
        edit.findViewById<CheckBox>(R.id.makeCardDefaultCheckbox).performClick()
        // The saving dialog can't be dismissed by back; it gives up (and cancels the request) after a minute.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS)
        // Lets the time-out's cancel and the dialog's dismissal finish before the delete button is
        // used.
        AppStart.settle(2000)

        edit.findViewById<View>(R.id.deleteCardButton).performClick()
        AppStart.settle(2000)
        Jobs.tapInSheet(edit, edit.getString(R.string.delete))
        AppStart.settle(5000) { edit.isFinishing }
        assertEquals(null, ServerCards.card(backend.server, "di@example.com", "4444"))
    }

    /**
     * With both wallets ready they appear as rows ahead of the card, and choosing Samsung Pay as
     * default is stored as flags on the user record and not on a card.
     */
    @Test
    fun makesAWalletOfTheDeviceTheDefault() {
        // The device has Google Pay and Samsung Pay ready (their stand-ins answer not ready otherwise).
        PaymentsClient.readyToPay = true
        // These fields are static and must be set before any screen is created, so the payment
        // list sees both wallets.
        SamsungPay.status = SpaySdk.SPAY_READY
        try {
            AppStart.createAccount("wes@example.com", "Secret123!")
            ServerCards.add(backend.server, "wes@example.com", "4111111111111111")
            val account = PaymentScreens.signInToAccount(backend.server, "wes@example.com", made = true)
            assertEquals(listOf("Google Pay", "Samsung Pay", "••••1111"), PaymentScreens.cardLabels(account.get()))
            PaymentScreens.row(account.get(), "Samsung Pay").performClick()
            val edit = PaymentScreens.next(account.get()).get()
            println(AppStart.describe(edit))
            val default = edit.findViewById<CheckBox>(R.id.makeCardDefaultCheckbox)
            assertFalse(default.isChecked)
            default.performClick()
            AppStart.settle(4000)
            assertTrue(default.isChecked)
            // Reads the raw user records from the backend's debug endpoint; the flags are matched
            // as JSON text holding string values.
            val users = URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
            // Passing users as the message puts the whole response into a failure report.
            assertTrue(users, users.contains("\"DefaultSPay\":\"1\"") && users.contains("\"DefaultGooglePay\":\"0\""))
        } finally {
            // Reset in finally, so that a failed assertion does not leave wallets ready for other
            // tests in the same process.
            PaymentsClient.readyToPay = false
            SamsungPay.status = SpaySdk.SPAY_NOT_SUPPORTED
        }
    }

    @Test
    fun verifiesACheckingAccountThroughItsWebPage() {
        AppStart.createAccount("eve@example.com", "Secret123!")
        // Adds a checking account through the same hosted page, using account and routing fields
        // in place of card fields.
        ServerCards.addChecking(backend.server, "eve@example.com", "000123456789")
        val account = PaymentScreens.signInToAccount(backend.server, "eve@example.com", made = true)
        PaymentScreens.row(account.get(), "Checking ••••6789").performClick()
        val editing = PaymentScreens.next(account.get())
        val edit = editing.get()
        println(AppStart.describe(edit))
        val status = edit.findViewById<TextView>(R.id.checkingAccountText)
        assertEquals(edit.getString(R.string.verify_checking), status.text)
        status.performClick()
        AppStart.settle()
        // Captures the started-for-result intent now, because it is needed later to route the
        // verification's result back to the edit screen.
        val started = shadowOf(edit).peekNextStartedActivityForResult()
        val verify = PaymentScreens.next(edit).get()
        println(AppStart.describe(verify))
        // Drives the verification page against the backend; the page text that comes back must
        // report SUCCESS.
        val result = PaymentScreens.browse(backend.server, verify, null)
        assertTrue(result, result.contains("SUCCESS"))
        AppStart.settle(5000) { verify.isFinishing }
        assertTrue(verify.isFinishing)
        // The server marks the account ENROLLED once the page has succeeded.
        assertEquals("ENROLLED", ServerCards.card(backend.server, "eve@example.com", "6789")?.getString("registrationStatus"))
        // Back on the edit screen: started again, then the verification's result, then resumed.
        editing.pause().stop().restart().start()
        // Delivers the verify activity's result code with no data, between start and resume as
        // Android does, keyed by the captured intent.
        shadowOf(edit).receiveResult(started.intent, shadowOf(verify).resultCode, null)
        editing.resume()
        AppStart.settle()
        println(AppStart.describe(edit))
        // The status text changes only after the result has been received and the screen has
        // resumed.
        assertEquals(edit.getString(R.string.checking_verified), status.text)
    }
}

/** Cards put on an account through the stand-in's hosted card page, as another device would. */
object ServerCards {
    /**
     * Posts body with the given content type and returns the response text; an HTTP error status
     * makes inputStream throw, which fails the test.
     */
    fun post(url: String, body: String, type: String): String {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", type)
        // use closes the output stream, which completes the request body before the response is
        // read.
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    /**
     * Every added card gets expiry 12/30, CVV 123 and the same postal code; pan goes into the form
     * as it stands.
     */
    fun add(server: BackendServer, email: String, pan: String) = page(server, email, "CardNumber=$pan&ExpMonth=12&ExpYear=30&CVV=123&PostalCode=77001")

    fun addChecking(server: BackendServer, email: String, account: String) = page(server, email, "AccountNumber=$account&RoutingNumber=021000021")

    /**
     * Logs in through the auth adapter to get a session token, asks the payment adapter for a
     * hosted-page session, then posts the fields to the registration page with that token. The
     * Base64 password must match the one the account was created with.
     */
    private fun page(server: BackendServer, email: String, fields: String) {
        val password = Base64.getEncoder().encodeToString("Secret123!".toByteArray())
        val session = Legacy.call(server.port(), "AuthAdapterV2", "login", JSONObject().put("userName", email).put("password", password))
            .getJSONObject("data").getString("sessionToken")
        val page = Legacy.call(server.port(), "FDCHttpAdapterV2", "addPayment", JSONObject().put("sessionToken", session).put("cardtype", "CREDIT"))
        val html = post("http://127.0.0.1:${server.port()}/fdc/hosted/registerPayment",
            "SessionToken=${page.getString("fdcSessionToken")}&$fields",
            "application/x-www-form-urlencoded")
        // The returned HTML is used as the failure message, so a rejected form shows why.
        assertTrue(html, html.contains("SUCCESS"))
    }

    /** The account's card ending in [last4] as the stand-in lists it (getPaymentTypes), or null. */
    fun card(server: BackendServer, email: String, last4: String): JSONObject? {
        // Logs in anew on each call, so the check does not depend on the app's own session.
        val password = Base64.getEncoder().encodeToString("Secret123!".toByteArray())
        val session = Legacy.call(server.port(), "AuthAdapterV2", "login", JSONObject().put("userName", email).put("password", password))
            .getJSONObject("data").getString("sessionToken")
        val list = Legacy.call(server.port(), "TransactionSqlAdapterV2", "getPaymentTypes", JSONObject().put("sessionToken", session)).getJSONArray("cardList")
        // Scans the card list in order: if several cards share the last four digits the first one
        // wins, and if none matches the result is null.
        return (0 until list.length()).map { list.getJSONObject(it) }.firstOrNull { it.getString("last4digit") == last4 }
    }
}
