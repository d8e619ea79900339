/*
 * Drives the proximity SDK's ProximityActivity directly, with intents built by the test. One test
 * sends an NDEF-discovered intent carrying a URI record; the others send a "beacon" intent
 * carrying Beacon, Event and Action objects, which the start helper assembles. Outcomes are read
 * from what the activity exposes: whether it is finishing, the next activity it started, and its
 * web view's shadow. The rest comes from lines the SDK logs under the ProximitySDK tag, which
 * sdkLog collects and eventReported parses.
 */
package com.aldedex.speedpassplus.jobs

import android.content.Intent
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.start.AppStart
import com.rennetec.library.Action
import com.rennetec.library.Beacon
import com.rennetec.library.Event
import com.rennetec.library.ProximityActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * The proximity SDK's screen: Android hands it a discovered NFC tag, whose code it looks
 * up on the SDK's server (absent: the stand-in resolves nothing, so the screen closes); the SDK hands
 * it a beacon event, whose action it carries out.
 */
@RunWith(RobolectricTestRunner::class)
class ProximityActivityTest {

    @Test
    fun nfcTagIsLookedUpAndTheScreenClosesWhenNoTagAnswers() {
        val record = NdefRecord.createUri("https://tags.example/t/AB12CD")
        val intent = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .setClass(ApplicationProvider.getApplicationContext(), ProximityActivity::class.java)
            .putExtra(NfcAdapter.EXTRA_TAG, Tag.createMockTag(byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8), IntArray(0), arrayOf(), 0L))
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(arrayOf(record))))
        // setup() runs the activity through create, start and resume. The tag lookup completes
        // later, so the test waits up to 5000 for the screen to finish.
        val activity = Robolectric.buildActivity(ProximityActivity::class.java, intent).setup().get()
        AppStart.settle(5000) { activity.isFinishing }

        assertTrue("closes once the tag lookup answers nothing", activity.isFinishing)
        assertTrue("the URI's last segment is the code looked up", sdkLog().any { "AB12CD" in it })
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun beaconEventActionsOpenTheWebPageOrTheLinkAndCloseOnABadAddress() {
        // Type 0: a web page in the screen's own web view; the screen stays open.
        val page = start(Action(0, mapOf("url" to "https://offers.example/week")))
        // The web view must be the first child of the content root. Any view wrapping it would
        // break this cast.
        val webView = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://offers.example/week", shadowOf(webView).lastLoadedUrl)
        assertFalse(page.isFinishing)
        // The beacon's entry (state 1) is reported as event type 10 for the beacon's id.
        AppStart.settle(3000) { eventReported(42, 10, 7) }
        assertTrue(eventReported(42, 10, 7))

        // Type 1: the address opens in another app, and the screen closes.
        val link = start(Action(1, mapOf("uri" to "https://offers.example/coupon")))
        val started = shadowOf(link).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(Uri.parse("https://offers.example/coupon"), started.data)
        assertTrue(link.isFinishing)

        // Type 0 with no valid address: nothing loads, the screen closes.
        val bad = start(Action(0, mapOf("url" to "not an address")))
        assertTrue(bad.isFinishing)
        // A bad address must neither load a page nor hand off to another app.
        assertNull(shadowOf(bad).nextStartedActivity)
    }

    @Test
    fun softwareInfoScriptRunsOnTheLoadedPageNotBeforeIt() {
        // Type 0 (an address) and type 16 (the page's own HTML), each asking for the software info.
        val byUrl = start(Action(0, mapOf("url" to "https://offers.example/week", "includeSWInfo" to "true")))
        val byHtml = start(Action(16, mapOf("def_page" to "<p>Offer of the week</p>", "includeSWInfo" to "true")))
        for (page in listOf(byUrl, byHtml)) {
            val webView = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
            val shadow = shadowOf(webView)
            // Each page is checked both before and after onPageFinished is called by hand.
            // lastEvaluatedJavascript stays null until that call, because the load never completes
            // by itself.
            assertNull("no script runs on the blank page before the load", shadow.lastEvaluatedJavascript)
            shadow.webViewClient.onPageFinished(webView, "https://offers.example/week")
            assertNotNull("the script runs once the page has loaded", shadow.lastEvaluatedJavascript)
        }
    }

    /**
     * ShadowLog keeps the messages logged under a tag, in order. An empty list means the SDK
     * logged nothing.
     */
    private fun sdkLog() = ShadowLog.getLogsForTag("ProximitySDK").map { it.msg }

    // The event report has no outcome but the stand-in's log line: its numbers, in the order sendEvent takes them.
    private fun eventReported(eventId: Int, eventType: Int, objectId: Int) =
        sdkLog().any { msg -> Regex("\\d+").findAll(msg).map { it.value.toInt() }.toList() == listOf(eventId, eventType, objectId) }

    // The action runs in onResume; setup() idles the main looper, so no wait is needed.
    private fun start(action: Action): ProximityActivity {
        // Every start uses beacon 7, the same uuid, entry state 1 and event id 42, changing only
        // the Action. The extra keys must match the names the SDK reads exactly.
        val intent = Intent("beacon")
            .setClass(ApplicationProvider.getApplicationContext(), ProximityActivity::class.java)
            .putExtra("com.smartwhere.proximity.Beacon", Beacon(7))
            .putExtra("uuid", "b-1")
            .putExtra("state", 1)
            .putExtra("com.smartwhere.proximity.Event", Event(42, action))
        return Robolectric.buildActivity(ProximityActivity::class.java, intent).setup().get()
    }
}
