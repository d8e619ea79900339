/*
 * Drives the shared-card rewards enrolment screen hosted by AddEMRCardActivity. It inflates the
 * layout with data binding, hands the layout the EnrollForRewardsViewModel, and passes the view
 * model's LiveData events on to the host activity: toolbar, back button, navigation, errors and
 * the loading dialog. onCreate injects the dependencies, onCreateView builds the view model from
 * the injected factory and may feed it the last known location, and onActivityCreated wires the
 * listeners and observers. Each cast to AddEMRCardActivity throws ClassCastException if the
 * fragment is hosted by any other activity.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.databinding.FragmentEnrollForRewardsSharedCardBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.emr.EnrolForEMRVariation
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.util.LocationProvider
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.widget.CardAndPhoneNumberTextWatcher

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_enroll_for_rewards_shared_card.*

class EnrollForRewardsSharedCardFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var locationProvider: LocationProvider

    @Inject
    lateinit var mixpanel: MixPanelAnalytics
    lateinit var viewModel: EnrollForRewardsViewModel
    // Built in initViews and shared by the showLoading observer and the merge bottom sheet
    // callback, which both show it.
    private lateinit var dialog: CustomLoadingDialog

    // Reads the lateinit viewModel, so a call before onCreateView has assigned it throws
    // UninitializedPropertyAccessException.
    override fun getToolbarTitle(): String {
        return getString(viewModel.getToolbarTextResource())
    }

    override fun getViewId(): Int {
        return R.layout.fragment_enroll_for_rewards_shared_card
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same instance survives configuration changes. The
        // factory it uses is injected in onCreate, which runs before this method.
        viewModel =
            ViewModelProvider(this, viewModelFactory)[EnrollForRewardsViewModel::class.java]
        (baseActivity as AddEMRCardActivity).showSecondaryToolbar(false)
        val binding: FragmentEnrollForRewardsSharedCardBinding =
            DataBindingUtil.inflate(inflater, viewId, container, false)
        binding.sharedViewModel = viewModel
        // The location is requested only when coarse location permission is granted and GPS is on.
        // The callback sets viewModel.location asynchronously, so the value may arrive after the
        // view is returned, or not at all.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && isGPSEnabled()) {
            locationProvider.getLastLocation(object : LocationProvider.LastLocationCallback {
                override fun onLastLocation(location: Location) {
                    viewModel.location = location
                }
            })
        }
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // The timeout is 60 * 1000L = 60000 ms, which is 60 seconds. If the dialog is still
        // showing when it expires, viewModel.onTimeOut is called.
        dialog = CustomLoadingDialog(
            activity!!,
            timeout = 60 * 1000L,
            onTimeOut = {
                viewModel.onTimeOut()
            })
        // The view model is set up with the shared-card variation before any of its LiveData is
        // observed.
        viewModel.init(EnrolForEMRVariation.SSO_SIGNIN_MUST_ENROL_EMR_SHARED.value)
        viewModel.viewState.isToolbarVisible
            .observe(viewLifecycleOwner, { value ->
                (baseActivity as AddEMRCardActivity).showSecondaryToolbar(value)
            })
        viewModel.viewState.isBackButtonVisible
            .observe(viewLifecycleOwner, { value ->
                (baseActivity as AddEMRCardActivity).setVisibilityForBackButton(value)
            })
        callForHelpButton.setOnClickListener {
            baseActivity.callCustomerService()
        }
        newPhoneNumberEditText.addTextChangedListener(
            CardAndPhoneNumberTextWatcher(
                newPhoneNumberEditText
            )
        )
        backButton.setOnClickListener {
            baseActivity.onBackPressed()
        }
        // Shows or dismisses the single dialog instance, so a false value also closes a dialog
        // opened by the bottom sheet callback.
        viewModel.showLoading.observe(viewLifecycleOwner, { showLoading ->
            if (showLoading) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })
        // The emitted value is ignored; any emission opens the merge sheet.
        viewModel.showAccountMerged.observe(viewLifecycleOwner, {
            showAccountMergedBottomSheet()
        })
        viewModel.navigateToLocationScreen.observe(viewLifecycleOwner, {
            (baseActivity as AddEMRCardActivity).openLocationScreen()
        })
        viewModel.navigateToMainScreen.observe(viewLifecycleOwner, {
            (baseActivity as AddEMRCardActivity).openMainScreen()
        })
        // NEW_TASK together with CLEAR_TASK empties the task, so PayForFuelActivity becomes its
        // root. Finishing the host activity then ends this enrolment flow.
        viewModel.navigatePayForFuelScreen.observe(viewLifecycleOwner, {
            val intent = Intent(activity, PayForFuelActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            activity!!.finish()
        })
        // The temporary password goes through WLUtilities.getUTF8String before it is passed to the
        // change-password screen.
        viewModel.tempPassword.observe(viewLifecycleOwner, {
            (baseActivity as AddEMRCardActivity).openChangePasswordScreen(WLUtilities.getUTF8String(it))
        })
        viewModel.errorCodeEvent.observe(viewLifecycleOwner, {
            (baseActivity as AddEMRCardActivity).showRequestError(it)
        })
        viewModel.signInErrorCode.observe(viewLifecycleOwner, {
            (baseActivity as AddEMRCardActivity).showSSOSigInError(it)
        })

    }

    private fun showAccountMergedBottomSheet() {
        // Continue shows the loading dialog before launchApp is called. It closes when showLoading
        // emits false or when the 60-second timeout fires.
        baseActivity.showDefaultBottomSheetFragment(
            R.drawable.payment,
            title = getString(R.string.sso_signin_merge_accounts_title),
            descriptionText = getString(R.string.sso_signin_merge_accounts_description),
            positiveButtonText = getString(R.string.continue_label),
            isFromMobileScreen = true,
            positiveButtonCallback = {
                dialog.show()
                viewModel.launchApp()
            })
    }

    companion object {
        @JvmStatic
        fun newInstance(): EnrollForRewardsSharedCardFragment {
            return EnrollForRewardsSharedCardFragment()
        }
    }

    // Hides the soft keyboard when the fragment pauses, so it does not stay open over the next
    // screen.
    override fun onPause() {
        super.onPause()
        (baseActivity as AddEMRCardActivity).hideSoftKeyboard()
    }
}
