/*
 * Shows the full history list in a RecyclerView and keeps its footer row in step with the
 * activity-scoped HistoryViewModel. onCreate must store the factory before onViewCreated first
 * reads viewModel. onViewCreated then starts a load, attaches the layout manager, adapter and
 * scroll listener, and registers observer objects for four LiveData streams, each given this
 * fragment. updateFooter chooses the footer state from the view model's error and loading flags.
 */
package com.aldedex.speedpassplus.ui.receipt.history

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.shared.di.component.history.HistoryComponent
import app.core.shared.ui.factory.ViewModelFactory
import app.core.shared.ui.receipt.history.HistoryItemClickCallback
import app.core.shared.ui.receipt.history.HistoryObserver
import app.core.shared.ui.receipt.history.HistoryScrollListener
import app.core.shared.ui.receipt.history.HistoryViewModel
import app.core.shared.ui.receipt.history.RefreshClickListener
import app.core.shared.ui.receipt.history.adapter.HistoryAdapter
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_all_history.*
import unnamed.HistoryStateObserver

class AllHistoryFragment : BaseFragment() {
    companion object {
        const val defaultMode = 0
    }

    /**
     * Read by the lazy activityViewModels delegate on first access, so it must be set before
     * viewModel is touched.
     */
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Activity scope means every fragment of this class hosted by the same activity gets the same
     * instance.
     */
    private val viewModel: HistoryViewModel by activityViewModels { viewModelFactory }

    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Null until onViewCreated, so updateFooter does nothing if called earlier.
     */
    private var adapter: HistoryAdapter? = null

    override fun getLayoutId() = R.layout.fragment_all_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModelFactory = (getComponent() as HistoryComponent).viewModelFactory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs every time the view is created, including when the fragment comes back from the
        // back stack.
        viewModel.loadHistory()

        linearLayoutManager = LinearLayoutManager(requireContext())

        adapter = HistoryAdapter(listOf(), HistoryItemClickCallback(this))

        with(loyaltyHistoryRecyclerView) {
            layoutManager = linearLayoutManager
            // The qualified this is needed because inside with() a plain adapter would name the
            // RecyclerView's own property.
            adapter = this@AllHistoryFragment.adapter
            addOnScrollListener(HistoryScrollListener(this@AllHistoryFragment))
        }

        // Binding to viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not register them twice.
        viewModel.history.observe(
            viewLifecycleOwner,
            HistoryObserver(this)
        )
        viewModel.loadingEvent.observe(
            viewLifecycleOwner,
            HistoryStateObserver(0, this)
        )
        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            HistoryStateObserver(1, this)
        )
        viewModel.showErrorFooter.observe(
            viewLifecycleOwner,
            HistoryStateObserver(2, this)
        )

        refreshButton.setOnClickListener(RefreshClickListener(this))
    }

    /**
     * The error footer wins over the loading footer: with showErrorFooter true and isLoadingMore
     * true, the state is Refresh. A null showErrorFooter counts as false.
     */
    fun updateFooter(forceFooterUpdate: Boolean) {
        adapter?.run {
            state = if (viewModel.showErrorFooter.value ?: false) {
                HistoryAdapter.FooterState.Refresh
            } else if (viewModel.isLoadingMore) {
                HistoryAdapter.FooterState.Loading
            } else {
                HistoryAdapter.FooterState.None
            }

            // The footer row sits right after the last item
            if (forceFooterUpdate && items.isNotEmpty()) {
                // With 10 items the footer is at position 10. Nothing is redrawn when the list is
                // empty.
                notifyItemChanged(items.size)
            }
        }
    }
}
