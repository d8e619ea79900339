/*
 * Runs the add-card form inside the payment-method screen. The view model is bound to the layout,
 * and the fragment attaches input filters, text watchers and a state picker to the fields. It also
 * watches the view model's loading, saved and error signals. Card numbers come from typing or from
 * a camera scan that fills the bound card fields. A watcher that spots a PLCC number calls back
 * into this fragment, which then opens a bottom sheet in the host activity.
 */
package com.aldedex.speedpassplus.ui.payment_method.add_credit_card

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ListAdapter

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.analytics.MixPanelAnalytics
import com.aldedex.speedpassplus.databinding.AddCreditCardFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.payment_method.PaymentMethodActivity
import com.aldedex.speedpassplus.widget.ExpiryDateTextWatcher
import com.aldedex.speedpassplus.widget.PLCCNumberTextWatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText

import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

import java.util.concurrent.atomic.AtomicReference

import javax.inject.Inject

/**
 * The host must be a PaymentMethodActivity, because several methods cast getBaseActivity() to it
 * without checking.
 */
class AddCreditCardFragment : BaseFragment(), OnPLCCNumberDetected {

    /**
     * Each constant carries an upper-case cardName string, for example PLCC maps to "PLCC" and
     * Other to "OTHER".
     */
    enum class CardType(val cardName: String) {
        Visa("VISA"),
        Mastercard("MASTERCARD"),
        AMEX("AMEX"),
        Discover("DISCOVER"),
        PLCC("PLCC"),
        Other("OTHER")
    }


    @Inject
    lateinit var mixpanel: MixPanelAnalytics

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    internal lateinit var viewModel: AddCreditCardViewModel
    /**
     * This request code ties startScan's launch to the result check in onActivityResult.
     */
    val REQUEST_SCAN = 101

    override fun getViewId(): Int {
        return R.layout.add_credit_card_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresentationComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (getBaseActivity() as PaymentMethodActivity).showSecondaryToolbar(false)
        // The provider is keyed to this fragment, so the same view model survives configuration
        // changes while the fragment is retained.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddCreditCardViewModel::class.java)
        val viewDataBinding: ViewDataBinding =
            DataBindingUtil.inflate(inflater, getViewId(), container, false)
        val fragmentBinding = viewDataBinding as AddCreditCardFragmentBinding
        // The layout reads its fields through this binding, so the view model must be set before
        // the root view is returned.
        fragmentBinding.setViewModel(viewModel)
        return fragmentBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // init() runs before initView(), so the view model is set up before any observer or
        // listener is attached to it.
        viewModel.init()
        initView()
    }

    fun hideSoftKeyBoard() {
        val inputMethodManager =
            (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)!!
        // The keyboard is only asked to hide while an editor is taking input; the window token is
        // null when nothing has focus.
        if (inputMethodManager.isAcceptingText) {
            inputMethodManager.hideSoftInputFromWindow(
                activity?.currentFocus
                    ?.windowToken,
                0
            )
        }
    }

    private fun initView() {
        requireView().findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener {
            getBaseActivity().onBackPressed()
        }
        // The CVV is capped at 3 characters and the zip code below at 5; longer input is cut off.
        requireView().findViewById<TextInputEditText>(R.id.cvvEditText).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(3)
        )

