/*
 * Runs the sign-in screen: it binds a SignInViewModel to the sign_in_fragment layout and turns the
 * view model's LiveData events into navigation calls on the hosting LoginActivity. Dependencies
 * are injected in onCreate, the view model and binding are built in onCreateView, and observers
 * and listeners are attached in onActivityCreated through initView. That order matters because
 * each step uses fields set by the one before. A CustomLoadingDialog follows the showLoading flag,
 * and its callback cancels the view model's sign-in job. When permission and GPS allow, the last
 * known location is handed to the view model.
 */
package com.aldedex.speedpassplus.ui.login.signin

import android.Manifest
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.remote.model.Account
import com.aldedex.speedpassplus.databinding.SignInFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.EnrolForEMRVariation
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.util.LocationProvider
import com.aldedex.speedpassplus.util.WLUtilities
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class SignInFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var viewModel: SignInViewModel

    companion object {

        fun newInstance() = SignInFragment()
    }

    @Inject
    lateinit var deviceSharedPreferences: DeviceSpecificPreferences

    @Inject
    lateinit var locationProvider: LocationProvider

    private lateinit var dialog: CustomLoadingDialog

    override fun getToolbarTitle(): String {
        return getString(R.string.sign_in)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject fields; this must happen before onCreateView, which reads
        // viewModelFactory and locationProvider.
        presentationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment's ViewModelStore, so initView observes the same instance that
        // the binding uses.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignInViewModel::class.java)
        val mBinding = DataBindingUtil.inflate<SignInFragmentBinding>(
            inflater,
            R.layout.sign_in_fragment,
            container,
            false
        )
        mBinding.viewModel = viewModel

        // Location is requested only when coarse permission is granted and GPS is on. Otherwise
        // viewModel.location is left untouched.
        if (hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && isGPSEnabled()) {
            locationProvider.getLastLocation(object : LocationProvider.LastLocationCallback {
                override fun onLastLocation(location: Location) {
                    viewModel.location = location // update location in viewModel
                }
            })
        }
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.init()
        initView()

    }

    private fun initView() {

        val lastConnectedEmail = deviceSharedPreferences.lastConnectedEmail
        val shouldPrePopulate: Boolean = (baseActivity as LoginActivity).shouldPrePopulateEmail()
        if (!lastConnectedEmail.isNullOrEmpty() && shouldPrePopulate) {
            viewModel.login.email = lastConnectedEmail
        }
        // The trailing lambda is what the dialog invokes to abandon the request; it cancels the
        // view model's sign-in job.
        dialog = CustomLoadingDialog(activity!!, getString(R.string.signing_in), 60000) {
            viewModel.cancelSignInJob()
        }

        // true shows the loading dialog and false dismisses it, so the dialog follows the view
        // model's loading state.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })

        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            (baseActivity as LoginActivity).showLoginAlertError(it)
        })

        viewModel.navigatePayForFuelScreen.observe(viewLifecycleOwner, Observer {
            val intent = Intent(activity, PayForFuelActivity::class.java)
            // Forwards the parcelable deep link from the intent that launched the login activity,
            // so it is not lost when that activity finishes.
            if (baseActivity.intent.hasExtra("DEEP_LINK")) {
                intent.putExtra(
                    "DEEP_LINK",
                    baseActivity.intent.getParcelableExtra<Parcelable>("DEEP_LINK")
                )
            }
            startActivity(intent)
            // Finishing the login activity keeps it out of the back stack. The dialog is also
            // dismissed explicitly here, apart from showLoading.
            activity?.finish()
            dialog.dismiss()
        })

        viewModel.navigateToLocationScreen.observe(viewLifecycleOwner, Observer {
            (baseActivity as LoginActivity).openLocationFragment()
        })

        viewModel.navigateToMainScreen.observe(viewLifecycleOwner, Observer {
            (baseActivity as LoginActivity).openMainScreen()
        })

        requireView().findViewById<AppCompatTextView>(R.id.forgotPassword).setOnClickListener {
            viewModel.trackForgotPasswordPressed()
            (baseActivity as LoginActivity).openForgotPasswordScreen()
        }

        // The temporary password is converted with WLUtilities.getUTF8String before it reaches the
        // change-password screen.
        viewModel.tempPassword.observe(viewLifecycleOwner, Observer {
            (baseActivity as LoginActivity).openChangePasswordFragment(WLUtilities.getUTF8String(it))
        })

        viewModel.navigateToSSOMergeAccount.observe(viewLifecycleOwner, Observer {
            openSSOMergeScreen(it)
        })

        viewModel.showNewEMR.observe(viewLifecycleOwner, Observer {
            openWelcomeForMergeScreen(it)
        })

        viewModel.navigateToSSOEnrolEMR.observe(viewLifecycleOwner, Observer {
            // The dialog is shown before the enrol flow opens and stays up until showLoading turns
            // false or a later navigation dismisses it.
            dialog.show()
            openSSOEnrolEMR(it)
        })

        // Only a non-null key event with the Enter key code triggers sign-in. It hides the
        // keyboard and runs the same action as the sign-in button. Returning false leaves the
        // event unconsumed.
        requireView().findViewById<TextInputEditText>(R.id.passwordEditText)
            .setOnEditorActionListener { _, _, event ->
                if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    (context as BaseActivity).hideSoftKeyboard()
                    this.viewModel.onButtonClick()
                }
                false
            }
    }

    private fun openSSOMergeScreen(account: Account) {
        (baseActivity as LoginActivity).openAccountMergeScreen(account)
    }

    private fun openSSOEnrolEMR(variation: EnrolForEMRVariation) {
        (baseActivity as LoginActivity).openSSOEnrolEMR(variation)
    }

    private fun openWelcomeForMergeScreen(account: Account) {
        // Builds a dismissible bottom sheet. Pressing continue shows the loading dialog and
        // resumes sign-in with the same account.
        baseActivity.showDefaultBottomSheetFragment(
            drawableRes = R.drawable.payment,
            title = getString(R.string.welcome_to_our_new_app),
            message = getString(R.string.welcome_merge_signin_description),
            buttonText = getString(R.string.continue_label),
            onButtonClick = {
                dialog.show()
                viewModel.proceedWithSignIn(account)
            },
            dismissible = true
        )
    }

    override fun onStart() {
        (baseActivity as LoginActivity).showSecondaryToolbar(true)
        super.onStart()
    }

    override fun onStop() {
        (context as BaseActivity).hideSoftKeyboard()
        super.onStop()
    }

    override fun getViewId(): Int {
        return R.layout.sign_in_fragment
    }

}
