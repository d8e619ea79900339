/*
 * Provides View extensions that run classic view animations: one fades a view out over 400 ms and
 * then hides it, and the other grows a view from its centre while fading it in.
 */
package com.aldedex.speedpassplus.util

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation

/**
 * Extension utilities for View to hide views and show them with animations.
 */
fun View.hideViewFadeOut() {
    val animator = AlphaAnimation(1.0f, 0.0f)
    animator.duration = 400
    animator.interpolator = AccelerateInterpolator()
    animator.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        // AlphaAnimation only changes how the view is drawn, not its real alpha, so without hiding
        // it here the view would snap back to full opacity when the fade ends.
        override fun onAnimationEnd(animation: Animation?) {
            this@hideViewFadeOut.setVisible(false)
        }
        override fun onAnimationRepeat(animation: Animation?) {}
    })
    this.startAnimation(animator)
}

fun View.scaleAndShowText() {
    // Both parts run together for 800 ms: the scale grows from 0 to full size about the view's
    // centre (pivot 0.5, 0.5 of its own size) while alpha goes from 0 to 1.
    val animations = AnimationSet(true).apply {
        addAnimation(
            ScaleAnimation(
                0.0f,
                1.0f,
                0.0f,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            ).apply {
                duration = 800L
                interpolator = DecelerateInterpolator()
                fillAfter = true
            }
        )
        addAnimation(
            AlphaAnimation(0f, 1f).apply { duration = 800 }
        )

    }
    this.startAnimation(animations)
}
