/*
 * Edits one field group of a payment card: either its billing address or its expiry date,
 * depending on a screen type passed in. newInstance puts the screen type and the card into the
 * arguments. onCreate injects dependencies and reads both back. onCreateView creates the view
 * model and binds it to the layout, which must happen before onActivityCreated calls initViews.
 * initViews hides the address section on the expiry screen and hands the card to the view model.
 * It then wires the expiry formatter and the state dropdown, and observes the loading, completion
 * and error LiveData.
 */
package com.aldedex.speedpassplus.ui.account.edit_payment_method.update_payment_screen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.PaymentCard
import com.aldedex.speedpassplus.databinding.FragmentUpdatePaymentScreenBinding
import com.aldedex.speedpassplus.ui.account.edit_payment_method.EditPaymentActivity
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.util.setVisible
import com.aldedex.speedpassplus.widget.ExpiryDateTextWatcher
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class UpdatePaymentScreenFragment : BaseFragment() {
    lateinit var viewModel: UpdatePaymentScreenViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Falls back to an empty string when the argument is missing, which makes getToolbarTitle
     * return null.
     */
    lateinit var screenType: String
    /**
     * Required: onCreate throws if the "CARD" argument is absent, so build this fragment through
     * newInstance.
     */
    lateinit var card: PaymentCard

    companion object {
        /**
         * If no screen type is given, the address screen is used; the "CARD" key must match the
         * one read in onCreate.
         */
        fun newInstance(
            screenType: String = UPDATE_ADDRESS_SCREEN,
            card: PaymentCard
        ): UpdatePaymentScreenFragment {
            return UpdatePaymentScreenFragment().apply {
                arguments = Bundle().apply {
                    putString(UPDATE_PAYMENT_SCREEN_TYPE, screenType)
                    putParcelable("CARD", card)
                }
            }
        }
    }

    override fun getViewId(): Int = R.layout.fragment_update_payment_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresentationComponent().inject(this)
        card = arguments!!.getParcelable("CARD")!!
        screenType = arguments!!.getString(UPDATE_PAYMENT_SCREEN_TYPE) ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment; initViews relies on it already being set here.
        viewModel = ViewModelProvider(this, viewModelFactory)[UpdatePaymentScreenViewModel::class.java]
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.fragment_update_payment_screen, container, false
        ) as FragmentUpdatePaymentScreenBinding
        binding.viewModel = viewModel
        return binding.root
    }

    override fun getToolbarTitle(): String? {
        // Only the two known screen types get a title; any other value, including "", gives null.
        return when (screenType) {
            UPDATE_ADDRESS_SCREEN -> getString(R.string.update_payment_address)
            UPDATE_EXPIRY_DATE_SCREEN -> getString(R.string.update_payment_expiration_date)
            else -> null
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    fun initViews() {
        // On the expiry screen the whole address container is hidden, so only the expiry input
        // stays visible.
        if (arguments!!.getString(UPDATE_PAYMENT_SCREEN_TYPE) == UPDATE_EXPIRY_DATE_SCREEN) {
            val addressContainer = view!!.findViewById<ConstraintLayout>(R.id.addressContainer)
            addressContainer.setVisible(false)
        }
        // Needs card and screenType, which onCreate has already filled in.
        viewModel.init(card, screenType)
        val etExpiryDate: TextInputEditText = view!!.findViewById(R.id.expiryDateEditText)
        val textInputEditText = view!!.findViewById<TextInputEditText>(R.id.expiryDateEditText)
        // Both lookups return the same view, so the watcher formats text typed into that field.
        etExpiryDate.addTextChangedListener(ExpiryDateTextWatcher(textInputEditText))

        val stateCodes = resources.getStringArray(R.array.dropdown_province_values)
        val adapter: ArrayAdapter<String> =
            ArrayAdapter(
                context!!,
                android.R.layout.simple_spinner_dropdown_item,
                stateCodes
            )
        view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.stateEditText).setAdapter(adapter)
        // Returning true consumes the touch, so the keyboard is closed and the province list opens
        // instead of accepting typed text.
        view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.stateEditText)
            .setOnTouchListener { _, _ ->
                hideSoftKeyBoard()
                view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.stateEditText)
                    .showDropDown()
                true
            }

        // Picking a province only notifies the view model; the selected value is not passed along.
        view!!.findViewById<AppCompatAutoCompleteTextView>(R.id.stateEditText)
            .setOnItemClickListener { _, _, _, _ ->
                viewModel.onStateCodeChanged()
            }

        /* progress dialog shown while saving; cancelling it cancels the save job */
        val dialog =
            CustomLoadingDialog(
                activity!!,
                getString(R.string.saving)
            ) {
                viewModel.cancelJob()
            }
        // true shows the saving dialog and false dismisses it; the same dialog instance is reused
        // by the completion observer.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it)
                dialog.show()
            else
                dialog.dismiss()
        })

        viewModel.navigateNextScreen.observe(viewLifecycleOwner, Observer {
            dialog.setText(getString(R.string.saved))
            dialog.showSavedIcon()

            // Waits about one second on a background thread so the "saved" icon stays visible,
            // then posts the back navigation to the UI thread.
            object : Thread() {
                override fun run() {
                    try {
                        sleep(1000)
                    } catch (e: InterruptedException) {
                        /* interrupted: go back right away */
                        val editPaymentActivity: EditPaymentActivity =
                            getBaseActivity() as EditPaymentActivity
                        (editPaymentActivity).runOnUiThread { editPaymentActivity.onBackPressed() }
                    } finally {
                        /* after the pause, close the dialog and go back */
                        dialog.dismiss()
                        // Set just before the back press, presumably so the host can tell a
                        // finished save apart from a user cancel.
                        viewModel.isSuccessBack = true
                        val editPaymentActivity: EditPaymentActivity =
                            getBaseActivity() as EditPaymentActivity
                        (editPaymentActivity).runOnUiThread { editPaymentActivity.onBackPressed() }
                    }
                }
            }.start()
        })

        // Errors are shown by the host; the cast assumes this fragment sits inside
        // EditPaymentActivity.
        viewModel.errorResponse.observe(viewLifecycleOwner, Observer {
            val editPaymentActivity: EditPaymentActivity =
                getBaseActivity() as EditPaymentActivity
            editPaymentActivity.showOnBoardingAlertError(it)
        })
    }

    fun hideSoftKeyBoard() {
        val imm: InputMethodManager =
            activity!!.getSystemService(Context.INPUT_METHOD_SERVICE)!! as InputMethodManager
        // Hides the keyboard only when an input method is currently accepting text.
        if (imm.isAcceptingText) {
            imm.hideSoftInputFromWindow(
                activity?.currentFocus?.windowToken,
                0
            )
        }
    }
}
