package com.aldedex.speedpassplus.ui.login.sunsetnotification

import android.os.Bundle
import ah.ExceptionLogger
import com.aldedex.speedpassplus.databinding.ActivitySunsetBinding
import f7.CutOverClickListener
import javax.inject.Inject
import s8.BaseActivity
import u4.MixPanelAnalytics

class SunsetNotificationActivity : BaseActivity() {

    @Inject
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    private lateinit var binding: ActivitySunsetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySunsetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra key has to match the one the launching screen uses; with no URL the badge gets
        // no click listener.
        val cutOver = "cutOverAppStoreURL"
        val cutOverAppStoreURL = intent.getStringExtra(cutOver)
        val analytics = mixPanelAnalytics
        // A failure to log the screen view is recorded and swallowed so the screen still shows.
        try {
            analytics.tracker.trackEvent("Sunset Notification Screen")
        } catch (e: Exception) {
            ExceptionLogger.recordException(e)
        }
        if (cutOverAppStoreURL != null) {
            binding.googlePlayBadgeImageButton.setOnClickListener(
                CutOverClickListener(
                    1,
                    cutOverAppStoreURL,
                    this
                )
            )
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
