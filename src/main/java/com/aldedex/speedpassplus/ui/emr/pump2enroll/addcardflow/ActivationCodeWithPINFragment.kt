/*
 * Shows the form where the user enters an activation code, a PIN and a referral code to add a
 * card, and binds it to ActivationCodeWithPINViewModel through data binding. onCreateView builds
 * the view model, passes it the phone from the newInstance arguments, and inflates the bound
 * layout. onViewCreated then sets focus and click listeners and observes the view model's
 * LiveData: loading flags drive a dialog, and each navigation or error event calls a method on the
 * host AddEMRCardActivity. onActivityCreated runs after onViewCreated and builds the terms text
 * and the referral info sheet. The host must be an AddEMRCardActivity, because every navigation
 * path casts to it.
 */
package com.aldedex.speedpassplus.ui.emr.pump2enroll.addcardflow

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.base.WebViewActivity
import com.aldedex.speedpassplus.databinding.FragmentActivationCodeWithPinBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.widget.CustomTextInputLayout
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

/**
 * contains the data binding for fragment_activation_code_with_pin.xml
 */
class ActivationCodeWithPINFragment : BaseFragment() {
    /**
     * Created in onViewCreated and then shown or dismissed only by the showLoading observer.
     */
    private lateinit var dialog: CustomLoadingDialog
    /**
     * Assigned in initViews, which runs from onActivityCreated, so it exists before the user can
     * tap the referral info icon.
     */
    private lateinit var referralCodeInfoDialog: DefaultBottomSheetFragment

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: ActivationCodeWithPINViewModel

    companion object {
        /** [phone]: from the account, the phone the card was looked up by. */
        fun newInstance(phone: String? = null): ActivationCodeWithPINFragment {
            // Stores the phone under "PHONE", even when it is null, and onCreateView reads it back
            // into viewModel.phone.
            return ActivationCodeWithPINFragment().apply { arguments = Bundle().apply { putString("PHONE", phone) } }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView reads viewModelFactory.
        getPresentationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //hide the title
        (baseActivity as AddEMRCardActivity).showSecondaryToolbar(false)

        // The view model is scoped to this fragment, so it survives view re-creation, but phone is
        // assigned again from the arguments each time.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ActivationCodeWithPINViewModel::class.java)
        viewModel.phone = arguments?.getString("PHONE")
        val binding: FragmentActivationCodeWithPinBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_activation_code_with_pin, container, false)
        binding.viewModel = viewModel
        // Using viewLifecycleOwner stops bound LiveData from updating views after the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog's timeout is given in milliseconds, so 60000L is one minute. context!! throws
        // if the fragment is not attached.
        dialog = CustomLoadingDialog(context!!, timeout = 60000L)

        // Hide password toggle visibility button for PIN input by default
        val pinInputLayout = requireView().findViewById<CustomTextInputLayout>(R.id.pin_input_layout)
        // The PIN visibility toggle stays hidden until the PIN field gets focus, and the focus
        // listener below shows or hides it.
        pinInputLayout.isEndIconVisible = false
        requireView().findViewById<CustomTextInputLayout>(R.id.pin_input_layout).passwordVisibilityToggleRequested(
            true
        )

        requireView().findViewById<AppCompatImageView>(R.id.referral_code_info_icon).setOnClickListener {
            referralCodeInfoDialog.show(childFragmentManager, null)
        }

        requireView().findViewById<MaterialButton>(R.id.cancel_button).setOnClickListener {
            (baseActivity as AddEMRCardActivity).onBackPressed()
        }

        // A focus change updates the view model's field state and also shows the PIN end icon only
        // while the field has focus.
        requireView().findViewById<TextInputEditText>(R.id.pin_edit_text).setOnFocusChangeListener { _, hasFocus ->
            viewModel.onPinFocus(hasFocus)
            requireView().findViewById<CustomTextInputLayout>(R.id.pin_input_layout).isEndIconVisible = hasFocus
        }
        requireView().findViewById<TextInputEditText>(R.id.activation_code_edit_text).setOnFocusChangeListener { _, hasFocus ->
            viewModel.onActivationCodeFocus(hasFocus)
        }
        requireView().findViewById<TextInputEditText>(R.id.referral_code_edit_text).setOnFocusChangeListener { _, hasFocus ->
            viewModel.onReferralCodeFocus(hasFocus)
        }

        // A true value shows the loading dialog and false dismisses it.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it)
                dialog.show()
            else
                dialog.dismiss()
        })

        // Each navigation event opens one screen through the host activity, and the event's value
        // is ignored.
        viewModel.navigateSSOComplete.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).openLocationScreen()
        })

        viewModel.navigateMustLoginCLM.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).openWelcomeForMergeScreen()
        })

        viewModel.openLinkAARPScreen.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).openLinkAARPScreen()
        })

        // The error code goes to the host unchanged, and the host shows the sign-up error.
        viewModel.signUpErrorCode.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).showSSOSignUpError(it)
        })
    }

    private fun initViews() {
        prepareTerms()

        referralCodeInfoDialog = DefaultBottomSheetFragment.newInstance(
            title = getString(R.string.referral_info_title),
            message = getString(R.string.referral_info_description),
            positiveButtonText = getString(R.string.ok)
        )
    }

    /**
     * Prepare click listeners on text terms and condition to open in app web view
     */
    private fun prepareTerms() {
        // The submit button's label is inserted into the agreement message, so the message always
        // names the button the user actually presses.
        val submitText:CharSequence = requireView().findViewById<MaterialButton>(R.id.submit_button).text
        val message = getString(R.string.agreeing_pelsania_tc, submitText)
        val privacyPolicy = getString(R.string.privacy_policy)
        val termsOfUse = getString(R.string.terms_and_condition_of_use)

        val spannableString = SpannableString(message)
        // Each link is attached only if its phrase occurs in the formatted message, and
        // decorateText skips phrases it cannot find.
        decorateText(privacyPolicy, spannableString, getString(R.string.signup_privacy_policy_url))
        decorateText(termsOfUse, spannableString, getString(R.string.signup_terms_of_agreement))

        val termsAndConditionsView = requireView().findViewById<TextView>(R.id.privacy_policy)
        termsAndConditionsView.apply {
            text = spannableString
            // this makes it clickable/
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Generates a ClickableSpan for a given [subString] and attaches it to the [spannableString]
     * The click listener for the generated span launches Web View of mobile
     * to load the given [url]
     */
    private fun decorateText(subString: String, spannableString: SpannableString, url: String) {
        // The search ignores case and finds only the first match. For example, a 14-character
        // phrase found at index 40 gets a span from 40 to 54.
        val index = spannableString.indexOf(subString, ignoreCase = true)
        if (index != -1) {
            spannableString.apply {
                // Clicking the span opens WebViewActivity and passes the URL under "ARG_URL".
                setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val intent = Intent(baseActivity, WebViewActivity::class.java)
                        intent.putExtra("ARG_URL", url)
                        startActivity(intent)
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        // Styles the link text with a color, a font and an underline. activity!!
                        // throws if the span is redrawn while the fragment is detached.
                        ds.color = ContextCompat.getColor(activity!!, R.color.twilight_blue)
                        ds.typeface = ResourcesCompat.getFont(activity!!, R.font.emprintw01_semibold)
                        ds.isUnderlineText = true
                    }
                }, index, subString.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    override fun getViewId(): Int {
        return R.layout.fragment_activation_code_with_pin
    }
}
