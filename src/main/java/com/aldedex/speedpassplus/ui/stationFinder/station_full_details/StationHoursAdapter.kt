/*
 * Shows the fuel-hour rows in a RecyclerView, one data-bound item_station_hour view per FuelHours
 * entry. The list is fixed when the adapter is built.
 */
package com.aldedex.speedpassplus.ui.stationFinder.station_full_details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.ItemStationHourBinding

class StationHoursAdapter(
    private var fuelHours: List<FuelHours>
) : RecyclerView.Adapter<StationHoursAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemStationHourBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemStationHourBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_station_hour, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = fuelHours.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Assigns the row to the layout's hour variable, and data binding fills the views from it.
        holder.binding.hour = fuelHours[position]
    }
}
