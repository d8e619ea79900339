// Synthetic view accessors for layout bottom_sheet_click_to_pay_info, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.bottom_sheet_click_to_pay_info

import com.aldedex.speedpassplus.R

/**
 * The activity is searched on every read and nothing is cached, so read the view once into a local
 * when it is used several times. Reading it before setContentView, or when the window has no view
 * with this id, makes the cast of null to a non-null TextView throw.
 */
val android.app.Activity.title: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.title) as android.widget.TextView

/**
 * The safe call gives null while the fragment has no view, which is before onCreateView returns or
 * after onDestroyView. The cast that follows then throws, so read this only between those two
 * callbacks.
 */
val androidx.fragment.app.Fragment.title: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.title) as android.widget.TextView

/**
 * Searches the dialog's window, so it finds the view only after that dialog's content has been
 * set.
 */
val android.app.Dialog.title: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.title) as android.widget.TextView

/**
 * The cast checks the runtime class. If the id belongs to a view that is not an ImageView, the
 * read throws ClassCastException rather than returning null.
 */
val android.app.Activity.icon: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.icon) as android.widget.ImageView

val androidx.fragment.app.Fragment.icon: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.icon) as android.widget.ImageView

val android.app.Dialog.icon: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.icon) as android.widget.ImageView

/**
 * The lookup goes by id alone. If the screen inflates two layouts that both contain checkoutText,
 * the first match found in the hierarchy is returned.
 */
val android.app.Activity.checkoutText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.checkoutText) as android.widget.TextView

val androidx.fragment.app.Fragment.checkoutText: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.checkoutText) as android.widget.TextView

val android.app.Dialog.checkoutText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.checkoutText) as android.widget.TextView

val android.app.Activity.connectText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.connectText) as android.widget.TextView

val androidx.fragment.app.Fragment.connectText: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.connectText) as android.widget.TextView

val android.app.Dialog.connectText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.connectText) as android.widget.TextView

val android.app.Activity.description: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.description) as android.widget.TextView

val androidx.fragment.app.Fragment.description: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.description) as android.widget.TextView

val android.app.Dialog.description: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.description) as android.widget.TextView

val android.app.Activity.setupText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.setupText) as android.widget.TextView

val androidx.fragment.app.Fragment.setupText: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.setupText) as android.widget.TextView

val android.app.Dialog.setupText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.setupText) as android.widget.TextView

/**
 * Typed only as View, so the cast never fails once the view is found; only an absent id makes it
 * throw.
 */
val android.app.Activity.bsTopper: android.view.View
    get() = findViewById<android.view.View>(R.id.bsTopper) as android.view.View

val androidx.fragment.app.Fragment.bsTopper: android.view.View
    get() = view?.findViewById<android.view.View>(R.id.bsTopper) as android.view.View

val android.app.Dialog.bsTopper: android.view.View
    get() = findViewById<android.view.View>(R.id.bsTopper) as android.view.View

/**
 * Each id has three properties because Activity, Fragment and Dialog share no findViewById
 * supertype. All three resolve the same R.id.okButton.
 */
val android.app.Activity.okButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.okButton) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.okButton: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.okButton) as com.google.android.material.button.MaterialButton

val android.app.Dialog.okButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.okButton) as com.google.android.material.button.MaterialButton

