/*
 * Supplies pump labels to the carousel and turns two or more pumps into a list of LOOP_SIZE
 * positions that repeat the pumps in order. Each bound position is mapped back to a pump by modulo
 * around the middle of that range, shifted by the shared offset. The label is coloured and wired
 * for taps according to the pump's availability.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_pump.carousel

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.Pump

/**
 * MID_POINT equals LOOP_SIZE / 2, so getActualPosition and getItemByPosition give the same pump
 * for a position when the list loops.
 */
private const val MID_POINT = 5000000
const val LOOP_SIZE = 10000001

class SelectPumpAdapter(
    private val pumps: List<Pump>,
    private val pumpSelectionListener: IPumpListener
) : RecyclerView.Adapter<SelectPumpAdapter.ViewHolder>() {

    interface IPumpListener {
        fun onItemClicked(pump: Pump, isAvailable: Boolean)
    }

    private var count = 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.pumpTextView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_pump_item, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // count is refreshed here and read by getItemByPosition; with 0 or 1 pump the list does
        // not loop.
        count = if (pumps.size < 2) pumps.size else LOOP_SIZE
        return count
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val pump = getItemByPosition(position)
        holder.textView.apply {
            this.text = pump.pumpNumber.toString()
            // Unavailable pumps still report clicks, with isAvailable false.
            this.setOnClickListener { pumpSelectionListener.onItemClicked(pump, pump.available) }
            if (pump.available) {
                setTextColor(ContextCompat.getColorStateList(context, R.color.text_action))
                // Any touch other than cancel, including the release, switches to the bold
                // selected style.
                setOnTouchListener { _, event ->
                    TextViewCompat.setTextAppearance(
                        this,
                        if (event.action != MotionEvent.ACTION_CANCEL)
                            R.style.TextAppearance_Exxon_PumpSelectedBold
                        else
                            R.style.TextAppearance_Exxon_PumpDefault
                    )
                    // we want OnClickListener to also get this event, return false
                    return@setOnTouchListener false
                }
            } else {
                setTextColor(ContextCompat.getColorStateList(context, R.color.bluey_grey))
                setOnTouchListener(null)
            }
        }
    }

    /**
     * E.g. 3 pumps and offset 0: position 5000000 gives index 0, and 4999999 gives -1, which
     * becomes 2, so the centre shows the first pump with the last pump to its left.
     */
    private fun getItemByPosition(position: Int) =
        pumps[((position + offset - count / 2) % pumps.size).let {
            if (it < 0)
                it + pumps.size // keep it positive
            else
                it
        }]

    companion object {
        /**
         * Shared by every adapter instance and read on each bind, so changing it shifts which pump
         * each position shows.
         */
        var offset = 0

        fun getActualPosition(adapterPosition: Int, collectionSize: Int): Int {
            // collectionSize must be non-zero, since % by zero throws ArithmeticException.
            return ((adapterPosition + offset - MID_POINT) % collectionSize).let {
                if (it < 0)
                    it + collectionSize
                else
                    it
            }
        }
    }
}
