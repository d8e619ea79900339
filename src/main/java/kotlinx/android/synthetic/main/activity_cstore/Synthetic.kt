// Synthetic view accessors for layout activity_cstore, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.activity_cstore

import com.aldedex.speedpassplus.R

/**
 * These properties match against whatever layout the receiver currently shows, not against
 * activity_cstore as such. R.id values are app-wide, so any layout containing secondary_toolbar
 * satisfies the lookup, and one lacking it makes the cast throw.
 */
val android.app.Activity.secondary_toolbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<android.view.View>(R.id.secondary_toolbar) as com.google.android.material.appbar.AppBarLayout

val androidx.fragment.app.Fragment.secondary_toolbar: com.google.android.material.appbar.AppBarLayout
    get() = view?.findViewById<android.view.View>(R.id.secondary_toolbar) as com.google.android.material.appbar.AppBarLayout

val android.app.Dialog.secondary_toolbar: com.google.android.material.appbar.AppBarLayout
    get() = findViewById<android.view.View>(R.id.secondary_toolbar) as com.google.android.material.appbar.AppBarLayout

/**
 * Other layout packages declare a property with this same name. The import at the call site picks
 * which one applies, and star-importing two such packages makes an unqualified toolbar ambiguous
 * at compile time.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = view?.findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

val android.app.Dialog.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

/**
 * The cast requires ImageButton or a subclass. ImageButton extends ImageView and not the reverse,
 * so a plain ImageView placed under backButton fails here.
 */
val android.app.Activity.backButton: android.widget.ImageButton
    get() = findViewById<android.view.View>(R.id.backButton) as android.widget.ImageButton

val androidx.fragment.app.Fragment.backButton: android.widget.ImageButton
    get() = view?.findViewById<android.view.View>(R.id.backButton) as android.widget.ImageButton

val android.app.Dialog.backButton: android.widget.ImageButton
    get() = findViewById<android.view.View>(R.id.backButton) as android.widget.ImageButton

val android.app.Activity.toolbarTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

val androidx.fragment.app.Fragment.toolbarTitle: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

val android.app.Dialog.toolbarTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

/**
 * Here action is an ImageButton, while the activity_receipt_details package types the same id name
 * as ImageView. Which import is in scope therefore changes the declared type a caller gets.
 */
val android.app.Activity.action: android.widget.ImageButton
    get() = findViewById<android.view.View>(R.id.action) as android.widget.ImageButton

val androidx.fragment.app.Fragment.action: android.widget.ImageButton
    get() = view?.findViewById<android.view.View>(R.id.action) as android.widget.ImageButton

val android.app.Dialog.action: android.widget.ImageButton
    get() = findViewById<android.view.View>(R.id.action) as android.widget.ImageButton

val android.app.Activity.action_text: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.action_text) as android.widget.TextView

val androidx.fragment.app.Fragment.action_text: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.action_text) as android.widget.TextView

val android.app.Dialog.action_text: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.action_text) as android.widget.TextView

/**
 * The getter returns whichever view holds the id at the moment of the call. A reference kept past
 * a rebuild of the view hierarchy points at a detached view, not the new one.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<android.view.View>(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView

/**
 * The Fragment variant searches only the fragment's own view subtree. A view that lives in the
 * host activity's layout outside it is not found, and the cast throws.
 */
val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = view?.findViewById<android.view.View>(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView

val android.app.Dialog.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<android.view.View>(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView

