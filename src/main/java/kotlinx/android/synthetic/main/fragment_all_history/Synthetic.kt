// Synthetic view accessors for layout fragment_all_history, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.fragment_all_history

import com.aldedex.speedpassplus.R

val android.app.Activity.refreshButton: android.widget.ImageButton
    get() = findViewById<android.view.View>(R.id.refreshButton) as android.widget.ImageButton

/**
 * The safe call on view makes the lookup null whenever the fragment has no view, before
 * onCreateView returns or after onDestroyView. The cast to a non-null ImageButton then throws, so
 * read this only while the fragment's view exists.
 */
val androidx.fragment.app.Fragment.refreshButton: android.widget.ImageButton
    get() = view?.findViewById<android.view.View>(R.id.refreshButton) as android.widget.ImageButton

/**
 * Dialog.findViewById searches the dialog's window, so the dialog's content must already be in
 * place; a missing view ends in the same failing cast as on the other receivers.
 */
val android.app.Dialog.refreshButton: android.widget.ImageButton
    get() = findViewById<android.view.View>(R.id.refreshButton) as android.widget.ImageButton

/**
 * Nothing is cached: every read of errorDescription walks the view hierarchy again, so code that
 * reads it many times pays for a fresh search each time.
 */
val android.app.Activity.errorDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.errorDescription) as android.widget.TextView

val androidx.fragment.app.Fragment.errorDescription: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.errorDescription) as android.widget.TextView

val android.app.Dialog.errorDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.errorDescription) as android.widget.TextView

val android.app.Activity.loyaltyHistoryRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<android.view.View>(R.id.loyaltyHistoryRecyclerView) as androidx.recyclerview.widget.RecyclerView

val androidx.fragment.app.Fragment.loyaltyHistoryRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = view?.findViewById<android.view.View>(R.id.loyaltyHistoryRecyclerView) as androidx.recyclerview.widget.RecyclerView

val android.app.Dialog.loyaltyHistoryRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<android.view.View>(R.id.loyaltyHistoryRecyclerView) as androidx.recyclerview.widget.RecyclerView

val android.app.Activity.loyaltyLoader: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<android.view.View>(R.id.loyaltyLoader) as com.airbnb.lottie.LottieAnimationView

val androidx.fragment.app.Fragment.loyaltyLoader: com.airbnb.lottie.LottieAnimationView
    get() = view?.findViewById<android.view.View>(R.id.loyaltyLoader) as com.airbnb.lottie.LottieAnimationView

val android.app.Dialog.loyaltyLoader: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<android.view.View>(R.id.loyaltyLoader) as com.airbnb.lottie.LottieAnimationView

/**
 * The cast is to the ConstraintLayout Group rather than to View, so if this id belongs to another
 * class in the inflated layout, the getter throws ClassCastException instead of returning a usable
 * view.
 */
val android.app.Activity.errorGroup: androidx.constraintlayout.widget.Group
    get() = findViewById<android.view.View>(R.id.errorGroup) as androidx.constraintlayout.widget.Group

val androidx.fragment.app.Fragment.errorGroup: androidx.constraintlayout.widget.Group
    get() = view?.findViewById<android.view.View>(R.id.errorGroup) as androidx.constraintlayout.widget.Group

val android.app.Dialog.errorGroup: androidx.constraintlayout.widget.Group
    get() = findViewById<android.view.View>(R.id.errorGroup) as androidx.constraintlayout.widget.Group

