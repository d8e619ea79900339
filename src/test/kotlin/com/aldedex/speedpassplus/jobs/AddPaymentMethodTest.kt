package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import android.webkit.WebView
import com.aldedex.speedpassplus.start.StandInBackend
import com.aldedex.speedpassplus.ui.payment_method.payment_webviews.AddPaymentWebViewFragment
import com.aldedex.speedpassplus.ui.payment_method.payment_webviews.AddPaymentWebViewViewModel
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.start.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.backend.BackendServer
import java.net.URL

/** J08: add a payment method, from the account screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddPaymentMethodTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun addsACreditCardByHandFromTheAccount() {
        // The account screen's controller is kept, not just its activity, so the screen can be
        // paused and resumed later to show the new card.
        val account = PaymentScreens.signInToAccount(backend.server, "ann@example.com")
        val pay = PaymentScreens.openAddPayment(account.get())
        // Prints the add screen's visible texts to the test log; nothing is asserted on this
        // output.
        println(AppStart.describe(pay.get()))
        pay.get().findViewById<View>(R.id.addCreditCardTextView).performClick()
        // The wait after the tap lets the card form appear before its fields are looked up.
        AppStart.settle(3000)
        // The expiry is left empty here so that the expiry can be entered one character at a time
        // on the next line.
        PaymentScreens.typeCard(pay.get(), "4111111111111111", "", "123")
        // the expiry typed key by key, with its slash
        "12/30".forEach { pay.get().findViewById<EditText>(R.id.expiryDateEditText).append(it.toString()) }
        println(AppStart.describe(pay.get()))
        pay.get().findViewById<View>(R.id.saveButton).performClick()
        // Waits at most 8000 ms, ending early once the add screen is finishing.
        AppStart.settle(8000) { pay.get().isFinishing }
        assertTrue("the add screen closes once the card is saved", pay.get().isFinishing)

        // Pausing and resuming the account screen sends it through onResume again, where its
        // payment list is read again.
        account.pause().resume()
        AppStart.settle()
        // The label is a bullet mask followed by the last four digits of the number typed.
        assertTrue(PaymentScreens.cardLabels(account.get()).contains("••••1111"))
        assertTrue(URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText().contains("\"cards\":1"))
    }

    @Test
    fun emptyFieldsAreRefusedAndAnInvalidCardNumberShowsTheProcessorsError() {
        val account = PaymentScreens.signInToAccount(backend.server, "bob@example.com")
        // Only the activity is kept here, because the account screen is not revisited.
        val pay = PaymentScreens.openAddPayment(account.get()).get()
        pay.findViewById<View>(R.id.addCreditCardTextView).performClick()
        AppStart.settle(3000)
        // Saving with every field empty must stop at the screen's own checks. The card number
        // field gets the error, and no dialog or sheet appears, which the empty sheets string
        // shows.
        pay.findViewById<View>(R.id.saveButton).performClick()
        AppStart.settle()
        assertEquals(pay.getString(R.string.invalid_card_number),
            pay.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.cardNumberTextInputLayout).error)
        assertEquals("", PaymentScreens.sheets(pay))

        // Passes the screen's checks (length, expiry, CVV) but not the card number check digit.
        PaymentScreens.typeCard(pay, "4111111111111112", "1230", "123")
        pay.findViewById<View>(R.id.saveButton).performClick()
        // The processor's refusal arrives as a sheet, so the wait ends as soon as any sheet is
        // shown.
        AppStart.settle(6000) { PaymentScreens.sheets(pay).isNotEmpty() }
        println(PaymentScreens.sheets(pay))
        assertTrue(PaymentScreens.sheets(pay).contains(pay.getString(R.string.error_2102_message)))
        assertFalse(pay.isFinishing)
        assertTrue(URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText().contains("\"cards\":0"))
    }

    @Test
    fun aCardTokenThatRunsOutBeforeTheVaultIsRenewedAndTheCardStillAdded() {
        val account = PaymentScreens.signInToAccount(backend.server, "fay@example.com")
        val pay = PaymentScreens.openAddPayment(account.get()).get()
        pay.findViewById<View>(R.id.addCreditCardTextView).performClick()
        AppStart.settle(3000)
        URL("http://127.0.0.1:${backend.server.port()}/debug/expire-card-token-after-nonce").readText()
        PaymentScreens.typeCard(pay, "5555555555554444", "1230", "123")
        pay.findViewById<View>(R.id.saveButton).performClick()
        AppStart.settle(8000) { pay.isFinishing }
        // Only the "saved" message may be showing. Once it is removed and the rest is trimmed,
        // nothing must remain, so no error sheet came up during the renewal.
        assertEquals("", PaymentScreens.sheets(pay).replace(pay.getString(R.string.saved), "").trim())
        assertTrue(pay.isFinishing)
        assertEquals("Active", ServerCards.card(backend.server, "fay@example.com", "4444")?.getString("status"))
    }

    @Test
    fun tooManyCardsAddedRecentlyShowsHowLongToWait() {
        // The account and its three cards are made on the server before sign-in. made = true keeps
        // signInToAccount from creating the account a second time.
        AppStart.createAccount("gus@example.com", "Secret123!")
        for (pan in listOf("4111111111111111", "5555555555554444", "378282246310005")) ServerCards.add(backend.server, "gus@example.com", pan)
        val account = PaymentScreens.signInToAccount(backend.server, "gus@example.com", made = true)
        val pay = PaymentScreens.openAddPayment(account.get()).get()
        pay.findViewById<View>(R.id.addCreditCardTextView).performClick()
        // Once the limit is reached, tapping add credit card brings up the limit sheet instead of
        // the card form.
        AppStart.settle(3000) { PaymentScreens.sheets(pay).isNotEmpty() }
        println(PaymentScreens.sheets(pay))
        assertTrue(PaymentScreens.sheets(pay).contains("You can add up to 3 cards every 1 hours."))
        // The card number field was never shown, so findViewById finds nothing.
        assertEquals(null, pay.findViewById<View>(R.id.cardNumberEditText))
    }

    @Test
    fun addsACheckingAccountAndTheAppsOwnCardThroughThePaymentWebPage() {
        val account = PaymentScreens.signInToAccount(backend.server, "dee@example.com")
        // Each pair holds the button that opens a hosted page and the form fields typed into that
        // page. The same steps run for both.
        for ((button, form) in listOf(
            R.id.addCheckingTextView to "AccountNumber=000123456789&RoutingNumber=021000021",
            R.id.addExxonCardTextView to "CardNumber=7302000012345674&ExpMonth=12&ExpYear=30&CVV=123&PostalCode=77001")) {
            // A new add screen is opened on every pass, because the previous one has finished.
            val pay = PaymentScreens.openAddPayment(account.get())
            pay.get().findViewById<View>(button).performClick()
            AppStart.settle(3000)
            val result = PaymentScreens.browse(backend.server, pay.get(), form)
            assertTrue(result, result.contains("SUCCESS"))
            AppStart.settle(5000) { pay.get().isFinishing }
            assertTrue(pay.get().isFinishing)
            account.pause().resume()
            AppStart.settle()
        }
        // The list follows the order of adding: the checking account first, then the card.
        assertEquals(listOf("Checking ••••6789", "••••5674"), PaymentScreens.cardLabels(account.get()))
        assertEquals("PENDING", ServerCards.card(backend.server, "dee@example.com", "6789")?.getString("registrationStatus"))
        assertEquals("PELSANIA", ServerCards.card(backend.server, "dee@example.com", "5674")?.getString("cardType"))
    }

    @Test
    fun addsACardFromPayForFuelAndPaysWithIt() {
        AppStart.createAccount("hal@example.com", "Secret123!")
        // The device's place is set both before and after sign-in.
        Places.deviceAt(29.754, -95.365)
        val pay = AppStart.signIn("hal@example.com", "Secret123!")
        Places.deviceAt(29.754, -95.365)
        AppStart.settle(3000)
        // No payment method yet: "Pay for fuel" offers to add one (over the station's announcement).
        pay.findViewById<View>(R.id.pay_for_fuel_btn).performClick()
        val none = pay.getString(R.string.no_payment_method_title)
        // Waits at most 8000 ms for a sheet whose text contains the no-payment-method title.
        AppStart.settle(8000) { PaymentScreens.sheets(pay).contains(none) }
        assertTrue(PaymentScreens.sheets(pay).contains(none))
        // Tapping the sheet's add action starts the add screen from the home screen, and next()
        // builds that screen.
        Jobs.tapInSheet(pay, pay.getString(R.string.add_a_payment_method))
        val add = PaymentScreens.next(pay).get()
        add.findViewById<View>(R.id.addCreditCardTextView).performClick()
        AppStart.settle(3000)
        PaymentScreens.typeCard(add, "4111111111111111", "1230", "123")
        add.findViewById<View>(R.id.saveButton).performClick()
        AppStart.settle(8000) { add.isFinishing }
        assertTrue(add.isFinishing)

        // Back on the home screen, the same button now finds a payment method and starts the pump
        // authorisation screen.
        Jobs.back(pay)
        pay.findViewById<View>(R.id.pay_for_fuel_btn).performClick()
        AppStart.settle(3000)
        // The screen the button started is reached through AppStart.current, then given time to
        // load.
        val authorize = AppStart.current(pay)
        AppStart.settle(2000)
        assertEquals("com.aldedex.speedpassplus.ui.pay_fuel.AuthorizePumpActivity", authorize.javaClass.name)
        // Pump 1, then the payment: the new card.
        authorize.findViewById<View>(R.id.selectPumpButton).performClick()
        AppStart.settle(2000)
        // Once pump 1 is chosen, the new card's masked label appears among the authorisation
        // screen's texts.
        assertTrue(AppStart.describe(authorize).contains("••••1111"))
    }

    @Test
    fun aCardThePaymentPageRefusesShowsThePaymentErrorAndAddsNothing() {
        val account = PaymentScreens.signInToAccount(backend.server, "jay@example.com")
        val pay = PaymentScreens.openAddPayment(account.get()).get()
        pay.findViewById<View>(R.id.addExxonCardTextView).performClick()
        AppStart.settle(3000)
        // The page answers FAILURE for this number. Its other fields match the accepted card in
        // the earlier test.
        val result = PaymentScreens.browse(backend.server, pay, "CardNumber=7302000012345675&ExpMonth=12&ExpYear=30&CVV=123&PostalCode=77001")
        assertTrue(result, result.contains("FAILURE"))
        AppStart.settle(2000) { PaymentScreens.sheets(pay).isNotEmpty() }
        assertTrue(PaymentScreens.sheets(pay).contains(pay.getString(R.string.payment_error_title)))
        assertFalse(pay.isFinishing)
        assertTrue(URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText().contains("\"cards\":0"))
    }

    @Test
    fun clickToPayRunsAsFarAsItsCheckoutAndTheReturnedCheckoutIsOnboarded() {
        val account = PaymentScreens.signInToAccount(backend.server, "kim@example.com")
        val pay = PaymentScreens.openAddPayment(account.get()).get()
        // The holder must contain exactly one view, the click-to-pay button, which is tapped
        // below.
        val holder = pay.findViewById<ViewGroup>(R.id.masterPassPlaceHolder)
        assertEquals(1, holder.childCount)
        holder.getChildAt(0).performClick()
        AppStart.settle()
        // The card network's hosted checkout can't be reached here.
        assertEquals("Checkout is not available", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())

        // The checkout's return to the app, with its transaction.
        val intent = android.content.Intent(pay, pay.javaClass).putExtra("TransactionId", "TX-20261214-1")
        val back = Robolectric.buildActivity(pay.javaClass, intent).setup().get()
        AppStart.settle(3000) { PaymentScreens.sheets(back).isNotEmpty() }
        assertTrue(PaymentScreens.sheets(back).contains(back.getString(R.string.master_pass_dialog_message)))
        Jobs.tapInSheet(back, back.getString(R.string.agree))
        AppStart.settle(6000) { back.isFinishing }
        assertTrue(back.isFinishing)
        val users = URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
        assertTrue(users, users.contains("\"cards\":1"))
    }
}

/** Steps through the payment screens shared by the J08 and J09 tests. */
object PaymentScreens {
    /** Makes the account unless [made], signs in from the start and opens the account screen from the menu. */
    fun signInToAccount(server: BackendServer, email: String, made: Boolean = false): ActivityController<out Activity> {
        // When made is true the account already exists, and creating it again is skipped.
        if (!made) AppStart.createAccount(email, "Secret123!")
        val home = AppStart.signIn(email, "Secret123!")
        // Fails at once if sign-in landed anywhere but the rewards home screen.
        assertEquals("com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity", home.javaClass.name)
        home.findViewById<View>(R.id.fab_account).performClick()
        // The account button starts the account screen, and next() builds it and returns its
        // controller.
        return next(home)
    }

