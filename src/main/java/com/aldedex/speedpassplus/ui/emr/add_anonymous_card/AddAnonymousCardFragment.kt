/*
 * Hosts the form for registering an anonymous rewards card. The card arrives through the fragment
 * arguments and is handed to a view model that is bound into the data-binding layout. Edit-text
 * filters and focus listeners feed that view model. LiveData events from the view model are
 * forwarded to the hosting AddEMRCardActivity, so the fragment works only inside that activity.
 * The view model exists from onCreateView, while the observers and the referral dialog are set up
 * later, in onActivityCreated.
 */
package com.aldedex.speedpassplus.ui.emr.add_anonymous_card

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.databinding.AddAnonymousCardFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.widget.CardAndPhoneNumberTextWatcher
import com.aldedex.speedpassplus.widget.bottomsheet.DefaultBottomSheetFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class AddAnonymousCardFragment : BaseFragment() {
    companion object {
        private const val ARG_CARD = "ARG_CARD"

        /**
         * Stores the card as a parcelable under ARG_CARD; onActivityCreated reads it back and
         * requires it to be present.
         */
        fun newInstance(emrCard: RewardsCard): AddAnonymousCardFragment {
            val fragment = AddAnonymousCardFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_CARD, emrCard)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var viewModel: AddAnonymousCardViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    lateinit var emrCard: RewardsCard
    private lateinit var referralCodeInfoDialog: DefaultBottomSheetFragment

    override fun getViewId(): Int {
        return R.layout.add_anonymous_card_fragment
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.add_card)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run here, before onCreateView reads viewModelFactory.
        presentationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The provider is scoped to this fragment, so the repeated lookup in onActivityCreated
        // returns this same instance rather than a new model.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddAnonymousCardViewModel::class.java)
        val binding =
            DataBindingUtil.inflate<AddAnonymousCardFragmentBinding>(inflater, viewId, container, false)
        binding.viewModel = viewModel
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddAnonymousCardViewModel::class.java)
        // Throws if the fragment was created without newInstance, because the argument is then
        // missing.
        emrCard = arguments?.getParcelable(ARG_CARD)!!

        // The view model receives the card before any observer is attached in initView.
        viewModel.init(emrCard)

        initView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageView>(R.id.referralCodeInfoIcon).setOnClickListener {
            // referralCodeInfoDialog is not yet assigned when this listener is set, since
            // onActivityCreated runs after onViewCreated; it is only read on a tap, by which time
            // initView has created it.
            referralCodeInfoDialog.show(childFragmentManager, null)
        }
    }

    private fun initView() {
        initEditTexts()

        requireView().findViewById<MaterialButton>(R.id.cancelButton).setOnClickListener {
            // Pops the back stack down to and including the entry named "AddEMR", removing it and
            // every entry above it.
            baseActivity.supportFragmentManager.popBackStackImmediate("AddEMR", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }

        // Cancelling the loading dialog cancels the running request
        val loadingDialog = CustomLoadingDialog(activity!!, cancelash = { viewModel.cancelJob() })

        referralCodeInfoDialog = DefaultBottomSheetFragment.newInstance(
            title = getString(R.string.referral_info_title),
            description = getString(R.string.referral_info_description),
            acceptText = getString(R.string.ok)
        )

        // Observers use viewLifecycleOwner, so they are removed when the view is destroyed and are
        // not stacked if the view is recreated.
        viewModel.showLoading.observe(viewLifecycleOwner, Observer {
            if (it) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        })

        // Each of these casts throws a ClassCastException if the fragment is hosted by any other
        // activity.
        viewModel.navigateSSOComplete.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).addCardSuccess()
        })

        viewModel.navigateMustLoginCLM.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).openWelcomeForMergeScreen()
        })

        // Passing true is the only difference from the plain success path above.
        viewModel.openLinkAARPScreen.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).addCardSuccess(true)
        })

        // The error code from the view model is passed to the activity unchanged.
        viewModel.signUpErrorCode.observe(viewLifecycleOwner, Observer {
            (baseActivity as AddEMRCardActivity).showSSOSignUpError(it)
        })
    }

    private fun initEditTexts() {
        // The watcher is given the same field it listens to, so it can read and rewrite that
        // field's text.
        requireView().findViewById<TextInputEditText>(R.id.phoneNumberEditText)
            .addTextChangedListener(CardAndPhoneNumberTextWatcher(
                requireView().findViewById<TextInputEditText>(R.id.phoneNumberEditText)
            ))
        // Both PIN fields cap input at 4 characters; longer pasted text is cut to its first 4.
        requireView().findViewById<TextInputEditText>(R.id.PINEditText)
            .filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        requireView().findViewById<TextInputEditText>(R.id.PINConfirmEditText)
            .filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))

        // Each field reports every focus gain and loss to its own view-model method as a boolean.
        requireView().findViewById<TextInputEditText>(R.id.phoneNumberEditText)
            .setOnFocusChangeListener { _, hasFocus -> viewModel.onPhoneNumberFocusChanged(hasFocus) }
        requireView().findViewById<TextInputEditText>(R.id.activationCodeEditText)
            .setOnFocusChangeListener { _, hasFocus -> viewModel.onActivationCodeFocusChanged(hasFocus) }
        requireView().findViewById<TextInputEditText>(R.id.PINEditText)
            .setOnFocusChangeListener { _, hasFocus -> viewModel.onPinFocusChanged(hasFocus) }
        requireView().findViewById<TextInputEditText>(R.id.PINConfirmEditText)
            .setOnFocusChangeListener { _, hasFocus -> viewModel.onConfirmPinFocusChanged(hasFocus) }
    }
}
