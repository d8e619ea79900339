/*
 * Hosts the screen where a user links an existing rewards card by typing a card or phone number.
 * The fragment gets its view model from an injected factory, binds it to the data-bound layout,
 * and turns the view model's LiveData events into loading-dialog changes, hidden AARP views, or
 * calls on the host AddEMRCardActivity, which shows the matching bottom sheet or error. Call order
 * matters: injection in onCreate comes before onCreateView builds the view model, and
 * onViewCreated sets the FROM_ACCOUNT flag before calling init. The fragment casts its host to
 * AddEMRCardActivity when it creates the view and in most observers, so it only works inside that
 * activity.
 */
package com.aldedex.speedpassplus.ui.emr.add_existing_card

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.base.SingleLiveEvent
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.databinding.AddEmrcardFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.widget.CardAndPhoneNumberTextWatcher
import com.google.android.material.textfield.TextInputEditText

import javax.inject.Inject

class AddEMRCardFragment: BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var viewModel: AddEMRCardViewModel

    override fun getToolbarTitle(): String = getString(R.string.add_card)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run here, before onCreateView reads viewModelFactory, because reading the lateinit
        // earlier would throw.
        getPresentationComponent().inject(this)
    }

    override fun onStart() {
        // onCreateView has already set viewModel by the time this runs, so the lateinit is safe to
        // read; the card field is set up again each time the fragment starts.
        viewModel.initEMRCardField()
        super.onStart()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (getBaseActivity() as AddEMRCardActivity).showSecondaryToolbar(true)
        // The view model is scoped to the fragment, so it outlives view recreation and
        // configuration changes while the binding is rebuilt.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddEMRCardViewModel::class.java)
        val binding = DataBindingUtil.inflate<AddEmrcardFragmentBinding>(inflater, viewId, container, false)
        binding.viewModel = viewModel
        // Tying the binding to the view lifecycle stops LiveData updates once the view is
        // destroyed, even while the fragment sits in the back stack.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cardLayout = requireView().findViewById<ConstraintLayout>(R.id.parentLayout)
        val layoutTransition = LayoutTransition()
        // When a child appears or disappears, the other children jump to their new places instead
        // of sliding; only the child itself animates.
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_APPEARING)
        layoutTransition.disableTransitionType(LayoutTransition.CHANGE_DISAPPEARING)
        cardLayout.layoutTransition = layoutTransition

        // Missing arguments fall back to false, which is also what getBoolean returns for an
        // absent key; the flag is set before init() runs.
        viewModel.fromAccount = arguments?.getBoolean("FROM_ACCOUNT") ?: false
        viewModel.init()
        initView()
    }

    private fun initView() {
        // The watcher gets the same edit text it listens to, so it can act on that field directly.
        requireView().findViewById<TextInputEditText>(R.id.cardNumberEditText).addTextChangedListener(
                CardAndPhoneNumberTextWatcher(requireView().findViewById(R.id.cardNumberEditText)))

        // activity!! throws if the fragment is detached; a new dialog is created each time the
        // view is built, and each loading event shows or dismisses it.
        val progressDialog = CustomLoadingDialog(activity!!)
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it) progressDialog.show() else progressDialog.dismiss()
        })

        viewModel.showEmrDifferentEmail.observe(
                viewLifecycleOwner, Observer {
            (getBaseActivity() as AddEMRCardActivity).showEmrDifferentEmailBottomSheet(it)
        })

        viewModel.showEmrActive.observe(viewLifecycleOwner, Observer {
            (getBaseActivity() as AddEMRCardActivity).showEmrActive(it)
        })
        viewModel.showEmrAnonymous.observe(viewLifecycleOwner, Observer {
            (getBaseActivity() as AddEMRCardActivity).showEmrAnonymous(it)
        })
        viewModel.showEmrInactive.observe(viewLifecycleOwner, Observer {
            (getBaseActivity() as AddEMRCardActivity).showEmrInactive(it)
        })
        viewModel.showEmrCanceled.observe(viewLifecycleOwner, Observer {
            (getBaseActivity() as AddEMRCardActivity).showEmrCanceled(it)
        })
        viewModel.showEmrRemoved.observe(viewLifecycleOwner, Observer {
            (getBaseActivity() as AddEMRCardActivity).showEmrRemoved(it)
        })
        // The event's value is ignored, so any emission shows the generic error.
        viewModel.showEmrGenericError.observe(viewLifecycleOwner, Observer {
            (getBaseActivity() as AddEMRCardActivity).showEmrGenericError()
        })
        // The activation-code callback hands the looked-up phone on (the account keeps no sign-up
        // data); the cancel callback is a bound reference to the host activity.
        viewModel.showPumpToEnroll.observe(viewLifecycleOwner, Observer {
            (getBaseActivity() as AddEMRCardActivity).showPumpToEnrollBottomSheet(
                phoneNumber = it,
                showActivationCode = { (getBaseActivity() as AddEMRCardActivity).pushActivationCodeWithPINFragment(viewModel.cardOrPhoneNumberField.cardOrPhoneNumber.value) },
                cancelCallBack = (getBaseActivity() as AddEMRCardActivity)::onBackPressed)
        })
        viewModel.rewardsCardError.observe(viewLifecycleOwner, Observer {
            (getBaseActivity() as AddEMRCardActivity).showSSOSignUpError(it)
        })
        // Only false hides the three AARP views; true never shows them again, so once hidden they
        // stay hidden until the view is rebuilt.
        viewModel.showAARP.observe(viewLifecycleOwner, Observer {
            if (!it) {
                requireView().findViewById<TextView>(R.id.aarpCheckboxDescription).visibility =
                    View.GONE
                requireView().findViewById<AppCompatCheckBox>(R.id.aarpCheckbox).visibility =
                    View.GONE
                requireView().findViewById<TextView>(R.id.aarpTooltip).visibility = View.GONE
            }
        })
    }

    /**
     * Provides the layout that onCreateView inflates through viewId.
     */
    override fun getViewId(): Int = R.layout.add_emrcard_fragment

    companion object {
        const val TAG = "AddEMR"
        /**
         * Putting the flag in the arguments bundle keeps it when the framework recreates the
         * fragment, and onViewCreated reads it back under the same key.
         */
        fun newInstance(fromAccount: Boolean): AddEMRCardFragment {
            val fragment = AddEMRCardFragment()
            val args = Bundle()
            args.putBoolean("FROM_ACCOUNT", fromAccount)
            fragment.arguments = args
            return fragment
        }
    }
}