    /** Taps "Add payment method" on the account screen. */
    fun openAddPayment(account: Activity): ActivityController<out Activity> {
        account.findViewById<View>(R.id.addPaymentMethodTextView).performClick()
        return next(account)
    }

    /** The activity [from] started, built through its lifecycle, with its controller kept. */
    fun next(from: Activity): ActivityController<out Activity> {
        // Waits at most 6000 ms until the activity has queued a started intent. Peeking leaves the
        // intent in the queue.
        AppStart.settle(6000) { shadowOf(from).peekNextStartedActivity() != null }
        // Reading nextStartedActivity removes the intent from the queue, so each start is consumed
        // once.
        val intent = shadowOf(from).nextStartedActivity
        // The started component must name an Activity class on the test classpath. A missing
        // component throws here.
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        // setup runs create, start, resume and the visible step, and the settle then lets posted
        // work finish before the controller is returned.
        return Robolectric.buildActivity(cls, intent).setup().also { AppStart.settle() }
    }

    /**
     * Fills the card number, expiry and CVV as given, plus a fixed billing city, state and ZIP.
     * Each field is set whole in one call.
     */
    fun typeCard(pay: Activity, number: String, expiry: String, cvv: String) {
        pay.findViewById<EditText>(R.id.cardNumberEditText).setText(number)
        pay.findViewById<EditText>(R.id.expiryDateEditText).setText(expiry)
        pay.findViewById<EditText>(R.id.cvvEditText).setText(cvv)
        pay.findViewById<EditText>(R.id.cityEdiText).setText("Houston")
        pay.findViewById<EditText>(R.id.stateEditText).setText("TX")
        pay.findViewById<EditText>(R.id.zipCodeEditText).setText("77001")
    }

