/*
 * Supplies a ViewPager with one promo card page per offer. instantiateItem inflates a card, adds
 * it to the pager, binds it and returns the view itself as the page key. isViewFromObject matches
 * that key against the view, and destroyItem removes it again, so the pager builds and drops pages
 * on demand. Tapping a card passes its offer to the callback.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.fueling.cstore.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.ui.promotion.Offer
import com.aldedex.speedpassplus.util.inflate

class OfferFuelingAdapter(
    var offers: List<Offer>,
    private val onClickOffer: (Offer) -> Unit
) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = container.inflate(R.layout.item_list_fuelling_promo_card)
        container.addView(view)
        // Position must lie within the offers indices, or the lookup throws.
        bind(view, offers[position])
        return view
    }

    override fun getCount(): Int {
        return offers.size
    }

    private fun bind(itemView: View, offer: Offer) {
        val promoCardImage: ImageView = itemView.findViewById(com.webmarketing.exxonmpl.R.id.promoCardImage)
        val promoCardTitle: TextView = itemView.findViewById(com.webmarketing.exxonmpl.R.id.promoCardTitle)
        val promoCardSmallDescription: TextView = itemView.findViewById(com.webmarketing.exxonmpl.R.id.promoCardSmallDescription)
        val promoCardDescription: TextView = itemView.findViewById(com.webmarketing.exxonmpl.R.id.promoCardDescription)


        promoCardDescription.text = offer.longDescription
        promoCardTitle.text=offer.shortDescription
        // The expiry date fills the valid_until string's format argument.
        promoCardSmallDescription.text = itemView.context.getString(R.string.valid_until, offer.expiryDate)

        val imageUrl = offer?.imageURL
        // Glide shows the gradient placeholder while loading and the missing-image drawable if the
        // load fails.
        Glide.with(promoCardImage).load(imageUrl)
            .placeholder(R.drawable.ic_gradient_placeholder)
            .error(R.drawable.ic_image_missing)
            .into(promoCardImage)

        itemView.setOnClickListener{onClickOffer.invoke(offer)}
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun destroyItem(container: View, position: Int, obj: Any) {
        // The cast throws if the container is not a ViewPager.
        container as ViewPager
        container.removeView(obj as View)
    }
}
