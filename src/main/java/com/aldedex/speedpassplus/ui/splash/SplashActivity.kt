/*
 * Launch screen that starts launch tracking, connects the adapter service and, when it can, reads
 * the last known location before asking SplashViewModel to decide where the user goes next. The
 * ViewModel answers through LiveData events, and each navigation observer starts the chosen
 * activity, records launch-finished tracking and finishes the splash. A notification source read
 * from the launch intent's extras bundle and any "DEEP_LINK" parcelable are passed on to the
 * rewards and pay-for-fuel screens. Error codes from the ViewModel become bottom sheets, generic
 * errors or nothing.
 */
package com.aldedex.speedpassplus.ui.splash

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.base.LogoutRedirection
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.data.push.NotificationUtility
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.data.remote.worklight.WLAdapterService
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity
import com.aldedex.speedpassplus.util.Constants
import com.aldedex.speedpassplus.util.LocationProvider
import com.aldedex.speedpassplus.util.WLUtilities

import javax.inject.Inject

class SplashActivity : BaseActivity() {

    private lateinit var viewModel: SplashViewModel

    @Inject
    lateinit var wlAdapterService: WLAdapterService

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var userSpecificPreferences: UserSpecificPreferences

    /**
     * Empty means the launch carried no notification extras bundle; it is read only when a
     * navigation event arrives.
     */
    var notificationType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so injected fields, including viewModelFactory
        // that BaseActivity declares, are set before the base class's onCreate runs.
        getPresentationComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)

        viewModel.trackLaunchStarted()

        wlAdapterService.oneTimeInitializationConnect(this)

        // The location is looked up only when coarse location permission is granted and GPS is
        // enabled; otherwise the SSO check runs with no location.
        if (hasPermission("android.permission.ACCESS_COARSE_LOCATION") && isGPSEnabled()) {
            locationProvider.getLastLocation(object : LocationProvider.LastLocationCallback {
                override fun onLastLocation(location: Location) {
                    // The location is stored before the check starts so the ViewModel can use it.
                    viewModel.location = location
                    viewModel.checkIfSSOEnabledAndContinue()
                }
            })
        } else {
            viewModel.checkIfSSOEnabledAndContinue()
        }

        // LiveData delivers only to observers at least STARTED, so events posted during onCreate
        // reach these observers after onStart, by which point notificationType below has already
        // been filled in.
        registerViewModelEvents()

        val bundleValue = intent.getBundleExtra(Constants.Notification.extras)
        bundleValue?.let{
            notificationType = NotificationUtility.getParseBundleForKey(bundleValue, NotificationUtility.NOTIFICATION_SOURCE)
        }
    }

    private fun registerViewModelEvents() {
        viewModel.navigateRewardsScreen.observe(this, object : Observer<Unit> {
            override fun onChanged(aVoid: Unit) {
                openMainScreen()
            }
        })

        viewModel.navigateLocationScreen.observe(this, object : Observer<Unit> {
            override fun onChanged(unit: Unit) {
                openLocationScreen()
            }
        })

        viewModel.navigateLoginScreen.observe(this, object : Observer<Unit> {
            override fun onChanged(aVoid: Unit) {
                openLoginScreen()
            }
        })

        viewModel.navigatePayForFuelScreen.observe(this, object : Observer<Unit> {
            override fun onChanged(aVoid: Unit) {
                // Unlike openMainScreen, the task is cleared here only when the launch came from a
                // notification.
                val intent = Intent(this@SplashActivity, PayForFuelActivity::class.java)

                if (notificationType.isNotEmpty()) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    intent.putExtra(Constants.Notification.notificationType, notificationType)
                }

                if (getIntent().hasExtra("DEEP_LINK")) {
                    intent.putExtra(
                        "DEEP_LINK",
                        getIntent().getParcelableExtra<Parcelable>("DEEP_LINK")
                    )
                }

                viewModel.trackLaunchFinished(getCurrentAppVersion())
                startActivity(intent)
                finish()
            }
        })

        viewModel.errorResponse.observe(this, object : Observer<String> {
            override fun onChanged(responseCode: String) {
                // An error code from the ViewModel is turned into an alert, or into nothing for
                // the codes listed in showAlertError.
                responseCode?.let { showAlertError(it) }
            }
        })

        // A logout request from the ViewModel sends the user to the login screen.
        viewModel.callLogOut.observe(this, object : Observer<Any> {
            override fun onChanged(aVoid: Any) {
                logout(redirection = LogoutRedirection.LoginScreen)
            }
        })
    }

    private fun showAlertError(code: String) {
        // The raw code string is mapped to a ResponseCode. Any code without its own branch falls
        // to showGenericErrors with the original string.
        when (WLUtilities.getIBMResponseCode(code)) {
            ResponseCode.SPEED_PASS_UNAVAILABLE -> showDefaultBottomSheetFragment(
                iconResourceId = R.drawable.ic_error_exclamation,
                title = getString(R.string.error_1005_title),
                message = getString(R.string.error_1005_message),
                showExclamationIcon = true,
            )

            ResponseCode.ERROR_PAYMENT_SERVICE -> {
                showDefaultBottomSheetFragment(
                    title = getString(R.string.error_9003_title),
                    message = getString(R.string.error_9003_message),
                )
            }
            // The primary button of this sheet logs out to the welcome screen, not the login
            // screen.
            ResponseCode.SERVER_ERROR -> showDefaultBottomSheetFragment(
                title = getString(R.string.error_9001_title),
                message = getString(R.string.error_9001_message),
                primaryButtonCallback = {
                    logout(redirection = LogoutRedirection.WelcomeScreen)
                }
            )

            ResponseCode.MOBILE_PAY_UNAVAILABLE_IBM,
            ResponseCode.MOBILE_PAY_UNAVAILABLE_FDC,
            ResponseCode.SITE_NOT_FOUND_IBM,
            ResponseCode.SITE_NOT_FOUND_FDC,
            ResponseCode.COMARCH_SERVER_ERROR,
            ResponseCode.COMARCH_UNKNOWN_ERROR -> {
                // No alert is shown for these codes
            }
            else -> {
                showGenericErrors(code)
            }
        }
    }

    private fun openMainScreen() {
        val intent = Intent(this, RewardsCenterActivity::class.java)
        // The task is always cleared here, so pressing back from the rewards screen cannot return
        // to the splash.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        if (notificationType.isNotEmpty()) {
            intent.putExtra(Constants.Notification.notificationType, notificationType)
        }

        // The deep link is forwarded unchanged as a Parcelable so the next screen can act on it.
        if (getIntent().hasExtra("DEEP_LINK")) {
            intent.putExtra(
                "DEEP_LINK",
                getIntent().getParcelableExtra<Parcelable>("DEEP_LINK")
            )
        }
        startActivity(intent)
        viewModel.trackLaunchFinished(getCurrentAppVersion())
        finish()
    }

    private fun openLocationScreen() {
        // The rewards and pay-for-fuel paths record tracking with trackLaunchFinished; this path
        // does the same before finishing.
        SignUpActivity.openLocationScreen(this, true)
        viewModel.trackLaunchFinished(getCurrentAppVersion())
        finish()
    }

    private fun getCurrentAppVersion() =
        WLUtilities.getVersionName(this)

    private fun openLoginScreen() {
        startActivity(Intent(this, LoginActivity::class.java))
        // Login navigation records launch completion with the sign-in/sign-up tracking call
        // instead of trackLaunchFinished.
        viewModel.trackLaunchFinishedSignInOrSignUp(getCurrentAppVersion())
        finish()
    }

    override fun onDestroy() {
        // transparentActivity(false) is called before the base class's teardown.
        transparentActivity(false)
        super.onDestroy()
    }
}
