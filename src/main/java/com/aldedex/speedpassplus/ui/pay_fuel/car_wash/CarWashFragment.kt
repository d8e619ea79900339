package com.aldedex.speedpassplus.ui.pay_fuel.car_wash

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.base.BaseFragment
import com.aldedex.speedpassplus.data.remote.model.CarWashDetails
import com.aldedex.speedpassplus.ui.pay_fuel.AuthorizeBottomSheet
import com.aldedex.speedpassplus.ui.pay_fuel.AuthorizePumpActivity
import com.aldedex.speedpassplus.ui.pay_fuel.car_wash.adapter.CarWashAdapter
import com.aldedex.speedpassplus.widget.DividerItemDecoration

class CarWashFragment : BaseFragment() {
    override fun getViewId(): Int {
        return R.layout.fragment_car_wash
    }

    lateinit var carWashAdapter: CarWashAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This fragment must be a child of AuthorizeBottomSheet, or the cast throws.
        requireView().findViewById<ImageButton>(R.id.backButton)
                .setOnClickListener {
                    (parentFragment as AuthorizeBottomSheet).onBackPressed()
                }

        // toMutableList makes a copy, so inserting below leaves siteInfo.carWashCodes unchanged.
        val carWashDetails = AuthorizePumpActivity.siteInfo.carWashCodes.toMutableList()
        // Index 0 is the "not today" option, with price 0.0 and null fields. Site codes shift down
        // by one, so three site washes become four rows.
        carWashDetails.add(0, CarWashDetails(null, 0.0, null,
                null, getString(R.string.not_today)))

        val selectedCarWash = AuthorizePumpActivity.selectedCarWash
        carWashAdapter = CarWashAdapter(selectedCarWash, carWashDetails)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = carWashAdapter
        requireView().findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(context!!))
        carWashAdapter.notifyDataSetChanged()

        // The selection is stored on AuthorizePumpActivity and flagged as changed, then the sheet
        // returns to the pump screen.
        carWashAdapter.setListener {
            AuthorizePumpActivity.selectedCarWash = it
            AuthorizePumpActivity.selectedCarWashDefaultChanged = true
            (parentFragment as AuthorizeBottomSheet).onBackPressed()
        }
    }
}
