/*
 * Lists the site's car wash options in the pay-fuel bottom sheet and stores the chosen one. The
 * rows come from the shared view model's siteInfo, with a "not today" row added first. Tapping a
 * row saves it to the shared model and returns the sheet to the pump screen. The back button
 * returns without saving anything. Both paths assume the parent fragment is AuthorizeBottomSheet.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.car_wash

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.CarWashDetails
import com.aldedex.speedpassplus.ui.pay_fuel.AuthorizeBottomSheet
import com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.adapter.CarWashAdapter
import com.aldedex.speedpassplus.ui.pay_fuel.authorizepump.AuthorizePumpViewModel
import com.aldedex.speedpassplus.widget.DividerItemDecoration

class CarWashFragment : BaseFragment() {
    override fun getViewId(): Int {
        return R.layout.fragment_car_wash
    }

    lateinit var carWashAdapter: CarWashAdapter

    /**
     * The pump screen's state, shared through the activity: the site and the chosen car wash.
     */
    private val mainViewModel: AuthorizePumpViewModel by activityViewModels { baseActivity.viewModelFactory }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cast throws ClassCastException if this fragment is shown outside
        // AuthorizeBottomSheet.
        requireView().findViewById<ImageButton>(R.id.backButton)
                .setOnClickListener {
                    (parentFragment as AuthorizeBottomSheet).onBackPressed()
                }

        // Copies the list so that inserting the extra row does not change siteInfo.carWashCodes.
        val carWashDetails = mainViewModel.siteInfo.carWashCodes.toMutableList()
        // The "not today" row goes at index 0 with a 0.0 price. For example, three car wash codes
        // give four rows, with this one on top.
        carWashDetails.add(0, CarWashDetails(null, 0.0, null,
                null, getString(R.string.not_today)))

        // The choice is stored in the shared view model and flagged as changed, then the sheet
        // returns to the pump screen.
        carWashAdapter = CarWashAdapter(carWashDetails) {
            mainViewModel.updateLastSelectedCarWash(it)
            (parentFragment as AuthorizeBottomSheet).onBackPressed()
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = carWashAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        // context!! throws if the fragment is detached when the view is created.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(context!!))
        carWashAdapter.notifyDataSetChanged()

    }
}
