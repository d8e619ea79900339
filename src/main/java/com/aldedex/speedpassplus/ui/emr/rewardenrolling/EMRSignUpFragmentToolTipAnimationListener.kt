/*
 * Animation listener that settles a tooltip's visibility once its fade finishes: VISIBLE when the
 * animation showed the tooltip, GONE when it hid it.
 */
package com.aldedex.speedpassplus.ui.emr.rewardenrolling

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.TextView

/**
 * The start alpha is held but not read here.
 */
class EMRSignUpFragmentToolTipAnimationListener internal constructor(private val textView: TextView, private val startAlpha : Float, private val show: Boolean) : AnimatorListenerAdapter() {

    /**
     * Runs after the fade ends, so a hidden tooltip keeps its space until then and is then removed
     * from layout.
     */
    override fun onAnimationEnd(animation: Animator) {
        // Only the end is handled, and a cancelled animation also reaches onAnimationEnd, so a
        // cancelled fade still applies the same final state.
        if (show) {
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

}
