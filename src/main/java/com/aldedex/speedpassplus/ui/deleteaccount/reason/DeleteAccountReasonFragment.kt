/*
 * Collects the user's reason for deleting the account. The layout's radio buttons report clicks
 * through ReasonClickListener, which turns the chosen button into a number for the fragment-scoped
 * view model. The view model answers with an error LiveData that shows or hides the error text,
 * and with navigation events. This fragment forwards those events to the activity-scoped flow as
 * Step.CLOSE or Step.CONFIRMATION.
 */
package com.aldedex.speedpassplus.ui.deleteaccount.reason

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentDeleteAccountReasonBinding
import deleteaccount.DeleteAccountReasonViewModel
import deleteaccount.DeleteAccountViewModel
import deleteaccount.DeleteAccountViewModel.Step
import deleteaccount.ReasonClickListener
import deleteaccount.ReasonNavigationAction

/**
 * Third step of DeleteAccountActivity: why the user leaves. Submit without a reason shows the
 * error; Cancel leaves the flow.
 */
class DeleteAccountReasonFragment : BaseFragment(), ReasonClickListener {

    private val sharedViewModel: DeleteAccountViewModel by activityViewModels { baseActivity.viewModelFactory }
    private val viewModel: DeleteAccountReasonViewModel by viewModels { baseActivity.viewModelFactory }
    /**
     * Kept in a field because onReasonClicked reads the radio buttons after onCreateView has
     * returned. It is assigned in onCreateView.
     */
    private lateinit var binding: FragmentDeleteAccountReasonBinding

    override fun getViewId() = R.layout.fragment_delete_account_reason

    override fun getToolbarTitle(): String? = getString(R.string.delete_account)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDeleteAccountReasonBinding.inflate(inflater)
        binding.setViewModel(viewModel)
        binding.setClickListener(this)
        binding.lifecycleOwner = viewLifecycleOwner
        // Only the presence of an error matters here: any non-null value shows the text, and null
        // hides it.
        viewModel.reasonError.observe(viewLifecycleOwner, Observer { error ->
            binding.reasonErrorTextView.visibility = if (error == null) View.GONE else View.VISIBLE
        })
        viewModel.navigationEvent.observe(viewLifecycleOwner, Observer { event ->
            when (event.contentIfNotHandled) {
                ReasonNavigationAction.BACK -> sharedViewModel.navigate(Step.CLOSE)
                ReasonNavigationAction.NEXT -> sharedViewModel.navigate(Step.CONFIRMATION)
                null -> Unit
            }
        })
        return binding.root
    }

    /**
     * The reasons are numbered 1 to 6 by their buttons; choosing one clears the error.
     */
    override fun onReasonClicked(view: View) {
        // For example, tapping reasonRadioButton4 gives index 3, so reason 4. A view not in the
        // list gives -1 + 1, so reason 0.
        val reason = listOf(
            binding.reasonRadioButton1, binding.reasonRadioButton2, binding.reasonRadioButton3,
            binding.reasonRadioButton4, binding.reasonRadioButton5, binding.reasonRadioButton6
        ).indexOf(view) + 1
        viewModel.showError(null, reason)
    }
}
