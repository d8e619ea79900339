package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.SoftKeyStore
import com.aldedex.speedpassplus.start.StandInBackend
import com.aldedex.speedpassplus.ui.deleteaccount.DeleteAccountActivity
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import android.hardware.biometrics.BiometricManager
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.net.URL

/**
 * J15 Account and profile, from the start: sign in, open the account from the menu, edit the
 * profile, preferences, FAQ, sign out; and the rules the edits rest on.
 */
@RunWith(RobolectricTestRunner::class)
class AccountProfileTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun editNameSetPreferencesReadFaqAndSignOut() {
        AppStart.createAccount("ann@example.com", "Secret123!")
        val screens = Screens(AppStart.signIn("ann@example.com", "Secret123!"))
        screens.top.findViewById<View>(R.id.fab_account).performClick()
        val account = screens.follow()
        val shown = AppStart.describe(account)
        println(shown)
        assertTrue(shown, shown.contains("Ann Lee") && shown.contains("ann@example.com"))

        // Edit name: the name row opens the update screen; Save sends updateProfile and closes it.
        account.findViewById<View>(R.id.nameLayout).performClick()
        val update = screens.follow()
        println(AppStart.describe(update))
        // the older generation's form in the same layout stays hidden (its header, fields, Back and second Save)
        assertFalse(AppStart.describe(update).let { it.contains("Update your account") || it.contains("[button] Back") })
        update.findViewById<EditText>(R.id.firstName).setText("Anna")
        update.findViewById<View>(R.id.saveButton).performClick()
        AppStart.settle(4000) { update.isFinishing }
        assertTrue(update.isFinishing)
        screens.back()
        AppStart.settle()
        assertEquals("Anna Lee", account.findViewById<TextView>(R.id.name).text.toString())
        val token = UserSpecificPreferences(account).sessionToken
        val info = call("UserSqlAdapterV2", "getUserInfoLast", JsonObject().apply { addProperty("sessionToken", token) })
        assertEquals("Anna", info.getAsJsonObject("userInfo").get("firstName").asString)

        // E-mail: changed on the rewards website, whose address is a setting; the stand-in serves it.
        account.findViewById<View>(R.id.emailLayout).performClick()
        val email = screens.follow()
        println(AppStart.describe(email))
        email.findViewById<View>(R.id.goToWebsiteButton).performClick()
        val web = shadowOf(email).nextStartedActivity
        assertEquals("http://127.0.0.1:10080/portal/welcome/login", web.dataString)
        val page = URL(web.dataString!!.replace(":10080", ":${backend.server.port()}")).readText()
        assertTrue(page, page.contains("Change your e-mail address"))
        screens.leaveAndReturn()
        AppStart.settle(3000) { email.isFinishing }
        assertTrue(email.isFinishing)
        screens.back()

        // Preferences: marketing on, e-mail receipt off; they reach the server when the screen stops.
        account.findViewById<View>(R.id.marketing_receipt).findViewById<View>(R.id.toggle_container).performClick()
        account.findViewById<View>(R.id.email_receipt).findViewById<View>(R.id.toggle_container).performClick()

        // FAQ: the list of types comes from getFaqs; a type opens its questions.
        account.findViewById<View>(R.id.faq).performClick()
        val faq = screens.follow()
        val types = AppStart.describe(faq)
        println(types)
        assertTrue(types, types.contains("General") && types.contains("Payment"))
        val settings = settings("ann@example.com")
        assertEquals("1", settings.get("Email_Opt_In").asString)
        assertEquals("Save in History", settings.get("receiptPreference").asString)
        faq.findViewById<View>(R.id.faqQuestion).let { (it.parent as View).performClick() }
        AppStart.settle()
        val questions = AppStart.describe(faq)
        println(questions)
        assertTrue(questions, questions.contains("What is the app for?"))
        faq.finish()
        screens.back()

        // Terms and privacy open in the app's web page screen; customer support is dialled after asking.
        account.findViewById<View>(R.id.termsConditionOfUse).performClick()
        val terms = screens.follow()
        assertEquals(account.getString(R.string.terms_of_agreement_url), terms.intent.getStringExtra("ARG_URL"))
        terms.finish()
        screens.back()
        account.findViewById<View>(R.id.privacyPolicy).performClick()
        assertEquals(account.getString(R.string.privacy_policy_url), shadowOf(account).nextStartedActivity.getStringExtra("ARG_URL"))
        account.findViewById<View>(R.id.callCustomerSupport).performClick()
        AppStart.settle()
        clickInSheet(account, account.getString(R.string.call_us))
        AppStart.settle()
        val dial = shadowOf(account).nextStartedActivity
        assertEquals("tel:" + account.getString(R.string.loyalty_customer_service_number), dial.dataString)

        // The station survey asks before leaving the app for the survey page.
        account.findViewById<View>(R.id.stationSurvey).performClick()
        AppStart.settle()
        val survey = sheetText(account)
        assertTrue(survey, survey.contains(account.getString(R.string.survey_description_bottom_sheet_leave)))
        clickInSheet(account, account.getString(R.string.no))

