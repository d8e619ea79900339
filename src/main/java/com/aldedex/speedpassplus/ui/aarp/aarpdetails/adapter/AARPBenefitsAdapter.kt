/*
 * Shows a list of benefit cards in a RecyclerView, one row per CardItem, with rows inflated from
 * item_benefits_aarp. Each view holder looks up its image and text views once when it is created,
 * so binding only reads the item at the given position and sets its two resources.
 */
package com.aldedex.speedpassplus.ui.aarp.aarpdetails.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.aarp.linkaarp.model.CardItem
import com.aldedex.speedpassplus.util.inflate

class AARPBenefitsAdapter(var benefits: List<CardItem>) : RecyclerView.Adapter<AARPBenefitsAdapter.BenefitsViewHolder>() {

    class BenefitsViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val contentImage: ImageView = itemView.findViewById<View>(R.id.contentImage) as ImageView
        val contentTextView: TextView = itemView.findViewById<View>(R.id.contentTextView) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitsViewHolder {
        val view = parent.inflate(R.layout.item_benefits_aarp)
        return BenefitsViewHolder(view)
    }

    /**
     * The row count follows the current benefits list, so positions passed to onBindViewHolder run
     * from 0 to benefits.size - 1.
     */
    override fun getItemCount(): Int = benefits.size

    override fun onBindViewHolder(holder: BenefitsViewHolder, position: Int) {
        val item = benefits[position]
        // The image resource is applied as the view's background, not as its image content.
        holder.contentImage.setBackgroundResource(item.imageResource)
        holder.contentTextView.setText(item.textResource)
    }
}
