// Synthetic view accessors for layout fragment_aarp_unknown_number, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.fragment_aarp_unknown_number

import com.aldedex.speedpassplus.R

/**
 * Cast only to View, so any widget class under secondary_toolbar passes. toolbarTitle is searched
 * on its own from the window root, not from inside this view.
 */
val android.app.Activity.secondary_toolbar: android.view.View
    get() = findViewById<android.view.View>(R.id.secondary_toolbar) as android.view.View

/**
 * The fragment's view is null before onCreateView and after onDestroyView, and the cast then
 * throws. Use these accessors only while the view exists, for example from onViewCreated.
 */
val androidx.fragment.app.Fragment.secondary_toolbar: android.view.View
    get() = view?.findViewById<android.view.View>(R.id.secondary_toolbar) as android.view.View

val android.app.Dialog.secondary_toolbar: android.view.View
    get() = findViewById<android.view.View>(R.id.secondary_toolbar) as android.view.View

/**
 * toolbarTitle is found by a search across the whole window. If several views carry this id, the
 * first match is returned, not necessarily the one inside secondary_toolbar.
 */
val android.app.Activity.toolbarTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

val androidx.fragment.app.Fragment.toolbarTitle: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

val android.app.Dialog.toolbarTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.toolbarTitle) as android.widget.TextView

/**
 * Each read of infoImage or infoText costs one hierarchy search from the window root. When setting
 * several properties, bind each view once per view creation.
 */
val android.app.Activity.infoImage: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.infoImage) as android.widget.ImageView

val androidx.fragment.app.Fragment.infoImage: android.widget.ImageView
    get() = view?.findViewById<android.view.View>(R.id.infoImage) as android.widget.ImageView

val android.app.Dialog.infoImage: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.infoImage) as android.widget.ImageView

val android.app.Activity.infoText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.infoText) as android.widget.TextView

val androidx.fragment.app.Fragment.infoText: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.infoText) as android.widget.TextView

val android.app.Dialog.infoText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.infoText) as android.widget.TextView

/**
 * skipStepButton is typed TextView, not Button, so clicks are handled through
 * View.setOnClickListener. Changing it to a widget outside the TextView family breaks the cast.
 */
val android.app.Activity.skipStepButton: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.skipStepButton) as android.widget.TextView

val androidx.fragment.app.Fragment.skipStepButton: android.widget.TextView
    get() = view?.findViewById<android.view.View>(R.id.skipStepButton) as android.widget.TextView

val android.app.Dialog.skipStepButton: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.skipStepButton) as android.widget.TextView

/**
 * CustomTextInputLayout lives in the app's widget package. The cast requires the layout to declare
 * exactly that class, or a subclass of it, under this id.
 */
val android.app.Activity.firstNameInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.firstNameInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.firstNameInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.firstNameInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.firstNameInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.firstNameInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

/**
 * The wrapper and the field have separate ids and separate lookups. Getting one does not give the
 * other without a second read.
 */
val android.app.Activity.firstName: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.firstName) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.firstName: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.firstName) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.firstName: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.firstName) as com.google.android.material.textfield.TextInputEditText

/**
 * The ids copy the layout exactly. A renamed id leaves R.id.lastNameInputLayout unresolved, so the
 * file stops compiling instead of failing at runtime.
 */
val android.app.Activity.lastNameInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.lastNameInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.lastNameInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.lastNameInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.lastNameInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.lastNameInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Activity.lastName: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.lastName) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.lastName: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.lastName) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.lastName: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.lastName) as com.google.android.material.textfield.TextInputEditText

val android.app.Activity.birthDateInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.birthDateInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.birthDateInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.birthDateInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.birthDateInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.birthDateInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

/**
 * birthDate is a TextInputEditText, so its value arrives as editable characters. Any parsing into
 * a date happens in the caller, not here.
 */
val android.app.Activity.birthDate: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.birthDate) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.birthDate: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.birthDate) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.birthDate: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.birthDate) as com.google.android.material.textfield.TextInputEditText

val android.app.Activity.zipCodeInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.zipCodeInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val androidx.fragment.app.Fragment.zipCodeInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = view?.findViewById<android.view.View>(R.id.zipCodeInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

val android.app.Dialog.zipCodeInputLayout: com.aldedex.speedpassplus.widget.CustomTextInputLayout
    get() = findViewById<android.view.View>(R.id.zipCodeInputLayout) as com.aldedex.speedpassplus.widget.CustomTextInputLayout

/**
 * zipCode returns the edit text itself. Its text may be empty, and this accessor checks neither
 * length nor format.
 */
val android.app.Activity.zipCode: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.zipCode) as com.google.android.material.textfield.TextInputEditText

val androidx.fragment.app.Fragment.zipCode: com.google.android.material.textfield.TextInputEditText
    get() = view?.findViewById<android.view.View>(R.id.zipCode) as com.google.android.material.textfield.TextInputEditText

val android.app.Dialog.zipCode: com.google.android.material.textfield.TextInputEditText
    get() = findViewById<android.view.View>(R.id.zipCode) as com.google.android.material.textfield.TextInputEditText

/**
 * buttonLink is cast to MaterialButton, so a plain android.widget.Button placed under this id
 * makes the read throw.
 */
val android.app.Activity.buttonLink: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonLink) as com.google.android.material.button.MaterialButton

val androidx.fragment.app.Fragment.buttonLink: com.google.android.material.button.MaterialButton
    get() = view?.findViewById<android.view.View>(R.id.buttonLink) as com.google.android.material.button.MaterialButton

/**
 * The Dialog form searches the dialog's window. It finds these fields only when this layout is set
 * as that dialog's content.
 */
val android.app.Dialog.buttonLink: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.buttonLink) as com.google.android.material.button.MaterialButton

