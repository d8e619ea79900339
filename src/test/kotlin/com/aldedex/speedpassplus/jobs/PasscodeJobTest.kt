/*
 * Drives the security passcode feature end to end under Robolectric, against the StandInBackend
 * HTTP server. The phases are turning it on, changing it, resetting it through the account
 * password, using it as the check before a pump is authorised, and turning it off. Each phase
 * opens the passcode screen from the account screen with passcodeScreen, feeds digits with type
 * and hands the result back with backTo, then reads the stored value with pin. The started field
 * is state shared by these helpers: passcodeScreen records the intent it launched, and backTo
 * answers that same request, so backTo must always follow a passcodeScreen call. The single test
 * depends on order, because each phase starts from the passcode the previous one left on the
 * server.
 */
package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.PassCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J07 security passcode: on, change, off from the account, kept as the account's "logon pin cd" setting. */
@RunWith(RobolectricTestRunner::class)
class PasscodeJobTest {
    /**
     * The rule owns the server for each test; its port is how pin reaches the debug endpoint, so
     * the app and pin see the same stored account.
     */
    @get:Rule
    val backend = StandInBackend()

    /**
     * Logs the screen's description and returns the same activity, so it can wrap an expression
     * without changing its value.
     */
    private fun show(a: Activity): Activity { println(AppStart.describe(a)); return a }

    /**
     * Reads the debug users dump as raw text and takes the first "logon pin cd" value with a regex
     * instead of parsing JSON; it returns null when no such setting appears at all.
     */
    private fun pin(): String? {
        val users = java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
        return Regex("\"logon pin cd\":\"([^\"]*)\"").find(users)?.groupValues?.get(1)
    }

    /** Types [digits] on the passcode screen, four at a time, as the keypad does. */
    private fun type(screen: Activity, vararg entries: String) {
        // Each entry is one whole passcode, and the screen is settled between entries so it can
        // move on to its next step (confirmation, or the new passcode after the current one)
        // before more digits arrive.
        for (e in entries) {
            val field = screen.findViewById<EditText>(R.id.dummyEdit)
            // Appending one character at a time gives the field one text change per digit, as the
            // keypad would, instead of a single change for the whole string.
            for (ch in e) field.append(ch.toString())
            AppStart.settle(500)
            println(AppStart.describe(screen))
        }
    }

    /**
     * Intent of the last screen opened by passcodeScreen; null until the first call, and backTo
     * passes it to receiveResult as the original request.
     */
    private var started: android.content.Intent? = null

    /** The passcode screen finished: its result goes back to the screen that started it. */
    private fun backTo(opener: Activity, passcode: Activity) {
        // Waits up to three seconds or until the screen calls finish; the assertion then fails if
        // it never finished, for example when the digits were refused.
        AppStart.settle(3000) { passcode.isFinishing }
        assertTrue(passcode.isFinishing)
        val sa = shadowOf(passcode)
        // Robolectric does not route results between activities built by hand, so the finished
        // screen's result code and data are delivered to the opener here, paired with the intent
        // kept in started.
        shadowOf(opener).receiveResult(started, sa.resultCode, sa.resultIntent)
        AppStart.settle(1500)
    }

    /** From the account screen: the security passcode screen, then [tap] on it opens the passcode screen. */
    private fun passcodeScreen(account: Activity, tap: Int): Pair<Activity, Activity> {
        account.findViewById<View>(R.id.passcodeLayout).performClick()
        AppStart.settle()
        val security = show(AppStart.current(account))
        assertEquals("PaymentMethodActivity", security.javaClass.simpleName)
        security.findViewById<View>(tap).performClick()
        AppStart.settle()
        // Robolectric records the started intent instead of launching it, so the passcode activity
        // is built from that intent's component class and setup takes it through create, start and
        // resume; a missing intent fails at component!!.
        val next = shadowOf(security).nextStartedActivity
        started = next
        val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val passcode = Robolectric.buildActivity(cls, next).setup().get()
        AppStart.settle()
        return Pair(security, show(passcode))
    }

