/*
 * Soft keyboard helpers. The Activity extension attaches a KeyboardToggleListener to the content
 * view's global layout observer, and the View extension converts dp to whole pixels using the
 * view's display metrics.
 */
@file:JvmName("KeyboardToggleListenerKt")

package com.aldedex.speedpassplus.widget

import android.app.Activity
import android.util.TypedValue
import android.view.View
import kotlin.math.roundToInt

/**
 * Returns the registered listener so the caller can remove it later, or null when there is no
 * content view.
 */
fun Activity.addKeyboardToggleListener(onKeyboardToggleAction: (Boolean) -> Unit): KeyboardToggleListener? {
    val rootView: View? = findViewById(android.R.id.content)
    val keyboardToggleListener = KeyboardToggleListener(rootView, onKeyboardToggleAction)
    rootView?.viewTreeObserver?.let {
        it.addOnGlobalLayoutListener(keyboardToggleListener)
        return keyboardToggleListener
    }
    return null
}

fun View.dpToPx(dp: Float): Int {
    // Rounds to the nearest pixel, so 200dp at density 2.0 gives 400.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, this.resources.displayMetrics).roundToInt()
}
