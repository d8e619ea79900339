package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.remote.ExxonRepository
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.util.WLUtilities
import com.worklight.wlclient.api.WLResponse
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Small helpers for driving the screens in the job tests. */
object Jobs {
    fun tap(activity: Activity, id: Int, wait: Long = 1500): Activity {
        activity.findViewById<View>(id).performClick()
        AppStart.settle(wait)
        return current(activity)
    }

    /** Calls the stand-in as the app's own Worklight service does, with the stored session. */
    fun call(type: RequestType, params: JSONObject) = runBlocking {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        WLAdapterService(app, UserSpecificPreferences(app)).generateMakeCall(type, params)
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).apply { requestFocus(); setText(text) }
        AppStart.settle(300)
    }

    fun current(first: Activity, waitMillis: Long = 6000) = AppStart.current(first, waitMillis)

    /** The web view's browser: posts [body] to [url] and returns the final URL (with fragment) and page. */
    fun post(url: String, body: ByteArray): Pair<String, String> {
        val c = URL(url).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.instanceFollowRedirects = false
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write(body) }
        if (c.responseCode == 303) {
            val next = URL(URL(url), c.getHeaderField("Location")).toString()
            val g = URL(next).openConnection() as HttpURLConnection
            return next to g.inputStream.bufferedReader().readText()
        }
        return url to c.inputStream.bufferedReader().readText()
    }

    /** Brings [activity] back to the front, as Android does when the screen above it finishes. */
    fun back(activity: Activity): Activity {
        AppStart.controllers[activity]?.pause()?.stop()?.restart()?.start()?.resume()
            ?: androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().apply {
                callActivityOnPause(activity); callActivityOnStop(activity); callActivityOnRestart(activity)
                callActivityOnStart(activity); callActivityOnResume(activity)
            }
        AppStart.settle()
        return activity
    }

    /** Taps the visible button labelled [text] on [a]. */
    fun tapButton(a: Activity, text: String) {
        fun find(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is android.widget.Button && v.text.toString() == text) return v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        find(a.window.decorView)!!.performClick()
    }

    /** The dialog fragments (bottom sheets) shown over [activity]. */
    fun sheets(activity: Activity): List<DialogFragment> =
        (activity as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>()

    /** The visible texts under [view], joined with " | ". */
    fun texts(view: View?): String = view?.let { textViews(it) }.orEmpty().map { it.text }.filter { it.isNotBlank() }.joinToString(" | ")

    /** The visible texts of the dialogs and bottom sheets showing over [activity]. */
    fun sheetTexts(activity: Activity): List<String> =
        showing(activity).flatMap { textViews(it) }.map { it.text.toString() }.filter { it.isNotBlank() }

    /** Taps the clickable view labelled [text] (the last, if several) in the dialogs and bottom sheets showing over [activity]. */
    fun tapInSheet(activity: Activity, text: String) {
        val hit = showing(activity).flatMap { textViews(it) }.lastOrNull { it.text.toString() == text && it.isClickable }
        (hit ?: error("no clickable \"$text\" in ${sheetTexts(activity)}")).performClick()
    }

    private fun showing(activity: Activity): List<View> =
        sheets(activity).mapNotNull { f -> f.dialog?.takeIf { it.isShowing }?.window?.decorView }

    /** The visible text views under [view], in layout order. */
    private fun textViews(view: View): List<TextView> {
        val found = mutableListOf<TextView>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) found += v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    /**
     * Signs in at station 10001 with the account's cards (after [before] ran on their session):
     * the station's pay screen.
     */
    fun atStation(email: String, vararg pans: String, before: (String) -> Unit = {}): Pair<Activity, String> {
        AppStart.createAccount(email, "Secret123!")
        var session = ""
        for (pan in pans) session = Wallet.addCard(email, "Secret123!", pan).first
        before(session)
        Places.deviceAt(29.754, -95.365)
        val pay = AppStart.signIn(email, "Secret123!")
        Places.deviceAt(29.754, -95.365) // the next GPS fix
        AppStart.settle(3000)
        return pay to session
    }

    /** From the station's pay screen, "Pay for fuel", pump 1: the authorise screen. */
    fun toPump(pay: Activity): Activity {
        pay.findViewById<View>(com.aldedex.speedpassplus.R.id.pay_for_fuel_btn).performClick()
        AppStart.settle(3000)
        val authorize = AppStart.current(pay)
        AppStart.settle(2000)
        authorize.findViewById<View>(com.aldedex.speedpassplus.R.id.selectPumpButton).performClick()
        AppStart.settle(2000)
        return authorize
    }

    /** [atStation], then [toPump]: the authorise screen at pump 1, and the account's session. */
    fun atPump(email: String, vararg pans: String, before: (String) -> Unit = {}): Pair<Activity, String> {
        val (pay, session) = atStation(email, *pans, before = before)
        return toPump(pay) to session
    }

    /**
     * Fills up [count] times at station 10001 through the stand-in, as the app's pay flow calls it
     * (Google Pay token, the first with a car wash), polling each to its receipt. Signs in for it and
     * leaves no session behind, so the app starts signed out.
     */
    fun fillUps(email: String, count: Int) = onOwnSession(email) { repo ->
        repeat(count) { i ->
            val params = JSONObject().put("locationId", "10001").put("pumpNumber", "${i + 1}")
                .put("isEmail", true).put("receiptType", "E").put("isQRCode", false).put("QRCountryCode", "US")
                .put("createdDate", "2026-12-14T09:00").put("correlationId", "c$i")
                .put("googlePayToken", "{\"token\":\"tok-4242\"}").put("cuid", "C1")
            if (i == 0) params.put("carWashDetail", JSONObject().put("POSCodeFormat", "upcA").put("POSCode", "0001")
                .put("POSCodeModifier", "00").put("itemName", "Basic Wash"))
            val auth = repo.execute(RequestType.AUTHORIZE_PUMP,
                if (i == 0) RequestType.AUTHORIZE_PUMP_WITH_CAR_WASH else RequestType.AUTHORIZE_PUMP, params).first as WLResponse
            val gtid = auth.responseJSON.getJSONObject("data").getString("globalTransactionId")
            repeat(6) { repo.execute(RequestType.CHECK_TRANSACTION_STATUS, JSONObject().put("globalTransactionId", gtid)) }
        }
    }

    /** Runs [block] with the app's repository on a session of [email]'s own; leaves no session behind. */
    fun onOwnSession(email: String, block: suspend (ExxonRepository) -> Unit) {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val prefs = UserSpecificPreferences(app)
        val repo = ExxonRepository(WLAdapterService(app, prefs))
        runBlocking {
            val login = repo.execute(RequestType.SIGNIN_USER, JSONObject().put("userName", email)
                .put("password", WLUtilities.getUTF8String("Secret123!"))).first as WLResponse
            prefs.setSessionToken(login.responseJSON.getJSONObject("data").getString("sessionToken"))
            block(repo)
            prefs.clearSessionToken()
        }
    }
}
