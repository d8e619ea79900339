/*
 * Drives the membership-linking screens end to end under Robolectric against the StandInBackend
 * rule, and checks the text each screen shows. The first two tests get an account with an enrolled
 * rewards card from signInWithCard, open the account screen, and link either by member id or by
 * name, birth date and ZIP. The third starts from the data disclosure and reaches the link screen
 * through sign-up. Screens and sheets are read through AppStart.describe and the Jobs helpers, and
 * every button that reaches the server is followed by a longer settle before its outcome is read.
 */
package com.aldedex.speedpassplus.jobs

import android.app.DatePickerDialog
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: linking a Member Club membership to the rewards card from the account. */
@RunWith(RobolectricTestRunner::class)
class AarpLinkingJobTest {
    @get:Rule
    val backend = StandInBackend()

    /** Signs in as a member and enrols a rewards card through the stand-in as the app's enrolment does. */
    private fun signInWithCard(first: String, last: String): android.app.Activity {
        // The address is built from the first name in lower case, so two calls with the same first
        // name would use one address.
        val email = "${first.lowercase()}@example.com"
        AppStart.createAccount(email, "Secret123!", first, last)
        val home = AppStart.signIn(email, "Secret123!")
        // The card is enrolled with the session sign-in left behind, and the account screen is
        // opened only after this, so the card already exists on the server when that screen loads.
        Jobs.call(RequestType.REWARDS_ENROLLMENT, JSONObject().put("phone", "7135550177").put("pin", "2468"))
        home.findViewById<View>(R.id.fab_account).performClick()
        return Jobs.current(home)
    }

    @Test
    fun linkByMemberIdThenBenefitsShow() {
        val account = signInWithCard("Ruth", "Baker")
        assertTrue(AppStart.describe(account).contains("Link your Member Club membership"))
        val link = Jobs.tap(account, R.id.link_aarp_option)
        println(AppStart.describe(link))
        Jobs.type(link, R.id.aarpEditText, "4381234560")
        link.findViewById<View>(R.id.buttonLink).performClick()
        // A longer settle, because the link request has to come back from the backend before the
        // success text can show.
        AppStart.settle(3000)
        val success = AppStart.describe(link)
        println(success)
        assertTrue(success.contains("now linked to your rewards card"))
        link.findViewById<View>(R.id.continue_button).performClick()
        AppStart.settle()
        // Continue closes the link screen instead of opening another, which is what lets the test
        // step back to the account screen.
        assertTrue(link.isFinishing)

        Jobs.back(account)
        val linked = AppStart.describe(account)
        assertTrue(linked.contains("Member Club membership linked"))
        // After linking, the linked row replaces the link offer, so the offer text must be gone.
        assertTrue(!linked.contains("Link your Member Club membership"))
        val details = Jobs.tap(account, R.id.linked_aarp_layout)
        val benefits = AppStart.describe(details)
        println(benefits)
        assertTrue(benefits.contains("Member Club benefits"))
        assertTrue(benefits.contains("Save on every fill-up with your Member Club card"))
    }

