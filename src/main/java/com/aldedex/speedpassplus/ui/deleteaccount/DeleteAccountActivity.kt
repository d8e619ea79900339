package com.aldedex.speedpassplus.ui.deleteaccount

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.ActivityDeleteAccountBinding
import dialog.ProgressDialog
import observer.DeleteAccountResultObserver
import observer.ProgressObserver
import callbacks.DeleteAccountObserver
import base.BaseActivity
import di.ActivityComponentHolder
import di.ActivityComponentHolder.ActivityComponent
import factory.ViewModelFactory
import viewmodel.DeleteAccountViewModel

/**
 * Activity that is responsible to delete users account
 */
class DeleteAccountActivity : BaseActivity() {
	private lateinit var viewModelFactory: ViewModelFactory
	private lateinit var sharedViewModel: DeleteAccountViewModel
	lateinit var binding: ActivityDeleteAccountBinding

	companion object {
		const val DEFAULT_VALUE: Int = 0
	}

	/**
	 * Every finish leaves with a slide-out to the right; finishSlideOutFromTop skips this override
	 * and slides out to the top instead.
	 */
	override fun finish() {
		super.finish()
		overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
	}

	fun finishSlideOutFromTop(){
		super.finish()
		overridePendingTransition(R.anim.nothing, R.anim.slide_out_from_top)
	}

	override fun getViewModelFactory(): ViewModelFactory {
		return viewModelFactory
	}

	fun getSharedViewModel(): DeleteAccountViewModel {
		return sharedViewModel
	}

	/**
	 * The component holder is rebuilt before super.onCreate so the base class sees the new one.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		(getActivityComponent() as ActivityComponent).also { activityComponent ->
			// rebuild the component holder from the app component and take its view model factory
			componentHolder = ActivityComponentHolder.create(activityComponent.appComponent)
			// Must be set before super.onCreate, which may ask getViewModelFactory for it.
			viewModelFactory = activityComponent.viewModelFactory()
		}
		super.onCreate(savedInstanceState)

		// view model shared with the fragments of this activity
		sharedViewModel =
			ViewModelProvider(this, viewModelFactory).get(DeleteAccountViewModel::class.java)

		// The binding is inflated before the observers are attached, and the content view is set
		// only after they are registered.
		binding = ActivityDeleteAccountBinding.inflate(layoutInflater)

		val progressDialog =
			ProgressDialog(this, message = getString(R.string.processing))
		getSharedViewModel().processingState.observe(this, ProgressObserver(progressDialog, 2))
		getSharedViewModel().navigationEvent.observe(this, DeleteAccountObserver(this, 1))
		getSharedViewModel().errorEvent.observe(this, DeleteAccountResultObserver(this, 2))

		setContentView(binding.rootLayout)
	}
}
