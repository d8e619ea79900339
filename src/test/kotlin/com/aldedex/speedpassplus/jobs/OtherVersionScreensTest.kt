/*
 * Starts three activities directly with Robolectric.buildActivity(...).setup() and explicit
 * intents, prints each screen's AppStart description to the test output and checks the one action
 * each offers. The sunset test builds two separate activities, one with the cutOverAppStoreURL
 * extra and one without, to cover both cases of the store badge. Finishing is read from
 * isFinishing, and started intents are read from the activity's shadow.
 */
package com.aldedex.speedpassplus.jobs

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.start.AppStart
import com.aldedex.speedpassplus.ui.login.sunsetnotification.SunsetNotificationActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.HowItWorksMarketingActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.InstantSavingsBenefitsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Screens from another version of the app that nothing in the program starts: the host starts
 * each with the intent its code reads.
 */
@RunWith(RobolectricTestRunner::class)
class OtherVersionScreensTest {

    /**
     * A getter, so the application context is fetched on each use rather than held in a field.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Sunset screen: the store badge opens the new app's store page given in the intent; without it the badge does nothing. */
    @Test
    fun sunsetBadgeOpensTheStorePageOfTheNewApp() {
        val url = "https://play.google.com/store/apps/details?id=new.app"
        val intent = Intent(app, SunsetNotificationActivity::class.java).putExtra("cutOverAppStoreURL", url)
        val sunset = Robolectric.buildActivity(SunsetNotificationActivity::class.java, intent).setup().get()
        // println only writes the screen description to the test output; nothing is asserted on
        // it.
        println(AppStart.describe(sunset))
        sunset.findViewById<android.view.View>(R.id.googlePlayBadgeImageButton).performClick()
        // nextStartedActivity returns and removes the oldest intent this activity started, so the
        // check must be the VIEW intent produced by the badge click.
        val opened = shadowOf(sunset).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(url, opened.dataString)

        val noUrl = Robolectric.buildActivity(SunsetNotificationActivity::class.java,
            Intent(app, SunsetNotificationActivity::class.java)).setup().get()
        noUrl.findViewById<android.view.View>(R.id.googlePlayBadgeImageButton).performClick()
        // null means the badge click started no activity at all when the extra is absent.
        assertNull(shadowOf(noUrl).nextStartedActivity)
    }

    /** Instant savings benefits: shows its page and the close button ends it. */
    @Test
    fun instantSavingsBenefitsClosesOnTheCloseButton() {
        val screen = Robolectric.buildActivity(InstantSavingsBenefitsActivity::class.java,
            Intent(app, InstantSavingsBenefitsActivity::class.java)).setup().get()
        println(AppStart.describe(screen))
        // Checking first that the screen is not finishing shows that the close click, and not
        // setup, ends it.
        assertFalse(screen.isFinishing)
        screen.findViewById<android.view.View>(R.id.closeImageView).performClick()
        assertTrue(screen.isFinishing)
    }

    /** How it works: its toolbar title and styled texts; no rewards card hides the points; back ends it. */
    @Test
    fun howItWorksShowsItsPageAndGoesBack() {
        val screen = Robolectric.buildActivity(HowItWorksMarketingActivity::class.java,
            Intent(app, HowItWorksMarketingActivity::class.java)).setup().get()
        // settle runs before any text is read, so work the screen posts after setup has finished.
        AppStart.settle()
        println(AppStart.describe(screen))
        assertEquals(screen.getString(R.string.see_how_it_works),
            screen.binding.secondaryPointsToolbar.root.findViewById<android.widget.TextView>(R.id.toolbarTitle).text.toString())
        assertEquals(screen.getString(R.string.points_to_dollars), screen.binding.howItWorksContent.description1.text.toString())
        assertEquals(screen.getString(R.string.exxon_premium_status), screen.binding.howItWorksContent.description3.text.toString())
        // No rewards card is set up in this test, so the points view in the toolbar must be GONE.
        assertEquals(android.view.View.GONE, screen.binding.secondaryPointsToolbar.toolbarPoints.visibility)
        screen.findViewById<android.view.View>(R.id.backButton).performClick()
        assertTrue(screen.isFinishing)
    }
}
