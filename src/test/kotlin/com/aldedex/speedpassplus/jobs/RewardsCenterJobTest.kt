/*
 * Covers the rewards center home and the ways a rewards card reaches an account under Robolectric:
 * enrolling by phone and PIN, and looking up a card by number or by a phone registered at a pump.
 * It also covers blocked and cancelled cards and a server that cannot be reached. Each test
 * creates and signs in its own account. lookUpFromAccount opens the lookup and returns both the
 * account screen and the lookup screen, and cardOnAccountScreen goes back and reads the card
 * details. Server-side state that the app cannot change, such as a card's status, is set through
 * the backend's debug endpoints.
 */
package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.aldedex.speedpassplus.SpeedPassPlusApplication
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.domain.firstTimeRC.UpdateFirstTimeRcUseCase
import org.json.JSONObject

/** J11: the rewards center (home) and adding a rewards card from the account. */
@RunWith(RobolectricTestRunner::class)
class RewardsCenterJobTest {
    /**
     * JUnit runs this rule around each test; its server port is also used for the debug calls.
     */
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun homeThenEnrolARewardsCardFromTheAccountShowsPointsAndBarcode() {
        AppStart.createAccount("ann@example.com", "Secret123!")
        val home = AppStart.signIn("ann@example.com", "Secret123!")
        // Signing in must land directly on the rewards center, checked by its simple class name.
        assertEquals("RewardsCenterActivity", home.javaClass.simpleName)
        val homeText = AppStart.describe(home)
        println(homeText)
        assertTrue(homeText.contains("Hi Ann!"))

        home.findViewById<View>(R.id.fab_account).performClick()
        val account = Jobs.current(home)
        val label = account.findViewById<TextView>(R.id.rewardsTextView)
        // Before enrolment this label invites the user to join; the same TextView shows the
        // programme name after back, which proves the account screen reloaded the card.
        assertEquals("Get Pelsania Rewards", label.text.toString())
        val enrol = Jobs.tap(account, R.id.rewardsTextView)
        println(AppStart.describe(enrol))
        // Phone, PIN and its confirmation must all be filled, with matching PINs, for the form to
        // submit.
        Jobs.type(enrol, R.id.pNumberEditText, "7135550101")
        Jobs.type(enrol, R.id.PINEditText, "1234")
        Jobs.type(enrol, R.id.confirmPinEditText, "1234")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        // The condition passed to settle is asserted again right after, so the test fails here if
        // the enrolment screen never finishes.
        AppStart.settle(4000) { enrol.isFinishing }
        assertTrue(enrol.isFinishing)

        Jobs.back(account)
        assertEquals("Pelsania Rewards", label.text.toString())
        val details = Jobs.tap(account, R.id.rewardsTextView)
        val detailsText = AppStart.describe(details)
        println(detailsText)
        // Card numbers show in groups of four digits and points with a thousands separator, so
        // either formatted value shows that the new card's details loaded.
        assertTrue(detailsText.contains("7000 0000 0000 0011") || detailsText.contains("1,250"))

        account.findViewById<View>(R.id.fab_rewards_center).performClick()
        val home2 = Jobs.current(account)
        println(AppStart.describe(home2))
        // Tapping the toolbar points opens a bottom sheet; first() takes the only one this screen
        // has opened.
        home2.findViewById<View>(R.id.toolbarPts).performClick()
        AppStart.settle()
        val sheet = Jobs.sheets(home2).first()
        val sheetText = Jobs.texts(sheet.dialog?.window?.decorView)
        println(sheetText)
        assertTrue(AppStart.describe(home2).contains("1,250 pts"))
        assertTrue(sheetText.contains("7000 0000 0000 0011"))
        assertTrue(sheetText.contains("1,250"))
    }

