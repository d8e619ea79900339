/*
 * Runs the credit card entry form of the payment method modal. onCreateView sets up the fields,
 * input limits and format watchers, and subscribes to the view model's error, response, limit,
 * field-error and card-name events. Closing the form either returns to the payment methods screen
 * or opens the card scanner. Given a typed number, updateCardIcon reads its leading digits to
 * choose a brand icon and name, writes the name to the view model only when it changes, and sets
 * the security code length to match. viewModelFactory must be set in onCreate before either view
 * model is read.
 */
package com.aldedex.speedpassplus.ui.payment_method.sign_up_modal

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.FragmentAddCreditCardModalBinding
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity
import com.aldedex.speedpassplus.ui.payment_method.add_credit_card.AddCreditCardFragment
import com.aldedex.speedpassplus.widget.CardNumberFormatWatcher
import com.aldedex.speedpassplus.widget.ZipCodeFormatWatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import observers.FieldErrorObserver

import addcard.AddCreditCardModalViewModel
import addcard.PendingEventHandler

import errors.ErrorObserver

import listeners.ProvinceDropdownTouchListener
import listeners.ProvinceItemClickListener

import responses.ResponseObserver

import extensions.setDropdownStyle

import scanner.CameraScanner

import base.BaseFragment
import base.CardErrorObserver
import base.ConsumableEvent
import base.EventObserver
import base.LimitErrorObserver

import cardmodal.CameraPermissionCallback
import cardmodal.CameraPermissionContract
import cardmodal.CameraPermissionResultCallback
import cardmodal.CardNameObserver
import cardmodal.CardNumberTextWatcher
import cardmodal.OpenSettingsClickListener

import di.ActivityComponentHolder

import factory.ViewModelFactory

import directdebit.DirectDebitViewModel

class AddCreditCardModalFragment : BaseFragment(), PendingEventHandler {
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Posts pendingEvent at most once each time shouldEmitEvent is raised: the flag is cleared
     * right after posting, so a repeat call does nothing until the view model sets it again.
     */
    override fun emitPendingEvent() {
        if (viewModel.shouldEmitEvent) {
            viewModel.pendingEvent.value = ConsumableEvent(Unit)
            viewModel.shouldEmitEvent = false
        }
    }

    /**
     * The factory is fetched here because both viewModel in onCreateView and the lazily created
     * cardViewModel read it; reading either before this point would hit an uninitialized lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (getActivityComponent() as ActivityComponentHolder.ActivityComponent).viewModelFactory().also {
            viewModelFactory = it
        }
    }

    /**
     * Scoped to the host activity, so it outlives this fragment and is shared with anything else
     * that asks the same activity for it.
     */
    private val cardViewModel: DirectDebitViewModel by activityViewModels { viewModelFactory }
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>

    /**
     * Posted from onCreateView and removed in onStop, so it never runs after the fragment has
     * stopped.
     */
    private val delayedRunnable = Runnable { binding.cardNumberInput.requestFocus() }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment, unlike cardViewModel.
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(AddCreditCardModalViewModel::class.java)
        binding = FragmentAddCreditCardModalBinding.inflate(
            inflater, container, false
        )

