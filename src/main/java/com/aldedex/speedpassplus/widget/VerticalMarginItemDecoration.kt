/*
 * Adds itemSpace below every RecyclerView item and firstItemSpace above only the item at adapter
 * position 0, so (16, 8) gives the first item 16 above and 8 below.
 */
package com.aldedex.speedpassplus.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalMarginItemDecoration(var firstItemSpace: Int = 0, var itemSpace: Int = 0) : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.top = firstItemSpace
        }
        
        outRect.bottom = itemSpace
    }
}
