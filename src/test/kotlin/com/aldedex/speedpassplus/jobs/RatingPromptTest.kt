/*
 * Checks when home shows the app-review dialog and what its buttons do. buyFuelThreeTimes calls
 * the server's login, pump and status adapters directly so the account has three completed sales.
 * prompt waits on home, closes any announcement sheet over it, and returns the latest AlertDialog
 * after checking its message. Rate now is checked through the server's settings, its user info and
 * the store page that opens. Later is checked by the setting staying absent and no dialog on the
 * next launch. The third test rebuilds home so the rating answer arrives between create and start.
 */
package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.aldedex.speedpassplus.widget.bottomsheet.AnnouncementBottomSheetFragment
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * J18 Rating prompt: the server asks for it once the user has finished three fuel purchases (and
 * has not turned it off); home shows it; "Rate now" turns it off on the server, "Later" holds it
 * back for a day.
 */
@RunWith(RobolectricTestRunner::class)
class RatingPromptTest {
    /**
     * A getter, so each use returns the application of the running test.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Gives each test a fresh server, whose port the direct adapter calls use.
     */
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun promptAfterThreePurchasesRateNowIsStoredOnTheServer() {
        AppStart.createAccount("ann@example.com", "Secret123!")
        buyFuelThreeTimes("ann@example.com", "Secret123!")
        val home = AppStart.signIn("ann@example.com", "Secret123!")
        // !! fails the test if no rating dialog appeared.
        val dialog = prompt(home)!!
        println(AppStart.describe(home))
        assertTrue(dialog.isShowing)
        // The positive button is Rate now.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.settle(2000)
        // The server stores the setting as the string false.
        assertEquals("false", StandInCalls.settings(backend.server.port(), "ann@example.com").get("enableAppReviewPrompt").asString)
        // Rate now also starts an activity from home for the app's store page, addressed by its
        // package name.
        val store = shadowOf(home).nextStartedActivity
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)
        // Asks the server itself, with the stored session, whether it still asks for the prompt.
        val info = StandInCalls.call(backend.server.port(), "UserSqlAdapterV2", "getUserInfoLast",
            JsonObject().apply { addProperty("sessionToken", UserSpecificPreferences(app).sessionToken) })
        assertFalse(info.get("showAppReviewPrompt").asBoolean)
    }

    @Test
    fun noPromptBeforeThreePurchasesAndLaterHoldsItBack() {
        AppStart.createAccount("ben@example.com", "Secret123!")
        // Without purchases, prompt returns null because no AlertDialog appears.
        assertNull("no prompt without purchases", prompt(AppStart.signIn("ben@example.com", "Secret123!")))

        buyFuelThreeTimes("ben@example.com", "Secret123!")
        val dialog = prompt(relaunch())!!
        // The neutral button is Later. Unlike Rate now, it stores nothing on the server.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        AppStart.settle()
        assertNull(StandInCalls.settings(backend.server.port(), "ben@example.com").get("enableAppReviewPrompt"))

        // The server still asks, but the app holds the prompt back for a day after "Later".
        ShadowDialog.reset()
        assertNull("no prompt within a day of Later", prompt(relaunch()))
    }

    @Test
    fun promptWaitsForTheAnnouncementWhenTheCheckAnswersBeforeHomeStarts() {
        AppStart.createAccount("cal@example.com", "Secret123!")
        buyFuelThreeTimes("cal@example.com", "Secret123!")
        val home = AppStart.signIn("cal@example.com", "Secret123!")
        // Home anew with its announcement unseen again; the rating check answers between create and start.
        val preferences = DeviceSpecificPreferences(app)
        // Marks every saved announcement unseen so the rebuilt home shows its sheet again.
        preferences.saveAnnouncements(preferences.announcements.onEach { it.alreadyViewed = false })
        // Only create runs first. The settle lets the rating check answer before start, resume and
        // visible are driven.
        val controller = Robolectric.buildActivity(home.javaClass, home.intent).create()
        AppStart.settle()
        // The dialog must still show once the announcement sheet is closed.
        assertTrue(prompt(controller.start().resume().visible().get())!!.isShowing)
    }

    /** The next start with the stored session, answering the location explainer "Maybe later". */
    private fun relaunch(): Activity {
        var shown = AppStart.launch()
        // Same handling of the optional location explainer as on first launch.
        shown.findViewById<View>(R.id.maybeLaterButton)?.let { it.performClick(); shown = AppStart.current(shown) }
        return shown
    }

    /** The rating dialog on [home], once the announcement sheet shown over it (if any) is closed with its button (Close). */
    private fun prompt(home: Activity): AlertDialog? {
        // Gives home 1500 ms to show its sheet before it is looked for.
        AppStart.settle(1500)
        (home as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<AnnouncementBottomSheetFragment>()
            .firstOrNull()?.view?.findViewById<android.widget.Button>(R.id.bsPrimaryButton)
            ?.apply { assertEquals(app.getString(R.string.close), text.toString()) }?.performClick()
        // Waits for an AlertDialog, the type the rating prompt uses.
        AppStart.settle(1500) { ShadowDialog.getLatestDialog() is AlertDialog }
        // as? yields null when the latest dialog is not an AlertDialog, which is how no prompt is
        // reported.
        return (ShadowDialog.getLatestDialog() as? AlertDialog)?.also {
            assertEquals(app.getString(R.string.rating_message), it.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        }
    }

    /**
     * Three finished purchases on the stand-in, as the pay-for-fuel screens make them: pump
     * authorised with Google Pay at a station, then the status polled until the sale completes.
     */
    private fun buyFuelThreeTimes(email: String, password: String) {
        val login = JsonObject().apply {
            addProperty("userName", email)
            // The password is sent Base64-encoded, as the login call takes it.
            addProperty("password", java.util.Base64.getEncoder().encodeToString(password.toByteArray()))
        }
        val session = StandInCalls.call(backend.server.port(), "AuthAdapterV2", "login", login).get("sessionToken").asString
        // Pump numbers are i + 1, so the three sales use pumps 1, 2 and 3.
        repeat(3) { i ->
            val auth = JsonObject().apply {
                addProperty("sessionToken", session)
                addProperty("locationId", "10001")
                addProperty("pumpNumber", (i + 1).toString())
                addProperty("googlePayToken", "{\"token\":\"gp-4242\"}")
            }
            val gtid = StandInCalls.call(backend.server.port(), "FDCHttpAdapterV2", "authorizPump", auth).get("globalTransactionId").asString
            var status = ""
            // At most six status polls per sale. Once TRANSACTION_COMPLETE is seen, the remaining
            // polls are skipped.
            repeat(6) {
                if (status != "TRANSACTION_COMPLETE") {
                    status = StandInCalls.call(backend.server.port(), "TransactionSqlAdapterV2", "checkTransactionStatus",
                        JsonObject().apply { addProperty("sessionToken", session); addProperty("globalTransactionId", gtid) })
                        .get("transactionStatus").asString
                }
            }
            // Fails if the sale did not complete within the six polls.
            assertEquals("TRANSACTION_COMPLETE", status)
        }
    }
}
