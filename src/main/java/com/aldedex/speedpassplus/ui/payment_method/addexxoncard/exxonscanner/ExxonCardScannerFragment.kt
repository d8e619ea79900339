/*
 * Runs the card scanner screen for adding a card, in either a modal or a regular payment-method
 * host. onCreateView builds a fragment-scoped ExxonCardFormViewModel, binds it, requests the
 * camera permission and wires the scan, close and secondary buttons, and a scan result leads to
 * startEditFragment. navigateBackAfterScan uses DirectDebitViewModel.isModal and the host's
 * navigationState to pop zero, one or two screens. The binding is only usable between onCreateView
 * and onDestroyView.
 */
package com.aldedex.speedpassplus.ui.payment_method.addexxoncard.exxonscanner

import android.Manifest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.g0_2
import androidx.lifecycle.ViewModelProvider
import cardform.ExxonCardFormViewModel
import cardscanner.CameraPermissionDeniedAction
import cardscanner.CameraPermissionGrantedAction
import cardscanner.CardScannerFragment
import cardscanner.DirectDebitViewModel
import cardscanner.ScannerState
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity
import com.aldedex.speedpassplus.ui.payment_method.sign_up_modal.PaymentMethodModalActivity
import contract.RequestPermissionContract
import helpers.DeferredAwaiter
import permission.PermissionResultCallback
import scanner.CardScanAnalyzer
import scanner.NavigationState

class ExxonCardScannerFragment : CardScannerFragment() {

    companion object {
        const val MODE_DEFAULT = 0
    }

    lateinit var viewModel: ExxonCardFormViewModel

    /**
     * Scanned cards reach SetScannedCardFieldsFunction, which is bound to this fragment and copies
     * them into the direct-debit view model.
     */
    override fun createScannerListener(): g0_2.a_2 =
        CardScanAnalyzer(SetScannedCardFieldsFunction(this))

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the binding is dereferenced with !! below, because a null binding there
        // throws.
        super.onCreateView(inflater, container, savedInstanceState)
        val factory = viewModelFactory()
        // Scoped to this fragment, so the same instance survives configuration changes; this is
        // also where the lateinit field gets filled.
        viewModel = ViewModelProvider(this, factory).get(ExxonCardFormViewModel::class.java)
        binding!!.run {
            paymentViewModel = viewModel
            getDirectDebitViewModel().stateLiveData.k(ScannerState.Scanning)
            lifecycleOwner = viewLifecycleOwner
            viewModel.scannerEnabled.k(DirectDebitViewModel.isModal)

            val actionWhenGranted = CameraPermissionGrantedAction(this@ExxonCardScannerFragment)
            val actionWhenDenied = CameraPermissionDeniedAction(this@ExxonCardScannerFragment)
            registerForActivityResult(
                RequestPermissionContract(),
                PermissionResultCallback(actionWhenGranted, actionWhenDenied)
            ).launch(Manifest.permission.CAMERA)

            // In modal mode the host must be PaymentMethodModalActivity or the cast throws; within
            // this fragment, only the BackOnce path shows its close button again.
            if (DirectDebitViewModel.isModal) {
                (activity as PaymentMethodModalActivity).run {
                    setCloseButtonVisible(false)
                }
            }

            scanButton.setOnClickListener { requestCameraForScan() }
            closeButton.setOnClickListener { navigateBackAfterScan() }
            secondaryButton.setOnClickListener { showForm() }
            getDirectDebitViewModel().run {
                scanResult.f(viewLifecycleOwner, { startEditFragment() })
            }
        }

        return binding!!.root
    }

    /**
     * The modal host pops through its nav controller and the regular host through onBackPressed;
     * Stay leaves the screen as it is.
     */
    override fun navigateBackAfterScan() {
        if (DirectDebitViewModel.isModal) {
            val activity = requireActivity() as PaymentMethodModalActivity
            val navController =
                DeferredAwaiter.findNavController(
                    activity,
                    R.id.nav_host_fragment_content_payment_method_modal
                )

            when (activity.viewModel.navigationState) {
                NavigationState.BackTwice -> {
                    navController.navigateUp()
                    // The second pop is posted to the main looper 200 ms after the first, and this
                    // path does not show the close button again.
                    Handler(Looper.getMainLooper()).postDelayed(
                        { navController.navigateUp() },
                        200
                    )
                }

                NavigationState.BackOnce -> {
                    activity.setCloseButtonVisible(true)
                    navController.navigateUp()
                }

                NavigationState.Stay -> { // ignored
                }
            }
        } else {
            // Outside modal mode the host must be PaymentMethodActivity or the cast throws.
            val activity = requireActivity() as PaymentMethodActivity
            when (activity.viewModel.navigationState) {
                NavigationState.BackTwice -> {
                    activity.onBackPressed()
                    Handler(Looper.getMainLooper()).postDelayed(
                        { activity.onBackPressed() },
                        200
                    )
                }

                NavigationState.BackOnce -> {
                    activity.onBackPressed()
                }

                NavigationState.Stay -> {
                }
            }
        }
    }

    /**
     * Drops the view references once the view is gone, so any binding!! before the next
     * onCreateView throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