    /**
     * The member id must have ten digits; an unknown id gives the not-found sheet; an id whose
     * name is not the account's opens the name, birth date and ZIP form, where two matching
     * members give the not-found sheet and one match links.
     */
    @Test
    fun memberIdErrorsThenLinkByNameBirthDateAndZip() {
        val account = signInWithCard("Alan", "Price")
        val link = Jobs.tap(account, R.id.link_aarp_option)
        // Five digits fail on the screen itself: no sheet opens, so nothing was answered by the
        // server, and the message sits on the form.
        Jobs.type(link, R.id.aarpEditText, "12345")
        link.findViewById<View>(R.id.buttonLink).performClick()
        AppStart.settle()
        assertTrue(Jobs.sheets(link).isEmpty())
        assertTrue(AppStart.describe(link).contains("membership number"))

        Jobs.type(link, R.id.aarpEditText, "1111111111")
        link.findViewById<View>(R.id.buttonLink).performClick()
        AppStart.settle(3000)
        // The sheet's text is read from its dialog window's decor view; the ?. chain passes null
        // on to Jobs.texts instead of throwing here if there is no dialog or window.
        val notFound = Jobs.texts(Jobs.sheets(link).last().dialog?.window?.decorView)
        println(notFound)
        assertTrue(notFound.contains("Membership not found"))
        // Every sheet is dismissed so that the next step's Jobs.sheets(link).last() finds the new
        // sheet, not this one.
        Jobs.sheets(link).forEach { it.dismiss() }

        // This is the same id that links at once for the first test's account; for this account it
        // leads to the details form instead.
        Jobs.type(link, R.id.aarpEditText, "4381234560")
        link.findViewById<View>(R.id.buttonLink).performClick()
        AppStart.settle(3000)
        val form = AppStart.describe(link)
        println(form)
        assertTrue(form.contains("Enter your details as they appear on your membership"))

        // Types both names, opens the birth-date picker and sets and confirms the date, types the
        // ZIP and submits. The month is given counting from 1.
        fun fill(first: String, last: String, year: Int, month: Int, day: Int, zip: String) {
            Jobs.type(link, R.id.firstName, first)
            Jobs.type(link, R.id.lastName, last)
            link.findViewById<View>(R.id.birthDate).performClick()
            AppStart.settle()
            // The picker is a DialogFragment held by the child fragment manager of the last
            // visible fragment, so it is looked up there and not in the activity's own list.
            val unknown = (link as FragmentActivity).supportFragmentManager.fragments.last { it.isVisible }
            val picker = unknown.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            (picker.dialog as DatePickerDialog).apply {
                // DatePickerDialog counts months from 0, so fill's month 7 becomes 6, that is
                // July, and 11 becomes 10, November.
                updateDate(year, month - 1, day)
                getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            }
            AppStart.settle()
            Jobs.type(link, R.id.zipCode, zip)
            link.findViewById<View>(R.id.buttonLink).performClick()
            AppStart.settle(3000)
        }
        fill("John", "Smith", 1958, 7, 21, "75201")
        val multiple = Jobs.texts(Jobs.sheets(link).last().dialog?.window?.decorView)
        println(multiple)
        assertTrue(multiple.contains("Membership not found"))
        Jobs.sheets(link).forEach { it.dismiss() }

        fill("Alan", "Price", 1960, 11, 2, "77027")
        val success = AppStart.describe(link)
        println(success)
        assertTrue(success.contains("now linked to your rewards card"))
    }

    /** In sign-up, "Skip" on the link screen asks first, with a Cancel line; its Skip goes on to the location screen. */
    @Test
    fun skipInSignUpAsksThenGoesToTheLocationScreen() {
        // This test starts from a clean launch instead of using signInWithCard, so it reaches the
        // link screen through sign-up and rewards enrolment.
        val disclosure = AppStart.launch()
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        AppStart.settle()
        val started = Jobs.tap(Jobs.current(disclosure), R.id.join_now_button)
        val form = Jobs.tap(started, R.id.startButton)
        Jobs.type(form, R.id.fNameEditText, "Ida")
        Jobs.type(form, R.id.lNameEditText, "Wells")
        Jobs.type(form, R.id.emailEditText, "ida@example.com")
        Jobs.type(form, R.id.passwordEditText, "Secret123!")
        val enrol = Jobs.tap(form, R.id.sign_in_button)
        Jobs.type(enrol, R.id.phoneNumberEditText, "7135550166")
        Jobs.type(enrol, R.id.pinEditText, "4321")
        // With the membership box ticked, Submit is expected to open the link screen, which
        // Jobs.tap returns after its longer wait.
        enrol.findViewById<View>(R.id.aarpCheckbox).performClick()
        val link = Jobs.tap(enrol, R.id.submitButton, 3000)
        link.findViewById<View>(R.id.buttonSkip).performClick()
        AppStart.settle()
        val sheet = Jobs.sheetTexts(link)
        println(sheet)
        assertTrue(sheet.contains("Skip this step?") && sheet.contains("Cancel"))
        Jobs.tapInSheet(link, "Skip")
        val location = Jobs.current(link)
        // The location screen belongs to SignUpActivity; the test knows it by its
        // maybeLaterButton, not by an activity class of its own.
        assertEquals("SignUpActivity", location.javaClass.simpleName)
        assertTrue(location.findViewById<View>(R.id.maybeLaterButton) != null)
    }
}
