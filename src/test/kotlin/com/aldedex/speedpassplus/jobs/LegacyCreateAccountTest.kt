/*
 * Drives the older create-account form against StandInBackend's server in three submits. An empty
 * submit must show the email and password validation labels, and a taken address must raise an
 * already-exists dialog. A fresh address must then reach the confirmation layout, a welcome screen
 * that greets the first name, and home. The server's debug user list confirms that the account was
 * stored and not just shown on screen.
 */
package com.aldedex.speedpassplus.jobs

import android.view.View
import android.widget.EditText
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.CreateAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.net.URL

/** The older generation's create account, from its form as the host starts it. */
@RunWith(RobolectricTestRunner::class)
class LegacyCreateAccountTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun createAccountAfterEmptyFieldsAndATakenEmailReachesHome() {
        // Created before the form opens, so the second submit hits an existing account.
        AppStart.createAccount("taken@example.com", "Secret#123")
        val form = Legacy.start(CreateAccountActivity::class.java)
        // The same button reference is clicked three times, because the form stays one activity
        // until confirmation.
        val create = form.findViewById<View>(R.id.createAccountBtn)
        create.performClick()
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.signupEmailValidationLbl).visibility)
        assertEquals(View.VISIBLE, form.findViewById<View>(R.id.signupPwdValidationLbl).visibility)

        form.findViewById<EditText>(R.id.signupFName).setText("Bea")
        form.findViewById<EditText>(R.id.signupLName).setText("Cole")
        form.findViewById<EditText>(R.id.signupEmail).setText("taken@example.com")
        form.findViewById<EditText>(R.id.signupPwd).setText("Secret#123")
        create.performClick()
        // waitForDialog returns the dialog's text; the dialog is dismissed so it is gone before
        // the next submit.
        val taken = Legacy.waitForDialog()
        assertTrue(taken, taken.contains("already exists"))
        ShadowDialog.getLatestDialog().dismiss()

        // Only the email changes; the names and password keep the values typed above.
        form.findViewById<EditText>(R.id.signupEmail).setText("bea@example.com")
        create.performClick()
        val confirmation = form.findViewById<View>(R.id.sign_up_confirmation_layout)
        // settle polls until the layout is visible or 8 s pass; the assertion below tells which of
        // the two happened.
        AppStart.settle(8000) { confirmation.visibility == View.VISIBLE }
        println(AppStart.describe(form))
        assertEquals(View.VISIBLE, confirmation.visibility)
        (confirmation as android.view.ViewGroup).getChildAt(0).performClick()
        val welcome = Legacy.next(form)
        assertEquals("com.pelsania.speedpassplus.activities.WelcomeActivity", welcome.javaClass.name)
        assertTrue(AppStart.describe(welcome), AppStart.describe(welcome).contains("Bea!"))
        val home = Legacy.next(welcome)
        assertEquals("com.pelsania.speedpassplus.activities.HomeActivity", home.javaClass.name)
        // Reads the server's debug user list through the rule's port.
        val users = URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
        assertTrue(users, users.contains("bea@example.com"))
    }
}