        requireView().findViewById<TextInputEditText>(R.id.zipCodeEditText).filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(5)
        )

        // The watcher receives the same field it listens to, so it can rewrite that field's text
        // as the user types.
        requireView().findViewById<TextInputEditText>(R.id.expiryDateEditText).addTextChangedListener(
            ExpiryDateTextWatcher(
                requireView().findViewById<TextInputEditText>(R.id.expiryDateEditText)
            )
        )

        val dropDownValues: Array<String> =
            resources.getStringArray(R.array.dropdown_province_values)
        val states =
            ArrayAdapter(context!!, android.R.layout.simple_spinner_dropdown_item, dropDownValues)
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.stateEditText)
            .setAdapter(states)

        // Returning true consumes every touch, so the field never opens the keyboard or places a
        // cursor. Each touch hides the keyboard and shows the state list instead.
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.stateEditText).setOnTouchListener { _, _ ->
            hideSoftKeyBoard()
            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.stateEditText).showDropDown()
            return@setOnTouchListener true
        }

        // Only picking an entry from the list notifies the view model; the field cannot take typed
        // text because touches are consumed.
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.stateEditText).onItemClickListener =
            object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    index: Int,
                    id: Long
                ) {
                    viewModel.onStateCodeChanged()
                }
            }

        // Two watchers are added to the card number field: the formatting watcher first, then the
        // PLCC detector. Listeners are called in the order they were added.
        initCardNumberTextWatcherForCard()
        requireView().findViewById<TextInputEditText>(R.id.cardNumberEditText)
            .addTextChangedListener(PLCCNumberTextWatcher(this))

        // One dialog is shared by both observers below; dismissing it through its action cancels
        // the running save job.
        val dialog = CustomLoadingDialog(
            activity!!, getString(R.string.saving),
            action = {
                viewModel.cancelJob()
            })

        // Observers are tied to the view lifecycle, so they are dropped when the view is destroyed
        // and added again when it is recreated.
        viewModel.showLoading.observe(
            viewLifecycleOwner,
            AddCreditCardFragmentLoadingObserver(
                dialog
            )
        )

        viewModel.navigateNextScreen.observe(
            viewLifecycleOwner,
            AddCreditCardFragmentCardSavedObserver(
                this,
                dialog
            )
        )

        // A failed save is reported to analytics as unsuccessful before the error alert is shown.
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer { error ->
            mixpanel.trackPaymentMethodAddedResponse(success = false)
            (getBaseActivity() as PaymentMethodActivity).showOnBoardingAlertError(error)
        })

        requireView().findViewById<ImageButton>(R.id.iconCamera).setOnClickListener {
            onStartScanClicked()
        }
    }

    private fun initCardNumberTextWatcherForCard() {
        // Shared with the watcher, which keeps the current card number text in it
        val current = AtomicReference<String?>("")
        requireView().findViewById<TextInputEditText>(R.id.cardNumberEditText)
            .addTextChangedListener(
                AddCreditCardFragmentCardNumberTextWatcher(
                    this,
                    current, requireView().findViewById<TextInputEditText>(R.id.cardNumberEditText)
                )
            )
    }

    fun onStartScanClicked() {
        // The scan only starts when the permission callback reports a grant; a denial does
        // nothing.
        checkPermission(Manifest.permission.CAMERA) { if (it) startScan() }
    }

    private fun startScan() {
        // The extras ask for English, no returned card image and a hidden logo, and they skip the
        // confirmation and manual-entry screens, so a scanned number comes straight back.
        val scanIntent = Intent(getBaseActivity() as PaymentMethodActivity, CardIOActivity::class.java)
            .putExtra(CardIOActivity.EXTRA_LANGUAGE_OR_LOCALE, "en")
            .putExtra(CardIOActivity.EXTRA_RETURN_CARD_IMAGE, false)
            .putExtra("io.card.payment.intentSenderIsPayPal", false)
            .putExtra(CardIOActivity.EXTRA_HIDE_CARDIO_LOGO, true)
            .putExtra(CardIOActivity.EXTRA_SUPPRESS_CONFIRMATION, true)
            .putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true)
        startActivityForResult(scanIntent, REQUEST_SCAN)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only scan results carrying an intent are handled, and the number is written only when
        // the scan returned one.
        if (requestCode == REQUEST_SCAN && intent != null) {
            if (intent.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                val scanResult =
                    intent.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)
                if (scanResult?.cardNumber != null) {
                    viewModel.cardFields.cardNumber = scanResult.cardNumber
                    // notifyChange pushes the new number to the bound views before the field is
                    // marked valid.
                    viewModel.cardFields.notifyChange()
                    viewModel.cardFields.isCardNumberValid(true)
                }
            }
        }
    }

    /**
     * Called by the PLCC number watcher; it hands control to the host activity's bottom sheet.
     */
    override fun onPLCCNumberDetected() {
        (getBaseActivity() as PaymentMethodActivity).openExxonCardBottomSheet()
    }

    companion object {
        fun newInstance(): AddCreditCardFragment {
            return AddCreditCardFragment()
        }
    }
}
