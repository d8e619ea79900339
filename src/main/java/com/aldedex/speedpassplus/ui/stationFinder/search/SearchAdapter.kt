/*
 * Shows fuel stations in a RecyclerView, one row per station with its name and a
 * distance-and-address line, and passes a tapped station to the constructor callback. The adapter
 * owns the list: updateList replaces its contents and redraws every row, and clicks look up the
 * station by the holder's current adapter position.
 */
package com.aldedex.speedpassplus.ui.stationFinder.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.FuelStation

/**
 * @Overview Recycler Adapter for station list
 */
class SearchAdapter(val mCallback: (station: FuelStation) -> Unit) :
    RecyclerView.Adapter<SearchAdapter.SearchItemHolder>() {
    /** Initialize Props **/
    var stations = mutableListOf<FuelStation>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchAdapter.SearchItemHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.item_list_search, parent, false)
        return SearchItemHolder(v)
    }

    override fun getItemCount() = stations.size

    inner class SearchItemHolder(pView: View) : RecyclerView.ViewHolder(pView) {
        val searchItemName: TextView = itemView.findViewById(R.id.searchItemName)
        val searchItemDetails: TextView = itemView.findViewById(R.id.searchItemDetails)

        init {
            pView.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while a row is being removed or rebound, so the
                // check keeps stations from being indexed with -1.
                if (position != RecyclerView.NO_POSITION) mCallback(stations[position])
            }
        }
    }

    override fun onBindViewHolder(holder: SearchAdapter.SearchItemHolder, position: Int) {
        holder.searchItemName.text = stations[position].name
        // Distance is rounded to one decimal, so 2.345 shows as "2.3 mi", followed by a separator
        // and address1, or by nothing when address or address1 is null.
        holder.searchItemDetails.text = String.format("%.1f mi", stations[position].distance) +
                " \u2022 " + (stations[position].address?.address1 ?: "")
    }

    fun updateList(newResult: List<FuelStation>) {
        stations.clear()
        stations.addAll(newResult)
        // The list is cleared and refilled in place, so click handlers keep reading the same list
        // object, and every row is rebound without item animations.
        notifyDataSetChanged()
    }
}
