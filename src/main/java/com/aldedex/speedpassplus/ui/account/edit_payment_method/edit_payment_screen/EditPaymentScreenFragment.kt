/*
 * Shows one payment card for editing. The card arrives as a parcelable argument, is handed to the
 * view model on the first start, and the inflated layout binds to that view model. Clicking the
 * address or expiry-date row asks the host activity to open an update screen with the view model's
 * current card. A single loading dialog is shared by the make-default and delete flows, and view
 * model LiveData drives its text, icon and dismissal. A successful delete returns to the previous
 * screen after about a second, and a verified checking-account result marks the card enrolled.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.edit_payment_screen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.databinding.FragmentEditPaymentScreenBinding
import com.aldedex.speedpassplus.ui.account.edit_payment_method.EditPaymentActivity
import com.aldedex.speedpassplus.ui.account.edit_payment_method.verify_checking_account.VerifyACHActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import javax.inject.Inject

/**
 * Bundle key under which newInstance stores the card and onCreate reads it back.
 */
private const val CARD = "CARD"

class EditPaymentScreenFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: EditPaymentMethodsViewModel
    lateinit var card: PaymentCard

    companion object {
        /**
         * Create the fragment through this factory, because onCreate requires the CARD argument
         * and throws without it.
         */
        fun newInstance(card: PaymentCard) =
            EditPaymentScreenFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(CARD, card)
                }
            }
    }

    /**
     * Shared by both loading observers. Every show after the first calls setLoaderAnimation before
     * show, so a delete that follows a save counts as a repeat.
     */
    private var isDialogAlreadyShowed = false

    override fun getToolbarTitle(): String =
        getString(R.string.edit_payment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onCreateView uses viewModelFactory.
        getPresentationComponent().inject(this)
        // Both non-null assertions throw if the fragment was created without newInstance or the
        // bundle lacks a card.
        card = arguments!!.getParcelable(CARD)!!    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View?{
        // Scoped to this fragment, so the view model is kept across configuration changes for as
        // long as the fragment is.
        viewModel = ViewModelProvider(this, viewModelFactory).get(EditPaymentMethodsViewModel::class.java)
        val binding: FragmentEditPaymentScreenBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_edit_payment_screen, container, false
            )
        binding.viewModel = viewModel
        // Binding to the view's lifecycle stops LiveData updates to the layout once the view is
        // destroyed, even if the fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
       super.onActivityCreated(savedInstanceState)
       initViews()
    }

    private var cardShown = false

    override fun onStart() {
        super.onStart()
        // The argument's card is shown on the first start only: later starts (back from the update
        // screen, or to the app) keep the card the view model has reloaded since.
        if (!cardShown) viewModel.updateCard(card)
        cardShown = true
    }

    private fun initViews() {
        // Both rows pass viewModel.card rather than the argument card, so the update screen gets
        // whatever card the view model holds now. The cast fails if the host is not
        // EditPaymentActivity.
        requireView().findViewById<ConstraintLayout>(R.id.updateAddressRow).setOnClickListener {
            (baseActivity as EditPaymentActivity).openUpdatePaymentScreen("UPDATE ADDRESS SCREEN",viewModel.card)
        }

        requireView().findViewById<ConstraintLayout>(R.id.updateExpiryDateRow).setOnClickListener {
            (baseActivity as EditPaymentActivity).openUpdatePaymentScreen("UPDATE EXPIRY DATE SCREEN",viewModel.card)
        }

        // Cancelling the dialog cancels the view model's running job.
        val dialog = CustomLoadingDialog(activity!!) {
            viewModel.cancelJob()
        }

        // True shows the dialog with the saving text, and false dismisses it.
        viewModel.showLoadingForMakeDefault.observe(viewLifecycleOwner, Observer {
            if(it) {
                dialog.setDialogText(getString(R.string.saving))
                if (isDialogAlreadyShowed) dialog.setLoaderAnimation()
                else isDialogAlreadyShowed = true
                dialog.show()
            }
            else {
                dialog.dismiss()
            }
        })

        // Same pattern as make-default, with the deleting text.
        viewModel.showLoadingForDelete.observe(viewLifecycleOwner, Observer {
            if(it) {
                dialog.setDialogText(getString(R.string.deleting))
                if (isDialogAlreadyShowed) dialog.setLoaderAnimation()
                else isDialogAlreadyShowed = true
                dialog.show()
            }
            else {
                dialog.dismiss()
            }
        })

        // Success switches the dialog to the saved state. A background thread then waits one
        // second, and the dialog is dismissed whether the sleep finishes or is interrupted.
        viewModel.showMakeDefaultSuccess.observe(viewLifecycleOwner, Observer {
            dialog.setText(getString(R.string.saved))
            dialog.showSavedIcon()
            object : Thread() {
                override fun run() {
                    try {
                        sleep(1000)
                    } catch (e: InterruptedException) {
                        dialog.dismiss()
                    } finally {
                        dialog.dismiss()
                    }
                }
            }.start()
        })

        // As with make-default, but with the deleted text, and the screen is left afterwards.
        viewModel.showDeleteSuccess.observe(viewLifecycleOwner, Observer {
            dialog.setText(getString(R.string.deleted))
            dialog.showSavedIcon(getString(R.string.deleted))
            object : Thread() {
                override fun run() {
                    try {
                        sleep(1000)
                    } catch (e: InterruptedException) {
                        dialog.dismiss()
                    } finally {
                        // After dismissal, the back press is posted to the UI thread so the user
                        // leaves the screen of the card just deleted.
                        dialog.dismiss()
                        (baseActivity as EditPaymentActivity).apply {
                            runOnUiThread {
                                onBackPressed()
                            }
                        }
                    }
                }
            }.start()
        })

        // Delete clicks and ACH-pending updates are handled by separate observer classes that are
        // given this fragment.
        viewModel.onDeleteClicked.observe(viewLifecycleOwner, EditPaymentScreenFragmentDeleteClickObserver(this))

        // View model errors are shown through the host activity's alert.
        viewModel.errorResponse.observe(viewLifecycleOwner, {
            (baseActivity as EditPaymentActivity).showOnBoardingAlertError(it)
        })

        viewModel.achPending.observe(
            viewLifecycleOwner,
            EditPaymentScreenFragmentAchPendingObserver(this),
        )

        // Each emission opens an informational bottom sheet with an OK button.
        viewModel.showInfoBottomSheet.observe(viewLifecycleOwner, {
            (baseActivity as EditPaymentActivity).showDefaultBottomSheetFragment(
                headingText =
                getString(R.string.plcc_help_info),
                primaryButtonText = getString(R.string.ok)
            )
        })
    }

    /**
     * Every other request code or result is ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // VERIFY_ACH with RESULT_OK marks the card enrolled locally before the view model is
        // told the checking account is verified.
        if (requestCode == VerifyACHActivity.VERIFY_ACH && resultCode == Activity.RESULT_OK) {
            // Only the card held by this fragment changes here. onStart does not pass it to the
            // view model again after the first start.
            card.registrationStatus = "ENROLLED"
            viewModel.onCheckingAccountCardVerified()
        }
    }

    override fun getViewId(): Int {
        // Same layout that onCreateView inflates through data binding.
        return R.layout.fragment_edit_payment_screen
    }
}
