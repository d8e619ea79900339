/*
 * Exercises the pay-for-fuel job under Robolectric against StandInBackend: check-in by location,
 * pump selection, payment choice, authorisation and the fueling screens up to confirmation. It
 * also covers the failure paths of no station, location off, pump in use, declined card and
 * cancel. Wallet puts accounts' cards on the server by calling WLAdapterService as the app's card
 * form does, Places sets the device position, and Jobs.atPump brings a signed-in account to the
 * authorise screen. Screens started for a result (passcode, location settings, QR scanner) are
 * built by hand from the recorded intent, and their result is handed back with receiveResult.
 * fuelToConfirmation gathers every line shown while it waits, so the tests can check texts that
 * appear only briefly, and locally stored results are read through the user account DAO on a
 * separate thread.
 */
package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.aldedex.speedpassplus.util.WLUtilities
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.atomic.AtomicReference
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.PassCodeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** J06 Pay for fuel: at a station, check-in, pump, payment, authorise, fueling, confirmation. */
@RunWith(RobolectricTestRunner::class)
class PayForFuelTest {
    /**
     * The rule owns the server for each test; its port is used for the debug endpoints and for
     * StandInCalls, so the app and the test see the same data.
     */
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // the device plays the app's sounds (Robolectric's player needs to know their length)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // The previous handler is kept and chained to, so exceptions on background threads are
        // printed in the test log and still reach whatever handled them before.
        val prev = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e -> e.printStackTrace(); prev?.uncaughtException(t, e) }
    }

    @Test
    fun payAtTheStation() {
        AppStart.createAccount("payer@example.com", "Secret123!")
        Wallet.addCard("payer@example.com", "Secret123!", "4111111111111111")
        // The device is placed at the station before sign-in, and check-in on the home screen uses
        // a later fix, hence the repeat after sign-in.
        Places.deviceAt(29.754, -95.365)
        val shown = AppStart.signIn("payer@example.com", "Secret123!")
        Places.deviceAt(29.754, -95.365) // the next GPS fix
        AppStart.settle(3000)
        // check-in found the station: its screen, then "Pay for fuel"
        assertTrue(AppStart.describe(shown).contains("Welcome to Main Street Fuel"))
        shown.findViewById<View>(R.id.pay_for_fuel_btn).performClick()
        AppStart.settle(3000)
        val authorize = AppStart.current(shown)
        // The activity is taken once pay-for-fuel settles, then settled again so the pump screen
        // finishes loading before its class is checked.
        AppStart.settle(2000)
        assertEquals("com.aldedex.speedpassplus.ui.pay_fuel.AuthorizePumpActivity", authorize.javaClass.name)
        // pump 1, then the payment: the default card
        authorize.findViewById<View>(R.id.selectPumpButton).performClick()
        AppStart.settle(2000)
        println(AppStart.describe(authorize))
        // The masked last four digits of the only card show it was picked as the default payment
        // without any tap.
        assertTrue(AppStart.describe(authorize).contains("••••1111"))
        // the older generation's authorise screen in the same layout stays hidden: its labels and two buttons
        assertTrue(AppStart.describe(authorize).let { !it.contains("Discount") && !it.contains("Receipt") && !it.contains("[button] Home") && !it.contains("Authorize pump") })
        // the fueling screens follow the server's status until the confirmation
        val (_, seen) = fuelToConfirmation(authorize)
        // seen holds lines from every poll, so the authorised status counts even though the screen
        // has moved on to the confirmation by the end.
        assertTrue(seen.contains("Pump 1 is authorized"))
        assertTrue(seen.contains("Thanks for fueling with us!"))
    }

    @Test
    fun notAtAStation() {
        AppStart.createAccount("away@example.com", "Secret123!")
        Wallet.addCard("away@example.com", "Secret123!", "4111111111111111")
        // A point away from the station, so check-in finds nothing there.
        Places.deviceAt(29.760, -95.380)
        val home = AppStart.signIn("away@example.com", "Secret123!")
        assertEquals("com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity", home.javaClass.name)
        // menu "Pay": the check-in finds no station here, the error screen offers the QR code
        home.findViewById<View>(R.id.fab_pay_now).performClick()
        AppStart.settle(2000)
        val pay = AppStart.current(home)
        // A fix is set again after the pay screen opens, since its check-in waits for a fresh
        // location.
        Places.deviceAt(29.760, -95.380)
        AppStart.settle(3000)
        val text = AppStart.describe(pay)
        println(text)
        assertEquals("com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity", pay.javaClass.name)
        assertTrue(text.contains("We could not load stations. Please try again."))
        assertTrue(text.contains("Not at a station we found? Scan the QR code on the pump."))
        assertTrue(text.contains("Scan QR code"))
    }

    @Test
    fun locationOff() {
        // the device's location services are off: "Pay" from home shows the location error screen
        AppStart.createAccount("nogps@example.com", "Secret123!")
        Wallet.addCard("nogps@example.com", "Secret123!", "4111111111111111")
        Places.deviceAt(29.754, -95.365)
        // Location services are turned off after a position is set, so a position exists while the
        // app finds location unavailable.
        Places.locationOff()
        val home = AppStart.signIn("nogps@example.com", "Secret123!")
        assertEquals("com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity", home.javaClass.name)
        home.findViewById<View>(R.id.fab_pay_now).performClick()
        AppStart.settle(2000)
        val pay = AppStart.current(home)
        AppStart.settle(2000)
        val text = AppStart.describe(pay)
        println(text)
        assertTrue(text.contains(pay.getString(R.string.station_gps_error)))
        assertTrue(text.contains("Turn on location"))
        assertTrue(text.contains("Scan QR code"))
        // The not-at-a-station hint belongs to the no-station case only, not to the location-off
        // case.
        assertTrue(!text.contains("Not at a station we found?"))
        // "Turn on location" opens the system's location settings; the user turns it on and comes back
        pay.findViewById<View>(R.id.enableGpsButton).performClick()
        AppStart.settle(1000)
        // The settings screen is never run: its recorded intent is checked, location is turned
        // back on at the station, and a result is sent back as if the user returned.
        val settings = shadowOf(pay).nextStartedActivity
        println(settings)
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.action)
        Places.deviceAt(29.754, -95.365)
        shadowOf(pay).receiveResult(settings, Activity.RESULT_OK, null)
        AppStart.settle(1000)
        Places.deviceAt(29.754, -95.365) // the next GPS fix
        // Waits until the station's welcome text appears, or three seconds pass, and the assertion
        // below decides.
        AppStart.settle(3000) { AppStart.describe(pay).contains("Welcome to Main Street Fuel") }
        println(AppStart.describe(pay))
        assertTrue(AppStart.describe(pay).contains("Welcome to Main Street Fuel"))
    }

    @Test
    fun pumpInUse() {
        AppStart.createAccount("other@example.com", "Secret123!")
        // The first account's session and card muid are kept so that account can hold pump 1 at
        // site 10001 before the second driver signs in.
        val (otherSession, otherCard) = Wallet.addCard("other@example.com", "Secret123!", "5555555555554444")
        Wallet.holdPump(otherSession, otherCard, "10001", 1)
        AppStart.createAccount("second@example.com", "Secret123!")
        Wallet.addCard("second@example.com", "Secret123!", "4111111111111111")
        Places.deviceAt(29.754, -95.365)
        val pay = AppStart.signIn("second@example.com", "Secret123!")
        Places.deviceAt(29.754, -95.365)
        AppStart.settle(3000)
        pay.findViewById<View>(R.id.pay_for_fuel_btn).performClick()
        AppStart.settle(3000)
        val authorize = AppStart.current(pay)
        AppStart.settle(2000)
        // pump 1 is in use: the pump screen says so and "Select pump" leads nowhere
        assertTrue(AppStart.describe(authorize).contains("The selected pump is unavailable"))
        authorize.findViewById<View>(R.id.selectPumpButton).performClick()
        AppStart.settle(2000)
        val text = AppStart.describe(authorize)
        println(text)
        assertTrue(text.contains("Select your pump"))
        // No line equals the Authorize button's text once trimmed, so the pump cannot be
        // authorised; trimming drops describe's indentation.
        assertTrue(text.lines().none { it.trim() == "[button] Authorize" })
    }

    @Test
    fun cancelWhileAuthorized() {
        val (authorize, _) = Jobs.atPump("cancel@example.com", "4111111111111111")
        authorize.findViewById<View>(R.id.authorizeButton).performClick()
        AppStart.settle(1500)
        val fueling = AppStart.current(authorize, 1500)
        // the pump is authorised: "Cancel", then "Yes" on the question
        fueling.findViewById<View>(R.id.action_text).performClick()
        AppStart.settle(1000)
        // The cancel question is a DefaultBottomSheetFragment; its own view is used when it has
        // one, otherwise its dialog's window decor view.
        val sheet = (fueling as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .first { it is com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment }
        val sheetView = sheet.view ?: (sheet as androidx.fragment.app.DialogFragment).dialog!!.window!!.decorView
        println(AppStart.describe(fueling) + "\n--sheet--\n" + texts(sheetView))
        // clickText taps the first text view whose whole text equals the yes string inside that
        // sheet only.
        clickText(sheetView, fueling.getString(R.string.yes))
        AppStart.settle(4000)
        // After cancelling, the current activity may be another screen, so its description and the
        // texts of all its fragments, dialogs included, are joined before looking for the
        // cancelled message.
        val after = AppStart.current(fueling)
        val text = AppStart.describe(after) + "\n" + (after as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .mapNotNull { it.view ?: (it as? androidx.fragment.app.DialogFragment)?.dialog?.window?.decorView }.joinToString("\n") { texts(it) }
        println(text)
        assertTrue(text.contains(fueling.getString(R.string.transaction_cancelled)))
    }

    /** The view of the first fragment of type [T] shown under [activity] (child fragments too). */
    private inline fun <reified T : androidx.fragment.app.Fragment> fragmentView(activity: Activity): View? =
        find(T::class.java, (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager)?.view

    /**
     * Depth-first search: each fragment is tested before its children, so a top-level match wins
     * over a nested one, and null means no fragment of that type is attached.
     */
    private fun find(type: Class<*>, fm: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? {
        for (f in fm.fragments) { if (type.isInstance(f)) return f; find(type, f.childFragmentManager)?.let { return it } }
        return null
    }

    /** Taps the [id] view of the list row whose texts hold [text]. */
    private fun tapRow(list: androidx.recyclerview.widget.RecyclerView, id: Int, text: String) {
        // Only rows currently laid out are children of the RecyclerView, so a row outside the
        // visible area is never found.
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            // The first row whose texts hold the text gets its view with that id clicked, then the
            // looper settles and the search stops.
            if (texts(row).contains(text)) { row.findViewById<View>(id).performClick(); AppStart.settle(1500); return }
        }
        // The failure message lists the texts of every visible row to show what was on offer.
        throw AssertionError("no row with $text in " + (0 until list.childCount).joinToString { texts(list.getChildAt(it)) })
    }

    /** Authorises, then follows the fueling screens to the confirmation; returns the texts seen. */
    private fun fuelToConfirmation(authorize: Activity): Pair<Activity, Set<String>> {
        authorize.findViewById<View>(R.id.authorizeButton).performClick()
        AppStart.settle(3000)
        val fueling = AppStart.current(authorize)
        val seen = LinkedHashSet<String>()
        // On each poll, for up to 60 seconds, every trimmed line of the screen's description goes
        // into the ordered set, which drops duplicates and keeps first-seen order, and the wait
        // stops when either confirmation text shows.
        AppStart.settle(60000) {
            val text = AppStart.describe(fueling)
            text.lines().forEach { seen += it.trim() }
            text.contains(fueling.getString(R.string.confirmation_thanks)) || text.contains(fueling.getString(R.string.confirmation_earned_points))
        }
        println(seen.joinToString("\n"))
        return fueling to seen
    }

    /**
     * The DAO comes from the application's component, looked up from the test application context;
     * callers query it on their own threads.
     */
    private fun dao() = com.aldedex.speedpassplus.SpeedPassPlusApplication[ApplicationProvider.getApplicationContext<android.app.Application>()]
        .getApplicationComponent().userAccountDao()

    @Test
    fun anotherCardAndACarWash() {
        // Two cards are added; the first, ending 1111, becomes the default.
        val (authorize, _) = Jobs.atPump("wash@example.com", "4111111111111111", "5555555555554444")
        val text = AppStart.describe(authorize)
        println(text)
        // the authorise screen's readable texts; the default card first
        for (s in listOf(R.string.pay_fuel_car_wash_title, R.string.pay_fuel_car_wash_add, R.string.pay_fuel_payment_method_title, R.string.pay_fuel_rewards_title))
            assertTrue(authorize.getString(s), text.contains(authorize.getString(s)))
        assertTrue(text.contains("••••1111"))
        // The placeholder text from the layout must never reach the screen once the station's
        // address is shown.
        assertTrue(text, !text.contains("Authorize pump address line"))
        // another card: the payment row opens the account's cards, a tap picks one
        authorize.findViewById<View>(R.id.paymentCardContainer).performClick()
        AppStart.settle(2000)
        val cards = fragmentView<com.aldedex.speedpassplus.ui.pay_fuel.payment_method.PaymentMethodsBottomFragment>(authorize)!!
        println(texts(cards))
        tapRow(cards.findViewById(R.id.recyclerView), R.id.cardContainer, "4444")
        val details = fragmentView<com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.AuthorizePumpFragment>(authorize)!!
        assertTrue(texts(details), texts(details).contains("••••4444"))
        // a car wash: the switch opens the station's washes, a tap picks "Basic wash"
        details.findViewById<android.widget.Switch>(R.id.car_wash_toggle_button).apply { isPressed = true; performClick(); isPressed = false }
        AppStart.settle(1000)
        tapRow(details.findViewById(R.id.car_wash_recycler_view), R.id.cardContainer, "Basic wash")
        val (fueling, seen) = fuelToConfirmation(authorize)
        // the fueling screen's texts, then the confirmation with the car wash and its code
        assertTrue(seen.contains(fueling.getString(R.string.pay_fuel_select_grade)))
        assertTrue(seen.contains(fueling.getString(R.string.pay_fuel_start_fueling)))
        assertTrue(seen.contains(fueling.getString(R.string.pay_fuel_dwell_title)))
        // stored: the transaction paid with the other card, and the car-wash code shown
        val stored = AtomicReference<Pair<List<com.aldedex.speedpassplus.data.remote.model.TransactionData>, List<com.aldedex.speedpassplus.data.remote.model.CarWashCodes>>>()
        AppStart.settle(5000) {
            // Each poll reads transactions and car-wash codes on a new thread and joins it, so the
            // read is complete before the check; the AtomicReference carries the pair back to the
            // test thread.
            Thread { stored.set(dao().getUserTransaction() to dao().getUserLastCarWashCodes()) }.apply { start(); join() }
            stored.get().first.isNotEmpty() && stored.get().second.isNotEmpty()
        }
        val (transactions, washes) = stored.get()
        // The first stored transaction is the one just made, and its card ending 4444 shows the
        // second card was charged.
        assertEquals("4444", transactions[0].creditCardNumber)
        assertTrue(transactions[0].carWash!!.contains("Basic", ignoreCase = true))
        // The stored wash code must appear in some line seen during fueling, tying the
        // confirmation to the stored record.
        assertTrue(seen.any { it.contains(washes[0].washCode!!) })
    }

    @Test
    fun declinedCard() {
        // the card's issuer allows $20, below the pre-authorisation hold: the authorisation is declined
        val (authorize, _) = Jobs.atPump("declined@example.com", "4000000000000002")
        authorize.findViewById<View>(R.id.authorizeButton).performClick()
        AppStart.settle(3000)
        val fueling = AppStart.current(authorize)
        AppStart.settle(3000)
        // The error arrives as a sheet over the fueling screen; its view is used, or its dialog's
        // decor view when it has none.
        val sheet = Jobs.sheets(fueling).first()
        val text = texts(sheet.view ?: sheet.dialog!!.window!!.decorView)
        println(text)
        assertTrue(text.contains(fueling.getString(R.string.we_apologize)))
        assertTrue(text.contains(fueling.getString(R.string.error_1020_message)))
    }

    @Test
    fun passcodeBeforeTheCard() {
        // the passcode is on: "Authorize" asks for it first; a wrong one is refused, the right one authorises
        val (authorize, _) = Jobs.atPump("pin@example.com", "4111111111111111") { session -> StandInCalls.call(backend.server.port(), "UserProfileAdapterV2", "updateUserProfile",
            com.google.gson.JsonParser.parseString("{\"sessionToken\":\"$session\",\"settings\":[{\"NM\":\"logon pin cd\",\"VAL\":\"2468\"}]}").asJsonObject) }
        // The lambda given to atPump has stored 2468 as the account's logon pin setting, so
        // Authorize starts the passcode screen instead of authorising at once.
        authorize.findViewById<View>(R.id.authorizeButton).performClick()
        AppStart.settle(2000)
        // The passcode screen's intent is only recorded, so the screen is built from it and its
        // result is delivered back by hand.
        val started = shadowOf(authorize).nextStartedActivity
        assertEquals(PassCodeActivity::class.java.name, started.component!!.className)
        val check = Robolectric.buildActivity(PassCodeActivity::class.java, started).setup().get()
        AppStart.settle()
        val field = check.findViewById<android.widget.EditText>(R.id.dummyEdit)
        "1111".forEach { field.append(it.toString()) }
        AppStart.settle(500)
        // Four wrong digits show the error while the field stays open for the next four.
        assertEquals(View.VISIBLE, check.findViewById<View>(R.id.updatePassCodeTextError).visibility)
        "2468".forEach { field.append(it.toString()) }
        AppStart.settle(1000) { check.isFinishing }
        // Handing the success result back with the original intent lets the authorise screen go on
        // to the fueling screen.
        shadowOf(authorize).receiveResult(started, shadowOf(check).resultCode, shadowOf(check).resultIntent)
        AppStart.settle(2000)
        val fueling = AppStart.current(authorize)
        assertEquals("FuelingActivity", fueling.javaClass.simpleName)
        AppStart.settle(8000) { AppStart.describe(fueling).contains("Pump 1 is authorized") }
        assertTrue(AppStart.describe(fueling).contains("Pump 1 is authorized"))
    }

    @Test
    fun redeemPoints() {
        // a rewards card with 1,250 points: the first redemption button, then the receipt counts the points used
        val (authorize, _) = Jobs.atPump("points@example.com", "4111111111111111") { session -> StandInCalls.call(backend.server.port(), "ComarchSqlAdapter", "addCard",
            com.google.gson.JsonParser.parseString("{\"sessionToken\":\"$session\",\"identifierNo\":\"7000000000000011\",\"pin\":\"1234\"}").asJsonObject) }
        // The lambda added a rewards card with its PIN, and after settling, the authorise screen
        // lays out redemption buttons for its points.
        AppStart.settle(2000)
        val buttons = authorize.findViewById<android.view.ViewGroup>(R.id.rewardsButtonsLayout)
        println(AppStart.describe(authorize))
        assertTrue(buttons.childCount > 0)
        val first = buttons.getChildAt(0)
        // The first redemption button carries id 100, and the stored transaction is later expected
        // to record "100" redeemed units.
        assertEquals(100, first.id)
        first.performClick()
        AppStart.settle(1000)
        val (_, seen) = fuelToConfirmation(authorize)
        assertTrue(seen.contains(authorize.getString(R.string.confirmation_earned_points)))
        // A line such as "+25pts" matches: a plus sign, digits and "pts" with no space between
        // them.
        assertTrue(seen.toString(), seen.any { it.matches(Regex("\\+\\d+pts")) })
        val stored = AtomicReference<List<com.aldedex.speedpassplus.data.remote.model.TransactionData>>(emptyList())
        AppStart.settle(5000) {
            Thread { stored.set(dao().getUserTransaction()) }.apply { start(); join() }
            stored.get().isNotEmpty()
        }
        assertEquals("100", stored.get()[0].redeemUnits)
    }

    @Test
    fun qrCodeGivesStationAndPump() {
        // not at a station: "Scan QR code"; the scanner reads the pump's code (station 10001, pump 3) and returns it
        AppStart.createAccount("qr@example.com", "Secret123!")
        Wallet.addCard("qr@example.com", "Secret123!", "4111111111111111")
        Places.deviceAt(29.760, -95.380)
        val home = AppStart.signIn("qr@example.com", "Secret123!")
        home.findViewById<View>(R.id.fab_pay_now).performClick()
        AppStart.settle(2000)
        val pay = AppStart.current(home)
        Places.deviceAt(29.760, -95.380)
        AppStart.settle(3000)
        // The camera permission is granted first, so tapping scan opens the scanner screen rather
        // than a permission request.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(android.Manifest.permission.CAMERA)
        // clickText returns false when no text view has exactly that text, which fails the test
        // here.
        assertTrue(clickText(pay.window.decorView, "Scan QR code"))
        AppStart.settle(1000)
        val started = shadowOf(pay).nextStartedActivity
        val scan = Robolectric.buildActivity(com.aldedex.speedpassplus.ui.pay_fuel.qa_code_scan.ScanQRCodeActivity::class.java, started).setup().get()
        AppStart.settle(500)
        // the camera's decoder hands its result to the callback the screen registered
        val barcodeView = scan.dbvScanner.barcodeView
        // Reflection reads BarcodeView's private callback field, set when the screen started
        // decoding; calling it directly delivers a decoded QR result without a camera.
        val f = com.journeyapps.barcodescanner.BarcodeView::class.java.getDeclaredField("callback").apply { isAccessible = true }
        val callback = f.get(barcodeView) as com.journeyapps.barcodescanner.BarcodeCallback
        callback.barcodeResult(com.journeyapps.barcodescanner.BarcodeResult(
            com.google.zxing.Result("https://pay.example.com/pump?param=10001,3,us", null, null, com.google.zxing.BarcodeFormat.QR_CODE), null))
        AppStart.settle(500) { scan.isFinishing }
        assertTrue(scan.isFinishing)
        // The scanner's result goes back to the pay screen with its original intent, which then
        // opens the authorise screen for that station and pump.
        shadowOf(pay).receiveResult(started, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        AppStart.settle(3000)
        val authorize = AppStart.current(pay)
        AppStart.settle(2000)
        val text = AppStart.describe(authorize)
        println(text)
        assertEquals("AuthorizePumpActivity", authorize.javaClass.simpleName)
        // The pump number arrives as an int intent extra, while the view model keeps the selected
        // pump as a string.
        assertEquals(3, authorize.intent.getIntExtra(com.aldedex.speedpassplus.ui.pay_fuel.ARG_PUMP_NUMBER, 0))
        assertEquals("3", (authorize as com.aldedex.speedpassplus.ui.pay_fuel.AuthorizePumpActivity).viewModel.selectedPump)
        assertEquals("10001", authorize.viewModel.siteInfo.locationId)
    }

    @Test
    fun walletsAtThePump() {
        // the device's wallets not ready: the payment row's list offers the card only
        val (authorize, _) = Jobs.atPump("wallet@example.com", "4111111111111111")
        authorize.findViewById<View>(R.id.paymentCardContainer).performClick()
        AppStart.settle(2000)
        var cards = fragmentView<com.aldedex.speedpassplus.ui.pay_fuel.payment_method.PaymentMethodsBottomFragment>(authorize)!!
        assertTrue(texts(cards), !texts(cards).contains("Google Pay") && !texts(cards).contains("Samsung Pay"))
        // Tapping the card row closes the list, so the next tap on the payment row reopens it with
        // the new readiness.
        tapRow(cards.findViewById(R.id.recyclerView), R.id.cardContainer, "1111")
        // Google Pay and Samsung Pay ready (their stand-ins answer not ready otherwise): both offered;
        // Samsung Pay picked, the payment sheet's 3DS credential authorises the pump
        com.google.android.gms.wallet.PaymentsClient.readyToPay = true
        com.samsung.android.sdk.samsungpay.v2.SamsungPay.status = com.samsung.android.sdk.samsungpay.v2.SpaySdk.SPAY_READY
        // The data value of this credential is what the server's transactions are later expected
        // to hold, through its trailing digits.
        com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager.paymentCredential = "{\"3DS\":{\"type\":\"S\",\"version\":\"100\",\"data\":\"spay-3ds-card-5151\"}}"
        try {
            authorize.findViewById<View>(R.id.paymentCardContainer).performClick()
            AppStart.settle(2000)
            cards = fragmentView<com.aldedex.speedpassplus.ui.pay_fuel.payment_method.PaymentMethodsBottomFragment>(authorize)!!
            assertTrue(texts(cards), texts(cards).contains("Google Pay"))
            tapRow(cards.findViewById(R.id.recyclerView), R.id.cardContainer, "Samsung Pay")
            assertTrue(AppStart.describe(authorize), AppStart.describe(authorize).contains("Samsung Pay"))
            val (fueling, seen) = fuelToConfirmation(authorize)
            assertTrue(seen.contains(fueling.getString(R.string.confirmation_thanks)))
            // The server's debug transactions must show the Samsung Pay type and the credential's
            // digits, which proves that wallet paid and not the card.
            val txs = URL("http://127.0.0.1:${backend.server.port()}/debug/transactions").readText()
            assertTrue(txs, txs.contains("SAMSUNG_PAY") && txs.contains("5151"))
        } finally {
            // Restored whether the test passes or fails, so readiness does not leak into other
            // tests in the same process.
            com.google.android.gms.wallet.PaymentsClient.readyToPay = false
            com.samsung.android.sdk.samsungpay.v2.SamsungPay.status = com.samsung.android.sdk.samsungpay.v2.SpaySdk.SPAY_NOT_SUPPORTED
            com.samsung.android.sdk.samsungpay.v2.payment.PaymentManager.paymentCredential = null
        }
    }

    /**
     * Collects a view's readable texts through PaymentScreens, shared with the other payment
     * tests.
     */
    private fun texts(v: View) = PaymentScreens.texts(v)

    /**
     * Depth-first: taps the first TextView, buttons included since Button extends TextView, whose
     * whole text equals the given text, and returns whether any was tapped.
     */
    private fun clickText(v: View, text: String): Boolean {
        if (v is android.widget.TextView && v.text.toString() == text) { v.performClick(); return true }
        if (v is android.view.ViewGroup) for (i in 0 until v.childCount) if (clickText(v.getChildAt(i), text)) return true
        return false
    }
}

/**
 * A payment card on the account, put there as the app's card form does:
 * a card token, the card-nonce post, then vaultCard, on a session of its own.
 */
object Wallet {
    /**
     * The getter runs on every access, so each call gets a new WLAdapterService built on the
     * application context and its user preferences.
     */
    private val service get() = run {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        WLAdapterService(app, UserSpecificPreferences(app))
    }

    /**
     * Blocks on the suspending generateMakeCall and returns the "data" object of the first
     * element's response JSON; a null first element throws.
     */
    private fun call(type: RequestType, params: JSONObject): JSONObject = runBlocking {
        service.generateMakeCall(type, params).first!!.responseJSON.getJSONObject("data")
    }

    /** Adds the card; returns the session and the card's muid. */
    fun addCard(email: String, password: String, pan: String): Pair<String, String> {
        // The password goes through WLUtilities.getUTF8String, as in the app's sign-in call.
        val session = call(RequestType.SIGNIN_USER, JSONObject().put("userName", email).put("password", WLUtilities.getUTF8String(password)))
            .getString("sessionToken")
        val token = call(RequestType.GET_TOKEN, JSONObject().put("sessionToken", session).put("createdDate", "2026-01-01T00:00:00").put("clientRequestId", "t1"))
        val body = JSONObject().put("account", JSONObject().put("type", "CREDIT").put("credit", JSONObject()
            .put("ccNumber", pan).put("cvn", "123").put("billingAddress", JSONObject().put("postalCode", "77002"))
            .put("expiryDate", JSONObject().put("month", "12").put("year", "2031"))))
        // The card post goes straight to the returned url over HttpURLConnection rather than
        // through the adapter, with the bearer token and api key from GET_TOKEN.
        val http = URL(token.getString("url")).openConnection() as HttpURLConnection
        http.requestMethod = "POST"; http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.setRequestProperty("Authorization", "Bearer " + token.getString("oAuthToken"))
        http.setRequestProperty("Api-Key", token.getString("apiKey"))
        // Writing the body sends the POST; reading inputStream afterwards throws on an HTTP error
        // status, failing the setup.
        http.outputStream.use { it.write(body.toString().toByteArray()) }
        val nonce = JSONObject(http.inputStream.bufferedReader().readText()).getJSONObject("token").getString("tokenId")
        // The nonce is vaulted as a claim-check token from the payment gateway, which puts the
        // card on the account.
        val card = call(RequestType.VAULT_CARD, JSONObject().put("sessionToken", session).put("tokenId", nonce)
            .put("oAuthToken", token.getString("oAuthToken")).put("tokenType", "CLAIM_CHECK_NONCE").put("tokenProvider", "PAYMENT_GATEWAY"))
        // The muid from cardDetail identifies the card in later calls such as holdPump.
        return session to card.getJSONObject("cardDetail").getString("muid")
    }

    /** Another driver's app authorises a pump: the pump is in use until that fueling ends. */
    fun holdPump(session: String, muid: String, site: String, pump: Int) {
        // An AUTHORIZE_PUMP call on another account's session and card, so the pump stays in use
        // for any other driver until that fueling ends.
        call(RequestType.AUTHORIZE_PUMP, JSONObject().put("sessionToken", session).put("locationId", site)
            .put("pumpNumber", pump).put("muid", muid).put("correlationId", "c1"))
    }
}
