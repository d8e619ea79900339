/*
 * Drives the premium-status journey end to end under Robolectric against the StandInBackend rule.
 * Each test creates an account, may record fill-ups, signs in, taps the toolbar badge and checks
 * both the rendered screen text and the class of the view model's premium state.
 */
package com.aldedex.speedpassplus.jobs

import android.view.View
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.aldedex.speedpassplus.ui.premium.PremiumStatusActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J13: the premium badge in the toolbar and the progress screen, from the promotions the server returns. */
@RunWith(RobolectricTestRunner::class)
class PremiumStatusJobTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own backend, and
     * accounts made in one test are never seen by the other.
     */
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun badgeOpensTheProgressScreen() {
        AppStart.createAccount("ann@example.com", "Secret123!")
        val home = AppStart.signIn("ann@example.com", "Secret123!")
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.premiumIcon).visibility)
        val premium = Jobs.tap(home, R.id.premiumIcon)
        val text = AppStart.describe(premium)
        println(text)
        assertEquals("PremiumStatusActivity", premium.javaClass.simpleName)
        assertTrue(text.contains("Premium status"))
        assertTrue(text.contains("Reach premium status"))
        // With no fill-ups recorded, the counter reads 0 out of the promotion's 5. This agrees
        // with the NoProgress state that is checked next.
        assertTrue(text.contains("0 of 5 fill-ups"))
        // The state is compared by simple class name, so renaming NoProgress or Completed breaks
        // this check and the one in the next test.
        assertEquals("NoProgress", (premium as PremiumStatusActivity).viewModel.premiumState.value!!.javaClass.simpleName)
    }

    /** Five fill-ups complete the promotion: the screen shows premium status and its end date. */
    @Test
    fun fiveFillUpsReachPremiumStatus() {
        AppStart.createAccount("bo@example.com", "Secret123!", "Bo", "Chan")
        // Fill-ups are recorded before sign-in, so the home screen is built after the backend
        // already holds all five.
        Jobs.fillUps("bo@example.com", 5)
        val home = AppStart.signIn("bo@example.com", "Secret123!")
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.premiumIcon).visibility)
        val premium = Jobs.tap(home, R.id.premiumIcon) as PremiumStatusActivity
        val text = AppStart.describe(premium)
        println(text)
        assertTrue(text.contains("5 of 5 fill-ups"))
        assertEquals("Completed", premium.viewModel.premiumState.value!!.javaClass.simpleName)
    }
}
