package com.aldedex.speedpassplus.jobs

import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.activities.PromotionsListActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The older generation's promotions: the list the home menu opens, from getPromotions. */
@RunWith(RobolectricTestRunner::class)
class LegacyPromotionsTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun promotionsListShowsTheServersOffers() {
        Legacy.signIn("promo@example.com", "Secret#123")
        val promotions = Legacy.start(PromotionsListActivity::class.java)
        // The list is filled after an asynchronous request, so the looper is run for up to 3000 ms
        // before the screen's text is read.
        AppStart.settle(3000)
        val shown = AppStart.describe(promotions)
        println(shown)
        assertTrue(shown, shown.contains("Double points challenge"))
    }
}
