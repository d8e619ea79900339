// Synthetic view accessors for layout link_aarp_membership_fragment, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.link_aarp_membership_fragment

import com.aldedex.speedpassplus.R

/**
 * The Activity form searches the activity's current content view on every read. When the id is
 * absent, findViewById returns null and the non-null cast fails.
 */
val android.app.Activity.aarp_title: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.aarp_title) as android.widget.TextView

/**
 * The Fragment form goes through Fragment.view, so it works only between onCreateView and
 * onDestroyView. Outside that window the safe call gives null and the cast throws.
 */
val androidx.fragment.app.Fragment.aarp_title: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.aarp_title) as android.widget.TextView

/**
 * The Dialog form searches the dialog's window, so the dialog's content must be set before this is
 * read.
 */
val android.app.Dialog.aarp_title: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.aarp_title) as android.widget.TextView

/**
 * The value is cast to ImageView, so a different view class under aarp_image throws
 * ClassCastException.
 */
val android.app.Activity.aarp_image: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.aarp_image) as android.widget.ImageView

val androidx.fragment.app.Fragment.aarp_image: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.aarp_image) as android.widget.ImageView

val android.app.Dialog.aarp_image: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.aarp_image) as android.widget.ImageView

/**
 * Because the type is TextView, a Button or any other TextView subclass under this id also passes
 * the cast.
 */
val android.app.Activity.text_get_started: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.text_get_started) as android.widget.TextView

val androidx.fragment.app.Fragment.text_get_started: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.text_get_started) as android.widget.TextView

val android.app.Dialog.text_get_started: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.text_get_started) as android.widget.TextView

/**
 * Every accessor here starts a fresh search from the receiver, so reading one several times in a
 * row repeats the tree walk each time.
 */
val android.app.Activity.text_dont_know_number: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.text_dont_know_number) as android.widget.TextView

val androidx.fragment.app.Fragment.text_dont_know_number: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.text_dont_know_number) as android.widget.TextView

val android.app.Dialog.text_dont_know_number: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.text_dont_know_number) as android.widget.TextView

/**
 * The result is never stored, so after the view hierarchy is re-created the next read finds the
 * new aarp_disclosure view.
 */
val android.app.Activity.aarp_disclosure: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.aarp_disclosure) as android.widget.TextView

val androidx.fragment.app.Fragment.aarp_disclosure: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.aarp_disclosure) as android.widget.TextView

val android.app.Dialog.aarp_disclosure: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.aarp_disclosure) as android.widget.TextView

/**
 * Casts to com.aldedex.speedpassplus.widget.CustomTextInputLayout. The view under
 * aarpTextInputLayout must be that class or a subclass, or the cast throws.
 */
val android.app.Activity.aarpTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.aarpTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.aarpTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.aarpTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.aarpTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.aarpTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

/**
 * Both aarpEditText and aarp_edit_text below look up R.id.aarpEditText, so on a given hierarchy
 * they return the same TextInputEditText instance.
 */
val android.app.Activity.aarpEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.aarpEditText) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.aarpEditText: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.aarpEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.aarpEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.aarpEditText) as com.google.android.material.textfield.TextInputEditText

/**
 * Typed as LinearLayout, so a view of any other ViewGroup class under benefits_carousel makes the
 * cast fail.
 */
val android.app.Activity.benefits_carousel: android.widget.LinearLayout
    get() = findViewById<android.view.View>(R.id.benefits_carousel) as android.widget.LinearLayout

val androidx.fragment.app.Fragment.benefits_carousel: android.widget.LinearLayout
    get() = view?.findViewById<android.view.View>(R.id.benefits_carousel) as android.widget.LinearLayout

val android.app.Dialog.benefits_carousel: android.widget.LinearLayout
    get() = findViewById<android.view.View>(R.id.benefits_carousel) as android.widget.LinearLayout

/**
 * Resolves R.id.viewPager as the androidx ViewPager, not ViewPager2. A ViewPager2 under that id
 * would make the cast fail, because it does not extend ViewPager.
 */
val android.app.Activity.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById<android.view.View>(R.id.viewPager) as androidx.viewpager.widget.ViewPager

val androidx.fragment.app.Fragment.viewPager: androidx.viewpager.widget.ViewPager
    get() = view?.findViewById<android.view.View>(R.id.viewPager) as androidx.viewpager.widget.ViewPager

val android.app.Dialog.viewPager: androidx.viewpager.widget.ViewPager
    get() = findViewById<android.view.View>(R.id.viewPager) as androidx.viewpager.widget.ViewPager

/**
 * Alias of aarpEditText: the name is snake_case but the id is still R.id.aarpEditText, so both
 * properties reach the same view and either can be used.
 */
val android.app.Activity.aarp_edit_text: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.aarpEditText) as com.google.android.material.textfield.TextInputEditText

/**
 * The Fragment alias has the same lifecycle limit: a null view before onCreateView or after
 * onDestroyView makes the cast throw.
 */
val androidx.fragment.app.Fragment.aarp_edit_text: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.aarpEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.aarp_edit_text: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.aarpEditText) as com.google.android.material.textfield.TextInputEditText

/**
 * The value is cast to MaterialButton, so a plain Button under buttonLink makes the cast fail.
 */
val android.app.Activity.buttonLink: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonLink) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.buttonLink: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.buttonLink) as com.google.android.material.button.MaterialButton

val android.app.Dialog.buttonLink: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonLink) as com.google.android.material.button.MaterialButton

/**
 * buttonCancel and button_cancel further down both use R.id.buttonCancel, so they return the same
 * MaterialButton.
 */
val android.app.Activity.buttonCancel: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonCancel) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.buttonCancel: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.buttonCancel) as com.google.android.material.button.MaterialButton

val android.app.Dialog.buttonCancel: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonCancel) as com.google.android.material.button.MaterialButton

/**
 * buttonSkip and button_skip both use R.id.buttonSkip and return one view. A listener set through
 * one is therefore seen through the other.
 */
val android.app.Activity.buttonSkip: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonSkip) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.buttonSkip: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.buttonSkip) as com.google.android.material.button.MaterialButton

val android.app.Dialog.buttonSkip: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonSkip) as com.google.android.material.button.MaterialButton

/**
 * Alias of buttonSkip, with a snake_case name and the same id, R.id.buttonSkip.
 */
val android.app.Activity.button_skip: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonSkip) as com.google.android.material.button.MaterialButton

/**
 * Fragment alias of buttonSkip. It reads Fragment.view, so it throws whenever the fragment has no
 * view.
 */
val androidx.fragment.app.Fragment.button_skip: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.buttonSkip) as com.google.android.material.button.MaterialButton

val android.app.Dialog.button_skip: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonSkip) as com.google.android.material.button.MaterialButton

/**
 * Alias of buttonCancel. It looks up the same id, so on the same receiver it never returns a view
 * different from buttonCancel.
 */
val android.app.Activity.button_cancel: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonCancel) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.button_cancel: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.buttonCancel) as com.google.android.material.button.MaterialButton

/**
 * Dialog alias of buttonCancel; the dialog's content must contain R.id.buttonCancel.
 */
val android.app.Dialog.button_cancel: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonCancel) as com.google.android.material.button.MaterialButton

