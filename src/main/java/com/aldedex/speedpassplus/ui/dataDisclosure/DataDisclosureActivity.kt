/*
 * Gates app start on data-collection consent. If the stored preference says consent was given, the
 * activity goes straight on to the splash screen. Otherwise it shows the disclosure layout, makes
 * its link texts tappable, and saves the acceptance when the button is pressed before going on.
 * Launches by an NFC NDEF intent are tracked first, whether or not consent was given.
 */
package com.aldedex.speedpassplus.ui.dataDisclosure

import android.content.Intent
import android.nfc.NfcAdapter
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.splash.SplashActivity
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class DataDisclosureActivity: BaseActivity() {
    @Inject
    lateinit var prefHandler: UserSpecificPreferences

    @Inject
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        intent?.action?.let {
            if (it.equals(NfcAdapter.ACTION_NDEF_DISCOVERED)) {
                mixPanelAnalytics.trackNfcWebRedirect()
            }
        }
        // Already accepted: no layout is set, and the screen goes straight on to splash.
        if (prefHandler.hasDataCollectionBeenAccepted()) {
            goToSplash()
        } else {
            setContentView(R.layout.activity_data_disclosure)
            initView()
        }
    }

    fun initView() {
        // LinkMovementMethod makes the links inside these texts respond to taps.
        findViewById<TextView>(R.id.google_link).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.firebase_link).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.crashlytics_link).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.inauth_link).movementMethod = LinkMovementMethod.getInstance()
        findViewById<MaterialButton>(R.id.acceptDataDisclosureButton).setOnClickListener {
            // Saved before leaving, so the check in onCreate skips this screen on the next launch.
            prefHandler.dataCollectionAccepted()
            goToSplash()
        }
    }

    private fun goToSplash() {
        startActivity(Intent(this, SplashActivity::class.java))
        // Finishing keeps Back on the splash screen from returning to this one.
        finish()
    }
}
