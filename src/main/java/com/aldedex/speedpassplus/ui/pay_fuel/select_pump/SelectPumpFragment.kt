/*
 * Shows the pumps passed in through the fragment arguments as a carousel, and keeps the current
 * pump in step between this screen's SelectPumpViewModel and the activity-scoped
 * AuthorizePumpViewModel. Injection in onCreate must come before onCreateView. onCreateView reads
 * the pump list and seeds the local view model from the activity's selected pump number.
 * onActivityCreated then attaches the carousel layout manager and adapter and observes the event
 * that opens the authorize screen. Scroll, swipe and click callbacks update both view models.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_pump

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.Pump
import com.aldedex.speedpassplus.databinding.SelectPumpFragmentBinding
import com.aldedex.speedpassplus.ui.common.ViewModelFactory
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.AuthorizePumpParentFragment
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel
import com.aldedex.speedpassplus.ui.pay_fuel.select_pump.carousel.CarouselLayoutManager
import com.aldedex.speedpassplus.ui.pay_fuel.select_pump.carousel.SelectPumpAdapter
import kotlinx.android.synthetic.main.select_pump_fragment.*
import javax.inject.Inject

class SelectPumpFragment : BaseFragment(), CarouselLayoutManager.CarouselListener,
    SelectPumpAdapter.IPumpListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private val mainViewModel: AuthorizePumpViewModel by activityViewModels { viewModelFactory }
    private lateinit var viewModel: SelectPumpViewModel

    private lateinit var pumps: List<Pump>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, because viewModelFactory is lateinit and is read there and
        // by the mainViewModel delegate.
        presentationComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Precondition: the fragment was built with newInstance, since arguments!! throws when no
        // arguments are set.
        pumps = arguments!!.getParcelableArrayList<Pump>(ARG_PUMPS_LIST) as List<Pump>
        val binding: SelectPumpFragmentBinding =
            DataBindingUtil.inflate(inflater, getViewId(), container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(SelectPumpViewModel::class.java)
        // selectedPump holds a 1-based pump number that is turned into a list index, so pump "3"
        // maps to pumps[2].
        viewModel.init(pumps[mainViewModel.selectedPump.toInt()-1])
        binding.viewModel = viewModel
        return binding.root
    }

    companion object {
        /**
         * The list is stored as a Parcelable array list under ARG_PUMPS_LIST, and onCreateView
         * reads it back from there.
         */
        fun newInstance(pumpList: ArrayList<Pump>, authorizePump: Boolean = false): SelectPumpFragment {
            val fragment = SelectPumpFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_PUMPS_LIST, pumpList)
            args.putBoolean(ARG_AUTHORIZE_PUMP, authorizePump)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getViewId(): Int {
        return R.layout.select_pump_fragment
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView() {
        recyclerView.setHasFixedSize(true)
        // dpToPx(50) converts 50 dp for the current screen, for example 150 px at 480 dpi.
        recyclerView.layoutManager = CarouselLayoutManager(recyclerView, this, dpToPx(50))
        // The adapter's shared offset is seeded with the zero-based index of the current pump
        // before the adapter is attached, and onItemClicked shifts it later.
        SelectPumpAdapter.offset = mainViewModel.selectedPump.toInt()-1
        recyclerView.adapter = SelectPumpAdapter(pumps, this)
        // The event is observed with viewLifecycleOwner, so the observer goes away with the view.
        // A true value swaps in the authorize fragment and adds it to the back stack, so Back
        // returns here.
        viewModel.openAuthorizeBottomSheet.observe(viewLifecycleOwner, Observer {
            if(it) {
                activity!!.supportFragmentManager.beginTransaction()
                    .replace(R.id.container, AuthorizePumpParentFragment.newInstance()).addToBackStack(null).commit()
            }
        })
    }

    override fun onItemClicked(pump: Pump, isAvailable: Boolean) {
        // The offset is shifted before onPumpSelected changes mainViewModel.selectedPump. For
        // example, offset 2, current pump 3 and clicked pump 5 give an offset of 4.
        SelectPumpAdapter.offset = SelectPumpAdapter.offset + (pump.pumpNumber - mainViewModel.selectedPump.toInt())
        recyclerView.adapter?.notifyDataSetChanged()
        onPumpSelected(pump)
        // onPumpSelected has just set isAvailable in the view model, so onSelectPumpClick checks
        // availability for the clicked pump.
        if (isAvailable) {
            viewModel.onSelectPumpClick()
        }
    }

    private fun getDisplayMetrics(): DisplayMetrics {
        val metrics = DisplayMetrics()
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }

    private fun dpToPx(dp: Int): Int {
        // Integer arithmetic of dp × densityDpi / 160. For example, 50 × 480 / 160 = 150.
        return dp * getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT
    }

    override fun onScroll() {
        viewModel.onScroll()
    }

    override fun onItemSelected(position: Int) {
        // The carousel position is mapped through getActualPosition before it is used to index
        // pumps.
        val pump  = pumps[SelectPumpAdapter.getActualPosition(position, pumps.size)]
        onPumpSelected(pump)
        pumpIllustration.performHapticFeedback(1, 2)
    }

    /**
     * Updates both view models, because the local one drives the bindings and the activity-scoped
     * one outlives this fragment.
     */
    private fun onPumpSelected(pump: Pump) {
        viewModel.onPumpSelected(pump)
        mainViewModel.onPumpSelected(pump)
    }

}
