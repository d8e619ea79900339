/*
 * Builds a card-entry form screen and connects it to two view models. onCreate gets the view-model
 * factory and an activity-scoped view model shared with the host. onCreateView then creates the
 * form's own view model, binds the layout, attaches listeners and LiveData observers, and prefills
 * the card fields from the shared model. onCreate must run first, because onCreateView uses the
 * factory it sets. After prefilling, the shared model's clear-field values are reset to null.
 */
package com.aldedex.speedpassplus.ui.payment_method.addexxoncard.exxonform

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.FragmentExxonCardFormBinding
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity
import com.aldedex.speedpassplus.ui.payment_method.addexxoncard.model.EmCreditCardFields
import com.aldedex.speedpassplus.ui.payment_method.sign_up_modal.PaymentMethodModalActivity
import com.aldedex.speedpassplus.widget.TextFieldWatcher

import e8.CardLogoState

import i7.ObserverHandler2

import k7.BillingAddressState

import k9.DirectDebitViewModel

import l9.PaymentMethodState

import m9.ExxonCardFormViewModel

import n9.CardNumberTextWatcher
import n9.ProvinceDropdownTouchListener
import n9.ProvinceItemClickListener

import p7.FormFieldErrors
import p7.FormFieldState
import p7.FormValidationState

import p9.PaymentMethodCallback

import r7.ObserverHandler1

import m8.ObserverHandler3

import ra.LayoutUtils

import s8.SavingDialog

import v7.CardExpirationState
import v7.CardSecurityState

import w4.BaseFragment
import w4.ObserverHandler4
import w4.ObserverHandler5

import x6.ActivityComponentHolder

import x7.ViewModelFactory

class ExxonCardFormFragment : BaseFragment() {

    /**
     * Set only when an activity is attached during onCreateView, but read by the save click when
     * opened from the account section, so it must be initialised before that click.
     */
    private lateinit var paymentActivity: PaymentMethodCallback
    /**
     * Comes from the fragment arguments and stays false when there are no arguments or the key is
     * absent. It decides whether the host's close button is shown and whether save notifies the
     * host first.
     */
    private var openedFromAccountSection: Boolean = false
    private lateinit var binding: FragmentExxonCardFormBinding
    private lateinit var viewModelFactory: ViewModelFactory
    lateinit var viewModel: ExxonCardFormViewModel
    /**
     * Scoped to the activity, so the host and other fragments in that activity share this
     * instance; it holds the card values used for prefilling.
     */
    private lateinit var mainViewModel: DirectDebitViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the component is of another type; the factory has
        // to be ready here because onCreateView needs it.
        val component = getComponent() as ActivityComponentHolder.ActivityComponent
        viewModelFactory = component.getViewModelFactory()
        // If the fragment is not attached to an activity here, creation fails with "Invalid
        // Activity".
        mainViewModel =
            activity?.let { ViewModelProvider(it, viewModelFactory).get(DirectDebitViewModel::class.java) }
                ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, so each fragment keeps its own instance, and that instance
        // survives configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ExxonCardFormViewModel::class.java)

        // Set Up View Model
        binding = FragmentExxonCardFormBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update with the fragment's lifecycle.
        binding.lifecycleOwner = this

        // True for any host other than PaymentMethodActivity, including when the activity is null.
        viewModel.isModal = !(activity is PaymentMethodActivity)

        if (activity != null) {
            paymentActivity = (requireActivity() as PaymentMethodCallback)
        }

        openedFromAccountSection = arguments?.getBoolean("opened from account section") ?: false

        val nameTextWatcher: CardNumberTextWatcher =
            CardNumberTextWatcher(this, binding.nameEditText)
        binding.nameEditText.addTextChangedListener(nameTextWatcher)

        // Both the visible text and the stored card number are cleared. This keeps the field and
        // the model in step.
        binding.clearCardNumberButton.setOnClickListener {
            binding.nameEditText.setText("")
            viewModel.cardFields.cardNumber = ""
        }

        // The host is notified before the save starts, whatever the save result turns out to be.
        binding.saveButton.setOnClickListener {
            if (openedFromAccountSection) {
                paymentActivity.onSectionComplete()
            }
            viewModel.saveExxonCard()
        }

