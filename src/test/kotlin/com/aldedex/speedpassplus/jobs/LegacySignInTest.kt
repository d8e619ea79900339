package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.lib.models.TransactionSession
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil
import com.pelsania.speedpassplus.activities.LoginActivity
import com.pelsania.speedpassplus.widgets.MenuDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowFingerprintManager
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The older generation's sign in, from its login screen as the host starts it. */
@RunWith(RobolectricTestRunner::class)
class LegacySignInTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun signInReachesHomeAfterAnEmptyAndAWrongPasswordThenSignsInAgainOnItsOwn() {
        AppStart.createAccount("old@example.com", "Secret#123")
        val login = Legacy.start(LoginActivity::class.java)
        val email = login.findViewById<EditText>(R.id.signin_email)
        val password = login.findViewById<EditText>(R.id.signin_password)
        email.setText("old@example.com")
        login.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.signinPwdValidationLbl).visibility)

        password.setText("Wrong#123")
        login.findViewById<View>(R.id.btn_login).performClick()
        val error = Legacy.waitForDialog()
        println(error)
        assertTrue(error, error.contains("incorrect"))
        assertNull(shadowOf(login).peekNextStartedActivity())
        ShadowDialog.getLatestDialog().dismiss()

        password.setText("Secret#123")
        login.findViewById<View>(R.id.btn_login).performClick()
        val home = Legacy.next(login)
        val shown = AppStart.describe(home)
        println(shown)
        assertEquals("com.pelsania.speedpassplus.activities.HomeActivity", home.javaClass.name)
        assertTrue(shown, shown.contains("Welcome, Ann!"))
        assertEquals("old@example.com", SharedPreferenceUtil.getRememberMeEmail(home))
        assertTrue(SharedPreferenceUtil.getSessionToken(home) != null)

        // the next start signs in again on its own with the stored session
        val again = Legacy.next(Legacy.start(LoginActivity::class.java))
        assertEquals("com.pelsania.speedpassplus.activities.HomeActivity", again.javaClass.name)
    }

    @Test
    fun fingerprintTickedAtSignInKeepsTheBioTokenEncrypted() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true)
        val fingerprint = Shadow.extract<ShadowFingerprintManager>(app.getSystemService(FingerprintManager::class.java))
        fingerprint.setIsHardwareDetected(true)
        fingerprint.setDefaultFingerprints(1)
        AppStart.createAccount("print@example.com", "Secret#123")
        val login = Legacy.start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.signin_email).setText("print@example.com")
        login.findViewById<EditText>(R.id.signin_password).setText("Secret#123")
        login.findViewById<View>(R.id.fingerPrintCheckbx).performClick()
        login.findViewById<View>(R.id.btn_login).performClick()
        AppStart.settle(8000) { TransactionSession.bioToken != null && login.fragmentManager.findFragmentByTag("FingerprintDialog") != null }
        fingerprint.authenticationSucceeds()
        AppStart.settle(3000) { SharedPreferenceUtil.getBioToken(login).isNotEmpty() }
        val kept = SharedPreferenceUtil.getBioToken(login)
        assertTrue(kept, kept.isNotEmpty() && kept != TransactionSession.bioToken)
    }

    @Test
    @Config(shadows = [LegacyWalletTest.TabsInTheTabWidget::class])
    fun homeMenuOpensTheAccountAndTheAddPaymentTileOpensItsScreen() {
        val home = Legacy.signIn("menu@example.com", "Secret#123")
        home.findViewById<View>(R.id.btn_show_menu).performClick()
        assertTrue(MenuDialog.isMenuVisible())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.menu_my_account).performClick()
        assertEquals("com.pelsania.speedpassplus.activities.AccountActivity", Legacy.next(home).javaClass.name)
        MenuDialog.dismissMenuDialog()

        // a new account has no payment yet: home offers to add one
        val addPayment = home.findViewById<View>(R.id.layout_add_payment)
        assertEquals(View.VISIBLE, addPayment.visibility)
        addPayment.performClick()
        assertEquals("com.pelsania.speedpassplus.activities.AddPaymentActivity", Legacy.next(home).javaClass.name)
    }

    @Test
    fun leavingTheEmailEmptyShowsItsErrorLabelAndAValidOneHidesIt() {
        val login = Legacy.start(LoginActivity::class.java)
        val email = login.findViewById<EditText>(R.id.signin_email)
        val password = login.findViewById<View>(R.id.signin_password)
        val label = login.findViewById<View>(R.id.signinEmailValidationLbl)
        assertEquals(View.GONE, label.visibility)
        assertTrue(email.requestFocus())
        assertTrue(password.requestFocus())
        assertEquals(View.VISIBLE, label.visibility)

        email.requestFocus()
        email.setText("old@example.com")
        password.requestFocus()
        assertEquals(View.GONE, label.visibility)
    }

    @Test
    fun forgotPasswordOpensItsScreen() {
        val login = Legacy.start(LoginActivity::class.java)
        login.findViewById<View>(R.id.btn_forgot_password).performClick()
        val forgot = Legacy.next(login)
        assertEquals("com.pelsania.speedpassplus.activities.ForgotPasswordActivity", forgot.javaClass.name)
    }
}

