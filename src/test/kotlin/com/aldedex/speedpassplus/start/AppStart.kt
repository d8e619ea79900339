package com.aldedex.speedpassplus.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.CompoundButton
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.util.WLUtilities
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Helpers for running the app from its manifest under Robolectric and showing what is on screen. */
object AppStart {

    /**
     * Starts the app as the launcher does: the manifest's content providers (Android creates them
     * with the process; Robolectric leaves them to the test), then the launcher activity through its
     * lifecycle. Returns the screen shown once the start has settled.
     */
    fun launch(): Activity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach { p ->
            val cls = Class.forName(p.name).asSubclass(ContentProvider::class.java)
            Robolectric.buildContentProvider(cls).create(p)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val first = Robolectric.buildActivity(cls, Intent(launch)).setup().get()
        settle()
        return current(first)
    }

    /**
     * Makes an account on the backend stand-in through the app's own Worklight service, as sign-up
     * would, without going through the screens.
     */
    fun createAccount(email: String, password: String, firstName: String = "Ann", lastName: String = "Lee") {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val params = JSONObject().put("email", email).put("firstName", firstName).put("lastName", lastName)
            .put("password", WLUtilities.getUTF8String(password))
        runBlocking { WLAdapterService(app, UserSpecificPreferences(app)).generateMakeCall(RequestType.CREATE_USER, params) }
    }

    /**
     * From the start: accepts the data disclosure, signs in on the welcome screen with [email] and
     * [password], and, on a first run, answers the location explainer with "Maybe later". Returns the
     * screen the app routes to (home when no station is near).
     */
    fun signIn(email: String, password: String): Activity {
        val disclosure = launch()
        disclosure.findViewById<View>(R.id.acceptDataDisclosureButton).performClick()
        settle()
        val login = current(disclosure)
        login.findViewById<View>(R.id.sign_in_button).performClick()
        settle()
        login.findViewById<EditText>(R.id.emailEditText).setText(email)
        login.findViewById<EditText>(R.id.passwordEditText).setText(password)
        login.findViewById<View>(R.id.sign_in_button).performClick()
        settle(3000)
        var shown = current(login)
        shown.findViewById<View>(R.id.maybeLaterButton)?.let { it.performClick(); settle(3000); shown = current(shown) }
        return shown
    }

    /**
     * Lets the main looper and the background work that posts to it settle for [millis] of real
     * time, moving the looper's clock on as time passes, until [done] holds.
     */
    fun settle(millis: Long = 1500, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** The activity that Android would show now: the newest one started and not finished. */
    fun current(first: Activity, waitMillis: Long = 6000): Activity {
        var activity = first
        while (true) {
            settle(waitMillis) { shadowOf(activity).peekNextStartedActivity() != null }
            val next = shadowOf(activity).peekNextStartedActivity() ?: return activity
            shadowOf(activity).nextStartedActivity
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            activity = org.robolectric.Robolectric.buildActivity(cls, next).setup().get()
            settle()
        }
    }

    /** The visible texts and buttons of [activity], one a line, as a person sees them. */
    fun describe(activity: Activity): String {
        val lines = mutableListOf("screen: ${activity.javaClass.name}")
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            when (v) {
                is CompoundButton -> lines += "  [${if (v.isChecked) "x" else " "}] ${v.text}"
                is Button -> lines += "  [button] ${v.text}"
                is TextView -> if (v.text.isNotBlank()) lines += "  ${v.text}"
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return lines.joinToString("\n")
    }

    /** Draws [activity]'s window into a PNG file. */
    fun savePng(activity: Activity, file: File) {
        val root = activity.window.decorView
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
