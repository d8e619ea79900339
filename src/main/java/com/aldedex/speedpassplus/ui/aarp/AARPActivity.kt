/*
 * Runs the AARP membership flow in one container. The first screen is chosen from an intent extra,
 * and the activity then reacts to one-shot events from AARPViewModel. onCreate injects
 * dependencies, binds the layout to the view model, passes the variation to the view model, pushes
 * the root fragment and only then attaches observers. Events push the success or unknown-number
 * fragments, show bottom sheets, toggle a loading dialog or leave for the location screen. The
 * variation string is kept for the activity's lifetime and also decides back-press handling and
 * whether the unknown-number screen is opened in account mode.
 */
package com.aldedex.speedpassplus.ui.aarp

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseActivity
import com.aldedex.speedpassplus.base.EventObserver
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.databinding.ActivityAarpBinding
import com.aldedex.speedpassplus.ui.aarp.aarpdetails.AARPDetailsFragment
import com.aldedex.speedpassplus.ui.aarp.linkaarp.AARPLinkingSuccessFragment
import com.aldedex.speedpassplus.ui.aarp.linkaarp.LinkAARPMembershipFragment
import com.aldedex.speedpassplus.ui.aarp.unknownnumber.AARPUnknownNumberFragment
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.signup_flow.SignUpActivity
import com.aldedex.speedpassplus.util.DisabledBackNavigationFragment
import com.aldedex.speedpassplus.util.WLUtilities
import com.aldedex.speedpassplus.util.setVisible
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject

class AARPActivity : BaseActivity() {
    companion object {
        const val AARP_DETAILS_VARIATION = "AARP_DETAILS"
        const val LINK_IN_ACCOUNT_VARIATION = "LINK_AARP_IN_ACCOUNT"
        const val LINK_IN_REGISTRATION_VARIATION = "LINK_AARP_IN_REGISTRATION"
        const val ARG_AARP_VARIATION = "ARG_AARP_VARIATION"
    }

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: AARPViewModel
    /**
     * Set in onCreate before any observer is attached, so every event handler and isAccountFLow
     * read an initialized value.
     */
    private lateinit var variation: String
    lateinit var dialog: CustomLoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the factory is read a few lines below; otherwise the
        // lateinit viewModelFactory would throw when accessed.
        presentationComponent.inject(this)
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityAarpBinding>(this, R.layout.activity_aarp)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AARPViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        dialog = CustomLoadingDialog(this)

        // A missing extra becomes an empty string. It matches no constant, so the linking form is
        // shown with an empty variation, and isAccountFLow is false.
        variation = intent.getStringExtra(ARG_AARP_VARIATION) ?: ""
        viewModel.init(variation)

