/*
 * Builds a survey card that reads title, description and image from XML attributes, inflates its
 * layout into this FrameLayout and fills the child views. The image goes through the public
 * setImage, so later callers follow the same rule.
 */
package com.aldedex.speedpassplus.widget.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.aldedex.speedpassplus.R
import kotlinx.android.synthetic.main.item_list_survey_card.view.*

class CardSurvey @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CardSurvey, 0, 0)
        val title = attributes.getString(R.styleable.CardSurvey_surveyCardTitle)
        val description = attributes.getString(R.styleable.CardSurvey_surveyCardDescription)
        val image = attributes.getResourceId(R.styleable.CardSurvey_surveyCardImage, -1)
        attributes.recycle()

        LayoutInflater.from(context).inflate(R.layout.item_list_survey_card, this, true)

        surveyCardTitle.text = title
        surveyCardDescription.text = description

        setImage(image)
    }

    fun setImage(image: Int) {
        // -1, the default for a missing attribute, is ignored and the current image stays. Any
        // other value is used as a drawable resource id.
        if (image != -1) {
            surveyCardImage.setImageResource(image)
        }
    }
}
