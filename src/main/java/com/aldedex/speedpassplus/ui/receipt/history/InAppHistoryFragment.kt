/*
 * Shows in-app history from the same activity-scoped HistoryViewModel. The factory is stored in
 * onCreate, and a single observer is registered once the view exists.
 */
package com.aldedex.speedpassplus.ui.receipt.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.core.shared.di.component.history.HistoryComponent
import app.core.shared.ui.factory.ViewModelFactory
import app.core.shared.ui.receipt.history.HistoryViewModel
import app.core.shared.ui.receipt.history.InAppHistoryObserver
import app.core.shared.ui.receipt.history.adapter.InAppHistoryAdapter
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment

class InAppHistoryFragment : BaseFragment() {
    /**
     * Must be assigned before viewModel is first read, because the delegate resolves it lazily.
     */
    lateinit var viewModelFactory: ViewModelFactory
    private val viewModel: HistoryViewModel by activityViewModels { viewModelFactory }

    private var adapter: InAppHistoryAdapter? = null

    override fun getLayoutId() = R.layout.fragment_in_app_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModelFactory = (getComponent() as HistoryComponent).viewModelFactory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unlike the full-history screen, this fragment does not start a load. It only displays
        // what the shared view model publishes, while the view is alive.
        viewModel.inAppHistory.observe(
            viewLifecycleOwner,
            InAppHistoryObserver(this)
        )
    }
}
