/*
 * Final confirmation screen of account deletion, data-bound to the activity-scoped
 * DeleteAccountViewModel. Never Mind sends the CLOSE step, which the host activity turns into
 * closing the flow. Continue asks the view model to delete the account. The factory is copied from
 * the host activity in onCreate, before the view model is first read in onCreateView.
 */
package com.aldedex.speedpassplus.ui.deleteaccount.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.FragmentDeleteAccountConfirmationBinding
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import deleteaccount.DeleteAccountViewModel
import deleteaccount.DeleteAccountViewModel.Step

class DeleteAccountConfirmationFragment : BaseFragment() {
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The delegate is lazy, so the factory lambda runs only on first access. viewModelFactory must
     * already be assigned by then.
     */
    private val viewModel: DeleteAccountViewModel by activityViewModels { viewModelFactory }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = baseActivity.viewModelFactory
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every !! below relies on that window.
     */
    var binding: FragmentDeleteAccountConfirmationBinding? = null

    override fun getViewId() = R.layout.fragment_delete_account_confirmation

    override fun getToolbarTitle(): String? = getString(R.string.delete_account)

    /**
     * Release the binding when the fragment's view is destroyed
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Inflate the layout for this fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeleteAccountConfirmationBinding.inflate(inflater, container, false)
        binding!!.setViewModel(viewModel)
        // Ties LiveData bound in the layout to the view's lifecycle, so updates stop when the view
        // is destroyed.
        binding!!.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.neverMindButton.setOnClickListener { viewModel.navigate(Step.CLOSE) }
        binding!!.continueButton.setOnClickListener { viewModel.deleteAccount() }
    }
}
