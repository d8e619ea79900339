/*
 * Covers sign-up from a fresh launch under Robolectric: welcome, get started, the sign-up form,
 * and then the different ways of getting a rewards card. Those are a new card by phone and PIN, an
 * existing card found by number, and a phone registered at a pump confirmed with its activation
 * code. The fingerprint and membership-linking path is covered too. openForm reaches the form and
 * fill completes it. Each test then enrols a card and passes the location explainer.
 * laterToHomeWithCard checks the landing screen and reads the backend's user listing to confirm
 * the account holds a card.
 */
package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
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

/** J02 sign up: welcome "Join now" through the form and the rewards enrolment to home. */
@RunWith(RobolectricTestRunner::class)
class SignUpJobTest {
    /**
     * JUnit runs this rule around each test; its port serves the user listing checks.
     */
    @get:Rule
    val backend = StandInBackend()

    /**
     * show prints the screen's description and returns the same activity, so a screen lookup can
     * be wrapped inline.
     */
    private fun show(a: Activity): Activity { println(AppStart.describe(a)); return a }

    /** The sign-up form as the welcome's "Join now" and "Get started" open it. */
    private fun openForm(): Activity {
        // The data disclosure must be accepted before the welcome screen appears.
        val disclosure = AppStart.launch()
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        AppStart.settle()
        val welcome = AppStart.current(disclosure)
        welcome.findViewById<View>(R.id.join_now_button).performClick()
        val started = show(AppStart.current(welcome))
        // Checking class names at each step makes a wrong turn fail where it happens.
        assertEquals("GetStartedActivity", started.javaClass.simpleName)
        started.findViewById<View>(R.id.startButton).performClick()
        val form = show(AppStart.current(started))
        assertEquals("SignUpActivity", form.javaClass.simpleName)
        return form
    }

    /** Fills in the form's names, e-mail and password. */
    /** Answers the location explainer that follows [from] "Maybe later": home, and the account with its card on the server. */
    private fun laterToHomeWithCard(from: Activity, email: String) {
        // The screen after the given one is expected to be the location explainer.
        val location = show(AppStart.current(from))
        location.findViewById<View>(R.id.maybeLaterButton).performClick()
        AppStart.settle(3000)
        assertEquals("RewardsCenterActivity", show(AppStart.current(location)).javaClass.simpleName)
        // The listing must hold this e-mail and a loyalty count of 1, which shows that the card
        // reached the account server-side.
        val users = java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
        assertTrue(users, users.contains("\"email\":\"$email\"") && users.contains("\"loyalty\":1"))
    }

    /**
     * Every account gets the same password, Secret123!, so later sign-ins can reuse it.
     */
    private fun fill(form: Activity, first: String, last: String, email: String) {
        form.findViewById<EditText>(R.id.fNameEditText).setText(first)
        form.findViewById<EditText>(R.id.lNameEditText).setText(last)
        form.findViewById<EditText>(R.id.emailEditText).setText(email)
        form.findViewById<EditText>(R.id.passwordEditText).setText("Secret123!")
    }

    @Test
    fun joinNowCreatesTheAccountWithARewardsCardAndLandsHome() {
        val form = openForm()
        fill(form, "Bea", "Cruz", "bea@example.com")
        // The form's submit button carries the sign_in_button id.
        form.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        val enrol = show(AppStart.current(form))
        assertEquals("AddEMRCardActivity", enrol.javaClass.simpleName)
        // New-card enrolment takes a phone number and a single PIN field, with no confirmation.
        enrol.findViewById<EditText>(R.id.phoneNumberEditText).setText("7135550199")
        enrol.findViewById<EditText>(R.id.pinEditText).setText("4321")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000)
        // The sheet text is printed for reading only and is not asserted.
        println("sheet: " + sheetTexts(enrol))
        val location = show(AppStart.current(enrol))
        // After enrolment, the location explainer is still inside SignUpActivity, hence that class
        // name.
        assertEquals("SignUpActivity", location.javaClass.simpleName)
        location.findViewById<View>(R.id.maybeLaterButton).performClick()
        AppStart.settle(3000)
        val home = show(AppStart.current(location))
        assertEquals("RewardsCenterActivity", home.javaClass.simpleName)
        val users = java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
        assertTrue(users, users.contains("\"email\":\"bea@example.com\"") && users.contains("\"loyalty\":1"))

