/*
 * Shows a list of offers in a RecyclerView using two card layouts, medium and small.
 * getItemViewType picks the layout from each offer's cardType, and onCreateViewHolder inflates the
 * matching binding into its holder. onBindViewHolder works out the type again from the same
 * position, casts the holder back and fills it. Tapping a card passes its offer to onClickOffer.
 */
package com.aldedex.speedpassplus.ui.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aldedex.speedpassplus.R
import com.aldedex.speedpassplus.data.promotion.offers.PromotionOfferType
import com.aldedex.speedpassplus.data.promotion.offers.PromotionTemplates
import com.aldedex.speedpassplus.databinding.ItemPromotionOfferMediumBinding
import com.aldedex.speedpassplus.databinding.ItemPromotionOfferSmallBinding

class OfferAdapter(var offers: List<Offer>,
                   private val onClickOffer: ((Offer) -> Unit))
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * value is the view type RecyclerView receives, so the two must stay distinct.
     */
    enum class OfferCardType(val value: Int){
        MEDIUM(0),
        SMALL(1)
    }

    override fun getItemViewType(position: Int): Int {
        // Only an exact match with the medium template yields 0; any other cardType, including an
        // unknown one, falls back to 1, the small card.
        return  if(offers[position].cardType == PromotionTemplates.MEDIUM.value)
            OfferCardType.MEDIUM.value
        else OfferCardType.SMALL.value
    }

    override fun getItemCount(): Int {
        return offers.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == OfferCardType.MEDIUM.value) {
            val binding: ItemPromotionOfferMediumBinding =
                    ItemPromotionOfferMediumBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            viewHolder = MediumCardViewHolder(binding)
        } else {
            val binding: ItemPromotionOfferSmallBinding =
                    ItemPromotionOfferSmallBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            viewHolder = SmallCardViewHolder(binding)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because RecyclerView binds a holder only at positions whose view type
        // matches the one it was created for.
        var binding: ViewDataBinding = if(getItemViewType(position) == OfferCardType.MEDIUM.value)
            (holder as MediumCardViewHolder).binding
        else (holder as SmallCardViewHolder).binding

        val offer = offers.get(position)
        // The listener is set again on every bind, so a recycled card reports the offer now at its
        // position rather than the one it showed before.
        binding.root.setOnClickListener { onClickOffer(offer)}

        if(getItemViewType(position) == OfferCardType.MEDIUM.value){
            (holder as MediumCardViewHolder).binding.promo = offer
            // Offers of the CITI_OFFER type show a bundled drawable, and imageURL is not loaded
            // for them.
            if(offer.offerType == PromotionOfferType.CITI_OFFER.value){
                (holder as MediumCardViewHolder).binding.mediumCard.setImageDrawable(R.drawable.promo_card_exxon)
            }else{
                (holder as MediumCardViewHolder).binding.mediumCard.setImageUrl(offer.imageURL)
            }
        }else{
            (holder as SmallCardViewHolder).binding.promo = offer
        }
    }

    class MediumCardViewHolder(val binding: ItemPromotionOfferMediumBinding) : RecyclerView.ViewHolder(binding.root)

    class SmallCardViewHolder(val binding: ItemPromotionOfferSmallBinding) : RecyclerView.ViewHolder(binding.root)
}
