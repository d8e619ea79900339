package com.aldedex.speedpassplus.jobs

import android.view.View
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.start.StandInBackend
import com.pelsania.speedpassplus.R
import com.pelsania.speedpassplus.activities.SplashScreen
import com.pelsania.speedpassplus.activities.WhatsNewActivity
import com.pelsania.speedpassplus.lib.utilities.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The older generation's intro and what's new, as its splash screen routes to them; a signed-in
 * user's Get started opens home once.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyIntroWhatsNewTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun firstRunShowsTheIntroThenANewVersionShowsWhatsNew() {
        val splash = Legacy.start(SplashScreen::class.java)
        val intro = Legacy.next(splash)
        assertEquals("com.pelsania.speedpassplus.activities.IntroductionActivity", intro.javaClass.name)
        intro.findViewById<View>(R.id.IntroCloseBottom).performClick()
        val landing = Legacy.next(intro)
        assertEquals("com.pelsania.speedpassplus.activities.RegistrationActivity", landing.javaClass.name)
        val version = SharedPreferenceUtil.getLastUpdatedVersion(intro, SharedPreferenceUtil.lastUpdatedVersion)
        assertTrue(version, version.isNotEmpty())

        SharedPreferenceUtil.saveLastUpdatedVersion(intro, SharedPreferenceUtil.lastUpdatedVersion, "0.1")
        val again = Legacy.start(SplashScreen::class.java)
        AppStart.settle(5000) { org.robolectric.Shadows.shadowOf(again).peekNextStartedActivity() != null }
        val whatsNew = Legacy.next(again)
        val shown = AppStart.describe(whatsNew)
        println(shown)
        assertEquals("com.pelsania.speedpassplus.activities.WhatsNewActivity", whatsNew.javaClass.name)
        assertTrue(shown, (shown.contains("\n  Station details with opening hours") || shown.contains("\n  New rewards center")) && !shown.contains("{"))
        assertEquals(version, SharedPreferenceUtil.getLastUpdatedVersion(intro, SharedPreferenceUtil.lastUpdatedVersion))
    }

    @Test
    fun getStartedOfASignedInUserOpensHomeOnce() {
        val whatsNew = Legacy.start(WhatsNewActivity::class.java) {
            putExtra("isRegistered", true)
            putExtra("new_features", "[]")
        }
        whatsNew.findViewById<View>(R.id.btn_whats_new_get_started).performClick()
        AppStart.settle(8000) { whatsNew.isFinishing }
        AppStart.settle(3000)
        val started = generateSequence { shadowOf(whatsNew).nextStartedActivity }.map { it.component?.className }.toList()
        assertEquals(listOf("com.pelsania.speedpassplus.activities.HomeActivity"), started)
    }
}
