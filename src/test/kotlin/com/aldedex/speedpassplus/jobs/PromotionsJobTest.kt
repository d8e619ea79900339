package com.aldedex.speedpassplus.jobs

import android.app.Activity
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.enums.RequestType
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.aldedex.speedpassplus.ui.pay_fuel.fueling.cstore.CStoreOfferBottomFragment
import com.aldedex.speedpassplus.ui.promotion.OfferBottomSheet
import com.aldedex.speedpassplus.ui.promotion.PromotionFragment
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyViewModel
import com.aldedex.speedpassplus.ui.promotion.apply_buy.ApplyBuyWebviewActivity
import com.aldedex.speedpassplus.ui.promotion.apply_buy.take_action.TakeActionActivity
import com.aldedex.speedpassplus.util.WLUtilities
import com.worklight.wlclient.api.WLResponse
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.URL

/** J14: offers on home and the store-card application through the stand-in's application page. */
@RunWith(RobolectricTestRunner::class)
class PromotionsJobTest {
    @get:Rule
    val backend = StandInBackend()

    /** Home's store-card offer → apply → the application page, sent with [income], until the app has closed the page. */
    private fun applyOnThePage(home: Activity, income: Int): ApplyBuyWebviewActivity {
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
        val page = setting.replace(Regex(":\\d+/"), ":${backend.server.port()}/")
        val vm = ApplyBuyWebviewActivity::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(apply) as ApplyBuyViewModel
        val posted = (vm.loadWebViewUrl as MediatorLiveData<ByteArray?>).value!!
        println(String(posted))
        val (formUrl, form) = Jobs.post(page, posted)
        println(form)
        assertTrue(form.contains("Store card application"))
        val auid = Regex("name=\"auid\" value=\"([^\"]+)\"").find(form)!!.groupValues[1]
        val client = shadowOf(apply.findViewById<WebView>(R.id.citiWebView)).webViewClient
        client.onPageFinished(apply.findViewById(R.id.citiWebView), formUrl)

        val (decisionUrl, decision) = Jobs.post(URL(URL(page), "/applyandbuy/submit").toString(), "auid=$auid&income=$income".toByteArray())
        println(decisionUrl)
        client.onPageFinished(apply.findViewById(R.id.citiWebView), decisionUrl)
        AppStart.settle(2000)
        val back = Regex("href=\"([^\"]+)\"").find(decision)!!.groupValues[1]
        client.onPageFinished(apply.findViewById(R.id.citiWebView), back)
        AppStart.settle(2000) { apply.isFinishing }
        assertTrue(apply.isFinishing)
        return apply
    }

    @Test
    fun homeOffersThenApplyForTheStoreCardOnTheApplicationPage() {
        AppStart.createAccount("ann@example.com", "Secret123!")
        val home = AppStart.signIn("ann@example.com", "Secret123!")
        val homeText = AppStart.describe(home)
        assertTrue(homeText.contains("offers available"))
        assertTrue(homeText.contains("Apply for the smart card and save on every fill-up"))
        applyOnThePage(home, 20000)

        val status = Jobs.call(RequestType.GET_SMART_CARD_STATUS, JSONObject()).first as WLResponse
        println(status.responseJSON)
        assertEquals("PENDING", status.responseJSON.getJSONObject("data").getJSONObject("application").getString("status"))

        // Home again (through the account): the pending application's tile leads to the take-action
        // screen, whose close refreshes the status from the server.
        home.findViewById<View>(R.id.fab_account).performClick()
        val account = Jobs.current(home)
        account.findViewById<View>(R.id.fab_rewards_center).performClick()
        val home2 = Jobs.current(account)
        val tile = AppStart.describe(home2)
        println(tile)
        assertTrue(tile.contains("Finish your smart card application"))
        home2.findViewById<View>(R.id.feedCardPromo).performClick()
        AppStart.settle()
        val take = Jobs.current(home2)
        val takeText = AppStart.describe(take)
        println(takeText)
        assertTrue(take is TakeActionActivity)
        assertTrue(takeText.contains("Call us to finish your store card application"))
        take.findViewById<View>(R.id.closeTakeAction).performClick()
        AppStart.settle(3000) { take.isFinishing }
        assertTrue(take.isFinishing)
    }

    /** An approved application: the stand-in vaults the smart card, the page closes without the error result and the card is listed. */
    @Test
    fun anApprovedApplicationAddsTheSmartCard() {
        AppStart.createAccount("al@example.com", "Secret123!")
        val home = AppStart.signIn("al@example.com", "Secret123!")
        val apply = applyOnThePage(home, 40000)
        assertTrue(Jobs.sheets(apply).isEmpty())
        assertNotEquals(ApplyBuyWebviewActivity.OK_ERROR_DIALOG_RESULT, shadowOf(apply).resultCode)
        shadowOf(home).receiveResult(apply.intent, shadowOf(apply).resultCode, shadowOf(apply).resultIntent)
        AppStart.settle()
        val promotions = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.promotionFragment) as PromotionFragment
        assertNull(promotions.childFragmentManager.findFragmentByTag("error_apply_buy_webview_dialog"))

