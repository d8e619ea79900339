/*
 * Runs the start-up journeys end to end under Robolectric. Each test creates an account on the
 * backend rule's server, launches or relaunches the app through AppStart, taps real views by id
 * and follows the activities the app starts, then asserts which screen class comes up. deviceAt
 * sets the GPS fix and permissions the app can read. relaunch restarts the launcher activity in
 * the same test, so preferences and the stored session carry over. Each screen is printed with
 * AppStart.describe as it appears, so a failing run shows what was on screen.
 */
package com.aldedex.speedpassplus.jobs

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.jobs.Jobs.sheetTexts
import com.aldedex.speedpassplus.jobs.Jobs.tapInSheet
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J01 start and routing: disclosure once, a stored session straight home, and the launch's error paths. */
@RunWith(RobolectricTestRunner::class)
class StartRoutingJobTest {
    /**
     * A JUnit rule, so it is applied around each test. Its server's port is where this class's
     * direct HTTP calls go.
     */
    @get:Rule
    val backend = StandInBackend()

    /**
     * Prints the screen's texts to the test output and returns the same activity, so it can wrap a
     * call inline.
     */
    private fun show(a: Activity): Activity { println(AppStart.describe(a)); return a }

    /** The app started again from its launcher icon, in the same install (its preferences kept). */
    private fun relaunch(): Activity {
        // Unlike AppStart.launch, this does not create the manifest's content providers. Both
        // tests call it only after a launch in the same test has already created them.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val first = Robolectric.buildActivity(cls, Intent(launch)).setup().get()
        AppStart.settle()
        return show(AppStart.current(first))
    }

    /** The device's GPS is on, location allowed, and the device stands at [lat], [lon]. */
    private fun deviceAt(lat: Double, lon: Double) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Granting on the shadow application makes the runtime permission checks pass without any
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Each call replaces the simulated fix. time is set to now because a new Location's time
        // is otherwise zero.
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat; longitude = lon; time = System.currentTimeMillis()
        })
    }

    @Test
    fun firstRunExplainerThenAStoredSessionGoesHomeOrToPayForFuelAtAStation() {
        // The account must exist on the backend before the app signs in with it, because sign-in
        // goes through the screens below.
        AppStart.createAccount("dee@example.com", "Secret123!")
        deviceAt(29.9, -95.0) // miles from any station
        val disclosure = show(AppStart.launch())
        assertEquals("DataDisclosureActivity", disclosure.javaClass.simpleName)
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        AppStart.settle()
        val login = AppStart.current(disclosure)
        // The first tap on this button brings up the email and password fields in the same
        // activity, and the second tap, after they are filled in, sends them.
        login.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        login.findViewById<android.widget.EditText>(R.id.emailEditText).setText("dee@example.com")
        login.findViewById<android.widget.EditText>(R.id.passwordEditText).setText("Secret123!")
        login.findViewById<View>(R.id.sign_in_button).performClick()
        // The longer settle leaves time for the sign-in round trip and the routing that follows
        // it.
        AppStart.settle(3000)
        // first run: the location explainer; turning location on checks in, no station here, so home
        val explainer = show(AppStart.current(login))
        assertEquals("SignUpActivity", explainer.javaClass.simpleName)
        explainer.findViewById<View>(R.id.enableButton).performClick()
        AppStart.settle(3000)
        assertEquals("RewardsCenterActivity", show(AppStart.current(explainer)).javaClass.simpleName)

        // started again with the session stored: no disclosure, straight home
        val again = relaunch()
        assertEquals("RewardsCenterActivity", again.javaClass.simpleName)
        // The greeting depends on createAccount's default first name, because this test passes
        // only email and password.
        assertTrue(AppStart.describe(again).contains("Hi Ann!"))

        // started at a station: the check-in finds it and pay for fuel opens
        deviceAt(29.754, -95.365)
        assertEquals("PayForFuelActivity", relaunch().javaClass.simpleName)
    }

    @Test
    fun anEndedSessionShowsTheServerErrorAndAnAutoLogoutSettingSignsOut() {
        AppStart.createAccount("eve@example.com", "Secret123!")
        // signIn leaves a session token in the user's preferences, and the next lines read it
        // through the same preferences class.
        AppStart.signIn("eve@example.com", "Secret123!")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val prefs = UserSpecificPreferences(app)

        // the session ended on the server: the launch shows the server error, whose button leads to the welcome screen
        Legacy.call(backend.server.port(), "AuthAdapterV2", "logout", JSONObject().put("sessionToken", prefs.sessionToken))
        val splash = relaunch()
        // The wait stops as soon as any sheet text shows, or after 3000 ms.
        AppStart.settle(3000) { sheetTexts(splash).isNotEmpty() }
        println("sheet: " + sheetTexts(splash))
        assertTrue(sheetTexts(splash).contains(splash.getString(R.string.error_9001_title)))
        // The sheet's button is found by its label text rather than by an id.
        tapInSheet(splash, splash.getString(R.string.ok))
        AppStart.settle(2000)
        val welcome = show(AppStart.current(splash))
        assertEquals("LoginActivity", welcome.javaClass.simpleName)
        // An empty token is how a signed-out state shows in the preferences.
        assertEquals("", prefs.sessionToken)

        // the account's ssoAutoLogout setting signs the user out at the next start, and is reset
        welcome.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle()
        welcome.findViewById<android.widget.EditText>(R.id.emailEditText).setText("eve@example.com")
        welcome.findViewById<android.widget.EditText>(R.id.passwordEditText).setText("Secret123!")
        welcome.findViewById<View>(R.id.sign_in_button).performClick()
        AppStart.settle(3000)
        var home = AppStart.current(welcome)
        // the first-run explainer stays until location is turned on; "Maybe later" goes on home
        home.findViewById<View>(R.id.maybeLaterButton)?.let { it.performClick(); AppStart.settle(3000); home = AppStart.current(home) }
        assertEquals("RewardsCenterActivity", home.javaClass.simpleName)
        // Settings are sent as a list of name and value pairs under NM and VAL, with the value as
        // the string "true".
        val setting = JSONObject().put("email", "eve@example.com")
            .put("settings", JSONArray().put(JSONObject().put("NM", "ssoAutoLogout").put("VAL", "true")))
        // generateMakeCall is a suspending call, so runBlocking holds the test thread until the
        // update has been sent.
        runBlocking { WLAdapterService(app, prefs).generateMakeCall(RequestType.UPDATE_PROFILE_SETTINGS, setting) }
        val out = relaunch()
        assertEquals("LoginActivity", out.javaClass.simpleName)
        assertEquals("", prefs.sessionToken)
        val users = java.net.URL("http://127.0.0.1:${backend.server.port()}/debug/users").readText()
        // The raw user list is the failure message. The check expects the backend to have set the
        // flag back to "false" after acting on it.
        assertTrue(users, users.contains("\"ssoAutoLogout\":\"false\""))
    }
}
