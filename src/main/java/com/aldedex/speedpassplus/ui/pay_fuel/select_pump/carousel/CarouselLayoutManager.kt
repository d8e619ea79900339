/*
 * Lays out a horizontal carousel in which equal-width items span the parent, the item nearest the
 * centre snaps to it at full size, and its neighbours shrink with distance. onLayoutChildren
 * measures item 0 for the height and derives the shared width. fill then places children from
 * firstVisiblePosition, starting at leftOffset. scrollHorizontallyBy moves those two fields
 * through scrollLeft or scrollRight before refilling. A scroll listener and CenterSnapHelper, both
 * set up in init, use getClosestViewToCenter to snap and to report the settled position.
 */
package com.aldedex.speedpassplus.ui.pay_fuel.select_pump.carousel

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class CarouselLayoutManager(
    recyclerView: RecyclerView,
    listener: CarouselListener,
    spread: Int = 0
) :
    RecyclerView.LayoutManager() {

    /**
     * spread widens every item so the row overhangs the parent, and leftOffset starts at minus
     * half of it; e.g. parentWidth 900 and spread 300 give childWidth (900 + 300) / 3 = 400, so
     * three items cover -150..1050 and overhang 150 px on each side.
     */
    private val extraWidth: Int = spread
    /**
     * Adapter position of the leftmost laid-out child; -1 means it has not been chosen yet.
     */
    private var firstVisiblePosition = -1
    private var childWidth = -1
    private var childHeight = -1
    private var parentWidth = -1
    private var parentHeight = -1
    /**
     * Left edge of that child within the padded area; after a scroll it is brought back into the
     * range (-childWidth, 0].
     */
    private var leftOffset = -Math.abs(spread) / 2
    private var visibleItems = 3

    interface CarouselListener {
        fun onItemSelected(position: Int)
        fun onScroll()
    }

    inner class CenterSnapHelper : LinearSnapHelper() {
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
            if (childCount == 0) return null
            return getClosestViewToCenter()
        }

        override fun calculateDistanceToFinalSnap(
            layoutManager: RecyclerView.LayoutManager,
            targetView: View
        ): IntArray {
            val distanceToLeftEdge = getDecoratedLeft(targetView)
            // Positive when the target's centre lies right of the parent's centre, so the snap
            // moves content left by that amount; only the x distance is ever returned.
            val distanceToCenter =
                (distanceToLeftEdge + childWidth / 2) - (parentWidth / 2)
            return intArrayOf(distanceToCenter, 0)
        }
    }

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Last position reported, so settling again on the same item does not call
            // onItemSelected twice.
            var snapPosition = -1
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The layout may be empty here when the adapter has no items, in which case
                    // there is nothing to select.
                    val closestView = getClosestViewToCenter() ?: return
                    val currentPosition = getPosition(closestView)
                    if (currentPosition != snapPosition) {
                        snapPosition = currentPosition
                        listener.onItemSelected(currentPosition)
                    }
                } else {
                    // Fires for dragging and settling states alike, so it can run several times
                    // per gesture.
                    listener.onScroll()
                }
            }
        })
        // Set up a snap helper to handle scrolling interaction
        CenterSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        // Views bound by the old adapter are removed so the next layout binds every position
        // afresh.
        removeAllViews()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        // Set only once; with three visible items it becomes 5000000 - 1 = 4999999, so the middle
        // child sits at position 5000000 and can scroll far either way.
        if (firstVisiblePosition == -1) {
            firstVisiblePosition =
                if (itemCount > 1) LOOP_SIZE / 2 - (visibleItems - 1) / 2 else 0
        }

        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        } else if (itemCount == 1) {
            visibleItems = 1
        }
        // Position 0 is measured only for its height, which every child is given; it is scrapped
        // again before fill.
        val tempVh = recycler.getViewForPosition(0)
        addView(tempVh)
        measureChildWithMargins(tempVh, 0, 0)
        parentWidth = width - paddingRight - paddingLeft
        parentHeight = height - paddingTop - paddingBottom

        childHeight = getDecoratedMeasuredHeight(tempVh)
        childWidth = (parentWidth + extraWidth) / visibleItems

        detachAndScrapView(tempVh, recycler)

        fill(recycler)
    }

    private fun fill(recycler: RecyclerView.Recycler) {
        var offset = leftOffset
        // Children from the previous pass are remembered so that those now outside the parent can
        // be recycled after relayout.
        val viewCache = ArrayList<View>()
        for (i in 0 until childCount) {
            viewCache.add(getChildAt(i)!!)
        }

        detachAndScrapAttachedViews(recycler)

        if (firstVisiblePosition < 0) {
            // Never let the anchor position go negative.
            firstVisiblePosition = 0
        }

        // Up to visibleItems + 1 children are placed, because a partly scrolled row shows a sliver
        // of an extra item; the loop stops once the next left edge passes parentWidth.
        for (i in 0..visibleItems) {
            if (firstVisiblePosition + i < itemCount) {
                val v = recycler.getViewForPosition(firstVisiblePosition + i)
                val right = offset + childWidth
                val bottom = paddingTop + childHeight
                addView(v)
                measureChildWithMargins(v, 0, 0)
                layoutDecorated(
                    v, offset, paddingTop, right, bottom
                )
                offset += childWidth
                if (offset > parentWidth) {
                    break
                }
            }
        }
        recycleViewsOutOfBounds(recycler, viewCache)
        scaleViews()
    }

    private fun recycleViewsOutOfBounds(
        recycler: RecyclerView.Recycler,
        listOfViews: List<View>
    ) {
        val toRecycle = listOfViews.toMutableList()
        // A view is kept when it has focus or still overlaps 0..parentWidth horizontally.
        listOfViews.forEach { view ->
            if (view.hasFocus() || getDecoratedRight(view) >= 0 &&
                getDecoratedLeft(view) <= parentWidth
            ) {
                toRecycle.remove(view)
            }
        }
        toRecycle.forEach { recycler.recycleView(it) }
    }

    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): Int {
        if (childCount == 0) return 0
        val startLeftOffset = leftOffset
        // dx > 0 moves content left and reveals higher positions; dx of 0 goes to scrollRight and
        // changes nothing.
        val dxCorrected = if (dx > 0) {
            scrollLeft(dx, startLeftOffset)
        } else {
            scrollRight(dx, startLeftOffset)
        }
        fill(recycler)
        return dxCorrected
    }

    private fun scrollLeft(dx: Int, startLeftOffset: Int): Int {
        // Clamps to the width of content not yet shown on the right; Long is used because about
        // ten million items times childWidth overflows Int.
        val scrolled = min(
            dx.toLong(),
            max((itemCount - firstVisiblePosition).toLong() * childWidth + leftOffset - parentWidth, 0L)
        ).toInt()
        // E.g. childWidth 300, leftOffset -50, scrolled 280: leftOffset becomes -330 % 300 = -30,
        // and scrolledBy 280 + 50 = 330 crosses one width, so firstVisiblePosition advances by 1.
        leftOffset = (leftOffset - scrolled) % childWidth
        offsetChildrenHorizontal(-scrolled)
        val scrolledBy = scrolled - startLeftOffset
        if (scrolledBy >= childWidth) {
            firstVisiblePosition += scrolledBy / childWidth
        }
        return scrolled
    }

    private fun scrollRight(dx: Int, startLeftOffset: Int): Int {
        // Clamps the leftward scroll to the content hidden left of the viewport, so position 0
        // cannot move right of the padded start.
        val scrolled = -min(-dx.toLong(), (firstVisiblePosition.toLong() * childWidth - this.leftOffset)).toInt()
        leftOffset += abs(scrolled)
        //calculate the layout offsets to support loop
        while (leftOffset > 0) {
            leftOffset -= childWidth
        }
        offsetChildrenHorizontal(-scrolled)
        // E.g. childWidth 300, leftOffset -50, dx -80: leftOffset goes to 30 and wraps to -270;
        // since -80 < -50 an earlier item came into view, and scrolledBy 30 gives 30 / 300 + 1 = 1
        // step back.
        if (scrolled < startLeftOffset) {
            val scrolledBy = abs(scrolled - startLeftOffset)
            val toSubtract = scrolledBy / childWidth + 1
            firstVisiblePosition -= toSubtract
        }
        return scrolled
    }

    override fun canScrollHorizontally(): Boolean {
        return true
    }

    private fun scaleViews() {
        val mid = parentWidth / 2.0f
        for (i in 0 until childCount) {
            val child = getChildAt(i)!!

            val childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f
            val d = abs(mid - childMid)
            // Full size at the centre, falling linearly to 0.4 at 0.6 childWidth away; e.g.
            // childWidth 400 and a centre distance of 100 give 0.75.
            val scale = max(1 - d / childWidth, 0.4f)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    /**
     * Returns the child whose centre is nearest the parent's centre, or null with no children; on
     * a tie the earlier child wins, since only a strictly smaller distance replaces it.
     */
    private fun getClosestViewToCenter(): View? {
        val list = mutableListOf<View>()
        for (i in 0 until childCount) {
            list.add(getChildAt(i)!!)
        }

        var closestView: View? = null
        val iterator = list.iterator()
        if (iterator.hasNext()) {
            closestView = iterator.next()
            if (iterator.hasNext()) {
                var minDiff =
                    abs(getDecoratedLeft(closestView) + childWidth / 2 - parentWidth / 2)
                do {
                    val nextView = iterator.next()
                    val nextDiff =
                        abs(getDecoratedLeft(nextView) + childWidth / 2 - parentWidth / 2)
                    if (minDiff > nextDiff) {
                        closestView = nextView
                        minDiff = nextDiff
                    }
                } while (iterator.hasNext())
            }
        }
        return closestView
    }
}
