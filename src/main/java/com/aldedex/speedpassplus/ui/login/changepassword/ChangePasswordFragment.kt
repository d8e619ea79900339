/*
 * Lets the user replace the temporary password with a new one, then routes to the screen the
 * launch result names. onCreateView builds the view model and hands it the temporary password from
 * the arguments, plus the last known location. onActivityCreated initialises the view model and
 * attaches observers for loading, focus, errors and navigation. Every exit finishes the hosting
 * activity, since the change completes the sign-in.
 */
package com.aldedex.speedpassplus.ui.login.changepassword

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentChangeTempPasswordBinding
import com.aldedex.speedpassplus.domain.launch_app.LaunchAppUseCase
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity
import com.aldedex.speedpassplus.util.LocationProvider
import com.aldedex.speedpassplus.util.setVisible
import javax.inject.Inject

/**
 * Shown after a sign-in with the temporary password sent by "forgot password": the user picks a
 * new password, which replaces the temporary one, and the app is launched. Hosted by the sign-in
 * screens and by the rewards enrolment screens, so it navigates on its own.
 */
class ChangePasswordFragment : BaseFragment() {

    companion object {
        private const val ARG_TEMP_PASSWORD = "ARG_TEMP_PASSWORD"

        /**
         * The temporary password travels in the arguments, so it survives the fragment being
         * recreated.
         */
        fun newInstance(tempPassword: String) = ChangePasswordFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TEMP_PASSWORD, tempPassword)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var locationProvider: LocationProvider

    private lateinit var viewModel: ChangePasswordViewModel

    private lateinit var dialog: CustomLoadingDialog

    override fun getViewId(): Int = R.layout.fragment_change_temp_password

    override fun getToolbarTitle(): String = getString(R.string.change_password)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate but comes before onCreateView, the first place
        // viewModelFactory and locationProvider are read.
        presentationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so the view model survives configuration changes but not the
        // fragment's removal.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ChangePasswordViewModel::class.java)
        // A missing argument leaves oldPassword empty rather than null.
        viewModel.oldPassword = arguments?.getString(ARG_TEMP_PASSWORD) ?: ""
        val binding = DataBindingUtil.inflate<FragmentChangeTempPasswordBinding>(
            inflater,
            R.layout.fragment_change_temp_password,
            container,
            false
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // The launch after the change uses the last known location, as the sign-in does.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && isGPSEnabled()) {
            locationProvider.getLastLocation(object : LocationProvider.LastLocationCallback {
                override fun onLastLocation(location: Location) {
                    // Set whenever the callback arrives; without the permission, or with GPS off,
                    // the view model's location is never set here.
                    viewModel.location = location
                }
            })
        }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.init()
        initView()
    }

    private fun initView() {
        requireView().findViewById<android.widget.TextView>(R.id.description).text =
            getString(R.string.change_temp_password_description)

        // Dismissing the loading dialog cancels the running change.
        dialog = CustomLoadingDialog(requireActivity()) { viewModel.cancelChangePasswordJob() }

        // True shows the loader and restarts its time-out; false dismisses it and cancels the
        // time-out. The lambda given to the dialog above is its time-out action, so it runs when
        // the loader stays shown for the default 60 seconds.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it) dialog.show() else dialog.dismiss()
        })

        // The passwordVerification view is shown only while the view model reports focus.
        viewModel.passwordVerificationFocused.observe(viewLifecycleOwner, Observer { focused ->
            requireView().findViewById<View>(R.id.passwordVerification).setVisible(focused)
        })

        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            // Each error code goes to the host activity's shared change-password error handling.
            baseActivity.showChangePasswordError(it)
        })

        viewModel.navigateToNextScreen.observe(viewLifecycleOwner, Observer {
            // PAY_FOR_FUEL_SCREEN opens fuel payment. LOCATION_SCREEN hands over to the sign-up
            // host's location screen, with true for a signed-in user. Any other result opens the
            // rewards center.
            when (it) {
                LaunchAppUseCase.LaunchAppResult.PAY_FOR_FUEL_SCREEN -> openScreen(PayForFuelActivity::class.java)
                LaunchAppUseCase.LaunchAppResult.LOCATION_SCREEN -> {
                    SignUpActivity.openLocationScreen(requireActivity(), true)
                    // Closes whichever activity hosts this fragment.
                    activity?.finish()
                }
                else -> openScreen(RewardsCenterActivity::class.java)
            }
        })
    }

    // The sign-in is complete, so the screen opens in a fresh task.
    private fun openScreen(screen: Class<*>) {
        val intent = Intent(activity, screen)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        activity?.finish()
    }

    override fun onStop() {
        // The keyboard is hidden before the fragment stops, so it does not stay open over the next
        // screen.
        baseActivity.hideSoftKeyboard()
        super.onStop()
    }
}
