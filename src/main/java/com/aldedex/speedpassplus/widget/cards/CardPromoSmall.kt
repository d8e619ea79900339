/*
 * Builds a small promo card: it reads title, description, small description and image from XML
 * attributes, inflates its layout into this FrameLayout and copies those values into the child
 * views. The class has no setters, so later changes go through the binding adapters in
 * CardPromoSmallKt, which write the same child views directly.
 */
package com.aldedex.speedpassplus.widget.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.aldedex.speedpassplus.R
import kotlinx.android.synthetic.main.item_list_promo_card_small.view.*

class CardPromoSmall @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class CardType {
        Default,
        Secondary,
        BW
    }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CardPromoSmall, 0, 0)
        val title = attributes.getString(R.styleable.CardPromoSmall_cardTitle)
        val description = attributes.getString(R.styleable.CardPromoSmall_cardDescription)
        // -1 means no image attribute was given, and in that case the layout's image is left as it
        // is.
        val image = attributes.getResourceId(R.styleable.CardPromoSmall_cardImage, -1)
        val smallDescription = attributes.getString(R.styleable.CardPromoSmall_cardSmallDescription)
        attributes.recycle()

        LayoutInflater.from(context).inflate(R.layout.item_list_promo_card_small, this, true)

        promoCardTitle.text = title
        promoCardDescription.text = description
        promoCardSmallDescription.text = smallDescription

        if (image != -1) {
            promoCardImage.setImageResource(image)
        }
    }
}
