/*
 * Binds feature strings to RecyclerView rows through data binding, one row per string. The
 * features list is a public var: a caller that replaces it must then notify the adapter itself, as
 * the details activity does.
 */
package com.aldedex.speedpassplus.ui.stationFinder.station_full_details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.databinding.ItemStationFeatureBinding

class StationFeaturesAdapter(var features: List<String>) :
    RecyclerView.Adapter<StationFeaturesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemStationFeatureBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ItemStationFeatureBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_station_feature,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return features.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The string is set as the row binding's feature variable, and the layout decides how it
        // is shown.
        with(features[position]) {
            holder.binding.feature = this
        }
    }
}
