// Synthetic view accessors for layout select_pump_fragment, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.select_pump_fragment

import com.aldedex.speedpassplus.R

/**
 * The Activity form calls findViewById on the activity's content view on every read. If
 * pumpSelectionHeaderText is absent, findViewById returns null and the cast throws.
 */
val android.app.Activity.pumpSelectionHeaderText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.pumpSelectionHeaderText) as android.widget.TextView

/**
 * The Fragment form works only while Fragment.view is non-null, that is, between onCreateView and
 * onDestroyView.
 */
val androidx.fragment.app.Fragment.pumpSelectionHeaderText: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.pumpSelectionHeaderText) as android.widget.TextView

val android.app.Dialog.pumpSelectionHeaderText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.pumpSelectionHeaderText) as android.widget.TextView

/**
 * pumpIllustration and selectedPumpIllustration below are two different ids, so they return two
 * separate ImageViews.
 */
val android.app.Activity.pumpIllustration: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.pumpIllustration) as android.widget.ImageView

val androidx.fragment.app.Fragment.pumpIllustration: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.pumpIllustration) as android.widget.ImageView

val android.app.Dialog.pumpIllustration: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.pumpIllustration) as android.widget.ImageView

/**
 * Looks up selectedPumpIllustration as an ImageView; any other view class there makes the cast
 * fail.
 */
val android.app.Activity.selectedPumpIllustration: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.selectedPumpIllustration) as android.widget.ImageView

val androidx.fragment.app.Fragment.selectedPumpIllustration: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.selectedPumpIllustration) as android.widget.ImageView

val android.app.Dialog.selectedPumpIllustration: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.selectedPumpIllustration) as android.widget.ImageView

/**
 * Typed as TextView, so any TextView subclass declared under selectPumpErrorText passes the cast.
 */
val android.app.Activity.selectPumpErrorText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.selectPumpErrorText) as android.widget.TextView

val androidx.fragment.app.Fragment.selectPumpErrorText: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.selectPumpErrorText) as android.widget.TextView

val android.app.Dialog.selectPumpErrorText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.selectPumpErrorText) as android.widget.TextView

/**
 * Like the other accessors, selectedPumpText is not cached, so code that reads it in a loop
 * repeats the tree search every time.
 */
val android.app.Activity.selectedPumpText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.selectedPumpText) as android.widget.TextView

val androidx.fragment.app.Fragment.selectedPumpText: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.selectedPumpText) as android.widget.TextView

val android.app.Dialog.selectedPumpText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.selectedPumpText) as android.widget.TextView

/**
 * Typed as the androidx RecyclerView. The accessor only finds the view and leaves the adapter and
 * layout manager to the caller.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<android.view.View>(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView

val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = view?.findViewById<android.view.View>(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView

val android.app.Dialog.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<android.view.View>(R.id.recyclerView) as androidx.recyclerview.widget.RecyclerView

/**
 * Cast to FrameLayout. The name container is generic, so a wildcard import of another package that
 * also declares container would make unqualified uses ambiguous.
 */
val android.app.Activity.container: android.widget.FrameLayout
    get() = findViewById<android.view.View>(R.id.container) as android.widget.FrameLayout

val androidx.fragment.app.Fragment.container: android.widget.FrameLayout
    get() = view?.findViewById<android.view.View>(R.id.container) as android.widget.FrameLayout

val android.app.Dialog.container: android.widget.FrameLayout
    get() = findViewById<android.view.View>(R.id.container) as android.widget.FrameLayout

/**
 * selectPumpButton must be a MaterialButton in the layout; a plain Button under this id makes the
 * cast fail.
 */
val android.app.Activity.selectPumpButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.selectPumpButton) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.selectPumpButton: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.selectPumpButton) as com.google.android.material.button.MaterialButton

val android.app.Dialog.selectPumpButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.selectPumpButton) as com.google.android.material.button.MaterialButton

/**
 * Returned as a ConstraintLayout Group, a helper that applies its visibility setting to each view
 * it references rather than to children of its own.
 */
val android.app.Activity.selectedPumpGroup: androidx.constraintlayout.widget.Group
    get() = findViewById<android.view.View>(R.id.selectedPumpGroup) as androidx.constraintlayout.widget.Group

/**
 * Fragment form of selectedPumpGroup; it throws when the fragment has no view.
 */
val androidx.fragment.app.Fragment.selectedPumpGroup: androidx.constraintlayout.widget.Group
    get() = view?.findViewById<android.view.View>(R.id.selectedPumpGroup) as androidx.constraintlayout.widget.Group

val android.app.Dialog.selectedPumpGroup: androidx.constraintlayout.widget.Group
    get() = findViewById<android.view.View>(R.id.selectedPumpGroup) as androidx.constraintlayout.widget.Group

/**
 * allViewsGroup is a second Group, looked up the same way. The accessor returns the helper itself,
 * not the views it references.
 */
val android.app.Activity.allViewsGroup: androidx.constraintlayout.widget.Group
    get() = findViewById<android.view.View>(R.id.allViewsGroup) as androidx.constraintlayout.widget.Group

/**
 * The Fragment form has the same lifecycle limit as the others: a null Fragment.view makes the
 * cast throw.
 */
val androidx.fragment.app.Fragment.allViewsGroup: androidx.constraintlayout.widget.Group
    get() = view?.findViewById<android.view.View>(R.id.allViewsGroup) as androidx.constraintlayout.widget.Group

/**
 * The Dialog form searches the dialog window for allViewsGroup.
 */
val android.app.Dialog.allViewsGroup: androidx.constraintlayout.widget.Group
    get() = findViewById<android.view.View>(R.id.allViewsGroup) as androidx.constraintlayout.widget.Group

