/*
 * Builds a promo card by inflating a fixed layout into this FrameLayout, then fills its title,
 * description, optional extra text and image from XML attributes. After construction, the public
 * setters and the binding adapters in CardPromoMediumKt update the same child views. Those setters
 * only work once init has inflated the layout.
 */
package com.aldedex.speedpassplus.widget.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.aldedex.speedpassplus.R
import kotlinx.android.synthetic.main.item_list_promo_card_medium.view.*

class CardPromoMedium @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class CardType {
        Default,
        Secondary,
        BW
    }

    init {
        // Every attribute is copied into a local before recycle, because the TypedArray must not
        // be read after it is recycled.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CardPromoMedium, 0, 0)
        val title = attributes.getString(R.styleable.CardPromoMedium_promoCardTitle)
        val description = attributes.getString(R.styleable.CardPromoMedium_promoCardDescription)
        val extraText = attributes.getString(R.styleable.CardPromoMedium_promoCardExtraText)
        // -1 marks an absent image attribute, and in that case the layout's own image is left
        // unchanged.
        val image = attributes.getResourceId(R.styleable.CardPromoMedium_promoCardImage, -1)
        val descriptionMaxLine =
            attributes.getInt(R.styleable.CardPromoMedium_promoCardDescriptionMaxLines, 3)
        attributes.recycle()

        // The synthetic view references below find children by id inside this view, so this
        // inflation must happen before they are used.
        LayoutInflater.from(
            context
        ).inflate(R.layout.item_list_promo_card_medium, this, true)

        promoCardTitle.text = title
        promoCardDescription.maxLines = descriptionMaxLine
        promoCardDescription.text = description
        // A null or empty extra text hides the view with GONE, so it takes no space in the card.
        if (extraText.isNullOrEmpty()) {
            promoCardExtraText.visibility = GONE
        } else {
            promoCardExtraText.text = extraText
            promoCardExtraText.visibility = VISIBLE
        }

        if (image != -1) {
            promoCardImage.setImageResource(image)
        }
    }

    fun setDescription(description: String) {
        promoCardDescription.text = description
    }

    fun setExtraText(extraText: String) {
        if (extraText.isEmpty()) {
            promoCardExtraText.visibility = GONE
        } else {
            promoCardExtraText.visibility = VISIBLE
            promoCardExtraText.text = extraText
        }
    }


    fun setTitle(title: String) {
        promoCardTitle.text = title
    }

    // Shows the placeholder while the URL loads and the missing-image drawable if the load fails.
    fun setImageUrl(url: String) {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.ic_gradient_placeholder_fixed_size)
            .error(R.drawable.image_missing)
            .into(promoCardImage)
    }

    fun setImageDrawable(resId: Int) {
        promoCardImage.setImageResource(resId)
    }

    fun setExtraTextVisibility(visibility: Int) {
        promoCardExtraText.visibility = visibility
    }
}
