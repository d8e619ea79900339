package com.aldedex.speedpassplus.ui.pay_fuel.authorize_pump_details.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.CarWashDetails
import com.aldedex.speedpassplus.util.inflate
import com.aldedex.speedpassplus.util.setVisible
import java.util.Locale

/**
 * Adapter for display available car wash details in authorize pump details screen.
 *
 * @param items the {@link CarWashDetails} to be displayed on the screen
 * @param onCarWashClick invoked on car wash item click
 */
class CarWashAdapter(
    var items: List<CarWashDetails>,
    private val onCarWashClick: (carWashItem: CarWashDetails) -> Unit) :
    RecyclerView.Adapter<CarWashAdapter.CarWashViewHolder>(){

    /**
     * Holder last bound at the selected position; its indicator is hidden when another item is
     * tapped, so it may point at a recycled view.
     */
    private var selectedItemHolder: CarWashViewHolder? = null
    /**
     * Defaults to 0, so the first item shows as selected before any tap; on an empty list nothing
     * matches.
     */
    private var selectedItemPosition: Int = 0

    /**
     * Called when RecyclerView needs a new {@link CarWashViewHolder} of the given type to represent
     * an item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarWashViewHolder {
        val inflatedView = parent.inflate(R.layout.item_car_wash)
        return CarWashViewHolder(inflatedView)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Called by RecyclerView to display the data at the specified position. This method updates the
     * contents of the {@link CarWashViewHolder#itemView} to reflect the item at the given position.
     */
    override fun onBindViewHolder(holder: CarWashViewHolder, position: Int) {
        val item = items[position]
        // Mutates the shared item, so the stored name is normalized on every bind; e.g. "DELUXE
        // WASH" becomes "Deluxe wash".
        item.itemName = item.itemName?.lowercase(Locale.US)?.capitalize()
        // A zero price shows only the name with a trailing space; otherwise two decimals, e.g. 7.5
        // shows as "Deluxe wash $7.50".
        holder.carWashName.text = "${item.itemName} ${
        if (item.itemPrice != 0.0) {"$" + String.format("%.2f", item.itemPrice)} else {""}
        }"
        // Selection is tracked by position, so rebinding a recycled holder restores the indicator
        // from selectedItemPosition rather than view state.
        if (position == selectedItemPosition) {
            holder.carWashState.setVisible(true)
            selectedItemHolder = holder
        } else {
            holder.carWashState.setVisible(false)
        }
        holder.carWashContainer.setOnClickListener {
            // Save the current selected item Holder
            val itemToUnset = selectedItemHolder
            // Save the current position selected
            selectedItemPosition = position
            // Set the new item
            selectedItemHolder = holder
            // Set the current selected item to default state
            itemToUnset?.carWashState?.setVisible(false)
            // Set the new item to selected state
            holder.carWashState.setVisible(true)
            // Called after the indicator swap, so the callback sees the new selection already
            // drawn.
            onCarWashClick.invoke(item)
        }
    }

    /**
     * Provide wrapper class {@link CarWashViewHolder} that describes an car wash item view and
     * metadata about its place within the RecyclerView.
     */
    class CarWashViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val carWashName: TextView = itemView.findViewById(R.id.carWashName)
        val carWashContainer: ConstraintLayout = itemView.findViewById(R.id.cardContainer)
        val carWashState: ImageView = itemView.findViewById(R.id.carWashState)
    }
}
