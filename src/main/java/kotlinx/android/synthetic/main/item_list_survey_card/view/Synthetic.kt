// Synthetic view accessors for layout item_list_survey_card, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.item_list_survey_card.view

import com.aldedex.speedpassplus.R

/**
 * Runs findViewById on the receiver each time it is read. The receiver must contain
 * R.id.surveyCardTitle, or the non-null cast throws.
 */
val android.view.View.surveyCardTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.surveyCardTitle) as android.widget.TextView

/**
 * Expects an ImageView under surveyCardImage; any other view class there makes the cast throw
 * ClassCastException.
 */
val android.view.View.surveyCardImage: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.surveyCardImage) as android.widget.ImageView

val android.view.View.surveyCardDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.surveyCardDescription) as android.widget.TextView

