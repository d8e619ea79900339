/*
 * Tests the older forgot-password screen as opened from login. An unknown address must give a
 * no-account dialog, and a known one must give a sent dialog whose positive button leads on to the
 * registration screen. The known account is created first, and the same email field is reused for
 * both submits. The server's debug outbox is read to check that a temporary-password mail was
 * actually queued.
 */
package com.aldedex.speedpassplus.jobs

import android.view.View
import android.widget.EditText
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.ForgotPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The older generation's forgot password, from the screen as the login screen starts it. */
@RunWith(RobolectricTestRunner::class)
class LegacyForgotPasswordTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun resetSendsATemporaryPasswordAfterAnUnknownEmail() {
        AppStart.createAccount("lost@example.com", "Secret#123")
        // The fromlogin extra is set, as the login screen does when it starts this screen.
        val forgot = Legacy.start(ForgotPasswordActivity::class.java) { putExtra("fromlogin", true) }
        val email = forgot.findViewById<EditText>(R.id.forgot_password_email)
        email.setText("nobody@example.com")
        forgot.findViewById<View>(R.id.forgot_password_button).performClick()
        val unknown = Legacy.waitForDialog()
        assertTrue(unknown, unknown.contains("No account"))
        // Dismissed so the first dialog is gone before the second submit.
        ShadowDialog.getLatestDialog().dismiss()

        email.setText("lost@example.com")
        forgot.findViewById<View>(R.id.forgot_password_button).performClick()
        val sent = Legacy.waitForDialog()
        assertTrue(sent, sent.contains("Email sent"))
        // The outbox is checked once the sent dialog shows, because the request has finished by
        // then.
        val outbox = URL("http://127.0.0.1:${backend.server.port()}/debug/outbox").readText()
        assertTrue(outbox, outbox.contains("temporary password"))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val next = Legacy.next(forgot)
        assertEquals("com.pelsania.speedpassplus.activities.RegistrationActivity", next.javaClass.name)
    }
}
