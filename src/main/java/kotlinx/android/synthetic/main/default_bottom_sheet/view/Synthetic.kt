// Synthetic view accessors for layout default_bottom_sheet, in the shape kotlin-android-extensions generated:
// one extension property per view id (including ids of included layouts), each a findViewById.
@file:Suppress("UNCHECKED_CAST", "DEPRECATION")

package kotlinx.android.synthetic.main.default_bottom_sheet.view

import com.aldedex.speedpassplus.R

/**
 * An extension on any View, which searches that view and its descendants. Call it on the inflated
 * root of default_bottom_sheet, not on an unrelated view. There is no null-safe call, so an absent
 * id makes the cast throw.
 */
val android.view.View.bsTitle: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.bsTitle) as android.widget.TextView

val android.view.View.bsImage: android.widget.ImageView
    get() = findViewById<android.view.View>(R.id.bsImage) as android.widget.ImageView

val android.view.View.bsBottomText: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.bsBottomText) as android.widget.TextView

val android.view.View.bsDescription: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.bsDescription) as android.widget.TextView

val android.view.View.bsMessage: android.widget.TextView
    get() = findViewById<android.view.View>(R.id.bsMessage) as android.widget.TextView

/**
 * Plain View type, so the cast accepts whatever widget carries topColoredLine.
 */
val android.view.View.topColoredLine: android.view.View
    get() = findViewById<android.view.View>(R.id.topColoredLine) as android.view.View

/**
 * The three button accessors cast to MaterialButton and search again on each read. A sheet that
 * swaps its content is therefore seen on the next access.
 */
val android.view.View.bsPrimaryButton: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.bsPrimaryButton) as com.google.android.material.button.MaterialButton

val android.view.View.bsSecondaryV1Button: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.bsSecondaryV1Button) as com.google.android.material.button.MaterialButton

val android.view.View.bsSecondaryV2Button: com.google.android.material.button.MaterialButton
    get() = findViewById<android.view.View>(R.id.bsSecondaryV2Button) as com.google.android.material.button.MaterialButton