        binding.viewModel = viewModel
        viewModel.setInitialized(true)
        // registerForActivityResult has to be called before the fragment reaches the started
        // state, and onCreateView satisfies that.
        cameraPermissionLauncher = registerForActivityResult(
            CameraPermissionContract(this),
            CameraPermissionResultCallback(this)
        )
        (activity as PaymentMethodModalActivity).setCloseButtonVisible(true)
        // Focus moves to the card number field 30 ms after the view is built, not at once.
        binding.cardNumberInput.postDelayed(delayedRunnable, 30)
        // The default limit is three digits; updateCardIcon raises it to four for AMEX and lowers
        // it again for any other brand.
        binding.securityCodeInput.filters = arrayOf(InputFilter.LengthFilter(3))
        // The ZIP code field accepts at most 5 characters.
        binding.zipCodeInput.filters = arrayOf(InputFilter.LengthFilter(5))
        binding.zipCodeInput.addTextChangedListener(ZipCodeFormatWatcher(binding.zipCodeInput))
        val stateOptions: Array<String> =
            resources.getStringArray(R.array.dropdown_province_values)
        val stateAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            stateOptions
        )
        binding.stateDropdown.setAdapter(stateAdapter)
        binding.stateDropdown.setOnTouchListener(
            ProvinceDropdownTouchListener(this, 1)
        )
        binding.stateDropdown.setOnItemClickListener(
            ProvinceItemClickListener(this, 1)
        )

        // Two watchers are attached to the same field, and each one runs on every edit in the
        // order it was added.
        binding.cardNumberInput.addTextChangedListener(
            CardNumberTextWatcher(
                this,
                binding.cardNumberInput
            )
        )
        binding.cardNumberInput.addTextChangedListener(CardNumberFormatWatcher(this))

        // One scanner instance is shared by the error observer and the response observer below.
        val scanBarcode =
            CameraScanner(requireActivity(), permissionCallback = CameraPermissionCallback(this))

        viewModel.errorEvent.observe(viewLifecycleOwner, ErrorObserver(scanBarcode, 4))
        cardViewModel.errorEvent.observe(viewLifecycleOwner, CardErrorObserver(this, 22))

        viewModel.responseEvent.observe(viewLifecycleOwner, ResponseObserver(scanBarcode, this, 1))
        viewModel.limitErrorEvent.observe(viewLifecycleOwner, LimitErrorObserver(this, 22))
        viewModel.fieldErrorEvent.observe(viewLifecycleOwner, FieldErrorObserver(this, 20))
        binding.closeButton.setOnClickListener {
            handleBack()
        }
        viewModel.cardNameUpdates.observe(
            viewLifecycleOwner,
            EventObserver(CardNameObserver(this))
        )
        // Only the state field is styled with true, which matches it being the one dropdown in the
        // form.
        setDropdownStyle(binding.cardNumberTextInputLayout, false)
        setDropdownStyle(binding.expiryDateTextInputLayout, false)
        setDropdownStyle(binding.cvvTextInputLayout, false)
        setDropdownStyle(binding.cityTextInputLayout, false)
        setDropdownStyle(binding.stateTextInputLayout, true)
        setDropdownStyle(binding.zipCodeTextInputLayout, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        binding.cardNumberInput.removeCallbacks(delayedRunnable)
    }


    /**
     * If showCardScanner is false, the host returns to payment methods; otherwise its nav
     * controller opens the scanner fragment with no arguments. The host must be a
     * PaymentMethodModalActivity, or the cast throws.
     */
    private fun handleBack() {
        if (!viewModel.showCardScanner) {
            (requireActivity() as PaymentMethodModalActivity).returnToPaymentMethods()
        } else
            (requireActivity() as PaymentMethodModalActivity).findNavController(R.id.nav_host_fragment_content_payment_method_modal)
                .navigate(
                    R.id.action_Add_Credit_Card_Modal_to_CreditCardScannerFragment,
                    null
                )
    }

    /**
     * Remembers the last brand name written to cardNameState, so repeated edits that keep the same
     * prefix do not post it again.
     */
    private var currentCardName = ""

    // Picks the card brand icon and name from the leading digits of the number
    fun updateCardIcon(newText: String) {
        // With fewer than four characters the result is always Other, and the four-character
        // minimum also keeps every substring call below in range. Prefixes are then tested in this
        // order: 4 is Visa, 51–55 is Mastercard, 34 or 37 is AMEX, 6011 or 65 is Discover, 7302 or
        // 7187 is PLCC, and anything else is Other. For example, "3782" fails the Visa and
        // Mastercard tests, matches 37, and becomes AMEX.
        if (newText.length >= 4) {
            if (arrayOf(
                    "4"
                ).contains(newText.substring(0, 1))
            ) {
                binding.cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_payment_visa,
                    0,
                    0,
                    0
                )
                if (currentCardName != AddCreditCardFragment.CardType.Visa.cardName) {
                    viewModel.cardNameState().value =
                        AddCreditCardFragment.CardType.Visa.cardName
                    currentCardName = AddCreditCardFragment.CardType.Visa.cardName
                }
            } else if (arrayOf("51", "52", "53", "54", "55").contains(newText.substring(0, 2))) {
                binding.cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_payment_mastercard,
                    0,
                    0,
                    0
                )
                if (currentCardName != AddCreditCardFragment.CardType.Mastercard.cardName) {
                    viewModel.cardNameState().value =
                        AddCreditCardFragment.CardType.Mastercard.cardName
                    currentCardName = AddCreditCardFragment.CardType.Mastercard.cardName
                }
            } else if (arrayOf("34", "37").contains(newText.substring(0, 2))) {
                binding.cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_payment_amex, 0, 0, 0
                )
                if (currentCardName != AddCreditCardFragment.CardType.AMEX.cardName) {
                    viewModel.cardNameState().value =
                        AddCreditCardFragment.CardType.AMEX.cardName
                    currentCardName = AddCreditCardFragment.CardType.AMEX.cardName
                }
                binding.securityCodeInput.filters = arrayOf(InputFilter.LengthFilter(4))
            } else if (listOf("6011", "65").contains(newText.substring(0, 4)) ||
                listOf("6011", "65").contains(newText.substring(0, 2))
            ) {
                binding.cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_payment_discover, 0, 0, 0
                )
                if (currentCardName != AddCreditCardFragment.CardType.Discover.cardName) {
                    viewModel.cardNameState().value =
                        AddCreditCardFragment.CardType.Discover.cardName
                    currentCardName = AddCreditCardFragment.CardType.Discover.cardName
                }
            } else if (listOf("7302", "7187").contains(newText.substring(0, 4))) {
                binding.cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_payment_emsc,
                    0, 0, 0
                )
                if (currentCardName != AddCreditCardFragment.CardType.PLCC.cardName) {
                    viewModel.cardNameState().value =
                        AddCreditCardFragment.CardType.PLCC.cardName
                    currentCardName = AddCreditCardFragment.CardType.PLCC.cardName
                }
            } else {
                binding.cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.icon_payment_default,
                    0,
                    0,
                    0
                )
                if (currentCardName != AddCreditCardFragment.CardType.Other.cardName) {
                    viewModel.cardNameState().value =
                        AddCreditCardFragment.CardType.Other.cardName
                    currentCardName = AddCreditCardFragment.CardType.Other.cardName
                }
            }
        } else {
            binding.cardNumberInput.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.icon_payment_default,
                0,
                0,
                0
            )
            if (currentCardName != AddCreditCardFragment.CardType.Other.cardName) {
                viewModel.cardNameState().value =
                    AddCreditCardFragment.CardType.Other.cardName
                currentCardName = AddCreditCardFragment.CardType.Other.cardName
            }
        }
        // The length limit is decided from the name held in cardNameState, not from the branch
        // just taken. Once a number stops starting with 34 or 37, the limit drops back from four
        // to three.
        if (viewModel.cardNameState().value == AddCreditCardFragment.CardType.AMEX.cardName) {
            binding.securityCodeInput.filters = arrayOf(InputFilter.LengthFilter(4))
        } else {
            binding.securityCodeInput.filters = arrayOf(InputFilter.LengthFilter(3))
        }
    }

    /**
     * The dialog cannot be cancelled, so the user has to choose a button: Not now only dismisses
     * it, and Open settings is handled by OpenSettingsClickListener.
     */
    private fun showCameraPermissionDialog() {
        val dialogBuilder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.AlertDialogTheme
        )
            .setTitle(getString(R.string.camera_permission_alert_dialog_title))
            .setMessage(getString(R.string.camera_permission_alert_dialog_message))
            .setCancelable(false)
            .setNegativeButton(getString(R.string.not_now), null)
            .setPositiveButton(
                getString(R.string.open_settings),
                OpenSettingsClickListener(this)
            )
        dialogBuilder.show()
    }

    /**
     * Both are assigned in onCreateView, and being internal makes them visible across the module.
     */
    internal lateinit var binding: FragmentAddCreditCardModalBinding
    internal lateinit var viewModel: AddCreditCardModalViewModel

    companion object {
        const val INITIAL_STATE: Int = 0
    }
}
