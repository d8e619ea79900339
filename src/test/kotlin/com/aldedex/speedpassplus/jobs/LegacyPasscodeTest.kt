/*
 * Turns on the older passcode after signing in. A first entry followed by a different second one
 * must show the mismatch prompt. The same code entered twice must then finish the screen. The
 * user's settings are read back from the server to check that the code is stored under the logon
 * pin key.
 */
package com.aldedex.speedpassplus.jobs

import android.widget.EditText
import android.widget.TextView
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.TurnonPasscodeActivity
import com.pelsania.speedpassplus.lib.models.TransactionSession
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older generation's passcode: turning it on, entered twice, is stored as the user's setting. */
@RunWith(RobolectricTestRunner::class)
class LegacyPasscodeTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Digits are appended one at a time to dummyEdit, as key presses would, so the screen's
     * per-digit handling runs; the 1 s settle lets it react once the digits are in.
     */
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
        // Compared against the string resource, so the check follows the app's own wording.
        assertTrue(prompt, prompt == turnOn.getString(R.string.do_not_match_reenter_new_passcode))
        // after a mismatch the entry starts over: new passcode, then again
        type(turnOn, "1234")
        type(turnOn, "1234")
        // The screen finishing after the matching pair is the sign that the code was accepted.
        AppStart.settle(6000) { turnOn.isFinishing }
        assertTrue(turnOn.isFinishing)
        // Reads the settings back with the same session to prove that the code reached the server.
        val info = Legacy.call(backend.server.port(), "UserSqlAdapterV2", "getUserInfoLast",
            JSONObject().put("sessionToken", TransactionSession.sessionToken).put("dataCenter", TransactionSession.dataCenter))
        val settings = info.getJSONObject("data").getJSONArray("userSettings").toString()
        // The key and the value are both matched as quoted JSON strings.
        assertTrue(settings, settings.contains("\"logon pin cd\"") && settings.contains("\"1234\""))
    }
}
