// Synthetic view accessors for layout update_passcode_fragment, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.update_passcode_fragment

import com.aldedex.speedpassplus.R

/**
 * Repeats the name and id used by toolbarTitle in the pay_for_fuel_activity package. Where
 * toolbarTitle is used unqualified, only one of the two packages can be wildcard-imported.
 */
val android.app.Activity.toolbarTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

/**
 * The Fragment form reads Fragment.view. Before onCreateView returns or after onDestroyView, the
 * safe call yields null and the cast throws.
 */
val androidx.fragment.app.Fragment.toolbarTitle: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

val android.app.Dialog.toolbarTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

/**
 * updatePassCodeText and updatePassCodeTextError are two different ids, so they return two
 * separate TextViews.
 */
val android.app.Activity.updatePassCodeText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.updatePassCodeText) as android.widget.TextView

val androidx.fragment.app.Fragment.updatePassCodeText: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.updatePassCodeText) as android.widget.TextView

val android.app.Dialog.updatePassCodeText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.updatePassCodeText) as android.widget.TextView

/**
 * Looked up again on each read. If updatePassCodeTextError is absent, findViewById returns null
 * and the non-null cast throws.
 */
val android.app.Activity.updatePassCodeTextError: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.updatePassCodeTextError) as android.widget.TextView

val androidx.fragment.app.Fragment.updatePassCodeTextError: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.updatePassCodeTextError) as android.widget.TextView

val android.app.Dialog.updatePassCodeTextError: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.updatePassCodeTextError) as android.widget.TextView

/**
 * passwordEntry is typed as TextView. An EditText under this id still passes the cast, because
 * EditText extends TextView, but callers see only TextView members unless they cast further.
 */
val android.app.Activity.passwordEntry: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.passwordEntry) as android.widget.TextView

val androidx.fragment.app.Fragment.passwordEntry: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.passwordEntry) as android.widget.TextView

val android.app.Dialog.passwordEntry: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.passwordEntry) as android.widget.TextView

/**
 * Typed as AppCompatTextView, which is narrower than TextView, so a plain framework TextView under
 * forgotPassword makes the cast fail.
 */
val android.app.Activity.forgotPassword: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.forgotPassword) as androidx.appcompat.widget.AppCompatTextView

val androidx.fragment.app.Fragment.forgotPassword: androidx.appcompat.widget.AppCompatTextView
    get() = view?.findViewById<android.view.View>(R.id.forgotPassword) as androidx.appcompat.widget.AppCompatTextView

val android.app.Dialog.forgotPassword: androidx.appcompat.widget.AppCompatTextView
    get() = findViewById<android.view.View>(R.id.forgotPassword) as androidx.appcompat.widget.AppCompatTextView

/**
 * dummyEdit is cast to EditText, so a TextInputEditText or any other EditText subclass there also
 * passes the cast.
 */
val android.app.Activity.dummyEdit: android.widget.EditText
    get() = findViewById<android.view.View>(R.id.dummyEdit) as android.widget.EditText

val androidx.fragment.app.Fragment.dummyEdit: android.widget.EditText
    get() = view?.findViewById<android.view.View>(R.id.dummyEdit) as android.widget.EditText

val android.app.Dialog.dummyEdit: android.widget.EditText
    get() = findViewById<android.view.View>(R.id.dummyEdit) as android.widget.EditText

/**
 * verify_passcode_pinBoxes must be a ConstraintLayout. The accessor returns only that container,
 * and its children are reached through ViewGroup methods.
 */
val android.app.Activity.verify_passcode_pinBoxes: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<android.view.View>(R.id.verify_passcode_pinBoxes) as androidx.constraintlayout.widget.ConstraintLayout

val androidx.fragment.app.Fragment.verify_passcode_pinBoxes: androidx.constraintlayout.widget.ConstraintLayout
    get() = view?.findViewById<android.view.View>(R.id.verify_passcode_pinBoxes) as androidx.constraintlayout.widget.ConstraintLayout

/**
 * The Dialog form searches the dialog window, which must already hold content that contains
 * verify_passcode_pinBoxes.
 */
val android.app.Dialog.verify_passcode_pinBoxes: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<android.view.View>(R.id.verify_passcode_pinBoxes) as androidx.constraintlayout.widget.ConstraintLayout

