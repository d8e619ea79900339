package com.aldedex.speedpassplus.jobs

import android.content.Context
import android.view.View
import android.widget.EditText
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.local.userpreferences.ARG_SIGN_IN_DATA
import com.aldedex.speedpassplus.data.local.userpreferences.DEVICE_PREFERENCES
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.jobs.Jobs.sheetTexts
import com.aldedex.speedpassplus.jobs.Jobs.tapInSheet
import com.aldedex.speedpassplus.start.StandInBackend
import com.google.android.material.textfield.TextInputLayout
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.util.WLUtilities
import com.worklight.wlclient.api.WLResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J03 sign in: e-mail and password from the start, its error path, and the e-mail remembered. */
@RunWith(RobolectricTestRunner::class)
class SignInJobTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun wrongPasswordShowsTheErrorThenTheRightOneSignsInHome() {
        AppStart.createAccount("ann@example.com", "Secret123!")
        val disclosure = AppStart.launch()
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        AppStart.settle()
        val login = AppStart.current(disclosure)
        println(AppStart.describe(login))
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        println(AppStart.describe(login))
        // empty fields: the form shows its errors and nothing is sent
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle(500)
        assertEquals(login.getString(R.string.error_email_invalid),
            login.findViewById<TextInputLayout>(R.id.emailTextInputLayout).error?.toString())
        assertEquals(login.getString(R.string.error_password_invalid),
            login.findViewById<TextInputLayout>(R.id.passwordTextInputLayout).error?.toString())
        assertTrue(sheetTexts(login).isEmpty())
        login.findViewById<EditText>(R.id.emailEditText).setText("ann@example.com")
        login.findViewById<EditText>(R.id.passwordEditText).setText("Wrong999!")
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle(3000) { sheetTexts(login).isNotEmpty() }
        val error = sheetTexts(login)
        println("sheet: $error")
        assertTrue(error.toString(), error.contains(login.getString(R.string.login_error_title)))
        assertEquals(login, AppStart.current(login, 500))

        login.findViewById<EditText>(R.id.passwordEditText).setText("Secret123!")
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle(3000)
        var shown = AppStart.current(login)
        println(AppStart.describe(shown))
        shown.findViewById<View>(R.id.maybeLaterButton)?.let { it.performClick(); AppStart.settle(3000); shown = AppStart.current(shown) }
        println(AppStart.describe(shown))
        assertEquals("com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity", shown.javaClass.name)