        // the new account signs in again after a sign-out
        (home as BaseActivity).logout()
        AppStart.settle(2000)
        val login = show(AppStart.current(home))
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        // The sign-in form must be pre-filled with the new account's e-mail.
        assertEquals("bea@example.com", login.findViewById<EditText>(R.id.emailEditText).text.toString())
        login.findViewById<EditText>(R.id.passwordEditText).setText("Secret123!")
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle(3000)
        assertEquals("RewardsCenterActivity", show(AppStart.current(login)).javaClass.simpleName)
    }

    @Test
    fun aRewardsMemberJoinsWithTheCardTheyAlreadyHave() {
        val form = openForm()
        // an empty form shows its errors and goes nowhere
        form.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle(500)
        // Asking for the current screen with a 300 limit must still return the form, so the empty
        // submit opened nothing.
        assertEquals(form, AppStart.current(form, 300))
        fill(form, "Mia", "Lopez", "member.one@example.com")
        form.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        val enrol = AppStart.current(form)
        enrol.findViewById<View>(R.id.alreadyHaveCardButton).performClick()
        AppStart.settle()
        show(enrol)

        // a blocked card can only be sorted out by customer service
        enrol.findViewById<EditText>(R.id.cardNumberEditText).setText("7000000000000045")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000) { sheetTexts(enrol).isNotEmpty() }
        println("sheet: " + sheetTexts(enrol))
        assertTrue(sheetTexts(enrol).contains(enrol.getString(R.string.blocked_emr_message)))
        tapInSheet(enrol, enrol.getString(R.string.cancel))
        AppStart.settle(500)

        // the member's active card asks for its PIN; a wrong one is refused, the right one creates the account
        enrol.findViewById<EditText>(R.id.cardNumberEditText).setText("7000000000000011")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000)
        show(enrol)
        // PIN 9999 is refused with a sheet; its OK closes the sheet so the right PIN can be typed
        // on the same screen.
        enrol.findViewById<EditText>(R.id.pinInput).setText("9999")
        Jobs.tapButton(enrol, enrol.getString(R.string.ok))
        AppStart.settle(3000) { sheetTexts(enrol).isNotEmpty() }
        println("sheet: " + sheetTexts(enrol))
        assertTrue(sheetTexts(enrol).isNotEmpty())
        tapInSheet(enrol, enrol.getString(R.string.ok))
        AppStart.settle(500)
        enrol.findViewById<EditText>(R.id.pinInput).setText("1234")
        Jobs.tapButton(enrol, enrol.getString(R.string.ok))
        AppStart.settle(3000)
        // The success title confirms that the card was accepted before continue is tapped.
        assertTrue(AppStart.describe(show(enrol)).contains(enrol.getString(R.string.onboarding_card_success_title)))
        enrol.findViewById<View>(R.id.continueButton).performClick()
        AppStart.settle(2000)
        laterToHomeWithCard(enrol, "member.one@example.com")
    }

    @Test
    fun aPhoneRegisteredAtThePumpEnrolsWithItsActivationCode() {
        val form = openForm()
        fill(form, "Lu", "Ng", "lu@example.com")
        form.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        val enrol = AppStart.current(form)
        // the phone belongs to a card registered at a pump: the app offers the activation code
        enrol.findViewById<EditText>(R.id.phoneNumberEditText).setText("7135550102")
        enrol.findViewById<EditText>(R.id.pinEditText).setText("4321")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000) { sheetTexts(enrol).isNotEmpty() }
        println("sheet: " + sheetTexts(enrol))
        tapInSheet(enrol, enrol.getString(R.string.activation_code))
        AppStart.settle()
        show(enrol)
        // Code 999 is refused and 222 is accepted, with the PIN typed earlier kept.
        enrol.findViewById<EditText>(R.id.activation_code_edit_text).setText("999")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000) { sheetTexts(enrol).isNotEmpty() }
        println("sheet: " + sheetTexts(enrol))
        assertTrue(sheetTexts(enrol).isNotEmpty())
        tapInSheet(enrol, enrol.getString(R.string.ok))
        AppStart.settle(500)
        enrol.findViewById<EditText>(R.id.activation_code_edit_text).setText("222")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000)
        laterToHomeWithCard(enrol, "lu@example.com")
    }

    /** "I already have a card" with a phone registered at a pump: the activation code and a new PIN create the account. */
    @Test
    fun aPhoneRegisteredAtThePumpIsLookedUpAndAddedWithItsActivationCodeAndPin() {
        val form = openForm()
        fill(form, "Ona", "Reyes", "ona@example.com")
        form.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        val enrol = AppStart.current(form)
        enrol.findViewById<View>(R.id.alreadyHaveCardButton).performClick()
        AppStart.settle()
        // The card number field also takes a phone number here.
        enrol.findViewById<EditText>(R.id.cardNumberEditText).setText("7135550102")
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000) { sheetTexts(enrol).isNotEmpty() }
        println("sheet: " + sheetTexts(enrol))
        // The sheet must show the phone in the area-code-in-parentheses form.
        assertTrue(sheetTexts(enrol).any { it.contains("(713) 555-0102") })
        tapInSheet(enrol, enrol.getString(R.string.activation_code))
        AppStart.settle()
        show(enrol)
        // This form uses the same ids as the lookup started from the account screen.
        enrol.findViewById<EditText>(R.id.pin_edit_text).setText("4321")
        enrol.findViewById<EditText>(R.id.activation_code_edit_text).setText("222")
        enrol.findViewById<View>(R.id.submit_button).performClick()
        AppStart.settle(3000)
        laterToHomeWithCard(enrol, "ona@example.com")
    }

    @Test
    fun joiningWithFingerprintAndTheMemberClubBoxTickedLinksTheMembershipBeforeHome() {
        // This runs first, before the app is launched.
        com.aldedex.speedpassplus.start.SoftKeyStore.install()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.app.Application>()
        // The biometric manager's shadow reports that authentication is possible, so ticking the
        // fingerprint box can lead to a prompt.
        org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
            app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        val form = openForm()
        fill(form, "Ruth", "Baker", "ruth@example.com")
        // fingerprint sign-in asked for on the form: the finger is checked before going on
        form.findViewById<View>(R.id.fingerPrintCheckbox).performClick()
        form.findViewById<View>(R.id.sign_in_button).performClick()
        // Settling ends once Robolectric has a biometric prompt, which is then passed as
        // successful.
        AppStart.settle(1000) { org.robolectric.shadows.ShadowBiometricPrompt.getCurrentPrompt() != null }
        org.robolectric.shadows.ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppStart.settle()
        val enrol = show(AppStart.current(form))
        enrol.findViewById<EditText>(R.id.phoneNumberEditText).setText("7135550188")
        enrol.findViewById<EditText>(R.id.pinEditText).setText("4321")
        // Ticking the membership box is what routes the flow to the linking screen after the
        // account and card are made.
        enrol.findViewById<View>(R.id.aarpCheckbox).performClick()
        AppStart.settle(500)
        enrol.findViewById<View>(R.id.submitButton).performClick()
        AppStart.settle(3000)
        // the account and card are made, then the membership is asked for
        val link = show(AppStart.current(enrol))
        assertEquals("AARPActivity", link.javaClass.simpleName)
        // A short settle after typing lets the screen react to the number before the link button
        // is tapped.
        link.findViewById<EditText>(R.id.aarpEditText).setText("4381234560")
        AppStart.settle(300)
        link.findViewById<View>(R.id.buttonLink).performClick()
        AppStart.settle(3000)
        assertTrue(AppStart.describe(show(link)).contains("now linked to your rewards card"))
        link.findViewById<View>(R.id.continue_button).performClick()
        AppStart.settle(2000)
        val location = show(AppStart.current(link))
        location.findViewById<View>(R.id.maybeLaterButton).performClick()
        AppStart.settle(3000)
        assertEquals("RewardsCenterActivity", show(AppStart.current(location)).javaClass.simpleName)
        val users = java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
        println(users)
        // The membership number must appear in the server's user listing.
        assertTrue(users, users.contains("4381234560"))
        // the server's bio token was kept for the fingerprint sign-in
        val prefs = com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences(app)
        // Device preferences keep an encrypted bio token per e-mail, and this account's token must
        // be present and non-empty.
        assertTrue(prefs.getEncryptedBioToken("ruth@example.com")?.isNotEmpty() == true)
    }
}
