/*
 * Shows the privacy page, bound to its own fragment-scoped view model. Tapping the header tells
 * the activity-scoped delete-account view model to go to Step.INFO. Both view models come from the
 * base activity's view model factory.
 */
package com.aldedex.speedpassplus.ui.deleteaccount.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentPrivacyBinding
import deleteaccount.DeleteAccountViewModel
import deleteaccount.DeleteAccountViewModel.Step
import privacy.PrivacyViewModel

/**
 * First step of DeleteAccountActivity: the privacy page, whose header leads on to deleting the
 * account unless a deletion is already requested.
 */
class PrivacyFragment : BaseFragment() {

    /**
     * Shared through the activity, so a step requested here is seen by the other delete-account
     * screens that use the same view model.
     */
    private val sharedViewModel: DeleteAccountViewModel by activityViewModels { baseActivity.viewModelFactory }
    private val viewModel: PrivacyViewModel by viewModels { baseActivity.viewModelFactory }

    override fun getViewId() = R.layout.fragment_privacy

    override fun getToolbarTitle(): String? = getString(R.string.privacy_policy)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPrivacyBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        // The whole header is the click target. This handler requests Step.INFO on every tap,
        // whatever the view model's state.
        binding.headerLayout.setOnClickListener { sharedViewModel.navigate(Step.INFO) }
        return binding.root
    }
}
