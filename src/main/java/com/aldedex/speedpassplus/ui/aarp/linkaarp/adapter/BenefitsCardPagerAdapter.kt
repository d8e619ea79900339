/*
 * Supplies ViewPager pages for the benefit cards. Each page is inflated from the card item layout,
 * added to the container and filled with a CardItem's text and background image. The inflated view
 * itself is the page key, so isViewFromObject compares the view with the key, and destroyItem
 * removes that same view.
 */
package com.aldedex.speedpassplus.ui.aarp.linkaarp.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.aarp.linkaarp.model.CardItem
import com.aldedex.speedpassplus.util.inflate

class BenefitsCardPagerAdapter : PagerAdapter() {

    private val mData: ArrayList<CardItem> = ArrayList()

    /**
     * Appends to any items already present and does not notify the pager. Callers therefore add
     * items before the adapter is attached, as the fragment does.
     */
    fun addCardItems(items: ArrayList<CardItem>) {
        mData.addAll(items)
    }

    override fun getCount(): Int = mData.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.inflate(R.layout.item_benefits_aarp_card)
        container.addView(view)
        bind(view, mData[position])
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    private fun bind(itemView: View, cardItem: CardItem) = with(itemView) {
        val contentTextView = itemView.findViewById<View>(R.id.contentTextView) as TextView
        val contentImage = itemView.findViewById<View>(R.id.contentImage) as ImageView
        contentTextView.setText(cardItem.textResource)
        contentImage.setBackgroundResource(cardItem.imageResource)
    }
}
