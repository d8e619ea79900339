/*
 * RecyclerView decoration that draws a drawable divider below each attached child, spanning the
 * list's width inside its padding.
 */
package com.pelsania.speedpassplus.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.pelsania.speedpassplus.R

class DividerItemDecoration(context: Context): RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.divider_favoris)

    /**
     * Drawn in onDrawOver, after the children, so item backgrounds cannot cover the divider.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount

        for (index in 0 until childCount) {
            val child = parent.getChildAt(index)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider starts below the child's bottom margin: with bottom 200, margin 8 and
            // intrinsic height 1, it spans 208 to 209.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider?.intrinsicHeight!!

            divider?.setBounds(left, top, right, bottom)
            divider?.draw(c)
        }
    }

}
