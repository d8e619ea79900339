/*
 * Custom view that draws a centred row of fixed-size dots, one per pager page, and repaints when
 * the pager reports a new selection. setViewPager registers the view as the page change listener
 * and copies the page count and current item. onPageSelected then keeps both up to date. A new
 * layout is requested only when the count changed, because only the width depends on it. Scroll
 * callbacks are ignored, so the filled dot jumps on selection rather than following a drag.
 */
package com.aldedex.speedpassplus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.aldedex.speedpassplus.R

/**
 * Row of page dots under a ViewPager: one dot per page, the current page's dot filled with the
 * selected colour. Follows the pager once setViewPager has been called.
 */
class InkPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private val density = context.resources.displayMetrics.density
    /**
     * Sizes are in dp scaled to pixels. At density 3, a dot is 24 px wide and neighbouring dots
     * are 36 px apart edge to edge.
     */
    private val dotDiameter = 8 * density
    private val gap = 12 * density

    private val unselectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray)
    }
    private val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.twilight_blue)
    }

    private var viewPager: ViewPager? = null
    private var pageCount = 0
    private var currentPage = 0

    fun setViewPager(viewPager: ViewPager) {
        // Unregisters from any previous pager first, so only one pager feeds this view.
        this.viewPager?.removeOnPageChangeListener(this)
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(this)
        // A pager with no adapter counts as zero pages, and then onDraw draws nothing.
        pageCount = viewPager.adapter?.count ?: 0
        currentPage = viewPager.currentItem
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A row of n dots needs n diameters and n-1 gaps, and coerceAtLeast keeps the gap term at
        // zero when there are no pages. For example, 3 pages at density 2 need 3×16 + 2×24 = 96
        // px, plus padding.
        val desiredWidth = (paddingLeft + paddingRight + pageCount * dotDiameter +
                (pageCount - 1).coerceAtLeast(0) * gap).toInt()
        val desiredHeight = (paddingTop + paddingBottom + dotDiameter).toInt()
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (pageCount == 0) return
        val rowWidth = pageCount * dotDiameter + (pageCount - 1) * gap
        // Centres the row between the paddings. If the view is narrower than the row, the dots
        // overflow equally on both sides.
        val left = paddingLeft + (width - paddingLeft - paddingRight - rowWidth) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = dotDiameter / 2f
        for (page in 0 until pageCount) {
            val centerX = left + radius + page * (dotDiameter + gap)
            canvas.drawCircle(
                centerX, centerY, radius,
                if (page == currentPage) selectedPaint else unselectedPaint
            )
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // The adapter may have grown since setViewPager, so the count is read again here.
        val count = viewPager?.adapter?.count ?: pageCount
        if (count != pageCount) {
            pageCount = count
            requestLayout()
        }
        currentPage = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
