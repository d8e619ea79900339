/*
 * Walks the forgot-password flow under Robolectric, from the data disclosure to the sign-in screen
 * and a reset request for an unknown and then a known e-mail. It reads the temporary password back
 * from the StandInBackend debug outbox and ends with the forced password change that leads to the
 * rewards home screen. Every step taps a view, settles the main looper and takes the resulting
 * activity from AppStart.current, so the taps must happen in this order.
 */
package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.jobs.Jobs.sheetTexts
import com.aldedex.speedpassplus.jobs.Jobs.tapInSheet
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J04 forgot password: the reset request, then the temporary password forces a new one. */
@RunWith(RobolectricTestRunner::class)
class PasswordJobTest {
    @get:Rule
    val backend = StandInBackend()

    private fun show(a: Activity): Activity { println(AppStart.describe(a)); return a }

    @Test
    fun forgotPasswordSendsATemporaryOneThatMustBeChangedBeforeHome() {
        AppStart.createAccount("cy@example.com", "Secret123!")
        // A fresh launch starts at the data disclosure, which must be accepted before the sign-in
        // screen appears.
        val disclosure = AppStart.launch()
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        AppStart.settle()
        val login = AppStart.current(disclosure)
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        // The forgot link switches the same activity to the reset form, so login keeps being used
        // without looking up a new activity.
        login.findViewById<View>(R.id.forgotPassword).performClick()
        AppStart.settle()
        show(login)

        // an e-mail with no account gets its own message
        login.findViewById<EditText>(R.id.emailEditText).setText("nobody@example.com")
        login.findViewById<View>(R.id.submitButton).performClick()
        // The server's answer arrives in a bottom sheet; the wait ends as soon as any sheet text
        // exists, or after three seconds.
        AppStart.settle(3000) { sheetTexts(login).isNotEmpty() }
        println("sheet: " + sheetTexts(login))
        assertTrue(sheetTexts(login).contains(login.getString(R.string.forgot_password_email_not_found)))
        // The sheet is dismissed with its OK before the next request, so the following wait can
        // only match the new sheet's text.
        tapInSheet(login, login.getString(R.string.ok))
        AppStart.settle(500)

        login.findViewById<EditText>(R.id.emailEditText).setText("cy@example.com")
        login.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000) { sheetTexts(login).contains(login.getString(R.string.password_sent_email)) }
        println("sheet: " + sheetTexts(login))
        tapInSheet(login, login.getString(R.string.ok))
        AppStart.settle(2000)
        val signIn = show(AppStart.current(login))
        assertEquals("LoginActivity", signIn.javaClass.simpleName)
        // The returned sign-in screen needs the same tap as at launch before its fields are
        // filled.
        signIn.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()

        val outbox = java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/outbox").readText()
        // The lazy match stops at the first backslash or quote, since the message sits inside JSON
        // text in the outbox dump; !! fails the test if no temporary password was recorded.
        val temp = Regex("temporary password is (\\S+?)[\\\\\"]").find(outbox)!!.groupValues[1]
        signIn.findViewById<EditText>(R.id.emailEditText).setText("cy@example.com")
        signIn.findViewById<EditText>(R.id.passwordEditText).setText(temp)
        signIn.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle(3000)
        val change = show(AppStart.current(signIn))
        assertTrue(AppStart.describe(change).contains(change.getString(R.string.change_temp_password_description)))
        change.findViewById<EditText>(R.id.passwordEditText).setText("NewSecret456!")
        change.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000)
        var shown = show(AppStart.current(change))
        // A prompt with a maybe-later button may follow the change; when it is present it is
        // dismissed and the new current screen is taken, so the final check lands on the home
        // screen either way.
        shown.findViewById<View>(R.id.maybeLaterButton)?.let { it.performClick(); AppStart.settle(3000); shown = show(AppStart.current(shown)) }
        assertEquals("RewardsCenterActivity", shown.javaClass.simpleName)
    }
}
