package com.aldedex.speedpassplus.jobs

import android.view.View
import android.widget.EditText
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.UpdateAccountActivity
import com.pelsania.speedpassplus.lib.models.TransactionSession
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The older generation's profile: the account screen's profile tab saves name and e-mail. */
@RunWith(RobolectricTestRunner::class)
class LegacyProfileTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun profileSavesANewNameAfterAnEmptyNameAndATakenEmail() {
        AppStart.createAccount("other@example.com", "Secret#123")
        Legacy.signIn("prof@example.com", "Secret#123")
        // The account screen hosts this tab through TabHost; Robolectric's TabHost shadow keeps tabs out of the
        // TabWidget, which the account screen sizes, so the profile tab is started as the account screen starts it.
        val profile = Legacy.start(UpdateAccountActivity::class.java)
        println(AppStart.describe(profile))
        val first = profile.findViewById<EditText>(R.id.txt_first_name)
        val email = profile.findViewById<EditText>(R.id.txt_email)
        assertEquals("Ann", first.text.toString())
        val save = profile.findViewById<View>(R.id.update_account_save_button)

        // An empty first name is refused on the screen itself: the error label becomes visible and
        // no dialog is needed.
        first.setText("")
        save.performClick()
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.update_account_fname_err_lbl).visibility)

        first.setText("Anna")
        email.setText("other@example.com")
        save.performClick()
        // The taken e-mail is reported by the server, so its dialog is awaited for up to 8000 ms
        // rather than read at once.
        val taken = Legacy.waitForDialog()
        assertTrue(taken, taken.contains("already exists"))
        // The dialog is dismissed so that the third save clicks the form and not a leftover
        // dialog.
        ShadowDialog.getLatestDialog().dismiss()

        email.setText("prof@example.com")
        save.performClick()
        // A successful save finishes the tab, so finishing is the signal that the server answered.
        AppStart.settle(8000) { profile.isFinishing }
        assertTrue(profile.isFinishing)
        assertEquals("Anna", TransactionSession.firstName)
        val info = Legacy.call(backend.server.port(), "UserSqlAdapterV2", "getUserInfoLast",
            JSONObject().put("sessionToken", TransactionSession.sessionToken).put("dataCenter", TransactionSession.dataCenter))
        assertEquals("Anna", info.getJSONObject("data").getJSONObject("userInfo").getString("firstName"))
    }
}
