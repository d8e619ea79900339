package com.aldedex.speedpassplus.jobs

import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.ui.promotion.OfferBottomSheet
import com.aldedex.speedpassplus.ui.promotion.PromotionFragment
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyViewModel
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyWebviewActivity
import com.aldedex.speedpassplus.util.WLUtilities
import com.worklight.wlclient.api.WLResponse
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL

/** J14: offers on home and the store-card application through the stand-in's application page. */
@RunWith(RobolectricTestRunner::class)
class PromotionsJobTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() = server.stop()

    /** The web view's browser: posts [body] to [url] and returns the final URL (with fragment) and page. */
    private fun post(url: String, body: ByteArray): Pair<String, String> {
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

    @Test
    fun homeOffersThenApplyForTheStoreCardOnTheApplicationPage() {
        AppStart.createAccount("ann@example.com", "Secret123!")
        val home = AppStart.signIn("ann@example.com", "Secret123!")
        val homeText = AppStart.describe(home)
        assertTrue(homeText.contains("offers available"))
        assertTrue(homeText.contains("Apply for the smart card and save on every fill-up"))

        home.findViewById<View>(R.id.feedCardPromo).performClick()
        AppStart.settle()
        val promotions = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.promotionFragment) as PromotionFragment
        val leaving = promotions.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
        println(Jobs.texts(leaving.dialog?.window?.decorView))
        leaving.dialog!!.window!!.decorView.findViewById<View>(R.id.bsPrimaryButton).performClick()
        val apply = Jobs.current(home) as ApplyBuyWebviewActivity
        AppStart.settle(2000)

        // The application page is a setting pointing at the stand-in.
        val setting = WLUtilities.readAppProperty(apply, "applyBuyApplicationURL")
        assertTrue(setting.startsWith("http://127.0.0.1:"))
        val page = setting.replace(Regex(":\\d+/"), ":${server.port()}/")
        val vm = ApplyBuyWebviewActivity::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(apply) as ApplyBuyViewModel
        val posted = (vm.loadWebViewUrl as MediatorLiveData<ByteArray?>).value!!
        println(String(posted))
        val (formUrl, form) = post(page, posted)
        println(form)
        assertTrue(form.contains("Store card application"))
        val auid = Regex("name=\"auid\" value=\"([^\"]+)\"").find(form)!!.groupValues[1]
        val client = shadowOf(apply.findViewById<WebView>(R.id.citiWebView)).webViewClient
        client.onPageFinished(apply.findViewById(R.id.citiWebView), formUrl)

        val (decisionUrl, decision) = post(URL(URL(page), "/applyandbuy/submit").toString(), "auid=$auid&income=20000".toByteArray())
        println(decisionUrl)
        client.onPageFinished(apply.findViewById(R.id.citiWebView), decisionUrl)
        AppStart.settle(2000)
        val back = Regex("href=\"([^\"]+)\"").find(decision)!!.groupValues[1]
        client.onPageFinished(apply.findViewById(R.id.citiWebView), back)
        AppStart.settle(2000) { apply.isFinishing }
        assertTrue(apply.isFinishing)

        val status = Jobs.call(RequestType.GET_SMART_CARD_STATUS, JSONObject()).first as WLResponse
        println(status.responseJSON)
        assertEquals("PENDING", status.responseJSON.getJSONObject("data").getJSONObject("application").getString("status"))
    }

    /** An offer on home opens its details sheet, which asks the server for the terms. */
    @Test
    fun offerOnHomeOpensItsDetailsAndTerms() {
        AppStart.createAccount("bo@example.com", "Secret123!", "Bo", "Chan")
        val home = AppStart.signIn("bo@example.com", "Secret123!")
        val offers = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.offersRecyclerView)
        val featured = home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.featuredRecyclerView)
        println("offers=" + offers.adapter?.itemCount + " featured=" + featured.adapter?.itemCount)
        val list = if ((featured.adapter?.itemCount ?: 0) > 0) featured else offers
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.settle(3000)
        val promotions = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.promotionFragment) as PromotionFragment
        val sheet = (promotions.childFragmentManager.fragments + home.supportFragmentManager.fragments).filterIsInstance<OfferBottomSheet>().last()
        assertTrue(sheet.isAdded)
    }
}
