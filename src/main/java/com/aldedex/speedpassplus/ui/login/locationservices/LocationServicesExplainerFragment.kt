/*
 * Explains location services to the user during sign-in or sign-up and lets them grant location
 * access or skip it. Both buttons record the decision through the view model and then call
 * moveToNextScreen. For sign-in, that method asks the view model to launch the app, and the view
 * model's navigation events open pay-for-fuel or the rewards center. For sign-up, it hands control
 * back to the hosting SignUpActivity.
 */
package com.aldedex.speedpassplus.ui.login.locationservices

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity
import com.aldedex.speedpassplus.util.GpsUtils
import com.aldedex.speedpassplus.util.LocationProvider
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class LocationServicesExplainerFragment : BaseFragment() {
    override fun getViewId() = R.layout.location_services_explainer_fragment

    companion object {
        private const val ARG_IS_SIGN_IN = "ARG_IS_SIGNIN"
        /**
         * The flag is read back in onActivityCreated, where a missing value defaults to true, so a
         * fragment built without arguments behaves as sign-in.
         */
        fun newInstance(isSignIn: Boolean): LocationServicesExplainerFragment {
            val fragment = LocationServicesExplainerFragment()
            val bundle = Bundle()
            bundle.putBoolean(ARG_IS_SIGN_IN, isSignIn)
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var deviceSpecificPreferences: DeviceSpecificPreferences

    private lateinit var viewModel: LocationExplainerViewModel
    var isSignIn: Boolean = true
    var gpsEnabled = false
    lateinit var dialog: CustomLoadingDialog

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Injection has to happen before the next line, which reads the lateinit viewModelFactory;
        // reversing them throws an uninitialized-property exception.
        presentationComponent.inject(this)
        // The host activity is then cast to SignUpActivity, so this fragment can only live inside
        // that activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(LocationExplainerViewModel::class.java)
        (baseActivity as SignUpActivity).showSecondaryToolbar(false)

        isSignIn = arguments!!.getBoolean(ARG_IS_SIGN_IN, true)

        view!!.findViewById<MaterialButton>(R.id.enableButton).setOnClickListener {
            onEnableButtonClicked()
        }

        view!!.findViewById<AppCompatTextView>(R.id.maybeLaterButton).setOnClickListener {
            onMaybeLaterClicked()
        }

        // Finishing the host after starting the next activity keeps Back from returning to this
        // explainer.
        viewModel.navigatePayForFuelScreen.observe(this, Observer {
            val intent = Intent(baseActivity, PayForFuelActivity::class.java)
            startActivity(intent)
            baseActivity!!.finish()
        })

        viewModel.navigateRewardsCenterScreen.observe(this, Observer {
            openRewardsScreen()
        })
    }

    private fun onEnableButtonClicked() {
        // Only the enable path clears the first-time flag; "maybe later" leaves it set.
        deviceSpecificPreferences.setFirstTimeUsingApp(false)
        // If permission is denied, the user still moves on. If it is granted but GPS is refused,
        // the decision is recorded as false and the user stays on this screen, so they can tap
        // enable again.
        checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) {
            if (it) {
                GpsUtils(baseActivity).turnGPSOn { enabled ->
                    if (enabled) {
                        viewModel.trackLocationServicesDecision(true)
                        moveToNextScreen()
                    } else {
                        viewModel.trackLocationServicesDecision(false)
                        gpsEnabled = enabled
                    }
                }
            } else {
                viewModel.trackLocationServicesDecision(false)
                moveToNextScreen()
            }
        }
    }

    private fun onMaybeLaterClicked() {
        viewModel.trackLocationServicesDecision(false)
        moveToNextScreen()
    }

    fun moveToNextScreen() {
        // The loading dialog is created here and shown or dismissed as the view model's
        // showLoading value changes while the app launches.
        dialog = CustomLoadingDialog(activity!!)
        viewModel.showLoading.observe(this, Observer { show ->
            if (show) dialog.show()
            else dialog.dismiss()
        })
        if (isSignIn) {
            // The last location is fetched only when coarse permission is held and GPS is on;
            // otherwise the app launches without a location.
            if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && isGPSEnabled()) {
                // Pass the last known location on before launching the app
                locationProvider.getLastLocation((LocationProvider.LastLocationCallback {
                    // The location is stored before launchApp so the launch can use it.
                    viewModel.location = it
                    viewModel.launchApp()
                }))

            } else {
                viewModel.launchApp()
            }
        } else {
            (baseActivity as SignUpActivity).startSplashScreen()
        }
    }

    private fun openRewardsScreen() {
        startActivity(Intent(baseActivity, RewardsCenterActivity::class.java))
        baseActivity!!.finish()
    }
}
