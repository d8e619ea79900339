/*
 * Runs the real app under Robolectric the way a device would start it, and then follows it screen
 * by screen. launch creates the providers and the launcher activity. current then replays every
 * activity start that the newest screen requests, and it keeps each controller in controllers.
 * settle advances the main looper in 50 ms steps while real background threads run. quiet decides
 * when nothing else can still start a screen, so current can return early. createAccount and
 * signIn build on these steps, and describe and savePng report what is shown.
 */
package com.aldedex.speedpassplus.start

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.time.Duration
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
        // GET_PROVIDERS is needed for info.providers to be filled in. The field is null when the
        // manifest declares none, hence the safe call.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach { p ->
            val cls = Class.forName(p.name).asSubclass(ContentProvider::class.java)
            // Passing the ProviderInfo gives the provider its manifest authority, as the process
            // start would.
            Robolectric.buildContentProvider(cls).create(p)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val cls = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        // setup() takes the activity through create, start, postCreate, resume and visible, so its
        // views exist when the method returns.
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
        // The password is passed through WLUtilities.getUTF8String before it is sent, the same
        // call as the app's own path.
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
        // The explainer shows only on a first run, so the lookup returns null otherwise and
        // nothing is clicked.
        shown.findViewById<View>(R.id.maybeLaterButton)?.let { it.performClick(); settle(3000); shown = current(shown) }
        return shown
    }

    /**
     * Lets the main looper and the background work that posts to it settle for [millis] of real
     * time, moving the looper's clock on as time passes, until [done] holds.
     */
    fun settle(millis: Long = 1500, done: () -> Boolean = { false }) {
        // Each round advances the looper's clock by 50 ms and then sleeps 50 ms of real time, so
        // background threads can post work. With the default 1500 ms that makes about 30 rounds.
        // done is checked before every round, and reaching the end without done is not an error.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }

    /** Each screen's controller, so that a screen can be brought back later (Jobs.back). */
    val controllers = HashMap<Activity, ActivityController<out Activity>>()

    /**
     * The activity that Android would show now: the newest one started and not finished. Waits up to
     * [waitMillis] for a screen to start, and less once the app is quiet (see [quiet]).
     */
    fun current(first: Activity, waitMillis: Long = 6000): Activity {
        // The outer loop follows a chain of starts, and each new screen becomes the one that is
        // watched.
        var activity = first
        while (true) {
            // quietSince is reset for each screen. The wait ends once the app has stayed quiet for
            // 700 ms in a row, or once a start is requested. For example, if the app is quiet from
            // the start, this returns after about 700 ms instead of the full 6000 ms.
            var quietSince = 0L
            settle(waitMillis) {
                val now = System.currentTimeMillis()
                if (!quiet()) quietSince = 0L else if (quietSince == 0L) quietSince = now
                shadowOf(activity).peekNextStartedActivity() != null || (quietSince > 0 && now - quietSince >= 700)
            }
            // nextStartedActivity removes the intent from the shadow, whereas peek above leaves it
            // in place. With no pending start, the current screen is the answer.
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
            // The activity is built from the intent that was actually requested, so its extras
            // reach the new screen.
            val controller = Robolectric.buildActivity(cls, next).setup()
            activity = controller.get()
            controllers[activity] = controller
            settle()
        }
    }

    /**
     * No work that could still start a screen: the main looper has nothing due within two seconds,
     * no other thread is running the app's, the Worklight client's, Room's or the stand-in's code, and
     * no timer or coroutine delay is pending.
     */
    private fun quiet(): Boolean {
        // nextScheduledTaskTime is Duration.ZERO when nothing is queued, and otherwise it is the
        // uptime at which the next task is due. For example, a task due at uptime 10 500 with
        // uptime now 10 000 gives 500, which falls within 0..2000, so the app is not quiet. An
        // overdue task gives a negative value, which falls outside the range.
        val next = shadowOf(Looper.getMainLooper()).nextScheduledTaskTime
        if (next != Duration.ZERO && next.toMillis() - SystemClock.uptimeMillis() in 0..2000) return false
        val main = Looper.getMainLooper().thread
        // The main thread and the calling thread are left out. Any other thread with a frame from
        // OWN_CODE counts as busy in any state, while timer and coroutine-delay threads count only
        // while they are TIMED_WAITING.
        return Thread.getAllStackTraces().none { (thread, stack) ->
            thread != main && thread != Thread.currentThread() && stack.any { frame ->
                OWN_CODE.any { frame.className.startsWith(it) } || (thread.state == Thread.State.TIMED_WAITING &&
                    (frame.className == "java.util.TimerThread" && thread.name.startsWith("Timer-") || frame.className == "kotlinx.coroutines.DefaultExecutor"))
            }
        }
    }

    /**
     * These are compared by prefix against each stack frame's class name.
     */
    private val OWN_CODE = listOf("com.aldedex.", "com.pelsania.", "com.worklight.", "androidx.room.", "standin.")

    /** The visible texts and buttons of [activity], one a line, as a person sees them. */
    fun describe(activity: Activity): String {
        val lines = mutableListOf("screen: ${activity.javaClass.name}")
        fun walk(v: View) {
            // A view that is not VISIBLE is skipped together with all its children, because the
            // return comes before the recursion.
            if (v.visibility != View.VISIBLE) return
            // The order of the branches matters: CompoundButton extends Button and Button extends
            // TextView, so a more general branch placed first would catch all three.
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
        // A window that has not been laid out has zero size, so fixed fallback sizes are used
        // instead.
        val width = if (root.width > 0) root.width else 1080
        val height = if (root.height > 0) root.height else 1920
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument has no effect for it.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
