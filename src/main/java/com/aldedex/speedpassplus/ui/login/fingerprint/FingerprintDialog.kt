/*
 * Shows a fingerprint prompt as a dialog whose icon and text follow the view model's
 * authentication status. Scanning starts in onResume and is cancelled in onPause, so it runs only
 * while the dialog is in the foreground. Success spins the icon and then closes the dialog. An
 * error spins the icon and leaves the dialog open for another try. When created with the sign-in
 * flag, a button lets the user dismiss the dialog and switch the hosting LoginActivity to password
 * sign-in.
 */
package com.aldedex.speedpassplus.ui.login.fingerprint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseDialog
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.LoginActivity
import com.aldedex.speedpassplus.util.setVisible
import javax.inject.Inject

const val ANIMATION_DURATION: Long = 500
const val ARG_FOR_SIGNIN = "ARG_FOR_SIGNIN"

open class FingerprintDialog : BaseDialog() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onCreateView, so members that read it must not run before then.
     */
    lateinit var viewModel: FingerprintViewModel
    private var forSignIn = false

    /**
     * Throws if the status LiveData holds no value yet.
     */
    val fingerprintStatus: FingerprintStatus get() = viewModel.authenticationStatus.value!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog)
        if (arguments != null) {
            // A missing key yields false, matching the default of newInstance.
            forSignIn = requireArguments().getBoolean(ARG_FOR_SIGNIN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Injection must happen before the factory is used on the next line.
        getPresentationComponent().inject(this)
        viewModel =
                ViewModelProviders.of(this, viewModelFactory).get(FingerprintViewModel::class.java)
        dialog?.setTitle(getString(R.string.fingerprint_signin))
        return inflater.inflate(R.layout.dialog_fingerprint, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.dismissButton).setOnClickListener { dialog?.dismiss() }

        // A PENDING or null status leaves the view as it is.
        viewModel.authenticationStatus.observe(this,  Observer { status: FingerprintStatus? ->
            if (status == FingerprintStatus.SUCCESS) {
                showFingerprintSuccess()
            } else if (status == FingerprintStatus.ERROR) {
                showFingerprintError()
            }
        })

        if (forSignIn) {
            requireView().findViewById<TextView>(R.id.usePasswordButton).setVisible(true)
            // Requires the host activity to be a LoginActivity, otherwise the cast throws.
            requireView().findViewById<TextView>(R.id.usePasswordButton).setOnClickListener {
                dismiss()
                (activity as LoginActivity).openSignInFragment()
            }
        }
    }

    private fun showFingerprintSuccess() {
        requireView().findViewById<TextView>(R.id.fingerprintStatusText).text = context?.getString(R.string.fingerprint_recognized)
        requireView().findViewById<ImageView>(R.id.fingerprintIcon).setImageResource(R.drawable.ic_fingerprint_success)
        // Resetting to 0 lets each result spin a full turn, even after an earlier animation.
        requireView().findViewById<ImageView>(R.id.fingerprintIcon).rotation = 0f
        requireView().findViewById<ImageView>(R.id.fingerprintIcon).animate()
            .rotation(360f).setInterpolator(DecelerateInterpolator(1.4f))
            .withEndAction {
                // Closes the dialog only after the 500 ms spin finishes.
                dialog?.dismiss()
            }
            .duration = ANIMATION_DURATION
        // Until the end action runs, the dismiss button reads OK.
        requireView().findViewById<TextView>(R.id.dismissButton).text = getString(R.string.ok)

    }

    private fun showFingerprintError() {
        requireView().findViewById<TextView>(R.id.fingerprintStatusText).text = context?.getString(R.string.fingerprint_not_recognized)
        requireView().findViewById<ImageView>(R.id.fingerprintIcon).setImageResource(R.drawable.ic_fingerprint_error)
        requireView().findViewById<ImageView>(R.id.fingerprintIcon).rotation = 0f
        (requireView().findViewById<ImageView>(R.id.fingerprintIcon).animate()
                .rotation(360f).setInterpolator(DecelerateInterpolator(1.4f))).duration =
                ANIMATION_DURATION
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts authentication, paired with the cancel in onPause.
        viewModel.authenticateFingerprint()
    }

    override fun onPause() {
        super.onPause()
        viewModel.cancelFingerprintAuthentication()
    }

    companion object {

        /**
         * Defaults to false, so no use-password button is set up.
         */
        fun newInstance(forSignIn: Boolean = false): FingerprintDialog {
            return FingerprintDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_FOR_SIGNIN, forSignIn)
                }
            }
        }
    }
}
