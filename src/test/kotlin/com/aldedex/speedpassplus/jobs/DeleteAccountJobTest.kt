package com.aldedex.speedpassplus.jobs

import android.content.Intent
import android.view.View
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.ui.deleteaccount.DeleteAccountActivity
import com.aldedex.speedpassplus.util.WLUtilities
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/**
 * Delete account (issue 10). Nothing in the app starts DeleteAccountActivity, so the test starts it
 * from home as a host would, for a signed-in user, and walks its steps by tapping.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun stepsDeleteTheAccountAndSignOut() {
        AppStart.createAccount("dora@example.com", "Secret123!")
        val home = AppStart.signIn("dora@example.com", "Secret123!")
        assertEquals("RewardsCenterActivity", home.javaClass.simpleName)
        home.startActivity(Intent(home, DeleteAccountActivity::class.java))
        val screen = Jobs.current(home)
        assertEquals("DeleteAccountActivity", screen.javaClass.simpleName)

        // privacy: the header leads on (no deletion requested yet, so the body is hidden)
        assertTrue(AppStart.describe(screen).contains("Delete my account"))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.bodyTextView).visibility)
        Jobs.tap(screen, R.id.headerLayout)
        // info: what goes with the account
        assertTrue(AppStart.describe(screen).contains("Before you delete your account"))
        Jobs.tap(screen, R.id.action_continue)
        // reason: submit without a reason shows the error and stays; with one it goes on
        val error = screen.findViewById<View>(R.id.reasonErrorTextView)
        assertEquals(View.GONE, error.visibility)
        Jobs.tap(screen, R.id.submitButton)
        assertEquals(View.VISIBLE, error.visibility)
        Jobs.tap(screen, R.id.reasonRadioButton3)
        assertEquals(View.GONE, error.visibility)
        Jobs.tap(screen, R.id.submitButton)
        // confirmation names the account; Continue deletes it
        val confirmation = AppStart.describe(screen)
        println(confirmation)
        assertTrue(confirmation.contains("dora@example.com"))
        val after = Jobs.tap(screen, R.id.continueButton, 3000)

        println(AppStart.describe(after))
        assertEquals("LoginActivity", after.javaClass.simpleName)
        val signIn = Jobs.call(RequestType.SIGNIN_USER, JSONObject().put("userName", "dora@example.com")
            .put("password", WLUtilities.getUTF8String("Secret123!")))
        assertEquals(ResponseCode.EMAIL_NOT_FOUND.value, signIn.first?.responseJSON?.optJSONObject("data")?.optInt("responseCode"))
    }
}
