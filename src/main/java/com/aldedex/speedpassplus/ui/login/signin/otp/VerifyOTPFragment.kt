/*
 * Lets the user enter and verify a one-time code after sign-in, then routes them to the next
 * screen. onCreateView builds the VerifyOtpViewModel, binds it to the layout and, with permission,
 * feeds device location into it. onActivityCreated seeds the view model from the
 * "arg.signIn.request" argument and subscribes to its LiveData events. Most events go through
 * three small observer classes that pick a behaviour by an integer type code: showing dialogs,
 * toggling the keyboard or loading dialog, logging analytics, or starting another activity. The
 * order matters: injection in onCreate precedes onCreateView, and viewModel and dialog are
 * assigned before any observer that uses them is registered.
 */
package com.aldedex.speedpassplus.ui.login.signin.otp

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.common.core.data.analytics.MixpanelAnalytics
import app.common.core.data.model.login.SignInRequest
import app.common.core.databinding.VerifyOtpFragmentBinding
import app.common.core.location.LocationProvider
import app.common.core.ui.factory.ViewModelFactory
import app.common.core.ui.login.signin.LoadingDialog
import app.common.core.ui.login.signin.otp.VerifyOtpViewModel
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.login.locationservices.EnableLocationForSignInActivity
import com.aldedex.speedpassplus.ui.pay_fuel.PayForFuelActivity
import com.aldedex.speedpassplus.ui.rewardsCenter.RewardsCenterActivity
import com.aldedex.speedpassplus.widget.OTPEditText
import javax.inject.Inject

class VerifyOTPFragment : BaseFragment() {

    /**
     * Filled by injector().inject(this) in onCreate, so it is ready before onCreateView builds the
     * view model.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Assigned in onCreateView; the observer classes and the companion helpers read it through the
     * fragment, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: VerifyOtpViewModel
    @Inject
    lateinit var locationProvider: LocationProvider
    /**
     * Created in onActivityCreated just before the loading observer that shows and dismisses it is
     * registered.
     */
    lateinit var dialog: LoadingDialog

    @Inject
    lateinit var mixpanelAnalytics: MixpanelAnalytics

    override fun getLayoutId() = R.layout.verify_otp_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because the next line reads the lateinit analytics field.
        injector().inject(this)
        mixpanelAnalytics.mixPanelAPI.track("Enter OTP Screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so the same view model instance survives configuration changes
        // and keeps its state.
        viewModel = ViewModelProvider(this, viewModelFactory).get(VerifyOtpViewModel::class.java)

        val binding = DataBindingUtil.inflate<VerifyOtpFragmentBinding>(
            inflater,
            R.layout.verify_otp_fragment,
            container,
            false
        ).apply {
            this.viewModel = this@VerifyOTPFragment.viewModel
            // Using the view's lifecycle lets binding expressions observe LiveData only while this
            // view exists.
            lifecycleOwner = viewLifecycleOwner
        }
        // The if governs the whole getLocation call, so without permission locationProviderProp is
        // never set here.
        if (hasLocationPermission())
        locationProvider.getLocation(object : LocationProvider.LocationProviderListener {

            override fun onLocationChanged(locationProvider: Location) {
                // Each update overwrites the previous location, so the view model holds only the
                // latest fix.
                viewModel.locationProviderProp = locationProvider
            }
        })
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (requireView().findViewById(R.id.toolbarTitle) as TextView).text =
            getString(R.string.verify_otp_title)

        requireView().findViewById<OTPEditText>(R.id.edit_verification).let {
            // Returning true consumes the editor action, so the keyboard's action key triggers
            // verifyOtp and nothing else.
            it.setOnEditorActionListener { _, _, _ ->
                viewModel.verifyOtp()
                true
            }
        }

        (arguments?.getParcelable<Parcelable>("arg.signIn.request") as? SignInRequest)?.apply {
            // Runs only when the argument is present and is a SignInRequest; otherwise username,
            // expiry and signInRequest keep their view model values.
            viewModel.username.value = this.username
            viewModel.otpExpiryTime.value =
                viewModel.preferences.sharedPreferences.getInt("ARG_OTP_EXPIRY_TIME", 5).toString()
            viewModel.signInRequest = this
        }

        // The !! throws if the fragment is not attached to an activity.
        dialog = LoadingDialog(lifecycleActivity!!)
        // The integer codes choose branches in the observer classes, e.g. BooleanObserver(0)
        // drives the loading dialog and BooleanObserver(1) the keyboard.
        viewModel.loading.observe(viewLifecycleOwner, BooleanObserver(0, this))
        viewModel.keyboardVisible.observe(viewLifecycleOwner, BooleanObserver(1, this))
        // Codes 4 and 5 show the 1051 and 1053 error dialogs; only the 1051 dialog offers to
        // resend the code.
        viewModel.error1051.observe(viewLifecycleOwner, StateObserver(4, this))
        viewModel.error1053.observe(viewLifecycleOwner, StateObserver(5, this))
        viewModel.loginError.observe(viewLifecycleOwner, Observer {
            val context = baseActivity()
            context.showDialog(
                icon = R.drawable.ic_error_exclamation,
                title = getString(R.string.login_error_title),
                message = getString(R.string.login_error_text),
                positiveAction = { viewModel.onLoginErrorConfirmed() }
            )
        })
        viewModel.errorMessage.observe(viewLifecycleOwner, StringObserver(1, this))
        // Code 6 opens the rewards center and code 0 opens pay-for-fuel; both go through
        // openNextScreen.
        viewModel.openRewardsCenter.observe(viewLifecycleOwner, StateObserver(6, this))
        viewModel.openPayForFuel.observe(viewLifecycleOwner, StateObserver(0, this))
        viewModel.openEnableLocation.observe(viewLifecycleOwner, StateObserver(1, this))
        viewModel.codeSent.observe(viewLifecycleOwner, Observer {
            val context = baseActivity()
            context.showDialog(
                title = getString(R.string.code_sent_title),
                message = getString(R.string.code_sent_message),
                positiveButtonText = getString(R.string.ok),
                positiveAction = { viewModel.onCodeSentConfirmed() }
            )
        })
        viewModel.changePassword.observe(viewLifecycleOwner, StringObserver(0, this))

        // Codes 2 and 3 only log analytics events and change no UI.
        viewModel.otpSuccess.observe(viewLifecycleOwner, StateObserver(2, this))
        viewModel.otpFailure.observe(viewLifecycleOwner, StateObserver(3, this))
    }

