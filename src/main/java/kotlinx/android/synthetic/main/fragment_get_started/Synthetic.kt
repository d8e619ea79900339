// Synthetic view accessors for layout fragment_get_started, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.fragment_get_started

import com.aldedex.speedpassplus.R

/**
 * The Activity form runs findViewById on the activity's current content view every time it is read
 * and keeps no cached reference. If getStartedTitle is absent, findViewById returns null and the
 * non-null cast throws.
 */
val android.app.Activity.getStartedTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.getStartedTitle) as android.widget.TextView

/**
 * The Fragment form reads Fragment.view, which is null before onCreateView returns and after
 * onDestroyView. In that window the safe call yields null and the cast to TextView throws, so read
 * this only while the view exists.
 */
val androidx.fragment.app.Fragment.getStartedTitle: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.getStartedTitle) as android.widget.TextView

val android.app.Dialog.getStartedTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.getStartedTitle) as android.widget.TextView

/**
 * If the view under getStartedImage is anything other than an ImageView, the cast throws
 * ClassCastException.
 */
val android.app.Activity.getStartedImage: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.getStartedImage) as android.widget.ImageView

val androidx.fragment.app.Fragment.getStartedImage: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.getStartedImage) as android.widget.ImageView

val android.app.Dialog.getStartedImage: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.getStartedImage) as android.widget.ImageView

val android.app.Activity.getStartedBody: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.getStartedBody) as android.widget.TextView

val androidx.fragment.app.Fragment.getStartedBody: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.getStartedBody) as android.widget.TextView

val android.app.Dialog.getStartedBody: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.getStartedBody) as android.widget.TextView

