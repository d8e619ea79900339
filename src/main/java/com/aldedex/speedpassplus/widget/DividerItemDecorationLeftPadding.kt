/*
 * Divider decoration whose start is moved 16 dp to the right of the list's left padding. The
 * offset is converted once to pixels with the display density, so it is 32 px at density 2, and
 * toInt drops any fraction.
 */
package com.aldedex.speedpassplus.widget

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * The list divider indented on the left, so it starts under the row text rather than at the
 * list edge.
 */
class DividerItemDecorationLeftPadding(context: Context) : DividerItemDecoration(context) {
    private val leftPadding = (LEFT_PADDING_DP * context.resources.displayMetrics.density).toInt()

    override fun dividerLeft(parent: RecyclerView): Int = parent.paddingLeft + leftPadding

    companion object {
        private const val LEFT_PADDING_DP = 16
    }
}
