package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.activities.CitiWebView
import com.pelsania.speedpassplus.activities.PromotionsListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWebView
import java.net.URL

/** The older generation's promotions: the list the home menu opens, from getPromotions. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LegacyPromotionsTest.PostingWebView::class])
class LegacyPromotionsTest {
    @get:Rule
    val backend = StandInBackend()

    /** Robolectric's WebView keeps only the URLs it loads; this keeps what a screen posts. */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        @Implementation
        protected fun postUrl(url: String, postData: ByteArray) { posted = url to postData }
        companion object { var posted: Pair<String, ByteArray>? = null }
    }

    @Test
    fun promotionsListShowsTheServersOffers() {
        Legacy.signIn("promo@example.com", "Secret#123")
        val promotions = Legacy.start(PromotionsListActivity::class.java)
        AppStart.settle(3000)
        val shown = AppStart.describe(promotions)
        println(shown)
        assertTrue(shown, shown.contains("Double points challenge"))
    }

    /** The fuel card row, confirmed, posts the application to the bank's page; the page's way back ends the screen with OK. */
    @Test
    fun fuelCardRowOpensTheApplicationPageWhoseWayBackEndsTheScreen() {
        Legacy.locateDevice()
        Legacy.signIn("apply@example.com", "Secret#123")
        val promotions = Legacy.start(PromotionsListActivity::class.java)
        AppStart.settle(3000)
        fun row(v: View): View? = if (v.hasOnClickListeners() && v.findViewById<TextView>(com.pelsania.speedpassplus.R.id.promotion_title)?.text == "Fuel card") v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { row(g.getChildAt(it)) } }
        row(promotions.window.decorView)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val citi = Legacy.next(promotions) as CitiWebView
        AppStart.settle(8000) { PostingWebView.posted != null }

        val (setting, posted) = PostingWebView.posted!!
        val (formUrl, form) = Jobs.post(setting.replace(Regex(":\\d+/"), ":${backend.server.port()}/"), posted)
        println(form)
        val auid = Regex("name=\"auid\" value=\"([^\"]+)\"").find(form)!!.groupValues[1]
        val (_, decision) = Jobs.post(URL(URL(formUrl), "/applyandbuy/submit").toString(), "auid=$auid&income=20000".toByteArray())
        val back = Regex("href=\"([^\"]+)\"").find(decision)!!.groupValues[1]
        val web = citi.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, back))
        assertTrue(citi.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(citi).resultCode)
    }
}
