/*
 * Shows the PIN entry screen for a pending rewards card, binds it to AddPendingEMRCardViewModel
 * and turns that view model's LiveData events into calls on the host AddEMRCardActivity. The card
 * comes from the arguments that newInstance sets. onCreateView builds the view model and binding
 * first. onActivityCreated then reads the card and calls init, because pinFields and emrCard are
 * lateinit and are set only there. After that, initView wires the observers. The host must be
 * AddEMRCardActivity, since each navigation call casts baseActivity to it.
 */
package com.aldedex.speedpassplus.ui.emr.add_pending_card

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.RewardsCard
import com.aldedex.speedpassplus.databinding.AddPendingEmrcardFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.emr.AddEMRCardActivity
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class AddPendingEMRCardFragment : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun getToolbarTitle(): String = getString(R.string.add_card)
    private lateinit var viewModel: AddPendingEMRCardViewModel
    lateinit var emrCard: RewardsCard

    companion object {
        private const val ARG_CARD = "ARG_CARD"

        fun newInstance(emrCard: RewardsCard) =
            AddPendingEMRCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_CARD, emrCard)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.presentationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        (baseActivity as AddEMRCardActivity).showSecondaryToolbar(true)
        // ViewModelProvider returns the same instance for the same owner and class, so the lookup
        // in onActivityCreated gets the view model already bound here.
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddPendingEMRCardViewModel::class.java)
        val dataBinding = DataBindingUtil.inflate<AddPendingEmrcardFragmentBinding>(inflater, viewId, container, false).also {
            it.viewModel = viewModel
        }
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the fragment was built without newInstance, because the argument is
        // force-unwrapped.
        emrCard = arguments?.getParcelable<RewardsCard>(ARG_CARD)!!
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddPendingEMRCardViewModel::class.java)
        viewModel.init(emrCard)

        initView()
    }

    private fun initView() {
        val editText = requireView().findViewById<TextInputEditText>(R.id.pinInput)
        // Caps the PIN at four characters. Assigning the array replaces any filters set in the
        // layout.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))
        // Cancelling the dialog cancels whichever job the view model last started, either add-card
        // or create-user. activity!! throws if the fragment is detached.
        val customLoadingDialog = CustomLoadingDialog(activity!!, cancelListener = { viewModel.cancelJob() })
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again with a new view.
        viewModel
            .showLoading
            .observe(viewLifecycleOwner, Observer {
                if (it) customLoadingDialog.show()
                else customLoadingDialog.dismiss()
            })

        viewModel
            .navigateSSOComplete
            .observe(viewLifecycleOwner, Observer {
                (baseActivity as AddEMRCardActivity).addCardSuccess()
            })
        viewModel
            .navigateMustLoginCLM
            .observe(viewLifecycleOwner, Observer {
                (baseActivity as AddEMRCardActivity).openWelcomeForMergeScreen()
            })
        // Reports success with true as the argument, unlike the SSO-complete path, which passes
        // nothing.
        viewModel
            .openLinkAARPScreen
            .observe(viewLifecycleOwner, Observer {
                (baseActivity as AddEMRCardActivity).addCardSuccess(true)
            })

        // Hands the sign-up error code to the activity for display.
        viewModel
            .signUpErrorCode
            .observe(viewLifecycleOwner, Observer {
                (baseActivity as AddEMRCardActivity).showSSOSignUpError(it)
            })
    }

    override fun getViewId(): Int = R.layout.add_pending_emrcard_fragment
}
