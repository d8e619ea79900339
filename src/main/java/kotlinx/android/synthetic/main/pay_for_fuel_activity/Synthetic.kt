// Synthetic view accessors for layout pay_for_fuel_activity, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.pay_for_fuel_activity

import com.aldedex.speedpassplus.R

/**
 * Looks up R.id.toolbar as an appcompat Toolbar, so a framework android.widget.Toolbar under that
 * id would make the cast fail.
 */
val android.app.Activity.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

val androidx.fragment.app.Fragment.toolbar: androidx.appcompat.widget.Toolbar
    get() = view?.findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

/**
 * The Dialog form applies when this layout is a dialog's content and follows the same cast rules
 * as the Activity form.
 */
val android.app.Dialog.toolbar: androidx.appcompat.widget.Toolbar
    get() = findViewById<android.view.View>(R.id.toolbar) as androidx.appcompat.widget.Toolbar

/**
 * The update_passcode_fragment package also declares toolbarTitle with the same id. Importing both
 * packages by wildcard makes an unqualified toolbarTitle ambiguous.
 */
val android.app.Activity.toolbarTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

val androidx.fragment.app.Fragment.toolbarTitle: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

val android.app.Dialog.toolbarTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

/**
 * Found by id on every read. If the content view lacks action_text, findViewById returns null and
 * the non-null cast throws.
 */
val android.app.Activity.action_text: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.action_text) as android.widget.TextView

val androidx.fragment.app.Fragment.action_text: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.action_text) as android.widget.TextView

val android.app.Dialog.action_text: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.action_text) as android.widget.TextView

/**
 * Cast to com.airbnb.lottie.LottieAnimationView, so the layout must declare that Lottie class, or
 * a subclass, under confetti_animation.
 */
val android.app.Activity.confetti_animation: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<android.view.View>(R.id.confetti_animation) as com.airbnb.lottie.LottieAnimationView

val androidx.fragment.app.Fragment.confetti_animation: com.airbnb.lottie.LottieAnimationView
    get() = view?.findViewById<android.view.View>(R.id.confetti_animation) as com.airbnb.lottie.LottieAnimationView

val android.app.Dialog.confetti_animation: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<android.view.View>(R.id.confetti_animation) as com.airbnb.lottie.LottieAnimationView

/**
 * topContainer is cast to FrameLayout, so a different ViewGroup class there makes the cast fail.
 */
val android.app.Activity.topContainer: android.widget.FrameLayout
    get() = findViewById<android.view.View>(R.id.topContainer) as android.widget.FrameLayout

/**
 * The Fragment form reads Fragment.view, so it throws before onCreateView returns or after
 * onDestroyView.
 */
val androidx.fragment.app.Fragment.topContainer: android.widget.FrameLayout
    get() = view?.findViewById<android.view.View>(R.id.topContainer) as android.widget.FrameLayout

val android.app.Dialog.topContainer: android.widget.FrameLayout
    get() = findViewById<android.view.View>(R.id.topContainer) as android.widget.FrameLayout

/**
 * bottomContainer works like topContainer: a FrameLayout that is looked up again on each read,
 * with no cached reference.
 */
val android.app.Activity.bottomContainer: android.widget.FrameLayout
    get() = findViewById<android.view.View>(R.id.bottomContainer) as android.widget.FrameLayout

val androidx.fragment.app.Fragment.bottomContainer: android.widget.FrameLayout
    get() = view?.findViewById<android.view.View>(R.id.bottomContainer) as android.widget.FrameLayout

/**
 * The Dialog form searches the dialog window, which must already hold content that contains
 * bottomContainer.
 */
val android.app.Dialog.bottomContainer: android.widget.FrameLayout
    get() = findViewById<android.view.View>(R.id.bottomContainer) as android.widget.FrameLayout

