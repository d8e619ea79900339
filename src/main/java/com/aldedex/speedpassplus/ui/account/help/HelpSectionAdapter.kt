/*
 * Binds FAQ items to rows in one of two modes chosen by isType. In type mode, each row shows the
 * item's type with a forward arrow and reports taps to the listener. In question mode, each row
 * shows the question and answer, and a tap toggles the answer. openedPositions remembers which
 * rows are expanded, so rebinding a recycled holder restores its state through changeVisibility.
 */
package com.aldedex.speedpassplus.ui.account.help

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.remote.model.Faq
import com.aldedex.speedpassplus.util.inflate
import com.aldedex.speedpassplus.util.setVisible

class HelpSectionAdapter(var recyclerView: RecyclerView? = null,var context: Context, var faqsList:List<Faq>,var  isType: Boolean) : RecyclerView.Adapter<HelpSectionAdapter.FaqSectionViewHolder>() {

    var mHelpSectionListener: IHelpSectionListener? = null
    /**
     * Holds the adapter positions of expanded answers, so it stays valid only while faqsList is
     * unchanged. remove below removes by value, since Kotlin names index removal removeAt.
     */
    val openedPositions = ArrayList<Int>()

    override fun getItemCount(): Int {
        return faqsList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqSectionViewHolder {
        val percentageItemView = parent.inflate(R.layout.item_help_details)
        return FaqSectionViewHolder(percentageItemView)
    }

    override fun onBindViewHolder(holder: FaqSectionViewHolder, position: Int) {
        val faqListData = faqsList[position]
        // Read at bind time so a recycled holder shows this position's state, not the previous
        // row's.
        val isOpenPosition =  openedPositions.contains(position)
        if (isType){
            val arrow = ContextCompat.getDrawable(context, R.drawable.icon_secondary_forwardarrow)
            holder.imageArrow.setImageDrawable(arrow)
            holder.question .text  = faqListData.type
            holder.myItemView.setOnClickListener{
                mHelpSectionListener?.onItemClicked(faqListData)
            }
        } else{
            holder.question .text  = faqListData.question
            holder.response .text  = faqListData.answer
            changeVisibility(holder,isOpenPosition)
            holder.myItemView.setOnClickListener {
                // State is read again at click time, because the captured isOpenPosition goes
                // stale after earlier taps without a rebind. For example, a closed row adds its
                // position, then shows the answer with the up arrow.
                val isNowOpen =  openedPositions.contains(position)
                if (isNowOpen) openedPositions.remove(position)  else openedPositions.add(position)

                changeVisibility(holder, !isNowOpen)

                // Posting defers the scroll until after the layout change caused by the visibility
                // toggle.
                recyclerView?.let { view ->
                    view.post {
                        view.scrollToPosition(position)
                    }
                }
            }
        }

    }
    /**
     * True shows the answer with an up arrow, and false hides it with a down arrow. Every
     * question-mode bind calls this, so both views are always reset.
     */
    internal fun changeVisibility(holder: FaqSectionViewHolder, isOpenPosition: Boolean) {

        if (isOpenPosition){
             holder.response.setVisible(true)
            val arrow = ContextCompat.getDrawable(context, R.drawable.icon_up_arrow)
            holder.imageArrow.setImageDrawable(arrow)
        }
        else{
            holder.response.setVisible(false)
            val arrow = ContextCompat.getDrawable(context, R.drawable.downarrow)
            holder.imageArrow.setImageDrawable(arrow)
        }
    }

    inner class FaqSectionViewHolder(val myItemView: View) : RecyclerView.ViewHolder(myItemView) {
        val question : TextView = itemView.findViewById(R.id.faqQuestion)
        val response : TextView = itemView.findViewById(R.id.faqResponse)
        val imageArrow : ImageView = itemView.findViewById(R.id.icone_faq_arrow)
    }
}
