package com.aldedex.speedpassplus.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.TurnoffPasscodeActivity
import com.pelsania.speedpassplus.activities.TurnonPasscodeActivity
import com.pelsania.speedpassplus.lib.models.TransactionSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The older generation's passcode: turning it on, entered twice, is stored as the user's setting; a
 * turn-on or turn-off that the server refuses is shown on its screen and leaves the passcode as it was.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyPasscodeTest {
    @get:Rule
    val backend = StandInBackend()

    private fun type(screen: android.app.Activity, pin: String) {
        val field = screen.findViewById<EditText>(R.id.dummyEdit)
        pin.forEach { field.append(it.toString()) }
        AppStart.settle(1000)
    }

    @Test
    fun turnOnStoresThePasscodeAfterAMismatch() {
        Legacy.signIn("pin@example.com", "Secret#123")
        val turnOn = Legacy.start(TurnonPasscodeActivity::class.java)
        type(turnOn, "1234")
        type(turnOn, "9999")
        val prompt = turnOn.findViewById<TextView>(R.id.text_new_password).text.toString()
        assertTrue(prompt, prompt == turnOn.getString(R.string.do_not_match_reenter_new_passcode))
        // after a mismatch the entry starts over: new passcode, then again
        type(turnOn, "1234")
        type(turnOn, "1234")
        AppStart.settle(6000) { turnOn.isFinishing }
        assertTrue(turnOn.isFinishing)
        val info = Legacy.call(backend.server.port(), "UserSqlAdapterV2", "getUserInfoLast",
            JSONObject().put("sessionToken", TransactionSession.sessionToken).put("dataCenter", TransactionSession.dataCenter))
        val settings = info.getJSONObject("data").getJSONArray("userSettings").toString()
        assertTrue(settings, settings.contains("\"logon pin cd\"") && settings.contains("\"1234\""))
    }

    @Test
    fun turnOffRefusedByTheServerShowsTheErrorAndKeepsThePasscode() {
        Legacy.signIn("off@example.com", "Secret#123")
        TransactionSession.setPasscode("1234")
        val turnOff = Legacy.start(TurnoffPasscodeActivity::class.java)
        // the session has ended on the server, so the update is refused
        Legacy.call(backend.server.port(), "AuthAdapterV2", "logout", JSONObject().put("sessionToken", TransactionSession.sessionToken))
        val before = ShadowDialog.getLatestDialog()
        type(turnOff, "1234")
        AppStart.settle(8000) { ShadowDialog.getLatestDialog().let { it != before && it.isShowing } }
        assertTrue(ShadowDialog.getLatestDialog() != before)
        assertFalse(turnOff.isFinishing)
        assertEquals("1234", TransactionSession.getPasscode())
    }

    @Test
    fun turnOnRefusedByTheServerShowsTheError() {
        Legacy.signIn("on@example.com", "Secret#123")
        val turnOn = Legacy.start(TurnonPasscodeActivity::class.java)
        Legacy.call(backend.server.port(), "AuthAdapterV2", "logout", JSONObject().put("sessionToken", TransactionSession.sessionToken))
        type(turnOn, "1234")
        val before = ShadowDialog.getLatestDialog()
        type(turnOn, "1234")
        AppStart.settle(8000) { ShadowDialog.getLatestDialog().let { it != before && it.isShowing && it.findViewById<View>(android.R.id.message) != null } }
        assertFalse(turnOn.isFinishing)
        assertEquals(null, TransactionSession.getPasscode())
    }
}