    /** The card labels in the account screen's payment list. */
    fun cardLabels(account: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(x: View) {
            // A hidden view ends the walk for its whole subtree, so labels in hidden rows are not
            // collected.
            if (x.visibility != View.VISIBLE) return
            if (x.id == R.id.cardNumber && x is TextView) out += x.text.toString()
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(account.window.decorView)
        return out
    }

    /** The payment list row whose label is [label]. */
    fun row(account: Activity, label: String): View {
        var found: View? = null
        fun walk(x: View) {
            // The row is the label's grandparent. The walk continues after a match, so the last
            // matching label wins, and found!! throws if no label matches.
            if (x.id == R.id.cardNumber && x is TextView && x.text.toString() == label) found = x.parent.parent as View
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(account.window.decorView)
        return found!!
    }

    /**
     * Acts as the web view's browser on the hosted payment page: sends what the screen posted (to
     * the test's stand-in, whose port differs from the app's setting), then the page's form with
     * [typed], and hands each page to the screen's page reader as the loaded page would. Returns
     * the last page.
     */
    fun browse(server: BackendServer, activity: Activity, typed: String?): String {
        // The first fragment of the web view type is used; first throws if the screen shows none.
        val fragment = (activity as FragmentActivity).supportFragmentManager.fragments.first { it is AddPaymentWebViewFragment } as AddPaymentWebViewFragment
        // postUrl holds the URL and form body the screen asked the web view to post. The !!
        // requires that the screen has already set it.
        val (url, data) = ViewModelProvider(fragment)[AddPaymentWebViewViewModel::class.java].postUrl.value!!
        val web = fragment.requireView().findViewById<WebView>(R.id.addPaymentWebView)
        // The shadow web view hands back the object registered as "HtmlReader", so pages can be
        // given to it directly, as the loaded page's script would.
        val reader = shadowOf(web).getJavascriptInterface("HtmlReader") as AddPaymentWebViewFragment.HtmlReader
        val page = "http://127.0.0.1:${server.port()}" + URL(url).path
        val first = ServerCards.post(page, data, "application/x-www-form-urlencoded")
        reader.onPageLoaded(first)
        AppStart.settle()
        // Without typed fields, only the first page is sent and returned.
        if (typed == null) return first
        // The second post repeats the first body and appends the typed fields after an ampersand,
        // as a single form.
        val result = ServerCards.post(page, "$data&$typed", "application/x-www-form-urlencoded")
        reader.onPageLoaded(result)
        AppStart.settle()
        return result
    }

    /** Texts of the dialogs and bottom sheets shown over [activity]. */
    fun sheets(activity: Activity): String = Jobs.sheetTexts(activity).joinToString("\n")

    fun texts(v: View): String {
        val out = mutableListOf<String>()
        fun walk(x: View) {
            if (x.visibility != View.VISIBLE) return
            // Each non-blank text is indented by two spaces, and callers trim the lines before
            // comparing.
            if (x is TextView && x.text.isNotBlank()) out += "  " + x.text
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out.joinToString("\n")
    }
}
