/*
 * Drives the forgot-passcode screen, which inflates a data-bound layout, hands it a view model and
 * reacts to that view model's LiveData streams. The steps run in lifecycle order: onCreate injects
 * dependencies and reads the action argument, onCreateView builds the view model and runs its
 * init, onViewCreated changes the texts for the passcode-check case, and onActivityCreated
 * attaches the observers. Outcomes reach the host only through OnForgotPassCodeListener, and only
 * when the attached context implements it. The action string decides whether a successful password
 * submission notifies the host or updates the passcode status instead.
 */
package com.aldedex.speedpassplus.ui.payment_method.security_pass_code.forgot_pass_code

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.ForgotPasscodeLayoutBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.payment_method.security_pass_code.PassCodeActivity
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.material.button.MaterialButton
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotPassCodeFragment : BaseFragment() {
    /**
     * Filled in onCreate from the arguments under ARG_ACTION, the same "action" key that
     * ForgotPassCodeFragmentArgs writes; stays null when no arguments are given.
     */
    private var mAction: String? = null
    private val ARG_ACTION: String = "action"
    /**
     * Set in onAttach only if the context implements the interface and cleared in onDetach, so
     * every callback goes through ?. and does nothing when no listener is set.
     */
    private var mListener: OnForgotPassCodeListener? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: ForgotPassCodeViewModel

    interface OnForgotPassCodeListener {
        fun onResetSuccess()
        fun onResetError(errorCode: String)
    }

    override fun getToolbarTitle(): String? {
        return getString(com.aldedex.speedpassplus.R.string.forgot_passcode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because the lateinit viewModelFactory is read there.
        presentationComponent.inject(this)
        arguments?.let {
            mAction = it.getString(ARG_ACTION)
        }
    }

    override fun onResume() {
        super.onResume()
        baseActivity.hideSoftKeyboard()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Scoped to this fragment; init() below runs each time the view is created.
        viewModel = ViewModelProvider(this,viewModelFactory).get(ForgotPassCodeViewModel::class.java)

        val binding = DataBindingUtil.inflate(
            inflater, getViewId(), container, false
        ) as ForgotPasscodeLayoutBinding

        // Lets the layout's binding expressions reach the view model.
        binding.viewModel = viewModel

        viewModel.init()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // String?.equals handles a null mAction, so a missing action keeps the layout's default
        // texts.
        if (mAction.equals(PassCodeActivity.PASSCODE_CHECK)) {
            requireView().findViewById<MaterialButton>(R.id.submitForgotPassCodeButton).text = getString(R.string.authorize_pump)
            requireView().findViewById<TextView>(R.id.resetPasswordText).text = getString(R.string.enter_your_account_password_to_fuel)
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        // One dialog per view creation, shown and dismissed by the showLoading stream below.
        val loadingDialog = CustomLoadingDialog(activity!!)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // duplicated when it is rebuilt.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer<Boolean> { show ->
            if (show)
                loadingDialog.show()
            else
                loadingDialog.dismiss()
        })

        viewModel.passwordVerificationFocused.observe(viewLifecycleOwner, Observer<Boolean> { focused ->
            val passwordChecks = requireView().findViewById<View>(R.id.passwordVerification)
            passwordChecks.setVisible(focused)
        })

        // The emitted value is ignored, so any emission is reported as a reset success.
        viewModel.onForgotPasscodeStatusChanged.observe(viewLifecycleOwner, Observer<Boolean> {
            mListener?.onResetSuccess()
        })

        viewModel.onPasswordSubmittedSucces.observe(viewLifecycleOwner, Observer<Boolean> { success ->
            if (success) {
                // When the action is PASSCODE_OFF, success updates the stored status on an IO
                // coroutine and the listener is not called on this path.
                if(mAction.equals(PassCodeActivity.PASSCODE_OFF)) {
                    // Turning the passcode off: mark its status as not available
                    CoroutineScope(Dispatchers.IO).launch {
                        viewModel.updatePasscodeStatus("NOT AVAILABLE")
                    }
                }
                else {
                    mListener?.onResetSuccess()
                }
            }
        })

        // Error codes are passed to the host unchanged.
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer<String> { errorCode ->
            mListener?.onResetError(errorCode)
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnForgotPassCodeListener) {
            mListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Read by onCreateView when inflating the binding.
     */
    override fun getViewId(): Int = R.layout.forgot_passcode_layout
}
