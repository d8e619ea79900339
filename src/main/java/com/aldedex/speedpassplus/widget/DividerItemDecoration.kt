/*
 * Draws one divider drawable over the list after its rows are drawn, placing it just below each
 * attached child's bottom margin. Subclasses change only the start edge, through dividerLeft. The
 * end edge always stops at the right padding.
 */
package com.aldedex.speedpassplus.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.aldedex.speedpassplus.R

/**
 * Draws the list divider below every visible row, across the padded width of the list.
 */
open class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    protected val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_favoris)

    /**
     * Where the divider starts, measured from the list's left edge.
     */
    protected open fun dividerLeft(parent: RecyclerView): Int = parent.paddingLeft

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // A missing drawable resource leaves the list without dividers instead of failing.
        val divider = divider ?: return
        val left = dividerLeft(parent)
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider sits below the margin. For example, a row ending at 300 px with an 8 px
            // margin and a 1 px drawable gets a divider spanning 308 to 309.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
