package com.aldedex.speedpassplus.widget

import android.view.View
import android.view.ViewTreeObserver

class KeyboardToggleListener(
    private val root: View?,
    private val onKeyboardToggleAction: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Called on every layout pass, so the action may receive the same value repeatedly.
     */
    override fun onGlobalLayout() {
        root?.apply {
            // A height difference above 200dp is taken as the soft keyboard being shown
            val keyboardIsVisible = rootView.height - height > dpToPx(200f)
            onKeyboardToggleAction.invoke(keyboardIsVisible)
        }
    }
}