    /**
     * Enrolment rules: empty and mismatched fields stop at the form; a wrong PIN for the phone's card
     * comes back from the server as an error sheet. Once enrolled and past the first visit, home
     * shows the points left to the next milestone.
     */
    @Test
    fun enrolmentErrorsThenMilestonesOnHome() {
        AppStart.createAccount("bo@example.com", "Secret123!", "Bo", "Chan")
        val home = AppStart.signIn("bo@example.com", "Secret123!")
        home.findViewById<View>(R.id.fab_account).performClick()
        val account = Jobs.current(home)
        val enrol = Jobs.tap(account, R.id.rewardsTextView)
        // An empty submit must stay on the form; no sheet is expected from it or from the mismatch
        // below.
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle()
        Jobs.type(enrol, R.id.pNumberEditText, "7135550101")
        Jobs.type(enrol, R.id.PINEditText, "1234")
        Jobs.type(enrol, R.id.confirmPinEditText, "4321")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle()
        // No sheet means the mismatch was caught by the form itself, and its message is read from
        // the screen text instead.
        assertTrue(Jobs.sheets(enrol).isEmpty())
        val form = AppStart.describe(enrol)
        println(form)
        assertTrue(form.contains("PINs do not match"))

        // A matching pair that is wrong for the phone's card passes the form, so the refusal comes
        // from the server as a sheet while enrolment stays open.
        Jobs.type(enrol, R.id.PINEditText, "9999")
        Jobs.type(enrol, R.id.confirmPinEditText, "9999")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000)
        val error = Jobs.texts(Jobs.sheets(enrol).last().dialog?.window?.decorView)
        println(error)
        assertTrue(error.contains("Something went wrong"))
        assertTrue(!enrol.isFinishing)

        // Dismissing the earlier error sheets keeps them from being mistaken for the retry's
        // result.
        Jobs.sheets(enrol).forEach { it.dismiss() }
        Jobs.type(enrol, R.id.PINEditText, "1234")
        Jobs.type(enrol, R.id.confirmPinEditText, "1234")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(4000) { enrol.isFinishing }
        assertTrue(enrol.isFinishing)

        // The first fill-up clears the first-visit flag; the app sends it as it does after fuelling.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The use case is built by hand from the app's own preferences and the application
        // component's DAO, and runBlocking on the IO dispatcher makes the flag change complete
        // before home is opened again.
        runBlocking(Dispatchers.IO) {
            UpdateFirstTimeRcUseCase(ExxonRepository(WLAdapterService(app, UserSpecificPreferences(app))),
                SpeedPassPlusApplication[app].getApplicationComponent().userAccountDao(), UserSpecificPreferences(app)).execute("false")
        }
        Jobs.back(account)
        account.findViewById<View>(R.id.fab_rewards_center).performClick()
        val home2 = Jobs.current(account)
        val text = AppStart.describe(home2)
        println(text)
        assertTrue(text.contains("1,250 pts"))
        // With 1,250 points and 750 to go, the milestone sits at 2,000; seeing it, and not the
        // first-visit pitch, shows that the flag change took effect.
        assertTrue(text.contains("750pts away from saving $20.00"))
        assertTrue(!text.contains("Start receiving benefits instantly"))