    @Test
    fun passcodeTurnedOnChangedResetAndTurnedOffFromTheAccount() {
        AppStart.createAccount("fay@example.com", "Secret123!")
        val home = AppStart.signIn("fay@example.com", "Secret123!")
        home.findViewById<View>(R.id.fab_account).performClick()
        val account = AppStart.current(home)

        // turn on: the new passcode twice
        var (security, passcode) = passcodeScreen(account, R.id.toggle_container)
        type(passcode, "1234", "1234")
        backTo(security, passcode)
        // Turning on takes two equal entries, the new passcode and its confirmation, after which
        // the server holds exactly those digits.
        assertEquals("1234", pin())

        // change: the current one, then the new one twice
        passcodeScreen(account, R.id.changePassCodeLayout).let { security = it.first; passcode = it.second }
        type(passcode, "1234", "5678", "5678")
        backTo(security, passcode)
        assertEquals("5678", pin())

        // forgot: a wrong current passcode offers the reset, which asks for the account password
        passcodeScreen(account, R.id.changePassCodeLayout).let { security = it.first; passcode = it.second }
        type(passcode, "0000")
        // One wrong current passcode shows the error text while the screen stays open, which is
        // the state the forgot link is tapped from.
        assertEquals(View.VISIBLE, passcode.findViewById<View>(R.id.updatePassCodeTextError).visibility)
        passcode.findViewById<View>(R.id.forgotPassword).performClick()
        AppStart.settle()
        show(passcode)
        passcode.findViewById<EditText>(R.id.passwordEditText).setText("Secret123!")
        passcode.findViewById<View>(R.id.submitForgotPassCodeButton).performClick()
        AppStart.settle(3000)
        // Once the account password is accepted, the same screen asks for a new passcode twice, as
        // when turning it on.
        type(show(passcode), "2468", "2468")
        backTo(security, passcode)
        assertEquals("2468", pin())

        // the check before a pump is authorised (pay for fuel starts the passcode screen with "pass_check"):
        // a wrong passcode is refused, the right one returns success; its forgot path asks for the password to fuel
        val check = Robolectric.buildActivity(PassCodeActivity::class.java,
            android.content.Intent(account, PassCodeActivity::class.java).putExtra(PassCodeActivity.EXTRA_ACTION, PassCodeActivity.PASSCODE_CHECK)).setup().get()
        // This check screen is built directly with the PASSCODE_CHECK action, so it has no opener
        // to report to and its result is read from its own shadow.
        AppStart.settle()
        type(show(check), "1111")
        assertEquals(View.VISIBLE, check.findViewById<View>(R.id.updatePassCodeTextError).visibility)
        // The right digits follow a refusal on the same screen, showing a wrong entry does not
        // close it.
        type(check, "2468")
        AppStart.settle(1000) { check.isFinishing }
        assertEquals(PassCodeActivity.RESULT_SUCCESS, shadowOf(check).resultCode)
        // A fresh check screen for the forgot path, so nothing from the previous check screen
        // carries over.
        val forgot = Robolectric.buildActivity(PassCodeActivity::class.java,
            android.content.Intent(account, PassCodeActivity::class.java).putExtra(PassCodeActivity.EXTRA_ACTION, PassCodeActivity.PASSCODE_CHECK)).setup().get()
        AppStart.settle()
        forgot.findViewById<View>(R.id.forgotPassword).performClick()
        AppStart.settle()
        // In check mode the password prompt uses the fueling wording, which the change path does
        // not.
        assertTrue(AppStart.describe(show(forgot)).contains(forgot.getString(R.string.enter_your_account_password_to_fuel)))
        forgot.findViewById<EditText>(R.id.passwordEditText).setText("Secret123!")
        forgot.findViewById<View>(R.id.submitForgotPassCodeButton).performClick()
        AppStart.settle(3000) { forgot.isFinishing }
        // A correct account password alone ends the check with RESULT_SUCCESS; no new passcode is
        // typed on this path.
        assertEquals(PassCodeActivity.RESULT_SUCCESS, shadowOf(forgot).resultCode)

        // turn off: the current passcode once
        passcodeScreen(account, R.id.toggle_container).let { security = it.first; passcode = it.second }
        // Turning off asks only for the current passcode, once.
        type(passcode, "2468")
        backTo(security, passcode)
        // Once the passcode is off the server keeps the setting with the value "NOT AVAILABLE", so
        // pin still finds a match.
        assertEquals("NOT AVAILABLE", pin())
    }
}
