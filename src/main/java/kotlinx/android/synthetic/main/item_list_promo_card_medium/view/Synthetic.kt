// Synthetic view accessors for layout item_list_promo_card_medium, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.item_list_promo_card_medium.view

import com.aldedex.speedpassplus.R

/**
 * The item_list_promo_card_small package has a property with the same name and the same
 * R.id.promoCardTitle. Either import therefore finds this title in any view tree that holds the
 * id, whichever card layout the tree came from.
 */
val android.view.View.promoCardTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardTitle) as android.widget.TextView

val android.view.View.promoCardImage: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.promoCardImage) as android.widget.ImageView

val android.view.View.promoCardDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardDescription) as android.widget.TextView

/**
 * Each read repeats the descendant search from the receiver and caches nothing, so code that reads
 * it often walks the tree every time.
 */
val android.view.View.promoCardExtraText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.promoCardExtraText) as android.widget.TextView