        val status = Jobs.call(RequestType.GET_SMART_CARD_STATUS, JSONObject()).first as WLResponse
        assertEquals("AOK_VAULT_SUCCESS", status.responseJSON.getJSONObject("data").getJSONObject("application").getString("status"))
        val cards = JSONArray(URL("http://127.0.0.1:${backend.server.port()}/debug/cards/al@example.com").readText())
        val smartCard = (0 until cards.length()).map { cards.getJSONObject(it) }.single { it.getString("muid").startsWith("SC") }
        home.findViewById<View>(R.id.fab_account).performClick()
        val account = Jobs.current(home)
        println(AppStart.describe(account))
        assertEquals(listOf("••••" + smartCard.getString("last4digit")), PaymentScreens.cardLabels(account))
    }

    /** Back on the application page asks "Leave this page?": "No" stays on the page, "Yes" leaves it. */
    @Test
    fun backOnTheApplicationPageAsksBeforeLeaving() {
        AppStart.createAccount("lee@example.com", "Secret123!")
        val home = AppStart.signIn("lee@example.com", "Secret123!")
        home.findViewById<View>(R.id.feedCardPromo).performClick()
        AppStart.settle()
        val promotions = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.promotionFragment) as PromotionFragment
        promotions.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()
            .dialog!!.window!!.decorView.findViewById<View>(R.id.bsPrimaryButton).performClick()
        val apply = Jobs.current(home) as ApplyBuyWebviewActivity
        AppStart.settle(2000)
        apply.onBackPressed()
        AppStart.settle()
        assertTrue(Jobs.sheetTexts(apply).contains("Leave this page?"))
        Jobs.tapInSheet(apply, apply.getString(R.string.no))
        AppStart.settle()
        assertFalse(apply.isFinishing)
        apply.onBackPressed()
        AppStart.settle()
        Jobs.tapInSheet(apply, apply.getString(R.string.yes))
        AppStart.settle()
        assertTrue(apply.isFinishing)
    }

    /** Offers on home (a featured, medium one and a small one) open their details sheets with the server's terms. */
    @Test
    fun offerOnHomeOpensItsDetailsAndTerms() {
        AppStart.createAccount("bo@example.com", "Secret123!", "Bo", "Chan")
        val home = AppStart.signIn("bo@example.com", "Secret123!")
        val promotions = (home as FragmentActivity).supportFragmentManager.findFragmentById(R.id.promotionFragment) as PromotionFragment
        fun open(list: Int): String {
            home.findViewById<androidx.recyclerview.widget.RecyclerView>(list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            AppStart.settle(3000)
            val sheet = promotions.childFragmentManager.fragments.filterIsInstance<OfferBottomSheet>().last()
            val text = Jobs.texts(sheet.view)
            println(text)
            sheet.view!!.findViewById<View>(R.id.closeWindowImage).performClick()
            AppStart.settle()
            return text
        }
        val featured = open(R.id.featuredRecyclerView)
        assertTrue(featured.contains("Fill up 5 times to reach premium status"))
        assertTrue(featured.contains("Complete 5 fill-ups"))
        assertTrue(featured.contains("Premium status lasts 90 days"))
        val small = open(R.id.offersRecyclerView)
        assertTrue(small.contains("\$1 off any snack in the store"))
        assertTrue(small.contains("Valid until 12/31/2099 or while supplies last"))
        assertTrue(small.contains("One per visit."))
        assertTrue(promotions.childFragmentManager.fragments.none { it is OfferBottomSheet })
    }

    /** An open offer sheet comes back with its offer when home is re-created, as on a rotation. */
    @Test
    fun offerSheetSurvivesHomeRecreation() {
        AppStart.createAccount("rot@example.com", "Secret123!")
        val home = AppStart.signIn("rot@example.com", "Secret123!")
        home.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.offersRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.settle(3000)
        val again = AppStart.controllers[home]!!.recreate().get() as FragmentActivity
        AppStart.settle(3000)
        val promotions = again.supportFragmentManager.findFragmentById(R.id.promotionFragment) as PromotionFragment
        val sheet = promotions.childFragmentManager.fragments.filterIsInstance<OfferBottomSheet>().single()
        assertTrue(Jobs.texts(sheet.view).contains("\$1 off any snack in the store"))
    }

    /** The pay screens show offer cards too: at the station before paying, and while fuelling. */
    @Test
    fun offersOnThePayScreens() {
        // the device plays the fuelling sound (Robolectric's player needs to know its length)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        val (pay, _) = Jobs.atStation("payer@example.com", "4111111111111111")
        val promotions = (pay as FragmentActivity).supportFragmentManager.findFragmentById(R.id.promotionFragment) as PromotionFragment
        val payText = Jobs.texts(promotions.view)
        println("PAY: " + payText)
        assertTrue(payText.contains("\$1 off any snack in the store"))
        pay.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.offersRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppStart.settle(3000)
        val sheet = promotions.childFragmentManager.fragments.filterIsInstance<OfferBottomSheet>().last()
        println("PAYSHEET: " + Jobs.texts(sheet.view))
        assertTrue(Jobs.texts(sheet.view).contains("One per visit."))
        sheet.dismiss()
        AppStart.settle()

        val authorize = Jobs.toPump(pay)
        authorize.findViewById<View>(R.id.authorizeButton).performClick()
        AppStart.settle(3000)
        val fueling = AppStart.current(authorize)
        val cstore = (fueling as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<CStoreOfferBottomFragment>().single()
        AppStart.settle(5000) { Jobs.texts(cstore.view).contains("\$1 off any snack in the store") }
        val fuelingOffers = Jobs.texts(cstore.view)
        println("FUELING: " + fuelingOffers)
        assertTrue(fuelingOffers.contains("Offers for you while you fuel"))
        assertTrue(fuelingOffers.contains("\$1 off any snack in the store"))
        assertTrue(fuelingOffers.contains("View all offers"))
        cstore.view!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).getChildAt(0).performClick()
        AppStart.settle(3000)
        val siteSheet = cstore.childFragmentManager.fragments.filterIsInstance<OfferBottomSheet>().last()
        println("FUELINGSHEET: " + Jobs.texts(siteSheet.view))
        assertTrue(Jobs.texts(siteSheet.view).contains("One per visit."))
    }
}
