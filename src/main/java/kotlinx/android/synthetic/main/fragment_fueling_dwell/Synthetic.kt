// Synthetic view accessors for layout fragment_fueling_dwell, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.fragment_fueling_dwell

import com.aldedex.speedpassplus.R

/**
 * Typed as AppCompatTextView, so text and style changes go straight through the returned view
 * without another cast.
 */
val android.app.Activity.dwellTitle: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.dwellTitle) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.dwellTitle: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.dwellTitle) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.dwellTitle: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.dwellTitle) as androidx.appcompat.widget.AppCompatTextView

/**
 * A plain ImageView; the lookup returns it as is, and any drawable change is made on the returned
 * instance.
 */
val android.app.Activity.dwell_illustration: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.dwell_illustration) as android.widget.ImageView

val androidx.fragment.app.Fragment.dwell_illustration: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.dwell_illustration) as android.widget.ImageView

val android.app.Dialog.dwell_illustration: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.dwell_illustration) as android.widget.ImageView

val android.app.Activity.dismiss: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.dismiss) as androidx.appcompat.widget.AppCompatTextView

/**
 * On the Fragment receiver, the property dismiss is the view lookup. Inside a DialogFragment,
 * dismiss() with parentheses is still the fragment's own method, because a property and a function
 * with the same name are distinct members.
 */
val androidx.fragment.app.Fragment.dismiss: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.dismiss) as androidx.appcompat.widget.AppCompatTextView

/**
 * On a Dialog, dialog.dismiss reads this text view while dialog.dismiss() closes the dialog. The
 * parentheses alone choose between the two members.
 */
val android.app.Dialog.dismiss: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.dismiss) as androidx.appcompat.widget.AppCompatTextView

/**
 * The getter only finds the LottieAnimationView. Playback is started or stopped on the returned
 * view, and because each read returns the same instance while the view lives, state set on it
 * carries over between reads.
 */
val android.app.Activity.dwell_fuelling_animation: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<android.view.View>(R.id.dwell_fuelling_animation) as com.airbnb.lottie.LottieAnimationView

val androidx.fragment.app.Fragment.dwell_fuelling_animation: com.airbnb.lottie.LottieAnimationView
    get() = view?.findViewById<android.view.View>(R.id.dwell_fuelling_animation) as com.airbnb.lottie.LottieAnimationView

val android.app.Dialog.dwell_fuelling_animation: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<android.view.View>(R.id.dwell_fuelling_animation) as com.airbnb.lottie.LottieAnimationView

/**
 * Typed as ConstraintLayout, so callers can work with its constraint-specific API directly on the
 * result.
 */
val android.app.Activity.dwellLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<android.view.View>(R.id.dwellLayout) as androidx.constraintlayout.widget.ConstraintLayout

val androidx.fragment.app.Fragment.dwellLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = view?.findViewById<android.view.View>(R.id.dwellLayout) as androidx.constraintlayout.widget.ConstraintLayout

val android.app.Dialog.dwellLayout: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<android.view.View>(R.id.dwellLayout) as androidx.constraintlayout.widget.ConstraintLayout

val android.app.Activity.synergy_bubble: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.synergy_bubble) as android.widget.ImageView

val androidx.fragment.app.Fragment.synergy_bubble: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.synergy_bubble) as android.widget.ImageView

val android.app.Dialog.synergy_bubble: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.synergy_bubble) as android.widget.ImageView

val android.app.Activity.loadingText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.loadingText) as android.widget.TextView

val androidx.fragment.app.Fragment.loadingText: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.loadingText) as android.widget.TextView

val android.app.Dialog.loadingText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.loadingText) as android.widget.TextView

/**
 * A plain TextView lookup; whatever text is set on it lasts only as long as this view instance,
 * and a re-inflated layout starts from the XML values again.
 */
val android.app.Activity.pump_number: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.pump_number) as android.widget.TextView

val androidx.fragment.app.Fragment.pump_number: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.pump_number) as android.widget.TextView

val android.app.Dialog.pump_number: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.pump_number) as android.widget.TextView

val android.app.Activity.select_grade: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.select_grade) as android.widget.TextView

val androidx.fragment.app.Fragment.select_grade: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.select_grade) as android.widget.TextView

val android.app.Dialog.select_grade: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.select_grade) as android.widget.TextView

val android.app.Activity.start_fueling: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.start_fueling) as android.widget.TextView

val androidx.fragment.app.Fragment.start_fueling: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.start_fueling) as android.widget.TextView

