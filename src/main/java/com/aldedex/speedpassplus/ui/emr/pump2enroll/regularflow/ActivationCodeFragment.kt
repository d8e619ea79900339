/*
 * Shows the activation code screen inside AddEMRCardActivity, binding its layout to an
 * ActivationCodeViewModel and turning the model's LiveData events into calls on the activity. The
 * model is built in onCreateView from the injected factory, so injection in onCreate must happen
 * first. onViewCreated wires up the cancel button and forwards focus changes from the code field
 * to the model. It also observes loading, navigation and sign-up error events for as long as the
 * view exists.
 */
package com.aldedex.speedpassplus.ui.emr.pump2enroll.regularflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentActivationCodeBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

/**
 * Fragment for [ActivationCodeViewModel]
 */
class ActivationCodeFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var dialog: CustomLoadingDialog

    lateinit var viewModel: ActivationCodeViewModel

    override fun getToolbarTitle() = getString(R.string.activation_code)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills in viewModelFactory. onCreateView reads it, and reading the lateinit before this
        // line would throw.
        presentationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ActivationCodeViewModel::class.java)
        (baseActivity as AddEMRCardActivity).showSecondaryToolbar(true)
        val binding: FragmentActivationCodeBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_activation_code, container,
            false
        )
        binding.viewModel = viewModel
        // Lets the layout's bindings observe the view model's LiveData and stop observing when the
        // fragment's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new dialog is built each time the view is created, with 60000 passed as its timeout.
        dialog = CustomLoadingDialog(context = context!!, timeout = 60000L)

        view.findViewById<MaterialButton>(R.id.cancel_button).setOnClickListener {
            (baseActivity as AddEMRCardActivity).onBackPressed()
        }

        view.findViewById<TextInputEditText>(R.id.activation_code_edit_text)
            .setOnFocusChangeListener { _, hasFocus ->
                viewModel.onActivationCodeFocus(hasFocus)
            }

        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            (if (it) dialog::show else dialog::dismiss)()
        })

        viewModel.navigateSSOComplete.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).openLocationScreen()
        })

        viewModel.navigateMustLoginCLM.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).openWelcomeForMergeScreen()
        })

        viewModel.openLinkAARPScreen.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).openLinkAARPScreen()
        })
        // Passes the emitted error code on to the activity, which shows the sign-up error.
        viewModel.signUpErrorCode.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).showSSOSignUpError(errorCode = it)
        })
    }

    override fun getViewId(): Int {
        return R.layout.fragment_activation_code
    }

    companion object {
        fun newInstance() = ActivationCodeFragment()
    }
}
