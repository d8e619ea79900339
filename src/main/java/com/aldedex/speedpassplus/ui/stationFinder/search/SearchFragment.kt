/*
 * Displays station search results from the StationFinderViewModel shared with the host activity
 * and sends user actions back to it. onCreate injects dependencies and gets the view model, so
 * onCreateView, onViewCreated and the observers rely on it being set first. onViewCreated attaches
 * a SearchAdapter whose row taps request station details and wires the location button. It also
 * observes loading state to show or hide a dialog, and observes search results to refresh the list
 * and scroll back to the top.
 */
package com.aldedex.speedpassplus.ui.stationFinder.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.databinding.FragmentSearchBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.login.signin.CustomLoadingDialog
import com.aldedex.speedpassplus.ui.stationFinder.StationFinderViewModel
import javax.inject.Inject

/**
 * @Overview Search Fragment
 */
class SearchFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = SearchFragment()
    }

    /** AutoWired Props **/
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var mContext: Context

    /** Initialize Props **/
    private lateinit var mainViewModel: StationFinderViewModel
    private lateinit var mDialog: CustomLoadingDialog

    override fun getViewId() = R.layout.fragment_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresentationComponent().inject(this)
        activity?.let {
            // The view model is scoped to the activity, so it is the same instance that other
            // fragments of that activity get. Without an activity the fragment cannot work, so it
            // throws.
            mainViewModel = ViewModelProvider(it, viewModelFactory)[StationFinderViewModel::class.java]
        } ?: throw Exception("Invalid Activity")
    }

    override fun onCreateView(pInflater: LayoutInflater, pContainer: ViewGroup?, pSavedInstanceState: Bundle?): View {
        // The cast is needed because the generic inflate returns ViewDataBinding. It only holds
        // while getViewId names the search layout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(pInflater, getViewId(), pContainer, false) as FragmentSearchBinding
        binding.viewModel = mainViewModel
        // This lets LiveData expressions in the layout update while this fragment is the lifecycle
        // owner.
        binding.setLifecycleOwner(this)
        return binding.root
    }

    /**
     * Method to run code after the fragment view has been created
     * @param savedInstanceState Saved Instance State
     */
    override fun onViewCreated(pView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(pView, savedInstanceState)
        mDialog = CustomLoadingDialog(mContext, null, 60000L)

        // Bind adapter for showing station results
        val searchResultsRecyclerView = requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView)
        searchResultsRecyclerView.adapter = SearchAdapter { station ->
            mainViewModel.getStationDetailsAndRedirect(station)
        }

        // Handle on user location button click
        val userLocationButton = requireView().findViewById<AppCompatTextView>(R.id.userLocationButton)
        userLocationButton.setOnClickListener {
            mainViewModel.resetSearchAndMoveToMyLocation()
        }

        /** LOADING DIALOG **/
        mainViewModel.dataLoading.observe(viewLifecycleOwner, Observer {
            if (it) mDialog.show() else mDialog.dismiss()
        })

        /** REFRESH ON STATION RESULTS UPDATE **/
        mainViewModel.searchStations.observe(viewLifecycleOwner, Observer {
            // An empty result leaves the previous list on screen rather than clearing it.
            if (it.isNotEmpty()) {
                val recyclerView = requireView().findViewById<RecyclerView>(R.id.searchResultsRecyclerView)
                (recyclerView.adapter as SearchAdapter).updateList(it)

                // scroll to top
                val scrollView = requireView().findViewById<NestedScrollView>(R.id.searchResultsScrollView)
                // The results sit inside a NestedScrollView, so scrolling that view, not the
                // RecyclerView, brings the first result into sight after a new search.
                scrollView.scrollTo(0, 0)
            }
        })
    }

    /** MARK Destroy Fragment **/
    override fun onDestroy() {
        // A dialog that is still visible is dismissed before the fragment goes away, so it does
        // not outlive the screen.
        if (mDialog.isShowing) mDialog.dismiss()
        super.onDestroy()
    }
}
