// Synthetic view accessors for layout fragment_emr_sign_up, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.fragment_emr_sign_up

import com.aldedex.speedpassplus.R

/**
 * The three receiver types give the same name to one id lookup, and the receiver in scope picks
 * which one runs. Inside a Fragment subclass, the implicit this is the Fragment, so the Fragment
 * variant resolves.
 */
val android.app.Activity.referralCodeInfoIcon: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<android.view.View>(R.id.referralCodeInfoIcon) as androidx.appcompat.widget.AppCompatImageView

/**
 * Returns the view only between the fragment's view creation and its destruction. Outside that
 * window, view is null, the safe call passes null on, and the cast to AppCompatImageView throws.
 */
val androidx.fragment.app.Fragment.referralCodeInfoIcon: androidx.appcompat.widget.AppCompatImageView
    get() = view?.findViewById<android.view.View>(R.id.referralCodeInfoIcon) as androidx.appcompat.widget.AppCompatImageView

val android.app.Dialog.referralCodeInfoIcon: androidx.appcompat.widget.AppCompatImageView
    get() = findViewById<android.view.View>(R.id.referralCodeInfoIcon) as androidx.appcompat.widget.AppCompatImageView

val android.app.Activity.aarpTooltip: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.aarpTooltip) as android.widget.TextView

val androidx.fragment.app.Fragment.aarpTooltip: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.aarpTooltip) as android.widget.TextView

val android.app.Dialog.aarpTooltip: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.aarpTooltip) as android.widget.TextView

/**
 * rewards_message, submitButton, backButton and pinTextInputLayout are also declared, with the
 * same receivers, in the fragment_enroll_for_rewards_shared_card package. A file that star-imports
 * both packages gets an ambiguous name at each use, so a caller has to import from one package or
 * alias the import.
 */
val android.app.Activity.rewards_message: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.rewards_message) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.rewards_message: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.rewards_message) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.rewards_message: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.rewards_message) as androidx.appcompat.widget.AppCompatTextView

val android.app.Activity.rewards_description: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.rewards_description) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.rewards_description: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.rewards_description) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.rewards_description: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.rewards_description) as androidx.appcompat.widget.AppCompatTextView

/**
 * The cast target is AppCompatTextView, so this property is typed as a text view and not as a
 * Button; click listeners still attach because every View accepts one.
 */
val android.app.Activity.alreadyHaveCardButton: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.alreadyHaveCardButton) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.alreadyHaveCardButton: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.alreadyHaveCardButton) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.alreadyHaveCardButton: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.alreadyHaveCardButton) as androidx.appcompat.widget.AppCompatTextView

val android.app.Activity.aarpCheckboxDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.aarpCheckboxDescription) as android.widget.TextView

val androidx.fragment.app.Fragment.aarpCheckboxDescription: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.aarpCheckboxDescription) as android.widget.TextView

val android.app.Dialog.aarpCheckboxDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.aarpCheckboxDescription) as android.widget.TextView

val android.app.Activity.privacyTextView: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.privacyTextView) as android.widget.TextView

val androidx.fragment.app.Fragment.privacyTextView: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.privacyTextView) as android.widget.TextView

val android.app.Dialog.privacyTextView: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.privacyTextView) as android.widget.TextView

/**
 * The cast succeeds only if the view inflated under this id is a CustomTextInputLayout or a
 * subclass of it. Any other class there throws ClassCastException on the first read, not at
 * compile time, because the cast is unchecked until run time.
 */
val android.app.Activity.phoneNumberTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.phoneNumberTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.phoneNumberTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.phoneNumberTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.phoneNumberTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.phoneNumberTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

/**
 * While the hierarchy is unchanged, each read returns the same view instance, so listeners or text
 * watchers added through one read are still attached when the property is read again.
 */
val android.app.Activity.phoneNumberEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.phoneNumberEditText) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.phoneNumberEditText: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.phoneNumberEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.phoneNumberEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.phoneNumberEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Activity.pinTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.pinTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.pinTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.pinTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.pinTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.pinTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

/**
 * The name is pinEditText, in lower case, here, while the matching field in
 * fragment_enroll_for_rewards_shared_card is PINEditText. Each property name follows its id
 * exactly, so the two names look up different ids.
 */
val android.app.Activity.pinEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.pinEditText) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.pinEditText: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.pinEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.pinEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.pinEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Activity.referralCodeTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.referralCodeTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.referralCodeTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.referralCodeTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.referralCodeTextInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.referralCodeTextInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Activity.referralCodeEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.referralCodeEditText) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.referralCodeEditText: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.referralCodeEditText) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.referralCodeEditText: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.referralCodeEditText) as com.google.android.material.textfield.TextInputEditText

/**
 * Typed as AppCompatCheckBox, so isChecked and the checked-change listener are available on the
 * result without a further cast.
 */
val android.app.Activity.aarpCheckbox: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById<android.view.View>(R.id.aarpCheckbox) as androidx.appcompat.widget.AppCompatCheckBox

val androidx.fragment.app.Fragment.aarpCheckbox: androidx.appcompat.widget.AppCompatCheckBox
    get() = view?.findViewById<android.view.View>(R.id.aarpCheckbox) as androidx.appcompat.widget.AppCompatCheckBox

val android.app.Dialog.aarpCheckbox: androidx.appcompat.widget.AppCompatCheckBox
    get() = findViewById<android.view.View>(R.id.aarpCheckbox) as androidx.appcompat.widget.AppCompatCheckBox

/**
 * Each getter is a computed property with no backing field, so it keeps no reference to the view.
 * A view replaced by re-inflation is found on the next read.
 */
val android.app.Activity.submitButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.submitButton) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.submitButton: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.submitButton) as com.google.android.material.button.MaterialButton

val android.app.Dialog.submitButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.submitButton) as com.google.android.material.button.MaterialButton

/**
 * findViewById returns the first view with this id in a depth-first search of the tree. If an
 * included layout also used backButton, this property would return whichever match comes first.
 */
val android.app.Activity.backButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.backButton) as com.google.android.material.button.MaterialButton

/**
 * After onDestroyView, the old view is no longer reachable through this property. Once the
 * fragment's view is recreated, anything set on the previous button has to be set again on the new
 * one.
 */
val androidx.fragment.app.Fragment.backButton: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.backButton) as com.google.android.material.button.MaterialButton

val android.app.Dialog.backButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.backButton) as com.google.android.material.button.MaterialButton

