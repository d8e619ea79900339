/*
 * Animates a RecyclerView's layout height between a collapsed height (first child's height times a
 * capped item count) and the height the view had when first laid out. The init block waits with
 * post until layout has run, measures both heights, then applies the initial state with no
 * animation. After that, toggleVisibility flips isCollapsed and animates to the other height.
 * Nested scrolling is turned on only while the list is expanded.
 */
package com.aldedex.speedpassplus.util

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AlphaAnimation
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

const val FADE_DURATION = 100L

class RecyclerViewPumpManager constructor(
  val recyclerView: RecyclerView,
  var isCollapsed: Boolean = true,
  var duration: Long = 300L,
  var minItemsToShow: Int,
  initialState: RecyclerViewCollapsingState
) {
  private var minHeight = 0
  private var maxHeight = 0

  enum class RecyclerViewCollapsingState {
    COLLAPSED,
    EXPANDED
  }

  init {
    recyclerView.post {
      // Must run before minHeight is computed: a requested count of 5 with only 3 children laid
      // out becomes 3.
      updateMinItemsCount()
      // The expanded height is fixed to whatever the view measured at this first post; it is not
      // measured again later.
      maxHeight = recyclerView.height
      // With no children laid out, the item height is 0, so the collapsed height is 0.
      minHeight = getViewItemHeight() * minItemsToShow
      isCollapsed = when (initialState) {
        RecyclerViewCollapsingState.COLLAPSED -> true
        RecyclerViewCollapsingState.EXPANDED -> false
      }
      // A zero duration applies the initial state at once instead of animating from the other
      // height.
      changeState(false)
    }
  }

  fun toggleVisibility() {
    isCollapsed = !isCollapsed
    changeState()
  }

  private fun updateMinItemsCount() {
    minItemsToShow = min(minItemsToShow, recyclerView.childCount)
  }

  private fun getViewItemHeight(): Int {
    var height = 0
    if (recyclerView.childCount > 0) {
      val child = recyclerView.getChildAt(0)
      height = child.height
    }
    return height
  }

  private fun changeState(isAnimated: Boolean = true) {

    // Runs from the opposite height to the target, so collapsing goes from maxHeight to minHeight
    // and expanding the reverse.
    val animator = ValueAnimator.ofInt(
      if (isCollapsed) maxHeight else minHeight, if (isCollapsed) minHeight else maxHeight
    )

    animator.duration = if (isAnimated) duration else 0
    animator.interpolator = AccelerateDecelerateInterpolator()

    animator.addUpdateListener { animator ->
      val value = animator.animatedValue as Int
      recyclerView.apply {
        layoutParams.height = value
        requestLayout()
      }
    }
    animator.start()

    // Set as soon as the animation starts, not when it ends.
    recyclerView.isNestedScrollingEnabled = !isCollapsed
  }

  private fun setFadeAnimation(view: RecyclerView) {
    val anim = AlphaAnimation(0.0f, 1.0f)
    anim.duration = FADE_DURATION
    view.startAnimation(anim)
  }
}
