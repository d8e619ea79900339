/*
 * Animates a RecyclerView's layout height between its laid-out height and the height of its first
 * few rows. The init block waits for layout, records both heights once and applies the initial
 * state without animation. toggleVisibility then flips isCollapsed and animates between them.
 * Nested scrolling is switched off while collapsed.
 */
package com.aldedex.speedpassplus.util

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView

/**
 * Recycler View expand or collapse helper
 */
open class RecyclerViewCollapsingManager(
    val recyclerView: RecyclerView,
    var isCollapsed: Boolean = true,
    var duration: Long = 300,
    var minItemsToShow: Int,
    initialState: RecyclerViewCollapsingState,
) {

    init {
        // Posted so that the view has been measured and has children. Running earlier would record
        // zero heights.
        recyclerView.post {
            updateMinItemsCount()
            maxHeight = recyclerView.height
            // Assumes every row is as tall as the first child: 120 px rows and 3 items give 360
            // px.
            minHeight = getViewItemHeight() * minItemsToShow

            isCollapsed = when (initialState) {
                RecyclerViewCollapsingState.COLLAPSED -> true
                RecyclerViewCollapsingState.EXPANDED -> false
            }
            changeState(false)
        }
    }

    /**
     * Toggles between the expanded and collapsed state (with animation)
     */
    fun toggleVisibility() {
        isCollapsed = !isCollapsed
        changeState()
    }

    private var maxHeight = 0;
    private var minHeight = 0;

    private fun updateMinItemsCount() {
        // Capped at the attached children, so 5 requested with 3 children gives 3.
        minItemsToShow = Math.min(minItemsToShow, recyclerView.childCount)
    }

    private fun getViewItemHeight() = if (recyclerView.childCount > 0) {
        recyclerView.getChildAt(0).height
    } else {
        0
    }

    private fun changeState(isAnimated: Boolean = true) {

        val animator = ValueAnimator.ofInt(if (isCollapsed) maxHeight else minHeight, if (isCollapsed) minHeight else maxHeight)

        animator.duration = if (isAnimated) duration else 0

        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener { animation ->
            recyclerView.layoutParams.height = animation.animatedValue as Int
            recyclerView.requestLayout()
        }
        animator.start()

        recyclerView.isNestedScrollingEnabled = !isCollapsed // disable scrolling in recyclerview if items collapsed
    }

    /**
     * States of recycler view
     */
    enum class RecyclerViewCollapsingState {
        COLLAPSED,
        EXPANDED,
    }
}