/** Helpers for the older generation's screens, which the host starts itself (no route leads to them). */
object Legacy {
    fun <T : Activity> start(cls: Class<T>, extras: Intent.() -> Unit = {}): T {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val a = Robolectric.buildActivity(cls, Intent(app, cls).apply(extras)).setup().get()
        AppStart.settle()
        return a
    }

    /** The device at the stations' street: location allowed, GPS on, a fresh fix sent (call again to send it anew). */
    fun locateDevice() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
        shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
            latitude = 29.755; longitude = -95.366; accuracy = 10f; time = System.currentTimeMillis()
            elapsedRealtimeNanos = android.os.SystemClock.elapsedRealtimeNanos()
        })
    }

    /** Makes an account and signs in on the login screen; returns home. */
    fun signIn(email: String, password: String): Activity {
        AppStart.createAccount(email, password)
        val login = start(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.signin_email).setText(email)
        login.findViewById<EditText>(R.id.signin_password).setText(password)
        login.findViewById<View>(R.id.btn_login).performClick()
        return next(login)
    }

    /** Sends one procedure call straight to the backend stand-in (to read what the server now holds). */
    fun call(port: Int, adapter: String, procedure: String, params: org.json.JSONObject): org.json.JSONObject {
        val http = java.net.URL("http://127.0.0.1:$port/adapters/$adapter/$procedure").openConnection() as java.net.HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        http.outputStream.use { it.write(org.json.JSONArray().put(params).toString().toByteArray()) }
        return org.json.JSONObject(http.inputStream.bufferedReader().readText())
    }

    /** Waits until a dialog with text shows (not the spinner); its texts. */
    fun waitForDialog(millis: Long = 8000): String {
        AppStart.settle(millis) { ShadowDialog.getLatestDialog()?.isShowing == true && dialogText().isNotBlank() }
        return dialogText()
    }

    /** The texts of the dialog shown last. */
    fun dialogText(): String {
        val d = ShadowDialog.getLatestDialog() ?: return ""
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            if (v is TextView && v.visibility == View.VISIBLE && v.text.isNotBlank()) texts += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        d.window?.decorView?.let { walk(it) }
        return texts.joinToString(" | ")
    }

    /** Waits for [from] to start a screen of this app and builds it; the screen itself if none starts. */
    fun next(from: Activity, waitMillis: Long = 8000): Activity {
        AppStart.settle(waitMillis) { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity ?: return from
        println("started: $intent")
        val component = intent.component ?: return from
        val cls = Class.forName(component.className).asSubclass(Activity::class.java)
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        AppStart.settle()
        return a
    }
}
