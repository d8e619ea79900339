/*
 * Shows the sunset notice screen. onCreate injects dependencies, inflates the layout and records
 * one analytics event for the screen. When the launching intent carries a string extra under the
 * key cutOverAppStoreURL, it makes the Google Play badge open that URL with an ACTION_VIEW intent.
 * Without that extra the badge gets no click listener.
 */
package com.aldedex.speedpassplus.ui.login.sunsetnotification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.databinding.ActivitySunsetBinding
import javax.inject.Inject
import timber.log.Timber

class SunsetNotificationActivity : BaseActivity() {

    @Inject
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    private lateinit var binding: ActivitySunsetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before mixPanelAnalytics is read below, because reading the lateinit field
        // before it is set throws.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivitySunsetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val cutOver = "cutOverAppStoreURL"
        val cutOverAppStoreURL = intent.getStringExtra(cutOver)
        val analytics = mixPanelAnalytics
        // A tracking failure is only logged, so the rest of the screen is still set up.
        try {
            analytics.mixPanelAPI.track("Sunset Notification Screen")
        } catch (e: Exception) {
            Timber.e(e)
        }
        if (cutOverAppStoreURL != null) {
            // The badge opens the new app's store page.
            binding.googlePlayBadgeImageButton.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(cutOverAppStoreURL)))
            }
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