val android.app.Dialog.start_fueling: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.start_fueling) as android.widget.TextView

/**
 * animation_view, dwell_animation and dwell_fuelling_animation are three different ids, each with
 * its own lookup. Each must exist in the inflated hierarchy for its getter to succeed, and reading
 * one never finds the others.
 */
val android.app.Activity.animation_view: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<android.view.View>(R.id.animation_view) as com.airbnb.lottie.LottieAnimationView

val androidx.fragment.app.Fragment.animation_view: com.airbnb.lottie.LottieAnimationView
    get() = view?.findViewById<android.view.View>(R.id.animation_view) as com.airbnb.lottie.LottieAnimationView

val android.app.Dialog.animation_view: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<android.view.View>(R.id.animation_view) as com.airbnb.lottie.LottieAnimationView

/**
 * Cast to LinearLayout; if the layout declares another ViewGroup under this id, the read throws
 * ClassCastException.
 */
val android.app.Activity.authorizedTopLayout: android.widget.LinearLayout
    get() = findViewById<android.view.View>(R.id.authorizedTopLayout) as android.widget.LinearLayout

val androidx.fragment.app.Fragment.authorizedTopLayout: android.widget.LinearLayout
    get() = view?.findViewById<android.view.View>(R.id.authorizedTopLayout) as android.widget.LinearLayout

val android.app.Dialog.authorizedTopLayout: android.widget.LinearLayout
    get() = findViewById<android.view.View>(R.id.authorizedTopLayout) as android.widget.LinearLayout

/**
 * Typed as FrameLayout. Showing or hiding it through visibility affects all of its children at
 * once.
 */
val android.app.Activity.authorizingView: android.widget.FrameLayout
    get() = findViewById<android.view.View>(R.id.authorizingView) as android.widget.FrameLayout

val androidx.fragment.app.Fragment.authorizingView: android.widget.FrameLayout
    get() = view?.findViewById<android.view.View>(R.id.authorizingView) as android.widget.FrameLayout

val android.app.Dialog.authorizingView: android.widget.FrameLayout
    get() = findViewById<android.view.View>(R.id.authorizingView) as android.widget.FrameLayout

/**
 * The cast is to MotionLayout, so its transition API is available on the result. A plain
 * ConstraintLayout under this id would fail the cast even though MotionLayout extends
 * ConstraintLayout.
 */
val android.app.Activity.counterChars: androidx.constraintlayout.motion.widget.MotionLayout
    get() = findViewById<android.view.View>(R.id.counterChars) as androidx.constraintlayout.motion.widget.MotionLayout

val androidx.fragment.app.Fragment.counterChars: androidx.constraintlayout.motion.widget.MotionLayout
    get() = view?.findViewById<android.view.View>(R.id.counterChars) as androidx.constraintlayout.motion.widget.MotionLayout

val android.app.Dialog.counterChars: androidx.constraintlayout.motion.widget.MotionLayout
    get() = findViewById<android.view.View>(R.id.counterChars) as androidx.constraintlayout.motion.widget.MotionLayout

val android.app.Activity.dwell_animation: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<android.view.View>(R.id.dwell_animation) as com.airbnb.lottie.LottieAnimationView

val androidx.fragment.app.Fragment.dwell_animation: com.airbnb.lottie.LottieAnimationView
    get() = view?.findViewById<android.view.View>(R.id.dwell_animation) as com.airbnb.lottie.LottieAnimationView

val android.app.Dialog.dwell_animation: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<android.view.View>(R.id.dwell_animation) as com.airbnb.lottie.LottieAnimationView

/**
 * A Guideline is a ConstraintLayout helper that draws nothing. Reading it here lets its position
 * be changed at run time, for example with setGuidelineBegin or setGuidelinePercent.
 */
val android.app.Activity.shopTopGuideline: androidx.constraintlayout.widget.Guideline
    get() = findViewById<android.view.View>(R.id.shopTopGuideline) as androidx.constraintlayout.widget.Guideline

val androidx.fragment.app.Fragment.shopTopGuideline: androidx.constraintlayout.widget.Guideline
    get() = view?.findViewById<android.view.View>(R.id.shopTopGuideline) as androidx.constraintlayout.widget.Guideline

/**
 * Like every Dialog accessor here, this searches the dialog's window, and the cast throws if no
 * Guideline with this id is found there.
 */
val android.app.Dialog.shopTopGuideline: androidx.constraintlayout.widget.Guideline
    get() = findViewById<android.view.View>(R.id.shopTopGuideline) as androidx.constraintlayout.widget.Guideline

