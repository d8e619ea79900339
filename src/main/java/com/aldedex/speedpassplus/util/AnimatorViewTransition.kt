/*
 * Builds and returns new Animation objects for callers to start on their own views, so each call
 * gives an animation nobody else shares. Every translate here uses sizes relative to the view
 * itself, so the same animation fits views of any size, and none of the methods starts anything.
 */
package com.aldedex.speedpassplus.util

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

/**
 * Utility class for view and fragment animation transitions.
 */
object AnimatorViewTransition {

    /**
     * Slides the offers bottom sheet in from the bottom.
     */
    fun animateOffersBottomSheetWithBounce(): Animation {
        // Y goes from 1 to 0 of the view's own height, so the view starts one full height below
        // its laid-out place and slides up to it with X fixed.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 800
            interpolator = LinearInterpolator()
        }
    }

    /**
     * Slides a view in from the right in horizontal direction.
     */
    private fun inFromRightAnimation(): Animation {
        // X goes from 1.0 to 0, so the view starts one full width to the right; startOffset holds
        // it back 1000 ms before the 500 ms slide.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
        ).apply {
            duration = 500
            startOffset = 1000
            interpolator = LinearInterpolator()
        }
    }

    fun bannerInFromTopAnimation(): Animation {
        // Y goes from -1 to 0, so the view starts one full height above its place and slides down
        // over 1200 ms.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            0f, Animation.RELATIVE_TO_SELF,
            -1f, Animation.RELATIVE_TO_SELF,
            0f
        ).apply {
            duration = 1200
            interpolator = LinearInterpolator()
        }
    }

    fun inSynergyImageFromBottomAnimation(): AnimationSet {
        val animationSet = AnimationSet(true)

        // Only a small rise: the view starts 5% of its height low, for example 10 px for a 200 px
        // view, and the 700 ms fade ends before the 800 ms move.
        animationSet.addAnimation(
            TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0f,
                Animation.RELATIVE_TO_SELF,
                0.05f,
                Animation.RELATIVE_TO_SELF,
                0f
            ).apply {
                duration = 800
                interpolator = DecelerateInterpolator()
            }
        )

        animationSet.addAnimation(
            AlphaAnimation(0.0f, 1.0f).apply {
                duration = 700
            }
        )

        return animationSet
    }
}
