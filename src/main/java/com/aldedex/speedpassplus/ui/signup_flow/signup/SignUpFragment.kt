/*
 * Hosts the sign-up form: it gets a SignUpViewModel from the injected factory, binds it to the
 * layout, and reacts to the view model's events. Injection in onCreate must come before
 * onCreateView, which needs the factory. The observers are attached in onActivityCreated, after
 * viewModel.init(). They show or hide a loading dialog whose cancel action cancels the sign-up
 * job, open the bottom sheet, the next screen or the biometric prompt, and tick the password rule
 * checkboxes as the password changes.
 */
package com.aldedex.speedpassplus.ui.signup_flow.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.SignUpFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.fingerprint.BiometricAuthenticator
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity
import com.aldedex.speedpassplus.util.containsDigit
import com.aldedex.speedpassplus.util.containsLowerCaseLetter
import com.aldedex.speedpassplus.util.containsSpecialCharacter
import com.aldedex.speedpassplus.util.containsUpperCaseLetter
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.material.button.MaterialButton

import javax.inject.Inject

class SignUpFragment : BaseFragment() {

    /**
     * Filled by presentationComponent.inject in onCreate; reading it before then throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreateView; every later callback relies on that having run first.
     */
    private lateinit var viewModel: SignUpViewModel

    lateinit var dialog: CustomLoadingDialog
    override fun getViewId(): Int {
        return R.layout.sign_up_fragment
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

        (baseActivity as SignUpActivity).showSecondaryToolbar(false)
        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment lives.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SignUpViewModel::class.java)
        val binding: SignUpFragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.sign_up_fragment, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.init()
        initView()
    }

    private fun initView() {
        // Cancelling the dialog cancels the running sign-up job; activity!! throws if the fragment
        // is not attached here.
        dialog = CustomLoadingDialog(activity!!) { viewModel.cancelSignUpJob() }
        requireView().findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener {
            viewModel.trackCancelButton()
            baseActivity.onBackPressed()
        }
        viewModel.showBottomSheet.observe(this, Observer {
            // Only the value 1 shows the fingerprint bottom sheet; any other value is ignored.
            if (it == 1)
                (baseActivity as SignUpActivity).showDefaultBottomSheetFragment(
                    descriptionTxt = getString(R.string.enable_fingerprint_login_description),
                    button1Txt = getString(R.string.enable_fingerprint_login)
                )
        })
        viewModel.showLoading.observe(this, Observer {
            if (it) dialog.show()
            else dialog.dismiss()
        })

        viewModel.navigateNextScreen.observe(this, Observer {
            // Tracking runs before navigation, once per event.
            viewModel.trackNextButton()
            (baseActivity as SignUpActivity).openEmrEnrollScreen()
        })

        viewModel.passwordVerificationFocused.observe(this, Observer {
            requireView().findViewById<View>(R.id.passwordVerification).setVisible(it)
        })

        viewModel.triggerFingerprint.observe(this, Observer {
            // The prompt's outcome is handed to viewModel.onFingerprintResult.
            BiometricAuthenticator(this, viewModel::onFingerprintResult).run {
                authenticate(title = getString(R.string.biometric_prompt_title),
                    description = getString(R.string.biometric_prompt_description),
                    negativeText = getString(R.string.cancel)
                )
            }
        })

        viewModel.passwordChanged.observe(this, Observer {
            onTextChanged(it)
        })
    }

    private fun onTextChanged(s: CharSequence?) {
        // Length above 7 means at least eight characters: "Abcdefg1" (8) ticks it, "Abcdef1" (7)
        // does not; a null string counts as length 0.
        requireView().findViewById<AppCompatCheckedTextView>(R.id.charactersNumber).isChecked =
            (s?.length ?: 0) > 7
        // Either a digit or a special character meets this rule, so "abcdefgh!" ticks it with no
        // digit.
        requireView().findViewById<AppCompatCheckedTextView>(R.id.contains_numbers).isChecked =
            s != null && (s.containsDigit() || s.containsSpecialCharacter())
        // Needs both a lower-case and an upper-case letter: "abc" fails and "aBc" passes; a null
        // or empty string fails.
        requireView().findViewById<AppCompatCheckedTextView>(R.id.caseState).isChecked =
            s != null && s.isNotEmpty() && (s.containsLowerCaseLetter() && s.containsUpperCaseLetter())
        // Each of the three checkboxes is asked to lay out again after all their checked states
        // are set.
        requireView().findViewById<AppCompatCheckedTextView>(R.id.caseState).requestLayout()
        requireView().findViewById<AppCompatCheckedTextView>(R.id.charactersNumber).requestLayout()
        requireView().findViewById<AppCompatCheckedTextView>(R.id.contains_numbers).requestLayout()
    }

    companion object {
        fun newInstance() = SignUpFragment()
    }
}
