/*
 * Exposes CardPromoMedium's setters as data binding adapters, so layouts can set the image URL,
 * title, description, extra text and description line limit as attributes. The JvmName fixes the
 * Java class name that the generated binding code calls.
 */
@file:JvmName("CardPromoMediumKt")

package com.aldedex.speedpassplus.widget.cards

import androidx.databinding.BindingAdapter
import kotlinx.android.synthetic.main.item_list_promo_card_medium.view.*

@BindingAdapter("app:mediumCardImage")
fun setImage(view: CardPromoMedium, url: String) {
    view.setImageUrl(url)
}

@BindingAdapter("app:mediumCardDescription")
fun setDescription(view: CardPromoMedium, description: String) {
    view.setDescription(description)
}

@BindingAdapter("app:mediumCardDescriptionMaxLines")
fun setDescriptionMaxLines(view: CardPromoMedium, descriptionMaxLines: Int) {
    // Writes the child view directly, because the card has no setter for max lines.
    view.promoCardDescription.maxLines = descriptionMaxLines
}

@BindingAdapter("app:mediumCardTitle")
fun setTitle(view: CardPromoMedium, title: String) {
    view.setTitle(title)
}

@BindingAdapter("app:mediumCardExtraText")
fun setExtraTExt(view: CardPromoMedium, title: String) {
    view.setExtraText(title)
}