        // signed out (as the account screen does), the welcome shows; its sign-in remembers the e-mail
        (shown as BaseActivity).logout()
        AppStart.settle(2000)
        val again = AppStart.current(shown)
        println(AppStart.describe(again))
        assertEquals("com.aldedex.speedpassplus.ui.login.LoginActivity", again.javaClass.name)
        again.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        assertEquals("ann@example.com", again.findViewById<EditText>(R.id.emailEditText).text.toString())
    }

    @Test
    fun aRewardsAccountWithTheSameEmailIsMergedOnceItsPasswordIsGiven() {
        AppStart.createAccount("member.two@example.com", "Secret123!", "Noa", "Kim")
        val disclosure = AppStart.launch()
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        AppStart.settle()
        val login = AppStart.current(disclosure)
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        login.findViewById<EditText>(R.id.emailEditText).setText("member.two@example.com")
        login.findViewById<EditText>(R.id.passwordEditText).setText("Secret123!")
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle(3000)
        // the merge screen asks for the rewards account's password
        println(AppStart.describe(login))
        assertTrue(AppStart.describe(login).contains(login.getString(R.string.merge_comarch_speedPass_description)))
        // the sign-in kept for the merge holds its password encrypted
        val kept = login.getSharedPreferences(DEVICE_PREFERENCES, Context.MODE_PRIVATE).getString(ARG_SIGN_IN_DATA, null)!!
        assertFalse(kept, kept.contains("Secret123!"))
        assertEquals("Secret123!", DeviceSpecificPreferences(login).getSignInData().password)
        login.findViewById<EditText>(R.id.passwordEditText).setText("Wrong999!")
        login.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000) { sheetTexts(login).isNotEmpty() }
        println("sheet: ${sheetTexts(login)}")
        assertTrue(sheetTexts(login).isNotEmpty())
        tapInSheet(login, login.getString(R.string.ok))
        AppStart.settle(500)
        login.findViewById<EditText>(R.id.passwordEditText).setText("Rewards123!")
        login.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000)
        var shown = AppStart.current(login)
        shown.findViewById<View>(R.id.maybeLaterButton)?.let { it.performClick(); AppStart.settle(3000); shown = AppStart.current(shown) }
        println(AppStart.describe(shown))
        assertEquals("com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity", shown.javaClass.name)
        val users = java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
        assertTrue(users, users.contains("\"loyalty\":1"))
    }

    /**
     * The sign-in asks for a rewards enrolment where the account's state needs one: its card was
     * removed (enrol), the programme's card with its e-mail is on another account (existing), or its
     * card is on another account too (shared); each enrols a new card by phone and PIN and goes home.
     */
    @Test
    fun accountsWithoutTheirRewardsCardMustEnrolOneAtSignIn() {
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        val prefs = com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences(app)
        fun session(email: String) {
            val login = Jobs.call(RequestType.SIGNIN_USER, JSONObject().put("userName", email)
                .put("password", WLUtilities.getUTF8String("Secret123!"))).first as WLResponse
            prefs.setSessionToken(login.responseJSON.getJSONObject("data").getString("sessionToken"))
        }
        fun create(email: String, phone: String?) = Jobs.call(RequestType.CREATE_USER, JSONObject().put("email", email)
            .put("firstName", "Eve").put("lastName", "Ray").put("password", WLUtilities.getUTF8String("Secret123!"))
            .apply { if (phone != null) put("phone", phone).put("pin", "1357") })
        // eve enrolled a card with her account, then removed it
        create("eve@example.com", "7135550190")
        session("eve@example.com")
        val card = (Jobs.call(RequestType.GET_LOYALTY_CARDS, JSONObject()).first as WLResponse).responseJSON
            .getJSONObject("data").getJSONArray("loyaltyList").getJSONObject(0)
        Jobs.call(RequestType.DELETE_LOYALTY_CARD, JSONObject().put("muid", card.getString("muid")).put("cuid", "").put("cardSchema", ""))
        // gus enrolled a card, then moved his account to another e-mail; a new account took the old one
        create("gus@example.com", "7135550192")
        session("gus@example.com")
        Jobs.call(RequestType.UPDATE_PROFILE, JSONObject().put("emailId", "gus.new@example.com"))
        prefs.clearSessionToken()
        create("gus@example.com", null)
        // ivy enrolled a card, then moved her account to another e-mail; a new account with her old
        // e-mail added the card (its programme e-mail) by number and PIN
        create("ivy@example.com", "7135550194")
        session("ivy@example.com")
        Jobs.call(RequestType.UPDATE_PROFILE, JSONObject().put("emailId", "ivy.new@example.com"))
        val joined = (create("ivy@example.com", null).first as WLResponse).responseJSON
        prefs.setSessionToken(joined.getJSONObject("data").getString("sessionToken"))
        Jobs.call(RequestType.REWARDS_ADD_CARD, JSONObject().put("identifierNo", "7135550194").put("pin", "1357"))
        prefs.clearSessionToken()

        val disclosure = AppStart.launch()
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        AppStart.settle()
        var welcome = AppStart.current(disclosure)
        for ((email, header, phone) in listOf(Triple("eve@example.com", R.string.sso_must_enrol_header, R.id.pNumberEditText to "7135550191"),
                Triple("gus@example.com", R.string.sso_must_enrol_existing_header, R.id.pNumberEditText to "7135550193"),
                Triple("ivy.new@example.com", R.string.sso_must_enrol_shared_header, R.id.newPhoneNumberEditText to "7135550195"))) {
            welcome.findViewById<View>(R.id.sign_in_button).performClick()
            AppStart.settle()
            welcome.findViewById<EditText>(R.id.emailEditText).setText(email)
            welcome.findViewById<EditText>(R.id.passwordEditText).setText("Secret123!")
            welcome.findViewById<View>(R.id.sign_in_button).performClick()
            AppStart.settle(3000)
            val enrol = AppStart.current(welcome)
            val shown = AppStart.describe(enrol)
            println(shown)
            assertEquals("AddEMRCardActivity", enrol.javaClass.simpleName)
            assertTrue(shown, shown.contains(enrol.getString(header)))
            enrol.findViewById<EditText>(phone.first).setText(phone.second)
            enrol.findViewById<EditText>(R.id.PINEditText).setText("2468")
            enrol.findViewById<EditText>(R.id.confirmPinEditText).setText("2468")
            enrol.findViewById<View>(R.id.submitButton).performClick()
            AppStart.settle(4000)
            var home = AppStart.current(enrol)
            home.findViewById<View>(R.id.maybeLaterButton)?.let { it.performClick(); AppStart.settle(3000); home = AppStart.current(home) }
            println(AppStart.describe(home))
            assertEquals("RewardsCenterActivity", home.javaClass.simpleName)
            (home as BaseActivity).logout()
            AppStart.settle(2000)
            welcome = AppStart.current(home)
        }
        val users = java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
        println(users)
        // the moved ivy holds only her new card; the shared one stays with the other account
        assertEquals(users, 5, Regex("\"loyalty\":1").findAll(users).count())
    }
}
