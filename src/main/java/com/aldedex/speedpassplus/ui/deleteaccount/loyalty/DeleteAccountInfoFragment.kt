/*
 * Shows the delete-account information screen and moves the shared delete-account flow on from it:
 * Cancel asks the activity-scoped view model for Step.CLOSE, and Continue asks for Step.REASON.
 * The screen's own content comes from a fragment-scoped view model bound into the layout. Both
 * view models are created through the base activity's view model factory.
 */
package com.aldedex.speedpassplus.ui.deleteaccount.loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import accountinfo.DeleteAccountInfoViewModel
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentInfoDeleteAccountBinding
import deleteaccount.DeleteAccountViewModel
import deleteaccount.DeleteAccountViewModel.Step

/**
 * Second step of DeleteAccountActivity: what goes with the account (the rewards points).
 */
class DeleteAccountInfoFragment : BaseFragment() {

    /**
     * Scoped to the activity, so every fragment in the flow shares this one instance.
     */
    private val sharedViewModel: DeleteAccountViewModel by activityViewModels { baseActivity.viewModelFactory }
    /**
     * Scoped to this fragment, so it is not shared with the other steps.
     */
    private val viewModel: DeleteAccountInfoViewModel by viewModels { baseActivity.viewModelFactory }

    override fun getViewId() = R.layout.fragment_info_delete_account

    override fun getToolbarTitle(): String? = getString(R.string.delete_account)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentInfoDeleteAccountBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        // Binding to viewLifecycleOwner stops LiveData updates once the fragment's view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.actionCancel.setOnClickListener { sharedViewModel.navigate(Step.CLOSE) }
        binding.actionContinue.setOnClickListener { sharedViewModel.navigate(Step.REASON) }
        return binding.root
    }
}
