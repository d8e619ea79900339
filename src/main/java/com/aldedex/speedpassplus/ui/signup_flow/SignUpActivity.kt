/*
 * Hosts the sign-up flow in one container and swaps the root fragment as the user moves on. The
 * form comes first, or the location explainer comes first when the activity is started through
 * openLocationScreen, and the loader comes last. The companion builds the intent whose extras
 * onCreate reads to pick the first fragment. The fragments then drive the later steps by calling
 * back into openEmrEnrollScreen and startSplashScreen. The injected preferences record where card
 * enrolment was started from and that the app is no longer in first use.
 */
package com.aldedex.speedpassplus.ui.signup_flow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.emr.ENROL_VARIATION
import com.aldedex.speedpassplus.ui.emr.EnrolForEMRVariation
import com.aldedex.speedpassplus.ui.login.locationservices.LocationServicesExplainerFragment
import com.aldedex.speedpassplus.ui.signup_flow.signup.SignUpFragment
import com.aldedex.speedpassplus.ui.signup_flow.signup.signUpLoader.SignUpLoaderFragment
import com.aldedex.speedpassplus.util.setVisible

import javax.inject.Inject

/**
 * Host of the sign-up form, of the location explainer shown once an account is in use, and of the
 * loader that launches the app after sign-up.
 */
class SignUpActivity : BaseActivity() {

    companion object {
        /**
         * These are the extra keys that onCreate reads back. They are private, so
         * openLocationScreen is the only way to set them from outside this class.
         */
        private const val ARG_OPEN_LOCATION = "ARG_OPEN_LOCATION"
        private const val ARG_IS_SIGN_IN = "ARG_IS_SIGN_IN"

        /**
         * Opens the location explainer in a new task: the account is signed in by now, so Back
         * must not lead to the sign-in or sign-up screens. isSignIn tells the explainer whether it
         * launches the app itself (sign-in) or hands over to the sign-up loader.
         */
        fun openLocationScreen(context: Context, isSignIn: Boolean) {
            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtra(ARG_OPEN_LOCATION, true)
            intent.putExtra(ARG_IS_SIGN_IN, isSignIn)
            // CLEAR_TASK only takes effect together with NEW_TASK. Combined, they finish every
            // activity of the existing task before this one starts.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var deviceSpecificPreferences: DeviceSpecificPreferences

    @Inject
    lateinit var userSpecificPreferences: UserSpecificPreferences

    @Inject
    lateinit var mixPanelAnalytics: MixPanelAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so viewModelFactory is set before restored
        // fragments ask for their view models.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_up)

        // The back button is optional in the layout. The ?. call skips the listener when the view
        // is absent.
        findViewById<View>(R.id.backButton)?.setOnClickListener { onBackPressed() }

        // Fragments are pushed only on a fresh start. After recreation, the fragment manager
        // restores the fragment that was showing.
        if (savedInstanceState == null) {
            if (intent.getBooleanExtra(ARG_OPEN_LOCATION, false)) {
                pushFragmentRoot(
                    R.id.container,
                    LocationServicesExplainerFragment.newInstance(intent.getBooleanExtra(ARG_IS_SIGN_IN, true))
                )
            } else {
                pushFragmentRoot(R.id.container, SignUpFragment.newInstance())
            }
        }
    }

    fun showSecondaryToolbar(show: Boolean) {
        findViewById<View>(R.id.secondary_toolbar)?.setVisible(show)
    }

    /**
     * The sign-up form is filled in (it is kept in the device preferences); the account is
     * created on the rewards enrolment screen that follows.
     */
    fun openEmrEnrollScreen() {
        // The origin marker is stored before the enrolment activity starts.
        userSpecificPreferences.setUserAddRewardsCardFrom("FROM_SIGN_UP")
        val intent = Intent(this, AddEMRCardActivity::class.java)
        // The variation is passed as its value, not as the enum. It tells the enrolment screen
        // which flow it serves.
        intent.putExtra(ENROL_VARIATION, EnrolForEMRVariation.SSO_SIGNUP.value)
        startActivity(intent)
    }

    /**
     * After the location explainer of a new account: the explainer has been seen, and the loader
     * launches the app the way the splash screen does.
     */
    fun startSplashScreen() {
        // Marks the app as no longer in first use before the loader replaces the explainer as
        // root.
        deviceSpecificPreferences.setFirstTimeUsingApp(false)
        pushFragmentRoot(R.id.container, SignUpLoaderFragment.newInstance())
    }
}
