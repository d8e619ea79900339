/*
 * The welcome screen of the login flow. It builds a WelcomeViewModel and, when location is
 * available, passes the last known location to it. Once the activity exists, it styles the sign-in
 * text, calls viewModel.init(), and wires buttons and LiveData observers that show a loading
 * dialog, launch a biometric prompt or navigate. Calls must run in order: injection in onCreate,
 * then view model creation in onCreateView, then init and observers in onActivityCreated. Most
 * navigation casts baseActivity to LoginActivity, so this fragment works only inside that
 * activity.
 */
package com.aldedex.speedpassplus.ui.login.welcome

import android.Manifest
import android.content.Intent
import android.graphics.Typeface
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricAuthenticator
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricHelper
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.util.LocationProvider
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.android.material.button.MaterialButton

import javax.inject.Inject

class WelcomeFragment : BaseFragment() {

    private lateinit var viewModel: WelcomeViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var locationProvider: LocationProvider

    lateinit var location: Location

    lateinit var dialog: CustomLoadingDialog

    companion object {
        fun newInstance() = WelcomeFragment()
    }

    override fun getViewId() = R.layout.welcome_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView reads viewModelFactory and
        // locationProvider, or those lateinit fields would throw.
        getPresentationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this, viewModelFactory).get(WelcomeViewModel::class.java)
        // The location is requested only when coarse permission is granted and GPS is on;
        // otherwise viewModel.location is left untouched. The callback writes to viewModel, which
        // is why the view model is assigned first.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (isGPSEnabled()) {
                locationProvider.getLastLocation(object : LocationProvider.LastLocationCallback {
                    override fun onLastLocation(location: Location) {
                        viewModel.location = location
                    }
                })
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (baseActivity as LoginActivity).showSecondaryToolbar(false)
        // decorateSignInText and initView dereference view!!, so they must run after onCreateView
        // has returned a view.
        decorateSignInText()
        viewModel.init()
        initView()
    }

    private fun initView() {
        // The dialog is built before the showLoading observer is registered, so the observer never
        // touches an uninitialised dialog. Cancelling the dialog cancels the view model's sign-in
        // job.
        dialog = CustomLoadingDialog(requireActivity()) {
            viewModel.cancelSignInJob()
        }

        view!!.findViewById<MaterialButton>(R.id.join_now_button).setOnClickListener {
            // Join Now and the marketing modal both open onboarding, but only this path sends a
            // tracking event.
            viewModel.trackWelcomeScreen("Join Now")
            openOnBoardingFlow()
        }
        view!!.findViewById<TextView>(R.id.sign_in_button).setOnClickListener {
            viewModel.trackWelcomeScreen("Sign In")
            (baseActivity as LoginActivity).openSignInFragment()
        }
        view!!.findViewById<ConstraintLayout>(R.id.see_how_it_works_layout).setOnClickListener {
            showMarketingModal()
        }

        // If the device cannot authenticate, the trigger is silently ignored. Otherwise the
        // prompt's result goes back to viewModel.onFingerprintResult.
        viewModel.triggerFingerprint.observe(viewLifecycleOwner, Observer {
            if (BiometricHelper.canAuthenticate(requireActivity().application)) {
                val authenticator = BiometricAuthenticator(this, viewModel::onFingerprintResult)
                authenticator.authenticate(
                    getString(R.string.biometric_prompt_title),
                    getString(R.string.biometric_prompt_description),
                    getString(R.string.cancel)
                )
            }
        })

        // Every observer is bound to viewLifecycleOwner, so it stops receiving updates once the
        // view is destroyed.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it)
                dialog.show()
            else
                dialog.dismiss()
        })

        viewModel.navigateRewardsScreen.observe(viewLifecycleOwner, Observer {
            (baseActivity as LoginActivity).openMainScreen()
        })

        viewModel.navigateLocationScreen.observe(viewLifecycleOwner, Observer {
            (baseActivity as LoginActivity).openLocationFragment()
        })

        // Pay for Fuel is a separate activity, not a LoginActivity screen. Finishing the host
        // afterwards removes the login flow from the back stack.
        viewModel.navigatePayForFuelScreen.observe(viewLifecycleOwner, Observer {
            startActivity(Intent(requireActivity(), PayForFuelActivity::class.java))
            activity?.finish()
        })
    }

    private fun decorateSignInText() {
        // Characters from index 16 to 23 of the string resource get the semibold bold font and
        // twilight blue colour. These fixed indices must stay in step with that string's text in
        // every translation.
        view!!.findViewById<TextView>(R.id.sign_in_button).text = WLUtilities.setSpannable(
            getString(R.string.already_joined_sign_in),
            16,
            23,
            Typeface.create(
                ResourcesCompat.getFont(requireActivity(), R.font.emprintw01_semibold),
                Typeface.BOLD
            ),
            ContextCompat.getColor(requireActivity(), R.color.twilight_blue)
        )
    }

    private fun showMarketingModal() {
        val fragment = MarketingModalFragment()
        // The modal's action opens the same onboarding flow as Join Now.
        fragment.action = {
            openOnBoardingFlow()
        }
        fragment.show(childFragmentManager, null)
    }

    private fun openOnBoardingFlow() {
        (baseActivity as LoginActivity).openOnboardingFlow()
    }
}