        pushFragmentRoot(R.id.container, getFragmentFromVariation(variation))
        initObservers()
    }

    /**
     * The safe call makes this a no-op when the current layout has no view with id appBarLayout.
     */
    fun showSecondaryToolbar(show: Boolean) = findViewById<AppBarLayout>(R.id.appBarLayout)?.setVisible(show)

    /**
     * Only AARP_DETAILS gets the details screen. Both linking variations and any unrecognized
     * value fall to the linking form, which receives the variation unchanged.
     */
    private fun getFragmentFromVariation(variation: String): Fragment = when (variation) {
        AARP_DETAILS_VARIATION -> {
            AARPDetailsFragment.newInstance()
        }
        else -> {
             LinkAARPMembershipFragment.newInstance(variation)
        }
    }

    private fun initObservers(){
        viewModel.navigateToSuccessScreen.observe(this, EventObserver {
            openAARPSuccessFragment(variation)
        })

        viewModel.showLinkingError.observe(this, EventObserver {
            showAARPLinkingError(it)
        })

        viewModel.showSkipBottomSheet.observe(this, EventObserver { skipAARPLinkingStep() })

        viewModel.openLocationScreen.observe(this, EventObserver { openLocationScreen() })
        viewModel.openUnknownNumber.observe(this, EventObserver { openUnknownNumberFragment(false) })
        // The event payload picks the action: true shows the shared loading dialog and false
        // dismisses it.
        viewModel.showLoadingDialog.observe(this, EventObserver {
            if (it) {
                dialog.show()
            } else {
                dialog.dismiss()
            }
        })
    }

    /**
     * Only the skip button has a callback here, and it leads to openLocationScreen, which also
     * finishes this activity.
     */
    private fun skipAARPLinkingStep() {
        showDefaultBottomSheetFragment(
                title = getString(R.string.skip_this_step_question_mark),
                message = getString(R.string.skip_aarp_description),
                secondaryButtonText = getString(R.string.skip),
                tertiaryButtonText = getString(R.string.cancel),
                secondaryButtonCallback = { openLocationScreen() },
        )
    }

    /**
     * The raw code is first mapped to a ResponseCode. Not-found and multiple-match share one
     * sheet, max-reached gets another, and both offer contact and retry. A PII mismatch opens the
     * unknown-number screen in info mode. Any other code goes to showGenericErrors as the original
     * string.
     */
    private fun showAARPLinkingError(errorCode: String) {
        when (WLUtilities.getIBMResponseCode(errorCode)) {
            ResponseCode.AARP_MEMBER_NOT_FOUND, ResponseCode.AARP_MEMBER_MULTIPLE_MATCH -> {
                showDefaultBottomSheetFragment(
                        R.drawable.ic_error_exclamation,
                        title = getString(R.string.aarp_error_3015_title),
                        message = getString(R.string.aarp_error_3015_description),
                        primaryButtonText = getString(R.string.contact_aarp),
                        secondaryButtonText = getString(R.string.try_again),
                        primaryButtonCallback = { launchAARPContactURL() }
                )
            }
            ResponseCode.AARP_MEMBER_ID_MAX_REACHED -> {
                showDefaultBottomSheetFragment(
                        R.drawable.ic_error_exclamation,
                        title = getString(R.string.aarp_error_3016_title),
                        message = getString(R.string.aarp_error_3016_description),
                        primaryButtonText = getString(R.string.contact_aarp),
                        secondaryButtonText = getString(R.string.try_again),
                        primaryButtonCallback = { launchAARPContactURL() }
                )
            }
            ResponseCode.AARP_MEMBER_PII_MISMATCH -> {
                openUnknownNumberFragment(true)
            }
            else -> {
                showGenericErrors(errorCode)
            }
        }
    }

    private fun openAARPSuccessFragment(variation: String) {
        // The success screen slides in from the bottom, and exitAnim 0 passes no exit animation
        // resource for the outgoing screen.
        pushFragment(
                R.id.container,
                AARPLinkingSuccessFragment.newInstance(variation),
                enterAnim = R.anim.slide_in_bottom,
                exitAnim = 0
        )
    }

    private fun openUnknownNumberFragment(isInfoMode: Boolean) {
        // isInfoMode is true when reached from a PII-mismatch error and false when reached from
        // the openUnknownNumber event.
        pushFragment(R.id.container, AARPUnknownNumberFragment.newInstance(isInfoMode, isAccountFLow()))
    }

    private fun launchAARPContactURL() {
        val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(getString(R.string.aarp_contact_url)) }
        // The view intent is started only when some activity resolves it; otherwise the contact
        // button does nothing.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    fun openLocationScreen() {
        SignUpActivity.openLocationScreen(this, false)
        // Finishing removes this activity, so back from the location screen does not return into
        // the AARP flow.
        finish()
    }

    /**
     * Only LINK_AARP_IN_ACCOUNT counts. Registration, details and an empty variation all return
     * false.
     */
    private fun isAccountFLow() = variation == LINK_IN_ACCOUNT_VARIATION

    override fun onBackPressed() {
        // Back is ignored on any DisabledBackNavigationFragment and on the linking form outside
        // the account flow. For example, during registration a back press on the form does
        // nothing, while in the account flow the press goes to the default handling.
        if (currentFragment is DisabledBackNavigationFragment || (currentFragment is LinkAARPMembershipFragment && !isAccountFLow())) {
            return
        }
        super.onBackPressed()
    }
}
