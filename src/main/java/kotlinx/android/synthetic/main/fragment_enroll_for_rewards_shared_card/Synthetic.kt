// Synthetic view accessors for layout fragment_enroll_for_rewards_shared_card, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.fragment_enroll_for_rewards_shared_card

import com.aldedex.speedpassplus.R

/**
 * Same pattern as the other accessors: an id lookup followed by a cast to AppCompatImageView. The
 * compiler cannot check that cast, so a view of another type under this id fails only when the
 * property is read.
 */
val android.app.Activity.new_card_image: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<android.view.View>(R.id.new_card_image) as androidx.appcompat.widget.AppCompatImageView

val androidx.fragment.app.Fragment.new_card_image: androidx.appcompat.widget.AppCompatImageView
    get() = view?.findViewById<android.view.View>(R.id.new_card_image) as androidx.appcompat.widget.AppCompatImageView

val android.app.Dialog.new_card_image: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<android.view.View>(R.id.new_card_image) as androidx.appcompat.widget.AppCompatImageView

/**
 * Both this package and fragment_emr_sign_up look up R.id.rewards_message, so either property
 * finds whichever view with that id is in the current hierarchy. The package only decides which
 * name is in scope.
 */
val android.app.Activity.rewards_message: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.rewards_message) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.rewards_message: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.rewards_message) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.rewards_message: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.rewards_message) as androidx.appcompat.widget.AppCompatTextView

val android.app.Activity.rewards_description_top: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.rewards_description_top) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.rewards_description_top: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.rewards_description_top) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.rewards_description_top: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.rewards_description_top) as androidx.appcompat.widget.AppCompatTextView

/**
 * Typed as AppCompatTextView, so callers get the text view API; a click listener can still be
 * attached because every View accepts one.
 */
val android.app.Activity.callForHelpButton: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.callForHelpButton) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.callForHelpButton: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.callForHelpButton) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.callForHelpButton: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.callForHelpButton) as androidx.appcompat.widget.AppCompatTextView

/**
 * The input layout and its edit text are two separate lookups with separate ids. Both must be
 * present in the inflated hierarchy for their getters to succeed, and neither property reaches the
 * other.
 */
val android.app.Activity.newPhoneNumberInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.newPhoneNumberInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.newPhoneNumberInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.newPhoneNumberInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.newPhoneNumberInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.newPhoneNumberInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

/**
 * On the Fragment receiver this throws once the fragment's view is gone, so code running after
 * onDestroyView, such as a delayed callback, must not read it.
 */
val android.app.Activity.newPhoneNumberEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.newPhoneNumberEditText) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.newPhoneNumberEditText: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.newPhoneNumberEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.newPhoneNumberEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.newPhoneNumberEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Activity.pinTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.pinTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.pinTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.pinTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.pinTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.pinTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

/**
 * The property name is PINEditText, spelled exactly as its id. It is not pinEditText from the
 * sign-up package, and the input layout in this file is pinTextInputLayout, so the casing differs
 * between this edit text and its layout.
 */
val android.app.Activity.PINEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.PINEditText) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.PINEditText: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.PINEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.PINEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.PINEditText) as com.google.android.material.textfield.TextInputEditText

/**
 * The confirm layout and confirmPinEditText are independent lookups. Nothing here links them to
 * PINEditText, so any comparison of the two entries happens in the caller.
 */
val android.app.Activity.confirmPinTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.confirmPinTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.confirmPinTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.confirmPinTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.confirmPinTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.confirmPinTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

/**
 * The result is cast to TextInputEditText. A view of any other class under this id, including a
 * plain EditText, throws ClassCastException on read.
 */
val android.app.Activity.confirmPinEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.confirmPinEditText) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.confirmPinEditText: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.confirmPinEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.confirmPinEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.confirmPinEditText) as com.google.android.material.textfield.TextInputEditText

/**
 * Each read searches from the receiver's root, so calling this in a click handler of the same
 * button still works while the view is attached.
 */
val android.app.Activity.submitButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.submitButton) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.submitButton: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.submitButton) as com.google.android.material.button.MaterialButton

val android.app.Dialog.submitButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.submitButton) as com.google.android.material.button.MaterialButton

val android.app.Activity.backButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.backButton) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.backButton: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.backButton) as com.google.android.material.button.MaterialButton

/**
 * On a Dialog receiver, this finds the button only if the dialog's window content was built from a
 * layout containing this id.
 */
val android.app.Dialog.backButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.backButton) as com.google.android.material.button.MaterialButton