        binding.phoneEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        binding.expiryEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(3))
        binding.cityEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))

        // Listen for text changes in the EditText
        val emailTextWatcher = TextFieldWatcher(binding.emailEditText)
        binding.emailEditText.addTextChangedListener(emailTextWatcher)

        // Outside the account section the host must be a PaymentMethodModalActivity, or the cast
        // throws.
        if (!openedFromAccountSection) {
            (getHostActivity() as PaymentMethodModalActivity).setCloseButtonVisible(true)
        }

        //region Setup Province Dropdown
        val items = resources.getStringArray(R.array.dropdown_province_values)
        val provinceAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, items)
        binding.stateDropdown.setAdapter(provinceAdapter)
        binding.stateDropdown.setOnTouchListener(ProvinceDropdownTouchListener(this, 0))
        binding.stateDropdown.onItemClickListener = ProvinceItemClickListener(this, 0)
        //endregion

        //region ViewModel Observations
        viewModel.formState.observe(viewLifecycleOwner, ObserverHandler1(this, 14))

        viewModel.navigationEvent.observe(viewLifecycleOwner, ObserverHandler4(this, 18))

        // A new dialog is built each time the view is created, and the savingState observer drives
        // it.
        val savingDialog = SavingDialog(requireActivity(), getString(R.string.saving))
        viewModel.savingState.observe(viewLifecycleOwner, ObserverHandler3(savingDialog, 1))

        viewModel.errorEvent.observe(viewLifecycleOwner, ObserverHandler5(this, 18))

        viewModel.saveResult.observe(viewLifecycleOwner, ObserverHandler2(this, 16))
        //endregion

        //region Layout Setup
        LayoutUtils.configure(
            layout = binding.cardNumberTextInputLayout,
            isGridType = false
        )
        LayoutUtils.configure(
            layout = binding.nameOnCardInputLayout,
            isGridType = false
        )
        LayoutUtils.configure(
            layout = binding.expiryDateTextInputLayout,
            isGridType = false
        )
        LayoutUtils.configure(
            layout = binding.cvcTextInputLayout,
            isGridType = false
        )
        LayoutUtils.configure(
            layout = binding.cardNo,
            isGridType = false
        )
        LayoutUtils.configure(
            layout = binding.billingAddressInputLayout,
            isGridType = false
        )
        LayoutUtils.configure(
            layout = binding.cityTextInputLayout,
            isGridType = false
        )
        // Only the state layout is configured with the grid type.
        LayoutUtils.configure(
            layout = binding.stateTextInputLayout,
            isGridType = true
        )
        LayoutUtils.configure(
            layout = binding.zipCodeTextInputLayout,
            isGridType = false
        )
        //endregion

        val emCard = mainViewModel.exxonCardFields.value
        val ccCard = mainViewModel.creditCardFields.value

        // Only non-empty values are copied, so existing field values stay in place for missing
        // ones. The expiry date is validated only when it is present.
        if (emCard != null) {
            val fields = viewModel.cardFields
            if (!emCard.cardNumber.isNullOrEmpty()) {
                fields.cardNumber = emCard.cardNumber
            }
            if (!emCard.nameOnCard.isNullOrEmpty()) {
                fields.nameOnCard = emCard.nameOnCard
            }
            if (!emCard.expiryDate.isNullOrEmpty()) {
                fields.expiryDate = emCard.expiryDate
            }
            if (!emCard.expiryDate.isNullOrEmpty()) {
                EmCreditCardFields.validateExpiryDate(viewModel.cardFields)
            }
        }

        // This replaces the whole cardFields object. If both sources are non-null, the credit-card
        // values overwrite anything copied from the first source just above.
        if (ccCard != null) {
            val fields = ccCard.toEmCreditCardFields()
            viewModel.cardFields = fields

            if (!fields.cardNumber.isNullOrEmpty()) {
                EmCreditCardFields.validateCardNumber(fields)
            }

            if (!fields.expiryDate.isNullOrEmpty()) {
                EmCreditCardFields.validateExpiryDate(fields)
            }
        }

        // These state objects are created after prefilling, and each one is built around the form
        // view model.
        viewModel.formFieldState = FormFieldState(viewModel, 4)
        viewModel.formValidationState = FormValidationState(viewModel, 2)
        viewModel.formFieldErrors = FormFieldErrors(viewModel, 1)
        viewModel.paymentMethodState = PaymentMethodState(viewModel, 1)
        viewModel.cardSecurityState = CardSecurityState(viewModel, 3)
        viewModel.cardExpirationState = CardExpirationState(viewModel, 3)
        viewModel.cardLogoState = CardLogoState(viewModel, 2)
        viewModel.billingAddressState = BillingAddressState(viewModel, 3)

        // Both shared values are reset on the main thread after prefilling, so any observers of
        // them receive null.
        mainViewModel.clearExxonFields.value = null
        mainViewModel.clearCreditCardFields.value = null

        return binding.root
    }

    /**
     * Adds nothing beyond the base class's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Empty companion object with no members.
     */
    companion object
}
