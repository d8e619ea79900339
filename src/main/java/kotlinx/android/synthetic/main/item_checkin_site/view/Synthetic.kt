// Synthetic view accessors for layout item_checkin_site, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.item_checkin_site.view

import com.aldedex.speedpassplus.R

/**
 * Searches this view and its descendants. The receiver must be an inflated item_checkin_site root
 * or a parent that holds one, because a missing id makes the cast throw.
 */
val android.view.View.siteName: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.siteName) as android.widget.TextView

val android.view.View.count_site: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.count_site) as android.widget.TextView