        // Card details when the server can't be reached: the refresh shows the technical-issue
        // card and the error sheet.
        home2.findViewById<View>(R.id.fab_account).performClick()
        val details = Jobs.tap(Jobs.current(home2), R.id.rewardsTextView)
        assertTrue(AppStart.describe(details).contains("1,250"))
        // The details had loaded before the server stopped, so the technical-issue text checked
        // below can only come from the failed refresh.
        backend.server.stop()
        details.findViewById<View>(R.id.refreshButton).performClick()
        // Settling ends once any sheet exists, or after 5000.
        AppStart.settle(5000) { Jobs.sheets(details).isNotEmpty() }
        val offline = AppStart.describe(details)
        println(offline)
        assertTrue(offline.contains("We are experiencing a technical issue"))
        val sheet = Jobs.texts(Jobs.sheets(details).last().dialog?.window?.decorView)
        println(sheet)
        assertTrue(sheet.contains("Something went wrong"))
    }
    /** "I already have a card" from the account: the card found by number is added with its PIN. */
    @Test
    fun addTheCardIAlreadyHaveFromTheAccount() {
        // Destructuring gives the account screen and the lookup screen, on which the card number
        // has already been submitted.
        val (account, add) = lookUpFromAccount("member.one@example.com", "Mia", "Lopez", "7000000000000011")
        // The lookup answers asynchronously, so the test waits for the PIN field to appear.
        AppStart.settle(3000) { add.findViewById<View>(R.id.pinInput) != null }
        println(AppStart.describe(add))
        Jobs.type(add, R.id.pinInput, "1234")
        // The OK button is found by its label.
        Jobs.tapButton(add, add.getString(R.string.ok))
        AppStart.settle(3000) { add.findViewById<View>(R.id.continueButton) != null }
        assertTrue(AppStart.describe(add).contains(add.getString(R.string.onboarding_card_success_title)))
        add.findViewById<View>(R.id.continueButton).performClick()
        AppStart.settle(2000) { add.isFinishing }
        assertTrue(add.isFinishing)

        val details = cardOnAccountScreen(account)
        println(details)
        assertTrue(details.contains("7000 0000 0000 0011"))
        // The backend's user listing must show this e-mail with a loyalty count of 1, which proves
        // that the card was stored on the account server-side.
        val users = java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
        assertTrue(users, users.contains("\"email\":\"member.one@example.com\"") && users.contains("\"loyalty\":1"))
    }

    /** A card found by its number that was never registered asks for the phone and activation code; a wrong PIN is refused. */
    @Test
    fun addAnAnonymousCardFromTheAccountWithAWrongPinFirst() {
        // This number belongs to a card with no owner, so the lookup shows the phone, activation
        // code and new PIN form.
        val (account, add) = lookUpFromAccount("cy@example.com", "Cy", "Ruiz", "7000000000000029")
        AppStart.settle(3000) { add.findViewById<View>(R.id.activationCodeEditText) != null }
        println(AppStart.describe(add))
        Jobs.type(add, R.id.phoneNumberEditText, "7135550102")
        Jobs.type(add, R.id.activationCodeEditText, "222")
        Jobs.type(add, R.id.PINEditText, "9999")
        Jobs.type(add, R.id.PINConfirmEditText, "9999")
        add.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000) { Jobs.sheets(add).isNotEmpty() }
        val error = Jobs.texts(Jobs.sheets(add).last().dialog?.window?.decorView)
        println(error)
        // Only that some error text appears is asserted; the key facts are that the screen stays
        // open and that PIN 9999 is refused.
        assertTrue(error.isNotEmpty())
        assertTrue(!add.isFinishing)

        Jobs.sheets(add).forEach { it.dismiss() }
        // Phone and code stay as typed; only the PIN pair changes, to 2345, which the server
        // accepts.
        Jobs.type(add, R.id.PINEditText, "2345")
        Jobs.type(add, R.id.PINConfirmEditText, "2345")
        add.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000) { add.findViewById<View>(R.id.continueButton) != null }
        add.findViewById<View>(R.id.continueButton).performClick()
        AppStart.settle(2000) { add.isFinishing }
        assertTrue(add.isFinishing)
        assertTrue(cardOnAccountScreen(account).contains("7000 0000 0000 0029"))
    }

    /** A phone registered at a pump: the lookup offers the activation code; a wrong code is refused, the right one adds the card. */
    @Test
    fun addACardRegisteredAtThePumpFromTheAccountWithItsActivationCode() {
        // A phone number goes into the card number field; the lookup finds the card registered
        // with it at a pump and answers with a sheet.
        val (account, add) = lookUpFromAccount("eli@example.com", "Eli", "Moss", "7135550102")
        AppStart.settle(3000) { Jobs.sheetTexts(add).isNotEmpty() }
        println("sheet: " + Jobs.sheetTexts(add))
        // The sheet's activation-code choice opens the form with the PIN and activation code
        // fields.
        Jobs.tapInSheet(add, add.getString(R.string.activation_code))
        AppStart.settle(1500) { add.findViewById<View>(R.id.activation_code_edit_text) != null }
        println(AppStart.describe(add))
        Jobs.type(add, R.id.pin_edit_text, "4321")
        Jobs.type(add, R.id.activation_code_edit_text, "999")
        add.findViewById<View>(R.id.submit_button).performClick()
        AppStart.settle(3000) { Jobs.sheetTexts(add).isNotEmpty() }
        println("sheet: " + Jobs.sheetTexts(add))
        assertTrue(!add.isFinishing)

        // Dismissing the error sheet through its OK keeps the PIN typed earlier, so only the code
        // changes, from 999 to 222.
        Jobs.tapInSheet(add, add.getString(R.string.ok))
        Jobs.type(add, R.id.activation_code_edit_text, "222")
        add.findViewById<View>(R.id.submit_button).performClick()
        AppStart.settle(3000) { add.isFinishing }
        assertTrue(add.isFinishing)
        // The pump-registered phone leads to the same card number that the anonymous-card test
        // adds.
        assertTrue(cardOnAccountScreen(account).contains("7000 0000 0000 0029"))
    }

    /** A card that the programme blocked, then cancelled (outside the app): the card details say so. */
    @Test
    fun cardDetailsShowABlockedThenACancelledCard() {
        AppStart.createAccount("dee@example.com", "Secret123!", "Dee", "Park")
        // The card is placed before sign-in, so the app finds it on its first load of the details.
        cardOnAccount("dee@example.com", "7000000000000011", "1234")
        // The status is changed on the server directly, since the app has no action that does
        // this.
        cardState("7000000000000011", "BLOCKED")
        val home = AppStart.signIn("dee@example.com", "Secret123!")
        home.findViewById<View>(R.id.fab_account).performClick()
        val details = Jobs.tap(Jobs.current(home), R.id.rewardsTextView)
        val blocked = AppStart.describe(details)
        println(blocked)
        assertTrue(blocked.contains(details.getString(R.string.blocked_emr_message)))
        // For a blocked card, the message replaces the card number.
        assertTrue(!blocked.contains("7000 0000 0000 0011"))

        cardState("7000000000000011", "CANCELLED")
        // Refresh must read the new status; settling ends once the cancelled message is shown.
        details.findViewById<View>(R.id.refreshButton).performClick()
        AppStart.settle(3000) { AppStart.describe(details).contains(details.getString(R.string.canceledCard_message)) }
        val cancelled = AppStart.describe(details)
        println(cancelled)
        assertTrue(cancelled.contains(details.getString(R.string.canceledCard_message)))
    }

    /** A new account signs in, opens "I already have a card" from its account and submits [number]: the account and the lookup screen. */
    private fun lookUpFromAccount(email: String, first: String, last: String, number: String): Pair<Activity, Activity> {
        // Every account shares the password Secret123!; the names given are the ones the account
        // is created with.
        AppStart.createAccount(email, "Secret123!", first, last)
        val home = AppStart.signIn(email, "Secret123!")
        home.findViewById<View>(R.id.fab_account).performClick()
        val account = Jobs.current(home)
        val add = Jobs.tap(account, R.id.rewardsTextView)
        // Choosing the already-have-a-card path swaps enrolment to the card number field, and the
        // submit starts the lookup that callers then wait on.
        Jobs.tap(add, R.id.alreadyHaveCardButton)
        Jobs.type(add, R.id.cardNumberEditText, number)
        add.findViewById<View>(R.id.submitButton).performClick()
        // Callers finish the lookup on the second screen, then return to the first with
        // cardOnAccountScreen.
        return account to add
    }

    /** Back on the account after adding a card: its label names the programme; the card details' texts. */
    private fun cardOnAccountScreen(account: Activity): String {
        // Back from the finished lookup shows the account again, and its label must already name
        // the programme before the details are opened.
        Jobs.back(account)
        assertEquals("Pelsania Rewards", account.findViewById<TextView>(R.id.rewardsTextView).text.toString())
        return AppStart.describe(Jobs.tap(account, R.id.rewardsTextView))
    }

    /** Puts the card on the account through a session of its own, as an earlier enrolment did; leaves no session. */
    private fun cardOnAccount(email: String, cardNo: String, pin: String) = Jobs.onOwnSession(email) { repo ->
        repo.execute(RequestType.REWARDS_ADD_CARD, JSONObject().put("identifierNo", cardNo).put("pin", pin))
    }

    /** The programme sets the card's state, as Customer Service does outside the app. */
    private fun cardState(cardNo: String, status: String) =
        java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/card-status/$cardNo/$status").readText()
}

