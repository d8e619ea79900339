/*
 * Runs the rewards sign-up screen, with its form bound through data binding to EMRSignUpViewModel.
 * onCreate injects dependencies, onCreateView creates the view model and binding, and
 * onViewCreated wires the views and then subscribes observers. The observers turn view-model
 * LiveData into loading-dialog changes, AARP tooltip changes and navigation calls on the host,
 * which is cast to AddEMRCardActivity, so any other host would fail with a ClassCastException. The
 * view model must be assigned before the observers run, and the dialog must exist before the first
 * showLoading value arrives.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.base.EventObserver
import com.aldedex.speedpassplus.base.WebViewActivity
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.databinding.FragmentEmrSignUpBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.widget.CardAndPhoneNumberTextWatcher
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment

import kotlinx.android.synthetic.main.fragment_emr_sign_up.*

import javax.inject.Inject

class EMRSignUpFragment : BaseFragment() {

    @Inject
    lateinit var mixpanel: MixPanelAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreateView; the observers and focus listeners all read it afterwards.
     */
    lateinit var viewModel: EMRSignUpViewModel
    /**
     * Built in initViews and handed to whichever loading wrapper the showLoading observer picks.
     */
    private lateinit var dialog: CustomLoadingDialog
    /**
     * Lives on the fragment instance rather than the view, so a rebuilt view of the same instance
     * skips the toggle request.
     */
    private var isToggleIconClicked = false

    private lateinit var referralCodeInfoDialog: DefaultBottomSheetFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads viewModelFactory.
        presentationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so a recreated view gets the same view model back.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EMRSignUpViewModel::class.java)
        (getBaseActivity() as AddEMRCardActivity).showSecondaryToolbar(false)
        val binding: FragmentEmrSignUpBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_emr_sign_up, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun initViews() {
        prepareTerms()

        // The !! throws if the fragment is not attached to an activity.
        dialog = CustomLoadingDialog(activity!!, timer = 60000L)

        referralCodeInfoDialog = DefaultBottomSheetFragment.newInstance(
            title = getString(R.string.referral_info_title),
            details = getString(R.string.referral_info_description),
            button = getString(R.string.ok)
        )
        referralCodeInfoIcon.setOnClickListener {
            referralCodeInfoDialog.show(childFragmentManager, null)
        }

        // The watcher receives the same field it watches.
        phoneNumberEditText.addTextChangedListener(CardAndPhoneNumberTextWatcher(phoneNumberEditText))
        alreadyHaveCardButton.setOnClickListener { alreadyHaveCardScreen() }

        //Setting Default EndIcon
        pinTextInputLayout.setEndIconVisible(false)

        // The first view of this instance requests the PIN visibility toggle once.
        if(!isToggleIconClicked) {
            clickToggleIcon()
        }

        backButton.setOnClickListener {
            // Tracking runs before back navigation, while the fragment is still active.
            viewModel.trackCancelButton()
            getBaseActivity().onBackPressed()
        }


        setOnFocusChangeListeners()
    }

    private fun clickToggleIcon() {
        isToggleIconClicked = true
        pinTextInputLayout.passwordVisibilityToggleRequested(true)
    }

    private fun initObservers() {
        // Each change to the AARP link checkbox drives the tooltip fade.
        viewModel.emrSignUpFields.linkAARP.observe(viewLifecycleOwner, Observer { isChecked -> animateToolTip(isChecked) })
        // The observer builds the show or dismiss wrapper around the shared dialog and invokes it
        // at once.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer { show ->
            (if (show) EMRSignUpFragmentShowLoading(dialog) else EMRSignUpFragmentDismissLoading(dialog)).invoke()
        })
        viewModel.navigateSSOComplete.observe(viewLifecycleOwner, Observer { (getBaseActivity() as AddEMRCardActivity).openLocationScreen() })
        viewModel.navigateMustLoginCLM.observe(viewLifecycleOwner, Observer { (getBaseActivity() as AddEMRCardActivity).openWelcomeForMergeScreen() })

        // The phone number and a callback object built from the host activity go to the
        // pump-to-enroll sheet.
        viewModel.showPumpToEnroll.observe(viewLifecycleOwner, EventObserver { phoneNumber ->
            (getBaseActivity() as AddEMRCardActivity).showPumpToEnrollBottomSheet(phoneNumber, EMRSignUpFragmentPushActivationCode(getBaseActivity() as AddEMRCardActivity))
        })
        viewModel.openLinkAARPScreen.observe(viewLifecycleOwner, Observer { (getBaseActivity() as AddEMRCardActivity).openLinkAARPScreen() })
        viewModel.showSignUpError.observe(viewLifecycleOwner, EventObserver {
            (getBaseActivity() as AddEMRCardActivity).showSSOSignUpError(it)
        })
        // Only hides the three views; a true value leaves their visibility as it already is.
        viewModel.showAARP.observe(viewLifecycleOwner, Observer { showAARP ->
            if(!showAARP) {
                aarpCheckboxDescription.visibility = View.GONE
                aarpCheckbox.visibility = View.GONE
                aarpTooltip.visibility = View.GONE
            }
        })
    }

    /**
     * With show true, alpha starts at 0 and animates to 1; with false, it starts at 1 and fades to
     * 0. The tooltip is made visible first so a fade-out is seen, and the listener receives the
     * starting alpha and direction to settle the end state.
     */
    private fun animateToolTip(show: Boolean) {
        val activeAlpha = if (show) 0f else 1f

        aarpTooltip.alpha = activeAlpha
        aarpTooltip.visibility = View.VISIBLE

        aarpTooltip.animate()
            .alpha(1 - activeAlpha)
            .setDuration(300L)
            .setListener(EMRSignUpFragmentToolTipAnimationListener(aarpTooltip, activeAlpha, show))
    }

    private fun setOnFocusChangeListeners() {
        pinEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            viewModel.onPinFocus(hasFocus)
            // The end icon shows only while the PIN field has focus, matching the hidden default
            // set in initViews.
            pinTextInputLayout.setEndIconVisible(hasFocus)
        }
        phoneNumberEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            viewModel.onPhoneFocus(hasFocus)
        }
        referralCodeEditText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            viewModel.onReferralCodeFocus(hasFocus)
        }
    }

    private fun prepareTerms() {
        // Embeds the submit button's current text, so it depends on the view already being
        // inflated.
        val termMsg = getString(R.string.agreeing_pelsania_tc, submitButton.text)
        val privacyText = getString(R.string.privacy_policy)
        val tcText = getString(R.string.terms_and_condition_of_use)

        val spannableString = SpannableString(termMsg)
        decorateText(privacyText, spannableString, getString(R.string.signup_privacy_policy_url))
        decorateText(tcText, spannableString, getString(R.string.signup_terms_of_agreement))

        privacyTextView.text = spannableString
        // Without this movement method, the clickable spans would not receive taps.
        privacyTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun decorateText(subText: String, spannableString: SpannableString, url: String) {
        // The search ignores case and marks only the first match. If the phrase starts at 40 and
        // is 14 long, the span covers 40 up to, but not including, 54. With no match, the text
        // stays plain.
        val clause1Start = spannableString.indexOf(subText, ignoreCase = true)
        if (clause1Start != -1) {
            val clause1ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(getBaseActivity(), WebViewActivity::class.java)
                    intent.putExtra("ARG_URL", url)
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Runs at draw time; the !! throws if the fragment has been detached.
                    ds.color = ContextCompat.getColor(activity!!, R.color.twilight_blue)
                    ds.typeface = ResourcesCompat.getFont(activity!!, R.font.emprintw01_semibold)
                    ds.isUnderlineText = true
                }
            }
            // With exclusive bounds, text inserted at either edge does not join the link.
            spannableString.setSpan(
                clause1ClickableSpan,
                clause1Start,
                (clause1Start + subText.length),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun alreadyHaveCardScreen() {
        //Log event for analytics
        mixpanel.trackEmrCardCreationFlow(isPhysicalCard = true)
        (getBaseActivity() as AddEMRCardActivity).pushAddEMRCard(false)
    }

    /**
     * Returns the same layout that onCreateView inflates.
     */
    override fun getViewId(): Int {
        return R.layout.fragment_emr_sign_up
    }

    companion object {
        /**
         * Creates the fragment with no arguments bundle.
         */
        fun newInstance(): EMRSignUpFragment {
            return EMRSignUpFragment()
        }
    }
}
