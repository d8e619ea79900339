/*
 * Shows the screen for choosing a payment method to add, and turns view model events into dialogs,
 * bottom sheets and navigation. onCreate injects the factory and gets a view model shared across
 * the activity. onCreateView builds a view model scoped to this fragment and binds it to the
 * layout. onViewCreated registers the observers before onActivityCreated calls init. The host's
 * interaction callback carries out all navigation, so events raised before the host sets it are
 * dropped.
 */
package com.aldedex.speedpassplus.ui.payment_method.addpaymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.enums.PaymentCardType
import com.aldedex.speedpassplus.data.remote.enums.ResponseCode
import com.aldedex.speedpassplus.databinding.AddPaymentMethodFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodViewModel
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment
import com.google.android.material.button.MaterialButton
import javax.inject.Inject

class AddPaymentMethodFragment : BaseFragment() {

    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: AddPaymentMethodViewModel

    /**
     * Set by the host through setAddPaymentMethodInteraction and cleared in onDestroy; every use
     * is a safe call.
     */
    private var addPaymentInteraction : IAddPaymentInteraction? = null
    /**
     * Scoped to the activity, so the checkout completion event comes from outside this fragment.
     */
    private lateinit var mainViewModel: PaymentMethodViewModel

    companion object {
        const val TAG_MASTER_PASS_DIALOG = "TAG.MASTERPASS_ONBOARDING"
        fun newInstance() = AddPaymentMethodFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any use of viewModelFactory, or the lateinit read throws.
        getPresentationComponent().inject(this)
        // Throws when the fragment has no activity, because the shared view model needs one.
        mainViewModel = activity?.let {
            ViewModelProvider(it, viewModelFactory).get(PaymentMethodViewModel::class.java)
        }?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddPaymentMethodViewModel::class.java)
        // Takes effect only if the host has already set the callback.
        addPaymentInteraction?.showSecondaryToolbar(false)
        val binding = DataBindingUtil.inflate<AddPaymentMethodFragmentBinding>(inflater, R.layout.add_payment_method_fragment, container, false).apply {
            this.viewModel = this@AddPaymentMethodFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so every observer registered in initView is in place before
        // init starts publishing values.
        viewModel.init()
    }

    private fun initView(){

        // Both dialogs are created for each new view and are reached only through the observers
        // below.
        val customLoadingDialog = CustomLoadingDialog(requireContext(), getString(R.string.loading))
        val customSaveDialog = CustomLoadingDialog(requireContext(), getString(R.string.saving))

        requireView().findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener{
            baseActivity.onBackPressed()
        }

        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
          if(it) customLoadingDialog.show() else customLoadingDialog.dismiss()
        })

        viewModel.showSaving.observe(viewLifecycleOwner, Observer {
            if(it) customSaveDialog.show() else customSaveDialog.dismiss()
        })

        // Any code other than CAN_ADD_CARD opens the security check sheet with the view model's
        // limits, and the card flow is not opened.
        viewModel.checkSecurityResponse.observe(viewLifecycleOwner, Observer {
            if(it != ResponseCode.CAN_ADD_CARD.value){
                addPaymentInteraction?.showBottomSecurityCheck(it, viewModel.maxPaymentTypes, viewModel.maxVelocityNumber, viewModel.maxAddVelocityTimeframe)
                return@Observer
            }
            // Only the Credit, Loyalty and Checking types lead to a flow, and Credit opens the
            // debit card flow; any other value does nothing.
            when(viewModel.usedPaymentCardType){
                PaymentCardType.Credit -> addPaymentInteraction?.openAddDebitCardFlow()
                PaymentCardType.Loyalty -> addPaymentInteraction?.openExxonCardWebView()
                PaymentCardType.Checking -> addPaymentInteraction?.openAddCheckingCardFlow()
                else -> return@Observer
            }
        })

        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            addPaymentInteraction?.showOnBoardingAlertError(it)
        })

        viewModel.refreshPaymentScreen.observe(viewLifecycleOwner, Observer {
            // The saving dialog is closed and the screen popped only after the saved icon
            // finishes.
            customSaveDialog.showSavedIcon{
                customSaveDialog.dismiss()
                baseActivity.onBackPressed()
            }
        })

        viewModel.showMasterPassCheckoutButton.observe(viewLifecycleOwner, Observer {
            // Null values are ignored, and each non-null view is added to the placeholder frame.
            it?.let {button->
                //Add checkout to view structure
                requireView().findViewById<FrameLayout>(R.id.masterPassPlaceHolder).addView(button)
            }
        })

        mainViewModel.masterPassCheckoutCompleted.observe(viewLifecycleOwner, Observer {
            // The bottom sheet shows the agreement message with cancel and agree buttons.
            val dialog = DefaultBottomSheetFragment.newInstance(
                message = getString(R.string.master_pass_dialog_message),
                negativeText = getString(R.string.cancel),
                positiveText = getString(R.string.agree)
            )
            dialog.show(parentFragmentManager, TAG_MASTER_PASS_DIALOG)
            // The action is set after show, and it passes the completion value from this event to
            // onBoardMasterPass.
            dialog.setPrimaryButtonAction {
                viewModel.onBoardMasterPass(it)
            }
        })
    }

    fun setAddPaymentMethodInteraction(callback: IAddPaymentInteraction){
        this.addPaymentInteraction = callback
    }

    override fun onDestroy() {
        // Cleared before super so the fragment no longer holds a reference to its host.
        addPaymentInteraction = null
        super.onDestroy()
    }

    /**
     * The base class receives the same layout that onCreateView inflates.
     */
    override fun getViewId(): Int {
        return R.layout.add_payment_method_fragment
    }
}