    // Handles the view model's navigation, analytics and error events; [type] picks the event.
    private class StateObserver(
        private val type: Int,
        private val fragment: VerifyOTPFragment
    ) : Observer<Unit> {
        override fun onChanged(ignore: Unit) {
            // Only codes 0 to 6 are handled; any other code throws when an event arrives.
            when (type) {
                0 -> openNextScreen(fragment, false)
                1 -> Intent(fragment.context, EnableLocationForSignInActivity::class.java).apply {
                    // The new task and clear-top flags, followed by finish, leave this screen off
                    // the back stack.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    fragment.lifecycleActivity?.startActivity(this)
                    fragment.lifecycleActivity?.finish()
                }
                2 -> fragment.mixpanelAnalytics.mixPanelAPI.track("OTP Success")
                3 -> fragment.mixpanelAnalytics.mixPanelAPI.track("OTP Failure")
                4 -> {
                    val context = fragment.baseActivity()
                    context.showDialog(
                        icon = R.drawable.ic_error_exclamation,
                        title = fragment.getString(R.string.error_1051_title),
                        message = fragment.getString(R.string.error_1051_message),
                        negativeButtonText = fragment.getString(R.string.cancel),
                        positiveButtonText = fragment.getString(R.string.send_code_again),
                        positiveAction = getViewModel(fragment)::resendCode
                    )
                }
                5 -> fragment.baseActivity().showDialog(
                    icon = R.drawable.ic_error_exclamation,
                    title = fragment.getString(R.string.error_1053_title),
                    message = fragment.getString(R.string.error_1053_message),
                    positiveButtonText = fragment.getString(R.string.ok)
                )
                6 -> openNextScreen(fragment, true)
                else -> throw NullPointerException()
            }
        }
    }

    // Shows or hides the loading dialog (type 0) or the OTP keyboard (type 1).
    private class BooleanObserver(
        private val type: Int,
        private val fragment: VerifyOTPFragment
    ) : Observer<Boolean> {
        /**
         * Each branch ends in Unit so the when expression's type matches onChanged's Unit return.
         */
        override fun onChanged(isVisible: Boolean) = when (type) {
            0 -> {
                if (isVisible) fragment.dialog.show()
                else fragment.dialog.dismiss()
                    Unit
            }
            1 -> {
                // The view is looked up on every event; requireView is safe here only because the
                // observer is tied to viewLifecycleOwner.
                if (isVisible) (fragment.requireView().findViewById(R.id.edit_verification) as OTPEditText).showKeyboard()
                else (fragment.requireView().findViewById(R.id.edit_verification) as OTPEditText).hideKeyboard()
                    Unit
            }
            else -> throw NullPointerException()
        }
    }

    // Opens the change password screen (type 0) or shows an error message (type 1).
    private class StringObserver(
        private val type: Int,
        private val fragment: VerifyOTPFragment
    ) : Observer<String> {
        override fun onChanged(message: String) {
            when (type) {
                0 -> {
                    val intent = Intent(fragment.context, LoginActivity::class.java).apply {
                        // The emitted string travels as the ARG_CHANGE_PASSWORD extra, and
                        // clear-top brings back an existing LoginActivity with anything above it
                        // removed.
                        putExtra("ARG_CHANGE_PASSWORD", message)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    fragment.startActivity(intent)
                }
                1 -> fragment.baseActivity().showErrorDialog(message)
                else -> throw NullPointerException()
            }
        }
    }

    companion object {

        private fun getViewModel(fragment: VerifyOTPFragment) = fragment.viewModel

        /**
         * Starts RewardsCenterActivity when rewardOptIn is true and PayForFuelActivity when false,
         * passing along any deep link the host activity received.
         */
        private fun openNextScreen(fragment: VerifyOTPFragment, rewardOptIn: Boolean) {

            val intent = Intent(
                fragment.lifecycleActivity,
                if (rewardOptIn) RewardsCenterActivity::class.java else PayForFuelActivity::class.java
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                // The extra is copied only when present, so the next screen sees no DEEP_LINK key
                // unless one arrived.
                if (fragment.baseActivity().intent.hasExtra("DEEP_LINK")) {
                    putExtra(
                        "DEEP_LINK",
                        fragment.baseActivity().intent.getParcelableExtra<Parcelable>("DEEP_LINK")
                    )
                }
            }
            fragment.startActivity(intent)
            // Finishing after starting the next activity keeps back navigation from returning to
            // the OTP screen.
            fragment.lifecycleActivity?.finish()
        }

    }
}
