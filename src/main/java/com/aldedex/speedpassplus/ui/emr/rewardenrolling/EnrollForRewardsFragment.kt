/*
 * Runs the rewards enrolment screen inside AddEMRCardActivity, turning view model events into
 * dialogs, bottom sheets and host navigation. Dependencies are injected in onCreate. The view
 * model and data binding are created in onCreateView, which also feeds the last known location
 * into the view model when allowed. onViewCreated then reads the enrolment variation, initialises
 * the view model with it and attaches every observer. Most UI reactions go through casts of
 * baseActivity to AddEMRCardActivity, so the fragment only works when hosted by that activity.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.databinding.EnrollForRewardsFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.emr.EnrolForEMRVariation
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.util.LocationProvider
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.widget.CardAndPhoneNumberTextWatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

class EnrollForRewardsFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: EnrollForRewardsViewModel

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var mixpanel: MixPanelAnalytics

    private lateinit var dialog: CustomLoadingDialog

    /**
     * Set in initViews from the arguments, and used again when the user taps the already-have-card
     * link.
     */
    private lateinit var variation: String

    override fun getViewId(): Int {
        return R.layout.enroll_for_rewards_fragment
    }

    /**
     * Reads viewModel, so it only works once onCreateView has assigned it.
     */
    override fun getToolbarTitle(): String {
        return getString(viewModel.getToolbarTextResource())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so a new fragment instance gets a new view model.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            EnrollForRewardsViewModel::class.java
        )
        (baseActivity as AddEMRCardActivity).showSecondaryToolbar(false)
        val binding = DataBindingUtil.inflate<EnrollForRewardsFragmentBinding>(
            inflater,
            R.layout.enroll_for_rewards_fragment,
            container,
            false
        )
        binding.viewModel = viewModel

        // Location is requested only with coarse permission and GPS on; otherwise
        // viewModel.location is never assigned here. The callback may fire later, after the view
        // is returned.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && isGPSEnabled())
            locationProvider.getLastLocation(object : LocationProvider.LastLocationCallback {
                override fun onLastLocation(location: Location) {
                    viewModel.location = location
                }
            })
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // Falls back to the ACCOUNT value when the key is missing from a present bundle. The key
        // must match the one written by newInstance.
        arguments?.let {
            variation = it.getString(
                "ENROL_VARIATION",
                EnrolForEMRVariation.ACCOUNT.value
            )
        }
        // Runs before the observers below are attached, so the view model is set up for this
        // variation first.
        viewModel.init(variation)
        // Timeout is 60_000 ms, which is 60 seconds of dialog display before viewModel.onTimeOut
        // is called.
        dialog = CustomLoadingDialog(activity!!, onTimeOut = {
            viewModel.onTimeOut()
        }, timeout = 60_000)
        viewModel.viewState.isToolbarVisible.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).showSecondaryToolbar(it)
        })
        viewModel.viewState.isBackButtonVisible.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).setVisibilityForBackButton(it)
        })
        // The watcher is handed the same edit text it listens to, so it can reformat that field's
        // own input.
        requireView().findViewById<TextInputEditText>(R.id.pNumberEditText).addTextChangedListener(
                CardAndPhoneNumberTextWatcher(requireView().findViewById(R.id.pNumberEditText))
            )
        requireView().findViewById<AppCompatTextView>(R.id.alreadyHaveCardButton).setOnClickListener {
            alreadyHaveCardScreen() }

        requireView().findViewById<MaterialButton>(R.id.backButton).setOnClickListener {
            baseActivity.onBackPressed()
        }
        // A single dialog instance serves both this observer and the merge bottom sheet, so a
        // false value also dismisses a dialog opened from the sheet.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if(it)
                dialog.show()
            else
                dialog.dismiss()
        })
        viewModel.showAccountMerged.observe(viewLifecycleOwner, Observer {
            showAccountMergedBottomSheet()
        })
        viewModel.navigateToLocationScreen.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).openLocationScreen()
        })
        viewModel.navigateToMainScreen.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).openMainScreen()
        })

        viewModel.navigatePayForFuelScreen.observe(viewLifecycleOwner, Observer {
            val intent = Intent(activity, PayForFuelActivity::class.java).apply {
                // CLEAR_TASK with NEW_TASK makes PayForFuelActivity the only activity in its task.
                // Calling finish afterwards also ends the current host.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            startActivity(intent)
            activity!!.finish()
        })

        // The emitted value is converted with WLUtilities.getUTF8String before being passed as the
        // temporary password.
        viewModel.tempPassword.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).openChangePasswordScreen(WLUtilities.getUTF8String(it))

        })
        viewModel.errorCodeEvent.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).showRequestError(it)

        })
        viewModel.signInErrorCode.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).showSSOSigInError(it)
        })
    }

    /**
     * Cancelable sheet. Confirming shows the loading dialog before calling launchApp, so the
     * spinner is already visible while that call runs.
     */
    private fun showAccountMergedBottomSheet() {
        baseActivity.showDefaultBottomSheetFragment(
            imageRes = R.drawable.payment,
            title = getString(R.string.sso_signin_merge_accounts_title),
            subtitle = getString(R.string.sso_signin_merge_accounts_description),
            confirmLabel = getString(R.string.continue_label),
            onConfirmAction = {
                dialog.show()
                viewModel.launchApp()
            },
            isCancelable = true
        )
    }

    /**
     * Records the physical-card flow, then passes true to pushAddEMRCard only when the variation
     * equals the ACCOUNT value.
     */
    private fun alreadyHaveCardScreen() {
        mixpanel.trackEmrCardCreationFlow(isPhysicalCard = true)
        (baseActivity as AddEMRCardActivity).pushAddEMRCard(variation == EnrolForEMRVariation.ACCOUNT.value)
    }

    /**
     * Hides the keyboard whenever the fragment pauses, for example on navigation away or when the
     * app goes to the background.
     */
    override fun onPause() {
        super.onPause()
        (baseActivity as AddEMRCardActivity).hideSoftKeyboard()
    }

    companion object {
        /**
         * Stores the variation under the same "ENROL_VARIATION" key that initViews reads. A
         * fragment built this way always has its arguments set.
         */
        fun newInstance(enrolVariation: String): EnrollForRewardsFragment {
            val bundle = Bundle()
            bundle.putString("ENROL_VARIATION", enrolVariation)
            val fragment = EnrollForRewardsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