        // Sign out: confirm in the sheet; the server ends the session and the app shows the welcome host.
        account.findViewById<View>(R.id.logOut).performClick()
        AppStart.settle()
        clickInSheet(account, "Sign out")
        AppStart.settle(3000)
        val login = screens.follow()
        println(AppStart.describe(login))
        assertEquals("com.aldedex.speedpassplus.ui.login.LoginActivity", login.javaClass.name)
        assertTrue(login.findViewById<View>(R.id.join_now_button).isShown)
        val after = call("UserSqlAdapterV2", "getUserInfoLast", JsonObject().apply { addProperty("sessionToken", token) })
        assertEquals(9001, after.get("responseCode").asInt)
    }

    @Test
    fun nameAndPasswordRulesAndTheWrongCurrentPassword() {
        AppStart.createAccount("ben@example.com", "Secret123!", "Ben", "Ode")
        val screens = Screens(AppStart.signIn("ben@example.com", "Secret123!"))
        screens.top.findViewById<View>(R.id.fab_account).performClick()
        val account = screens.follow()

        // An empty first name is refused on the screen; nothing is sent and the screen stays.
        account.findViewById<View>(R.id.nameLayout).performClick()
        val name = screens.follow()
        name.findViewById<EditText>(R.id.firstName).setText("")
        name.findViewById<View>(R.id.saveButton).performClick()
        AppStart.settle()
        assertEquals(name.getString(R.string.error_firstname_invalid),
            name.findViewById<TextInputLayout>(R.id.fNameTextInputLayout).error.toString())
        assertFalse(name.isFinishing)
        name.finish()
        screens.back()

        // Password: a new password without a capital is refused on the screen; a wrong current
        // password is refused by the server with its sheet; the right one changes it.
        account.findViewById<View>(R.id.passwordLayout).performClick()
        val password = screens.follow()
        println(AppStart.describe(password))
        password.findViewById<EditText>(R.id.currentPwd).setText("Wrong123!")
        password.findViewById<EditText>(R.id.newPwd).setText("lowercase1!")
        password.findViewById<View>(R.id.saveButton).performClick()
        AppStart.settle()
        assertEquals(password.getString(R.string.error_new_pwd_invalid),
            password.findViewById<TextInputLayout>(R.id.newPwdLayout).error.toString())
        password.findViewById<EditText>(R.id.newPwd).setText("Newer456!")
        password.findViewById<View>(R.id.saveButton).performClick()
        AppStart.settle(3000)
        val sheet = sheetText(password)
        println(sheet)
        assertTrue(sheet, sheet.contains(password.getString(R.string.error_current_pwd_invalid)))
        clickInSheet(password, password.getString(R.string.ok))
        password.findViewById<EditText>(R.id.currentPwd).setText("Secret123!")
        password.findViewById<View>(R.id.saveButton).performClick()
        AppStart.settle(4000) { password.isFinishing }
        assertTrue(password.isFinishing)
        val login = JsonObject().apply {
            addProperty("userName", "ben@example.com")
            addProperty("password", java.util.Base64.getEncoder().encodeToString("Newer456!".toByteArray()))
        }
        assertEquals(0, call("AuthAdapterV2", "login", login).get("responseCode").asInt)
    }

    /**
     * Fingerprint sign-in: on a device that offers fingerprint, the account's switch asks for the
     * finger and keeps the server's bio token (in the key store's key); after signing out, the
     * welcome asks for the finger and signs in with the token.
     */
    @Test
    fun fingerprintTurnedOnInTheAccountSignsInFromTheWelcome() {
        SoftKeyStore.install()
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        AppStart.createAccount("fay@example.com", "Secret123!", "Fay", "Orr")
        val screens = Screens(AppStart.signIn("fay@example.com", "Secret123!"))
        screens.top.findViewById<View>(R.id.fab_account).performClick()
        val account = screens.follow()
        val switch = account.findViewById<android.widget.Switch>(R.id.fingerPrintCheckbox)
        println(AppStart.describe(account))
        assertTrue(switch.isShown && !switch.isChecked)
        switch.performClick()
        AppStart.settle(1000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppStart.settle(3000) { DeviceSpecificPreferences(app).getEncryptedBioToken("fay@example.com")?.isNotEmpty() == true }
        assertTrue(switch.isChecked)
        assertTrue(DeviceSpecificPreferences(app).getEncryptedBioToken("fay@example.com")!!.isNotEmpty())
        val sheet = sheetText(account)
        println(sheet)
        assertTrue(sheet, sheet.contains(account.getString(R.string.enabled_fingerprint_description)))
        clickInSheet(account, account.getString(R.string.ok))
        AppStart.settle(500)

        account.findViewById<View>(R.id.logOut).performClick()
        AppStart.settle()
        clickInSheet(account, "Sign out")
        AppStart.settle(3000)
        val welcome = screens.follow()
        AppStart.settle(2000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        assertTrue(welcome.findViewById<View>(R.id.join_now_button).isShown)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppStart.settle(3000)
        var home = screens.follow()
        home.findViewById<View>(R.id.maybeLaterButton)?.let { it.performClick(); AppStart.settle(3000); home = screens.follow() }
        println(AppStart.describe(home))
        assertEquals("com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity", home.javaClass.name)
    }

    /**
     * Delete account. Nothing in the app starts DeleteAccountActivity, so the test starts it
     * from home as a host would, for a signed-in user, and walks its steps by tapping.
     */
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

    /**
     * "Email customer support" opens the sheet of reasons; for an account with a rewards card, the chosen
     * reason opens the mail app with it and the card.
     */
    @Test
    fun emailCustomerSupportMailsTheChosenReason() {
        val account = accountOfARewardsMemberWithAMailApp("eve@example.com", "Eve", "Ross")
        account.findViewById<View>(R.id.emailCustomerSupport).performClick()
        AppStart.settle()
        val options = account.resources.getStringArray(R.array.email_options).toList()
        println(Jobs.sheetTexts(account))
        assertEquals(5, options.size)
        assertEquals(options, Jobs.sheetTexts(account).filter { it in options })
        Jobs.tapInSheet(account, options[2])
        AppStart.settle(3000) { shadowOf(account).peekNextStartedActivity() != null }
        val mail = shadowOf(account).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(account.getString(R.string.email_support_subject, options[2]), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("7000 0000 0000 0011"))
        assertEquals(listOf("app.support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }

    /** A reason picked on the sheet after the account screen is re-created, as on a rotation, still opens the mail app. */
    @Test
    fun emailOptionChosenAfterRecreationOpensTheMail() {
        val account = accountOfARewardsMemberWithAMailApp("rex@example.com", "Ann", "Lee")
        account.findViewById<View>(R.id.emailCustomerSupport).performClick()
        AppStart.settle()
        val again = AppStart.controllers[account]!!.recreate().get()
        AppStart.settle()
        val option = again.resources.getStringArray(R.array.email_options)[0]
        Jobs.tapInSheet(again, option)
        AppStart.settle(3000) { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(again.getString(R.string.email_support_subject, option),
            shadowOf(again).nextStartedActivity?.getStringExtra(Intent.EXTRA_SUBJECT))
    }

    /** The account screen of a signed-in member with a rewards card, on a device with a mail app. */
    private fun accountOfARewardsMemberWithAMailApp(email: String, firstName: String, lastName: String): Activity {
        AppStart.createAccount(email, "Secret123!", firstName, lastName)
        Jobs.onOwnSession(email) { repo ->
            repo.execute(RequestType.REWARDS_ADD_CARD, JSONObject().put("identifierNo", "7000000000000011").put("pin", "1234"))
        }
        val home = AppStart.signIn(email, "Secret123!")
        home.findViewById<View>(R.id.fab_account).performClick()
        val account = Jobs.current(home)
        val mailApp = android.content.ComponentName("com.example.mail", "com.example.mail.Compose")
        shadowOf(account.packageManager).addActivityIfNotPresent(mailApp)
        shadowOf(account.packageManager).addIntentFilterForActivity(mailApp,
            android.content.IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto"); addCategory(Intent.CATEGORY_DEFAULT) })
        return account
    }

    /** Screens started one over the other, each kept with its controller so Back resumes the one below. */
    class Screens(first: Activity) {
        private val stack = mutableListOf<Pair<Activity, ActivityController<out Activity>?>>(first to null)
        val top: Activity get() = stack.last().first

        /** Builds the activities the top one started, stopping the one they cover. */
        fun follow(waitMillis: Long = 6000): Activity {
            while (true) {
                val a = top
                AppStart.settle(waitMillis) { shadowOf(a).peekNextStartedActivity() != null }
                val next = shadowOf(a).nextStartedActivity ?: return top
                stack.last().second?.let { if (a.isFinishing) it.pause().stop().destroy() else it.pause().stop() }
                if (a.isFinishing) stack.removeAt(stack.size - 1)
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                val c = Robolectric.buildActivity(cls, next).setup()
                stack += c.get() to c
                AppStart.settle()
            }
        }

        /** The user goes to another app and comes back to the top screen. */
        fun leaveAndReturn() {
            stack.last().second!!.pause().stop().restart().resume()
            AppStart.settle()
        }

        /** The top screen has finished: it goes, and the one below comes back. */
        fun back(): Activity {
            stack.removeAt(stack.size - 1).second?.pause()?.stop()?.destroy()
            stack.last().second?.restart()?.resume()
            AppStart.settle()
            return top
        }
    }

    private fun clickInSheet(activity: Activity, text: String) {
        val sheet = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        fun find(v: View): View? {
            if (v is android.widget.Button && v.text.toString() == text && v.visibility == View.VISIBLE) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        find(sheet.requireView())!!.performClick()
    }

    private fun sheetText(activity: Activity): String {
        val sheet = (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(sheet.requireView())
        return texts.joinToString("\n")
    }

    private fun call(adapter: String, procedure: String, params: JsonObject) = StandInCalls.call(backend.server.port(), adapter, procedure, params)

    private fun settings(email: String) = StandInCalls.settings(backend.server.port(), email)
}
