/*
 * Collects the name, birth date and zip code needed to link an AARP membership, through a
 * data-bound layout backed by this fragment's own AARPUnknownNumberViewModel. The mode flags
 * stored by newInstance are read in onCreate, then applied to the binding and view model in
 * onCreateView. onViewCreated sends field focus changes to the local view model and relays its
 * loading, success and error events to the activity-scoped AARPViewModel, which owns those shared
 * screens. The birth date field opens a date picker, and the chosen date is written back into the
 * field as text.
 */
package com.aldedex.speedpassplus.ui.aarp.unknownnumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.base.EventObserver
import com.aldedex.speedpassplus.databinding.FragmentAarpUnknownNumberBinding
import com.aldedex.speedpassplus.ui.aarp.AARPViewModel
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.widget.DatePickerFragment
import kotlinx.android.synthetic.main.fragment_aarp_unknown_number.*
import javax.inject.Inject

class AARPUnknownNumberFragment : BaseFragment() {
    private var isInfoMode: Boolean = false
    private lateinit var viewModel: AARPUnknownNumberViewModel
    private var isAccountFLow: Boolean = false
    /**
     * shared view model of main page
     */
    private val mainViewModel: AARPViewModel by activityViewModels { viewModelFactory }
    /**
     * The label depends on the mode, so the skip bottom sheet reports "Link AARP PI data not
     * matched" in info mode and "Link AARP PI data" otherwise.
     */
    private val mixPanelProperty: String
        get() = if (isInfoMode) "Link AARP PI data not matched" else "Link AARP PI data"

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        // When the fragment was created without arguments, both flags fall back to false.
        isInfoMode = arguments?.getBoolean(ARG_DISPLAY_INFO,false) ?: false
        isAccountFLow = arguments?.getBoolean(ARG_IS_ACCOUNT_FLOW,false) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, and this assignment must run before
        // onViewCreated, which reads the lateinit field.
        viewModel = ViewModelProvider(this, viewModelFactory)[AARPUnknownNumberViewModel::class.java]
        val binding = DataBindingUtil.inflate<FragmentAarpUnknownNumberBinding>(
            inflater,
            R.layout.fragment_aarp_unknown_number,
            container,
            false
        )
        // The account flow both asks the view model to refresh loyalty cards and hides the skip
        // button.
        viewModel.refreshLoyaltyCards = isAccountFLow
        binding.isInfoMode = isInfoMode
        binding.showSkipButton = !isAccountFLow
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbarTitle.text = getString(R.string.link_aarp_membership)

        /**
         * set focus change listeners that report the focus state
         * of each input field to the view model
         */

        firstName.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            viewModel.onFirstNameFocus(hasFocus)
        }

        lastName.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            viewModel.onLastNameFocus(hasFocus)
        }
        // The picker opens on gaining focus, and the click listener below covers taps made while
        // the field already has focus.
        birthDate.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            viewModel.onBirthDateFocus(hasFocus)
            if (hasFocus) showDatePickerDialog()
        }
        birthDate.setOnClickListener {
            showDatePickerDialog()
        }
        zipCode.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            viewModel.onZipCodeFocus(hasFocus)
        }
        /**
         * if not in info mode call @fetchUserData method to fill edit texts
         */
        if (!isInfoMode) viewModel.fetchUserData()


        // These observers are bound to viewLifecycleOwner, so they stop delivering once the view
        // is destroyed.
        viewModel.showLoading.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.setLoading(it)
        })

        viewModel.onLinkSuccessfullyDone.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.openLinkingSuccessScreen()
        })

        viewModel.showErrorMessage.observe(viewLifecycleOwner, EventObserver {
            mainViewModel.showErrorBottomSheet(it)
        })

        skipStepButton.setOnClickListener {
            mainViewModel.showSkipBottomSheet(mixPanelProperty)
        }
    }

    private fun showDatePickerDialog() {
        // The picker is seeded with the field's current text, so an earlier choice can be
        // reopened.
        val date = DatePickerFragment.newInstance(birthDate.text.toString())
        date.show(childFragmentManager, TAG_DATE_PICKER_DIALOG)
        // Month and day are zero-padded, so month 3 and day 7 become "03" and "07" before going
        // into the birthdate_format resource with the year; the qualified reference is needed
        // because the local birthDate string shadows the view.
        date.setOnDateSelected { year, month, day ->
            val birthDate = String.format(
                getString(R.string.birthdate_format),
                String.format("%02d", month),
                String.format("%02d", day),
                year
            )
            this@AARPUnknownNumberFragment.birthDate.setText(birthDate)
        }
    }

    override fun getViewId(): Int {
        return R.layout.fragment_aarp_unknown_number
    }

    companion object {
        const val TAG_DATE_PICKER_DIALOG = "TAG.DATE_PICKER"
        const val ARG_DISPLAY_INFO = "ARG.DISPLAY_INFO"
        const val ARG_IS_ACCOUNT_FLOW = "ARG.IS_ACCOUNT_FLOW"
        /**
         * The flags go into the arguments bundle, which is restored when the system recreates the
         * fragment, unlike constructor parameters.
         */
        fun newInstance(isDisplayInfoMode: Boolean,isAccountFLow:Boolean) = AARPUnknownNumberFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_DISPLAY_INFO, isDisplayInfoMode)
                putBoolean(ARG_IS_ACCOUNT_FLOW, isAccountFLow)
            }
        }
    }
}
