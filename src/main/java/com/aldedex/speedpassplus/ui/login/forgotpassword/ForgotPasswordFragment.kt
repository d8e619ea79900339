/*
 * Runs the forgot-password screen inside the login activity, where the view model makes the reset
 * request and the fragment reacts to its live data. Dependencies are injected in onCreate, and the
 * view model is created and bound to the layout in onCreateView. Observers and the prefilled email
 * are then set up in onActivityCreated, which relies on viewModel already existing. Loading
 * toggles a cancellable dialog and the submit button, while errors and success are handed to
 * LoginActivity.
 */
package com.aldedex.speedpassplus.ui.login.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.local.userpreferences.DeviceSpecificPreferences
import com.aldedex.speedpassplus.data.local.userpreferences.UserSpecificPreferences
import com.aldedex.speedpassplus.databinding.ForgotPasswordFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class ForgotPasswordFragment(val fromAccount: Boolean = false) : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ForgotPasswordViewModel
    @Inject
    lateinit var deviceSpecificPreferences: DeviceSpecificPreferences
    @Inject
    lateinit var userSpecificPreferences: UserSpecificPreferences
    companion object {
        fun newInstance(fromAccount: Boolean): ForgotPasswordFragment {
            return ForgotPasswordFragment(fromAccount)
        }
    }

    override fun getViewId(): Int {
        return R.layout.forgot_password_fragment
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.forgot_password_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onCreateView reads viewModelFactory.
        presentationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is scoped to this fragment, so it outlives configuration changes of the
        // view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ForgotPasswordViewModel::class.java)
        val binding : com.aldedex.speedpassplus.databinding.ForgotPasswordFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.forgot_password_fragment,
            container,
            false
        )
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.init()
        // Cancelling the dialog calls cancelJob, which lets the user abandon a pending request.
        val customLoadingDialog = CustomLoadingDialog(context = this.activity!!, cancelClick = { viewModel.cancelJob() })
        viewModel.showLoading.observe(this, Observer {
            if(it) {
                // Blocking clicks while loading keeps a second submit from starting another
                // request.
                requireView().findViewById<MaterialButton>(R.id.submitButton).isClickable = false
                customLoadingDialog.show()
            }else {
                customLoadingDialog.dismiss()
                requireView().findViewById<MaterialButton>(R.id.submitButton).isClickable = true
            }
        })
        // fromAccount is passed along so the activity can tell which entry path produced the
        // error.
        viewModel.errorResponse.observe(this, Observer {
            (baseActivity as LoginActivity).showForgotPasswordError(it, fromAccount)
        })

        // On success, a bottom sheet with a single OK action is shown, and that action logs out
        // and blanks the bio token for the emitted value's email.
        viewModel.buttonClick.observe(this, Observer {
            (baseActivity as LoginActivity).showDefaultBottomSheetFragment(0, getString(R.string.password_sent_email),
                    null, getString(R.string.password_sent_email_message), null, null, getString(R.string.ok), null, null, null,
                    null, {
                        (activity as BaseActivity).logout()
                        // Clear the stored biometric token for the account the reset was sent to
                        deviceSpecificPreferences.setEncryptedBioToken("", it?.email)
                    })
        })

        // Prefills the email with the last one used on this device; a null or empty value leaves
        // the view model's email as init set it.
        val lastConnectedEmail = deviceSpecificPreferences.lastConnectedEmail
        if (!lastConnectedEmail.isNullOrEmpty()) {
            viewModel.login.email = lastConnectedEmail
        }
    }

    /**
     * The secondary toolbar is switched on every time the fragment starts, not just on first
     * creation.
     */
    override fun onStart() {
        (baseActivity as LoginActivity).showSecondaryToolbar(true)
        super.onStart()
    }

}
