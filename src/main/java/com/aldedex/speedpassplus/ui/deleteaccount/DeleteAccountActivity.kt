/*
 * Hosts the account-deletion flow by swapping step fragments into one container as a shared
 * DeleteAccountViewModel emits navigation events. The view model is built from the presentation
 * component's factory and scoped to this activity, so step fragments reusing that factory get the
 * same instance. Its processing state shows or hides a loading dialog. Its error events go to the
 * base activity's generic error display. Events are read through contentIfNotHandled, and a null
 * result does nothing.
 */
package com.aldedex.speedpassplus.ui.deleteaccount

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.ActivityDeleteAccountBinding
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.base.BaseActivity
import deleteaccount.DeleteAccountViewModel
import deleteaccount.DeleteAccountViewModel.Step
import com.aldedex.speedpassplus.ui.deleteaccount.confirmation.DeleteAccountConfirmationFragment
import com.aldedex.speedpassplus.ui.deleteaccount.loyalty.DeleteAccountInfoFragment
import com.aldedex.speedpassplus.ui.deleteaccount.privacy.PrivacyFragment
import com.aldedex.speedpassplus.ui.deleteaccount.reason.DeleteAccountReasonFragment

/**
 * Activity that is responsible to delete users account
 */
class DeleteAccountActivity : BaseActivity() {
	private lateinit var sharedViewModel: DeleteAccountViewModel
	lateinit var binding: ActivityDeleteAccountBinding

	companion object {
		const val DEFAULT_VALUE: Int = 0
	}

	/**
	 * Used for every ordinary finish. The transition is set right after super.finish so that it
	 * applies to this exit, sliding the screen out to the right.
	 */
	override fun finish() {
		super.finish()
		overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
	}

	/**
	 * Exit used for the CLOSE step. It calls super.finish directly, so the slide-right transition
	 * in finish is skipped and the screen slides out upward instead.
	 */
	fun finishSlideOutFromTop(){
		super.finish()
		overridePendingTransition(R.anim.nothing, R.anim.slide_out_from_top)
	}

	fun getSharedViewModel(): DeleteAccountViewModel {
		return sharedViewModel
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		// Must be set before super.onCreate; the steps take the same factory from this activity.
		viewModelFactory = getPresentationComponent().viewModelFactory()
		super.onCreate(savedInstanceState)

		// view model shared with the fragments of this activity
		sharedViewModel =
			ViewModelProvider(this, viewModelFactory).get(DeleteAccountViewModel::class.java)

		binding = ActivityDeleteAccountBinding.inflate(layoutInflater)

		// One dialog instance is reused for every processing toggle. The observer is bound to this
		// activity's lifecycle.
		val progressDialog =
			CustomLoadingDialog(this, getString(R.string.processing))
		getSharedViewModel().processingState.observe(this, Observer { processing ->
			if (processing) progressDialog.show() else progressDialog.dismiss()
		})
		// Each step replaces the one before; Back returns to it. The account deleted, the user is
		// signed out to the welcome screen.
		getSharedViewModel().navigationEvent.observe(this, Observer { event ->
			when (event.contentIfNotHandled) {
				// PRIVACY is the only step added with pushFragmentRoot rather than pushFragment.
				Step.PRIVACY -> pushFragmentRoot(R.id.fragmentContainerView, PrivacyFragment())
				Step.INFO -> pushFragment(R.id.fragmentContainerView, DeleteAccountInfoFragment())
				Step.REASON -> pushFragment(R.id.fragmentContainerView, DeleteAccountReasonFragment())
				Step.CONFIRMATION -> pushFragment(R.id.fragmentContainerView, DeleteAccountConfirmationFragment())
				Step.DELETED -> logout()
				Step.CLOSE -> finishSlideOutFromTop()
				null -> Unit
			}
		})
		// When the content is non-null, it is passed to showGenericErrors as a response code.
		getSharedViewModel().errorEvent.observe(this, Observer { event ->
			event.contentIfNotHandled?.let { showGenericErrors(responseCode = it) }
		})

		// The binding inflated above becomes the content only after all observers are registered.
		setContentView(binding.root)
	}
}
