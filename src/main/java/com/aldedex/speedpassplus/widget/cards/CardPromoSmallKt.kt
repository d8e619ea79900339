/*
 * Data binding adapters that set a CardPromoSmall's title, descriptions and image URL by writing
 * its inflated child views directly, under a fixed Java class name.
 */
@file:JvmName("CardPromoSmallKt")

package com.aldedex.speedpassplus.widget.cards

import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.aldedex.speedpassplus.R
import kotlinx.android.synthetic.main.item_list_promo_card_small.view.*

@BindingAdapter("app:cardTitle")
fun setTitle(view: CardPromoSmall, title: String) {
    view.promoCardTitle.text = title
}

@BindingAdapter("app:cardImage")
fun setImage(view: CardPromoSmall, url: String) {
    // Glide shows the gradient placeholder while the URL loads and the missing-image drawable if
    // the load fails, and the request is tied to this view.
    Glide
        .with(view)
        .load(url)
        .placeholder(R.drawable.ic_gradient_placeholder)
        .error(R.drawable.ic_image_missing)
        .into(view.promoCardImage)
}

@BindingAdapter("app:cardSmallDescription")
fun setSmallDescription(view: CardPromoSmall, smallDescription: String) {
    view.promoCardSmallDescription.text = smallDescription
}

@BindingAdapter("app:cardDescription")
fun setDescription(view: CardPromoSmall, description: String) {
    view.promoCardDescription.text = description
}
