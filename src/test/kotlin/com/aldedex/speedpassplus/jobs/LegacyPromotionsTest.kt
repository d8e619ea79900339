package com.aldedex.speedpassplus.jobs

import com.aldedex.speedpassplus.start.AppStart
import com.pelsania.speedpassplus.activities.PromotionsListActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/** The older generation's promotions (jobs-legacy-libs.md §1.4 J): the list the home menu opens, from getPromotions. */
@RunWith(RobolectricTestRunner::class)
class LegacyPromotionsTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        server = BackendServer.start(0)
        System.setProperty("backend.url", "http://127.0.0.1:${server.port()}")
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun promotionsListShowsTheServersOffers() {
        Legacy.signIn("promo@example.com", "Secret#123")
        val promotions = Legacy.start(PromotionsListActivity::class.java)
        AppStart.settle(3000)
        val shown = AppStart.describe(promotions)
        println(shown)
        assertTrue(shown, shown.contains("Double points challenge"))
    }
}
