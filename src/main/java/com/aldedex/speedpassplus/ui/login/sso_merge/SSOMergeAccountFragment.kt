/*
 * Shows the account-merge step of sign-in by connecting a data-bound layout to
 * SSOMergeAccountViewModel and turning the view model's LiveData events into screen changes. The
 * account comes in as a Parcelable argument set by newInstance. It is passed to the view model in
 * onActivityCreated, which runs after onCreateView has created that view model. If coarse location
 * permission is granted and GPS is on, the last known location is also given to the view model. A
 * loading dialog follows showLoading, and most navigation goes through the hosting activity cast
 * to LoginActivity, so the fragment only works inside one.
 */
package com.aldedex.speedpassplus.ui.login.sso_merge

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.databinding.SsomergeAccountFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.util.LocationProvider
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.android.material.button.MaterialButton

import javax.inject.Inject

class SSOMergeAccountFragment : BaseFragment() {
    companion object {
        /**
         * Stores the account under ARG_ACCOUNT so the fragment framework can restore it when it
         * re-creates the fragment.
         */
        fun newInstance(
            account: Account
        ) = SSOMergeAccountFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_ACCOUNT, account)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var locationProvider: LocationProvider

    private lateinit var viewModel: SSOMergeAccountViewModel
    private lateinit var dialog: CustomLoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onCreateView reads viewModelFactory and
        // locationProvider.
        getPresentationComponent().inject(this)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            this.viewModelFactory
        ).get(SSOMergeAccountViewModel::class.java)

        val viewDataBinding =
            DataBindingUtil.inflate<SsomergeAccountFragmentBinding>(inflater, viewId, container, false).apply {
                this.viewModel = this@SSOMergeAccountFragment.viewModel
            }

        // Without permission or GPS, viewModel.location is never set from here. When it is
        // requested, the callback may arrive later, after the view has been created.
        if (hasPermission("android.permission.ACCESS_COARSE_LOCATION") && isGPSEnabled()) {
            locationProvider.getLastLocation(object : LocationProvider.LastLocationCallback {
                override fun onLastLocation(location: Location) {
                    viewModel.location = location
                }
            })
        }

        return viewDataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val account = arguments?.getParcelable<Account?>(ARG_ACCOUNT)
        // If the argument is missing, init is skipped, but the observers and the cancel button are
        // still set up.
        account?.let { viewModel.init(it) }
        initView()
    }

    override fun onStart() {
        (baseActivity as LoginActivity).showSecondaryToolbar(true)
        super.onStart()
    }

    override fun getViewId() = R.layout.ssomerge_account_fragment

    override fun getToolbarTitle(): String = getString(R.string.merge_accounts)

    private fun initView() {
        // 60000L milliseconds is a 60 second limit, after which the view model's onTimeout is
        // called. The same dialog instance is reused by the bottom-sheet action.
        dialog = CustomLoadingDialog(activity!!, getString(R.string.signing_in), 60000L) {
            viewModel.onTimeout()
        }
        viewModel.showLoading.observe(
            viewLifecycleOwner,
            Observer {
                if (it) dialog.show() else dialog.dismiss()
            }
        )

        viewModel.errorResponse.observe(
            viewLifecycleOwner,
            Observer {
                (baseActivity as LoginActivity).showLoginAlertError(it)
            }
        )

        viewModel.showNewEMR.observe(
            viewLifecycleOwner,
            Observer {
                // The emitted value is ignored, and every emission opens the welcome bottom sheet.
                openWelcomeForMergeScreen()
            }
        )

        viewModel.navigateToMainScreen.observe(
            viewLifecycleOwner,
            Observer {
                (baseActivity as LoginActivity).openMainScreen()
            }
        )

        viewModel.navigateToLocationScreen.observe(
            viewLifecycleOwner,
            Observer {
                (baseActivity as LoginActivity).openLocationFragment()
            }
        )

        viewModel.navigatePayForFuelScreen.observe(
            viewLifecycleOwner,
            Observer {
                // A non-null value starts PayForFuelActivity and finishes the current activity so
                // back does not return to sign-in. A null value falls back to the main screen.
                if (it != null) {
                    Intent(activity, PayForFuelActivity::class.java).apply {
                        startActivity(this)
                    }
                    activity!!.finish()
                } else {
                    (baseActivity as LoginActivity).openMainScreen()
                }
            }
        )

        // The temporary password passes through WLUtilities.getUTF8String before being handed to
        // the change-password screen.
        viewModel.tempPassword.observe(
            viewLifecycleOwner,
            Observer {
                (baseActivity as LoginActivity).openChangePasswordFragment(WLUtilities.getUTF8String(it))
            }
        )

        viewModel.openCLMForgotPasswordBrowser.observe(
            viewLifecycleOwner,
            Observer {
                // Opens the forgot-password page in an external app that handles ACTION_VIEW, not
                // inside the login flow.
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://loyalty.example/welcome/forgot-password")
                ).apply {
                    startActivity(this)
                }
            }
        )

        viewModel.openForgotPasswordScreen.observe(
            viewLifecycleOwner,
            Observer {
                (baseActivity as LoginActivity).openForgotPasswordScreen()
            }
        )

        // view!! relies on initView running from onActivityCreated, when the fragment's view
        // already exists.
        view!!.findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener { baseActivity.onBackPressed() }
    }

    private fun openWelcomeForMergeScreen() {
        // The continue action shows the loading dialog before calling launchApp, so the spinner
        // appears while the launch request runs. The sheet can be dismissed without continuing.
        baseActivity.showDefaultBottomSheetFragment(
            icon = R.drawable.payment,
            title = getString(R.string.welcome_to_our_new_app),
            description = getString(R.string.welcome_merge_signin_description),
            actionText1 = getString(R.string.continue_label),
            onAction1Press = {
                dialog.show()
                viewModel.launchApp()
            },
            isCancelable = true
        )
    }
}
