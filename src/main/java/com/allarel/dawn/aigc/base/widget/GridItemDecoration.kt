/*
 * Offsets grid items so row and column gaps come out even, reading span count and orientation from
 * the RecyclerView's GridLayoutManager on each call. A horizontal grid applies the same split with
 * rows and columns swapped, and includeEdge adds padding on the outer edges.
 */
package com.allarel.dawn.aigc.base.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class GridItemDecoration(private val rowSpace: Int = 0, private var columnSpace: Int = rowSpace, private var includeEdge: Boolean = false) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val position = parent.getChildAdapterPosition(view)
        // Any other layout manager leaves the offsets unchanged.
        if (layoutManager is GridLayoutManager) {
            val orientation = layoutManager.orientation
            val spanCount = layoutManager.spanCount
            val column = position % spanCount

            if (orientation == RecyclerView.VERTICAL) {
                if (includeEdge) {
                    // Float math with rounding keeps the split near exact: columnSpace 10 and
                    // spanCount 3 give left/right of 10/3, 7/7 and 3/10, so both inner gaps total
                    // 10.
                    outRect.left = (columnSpace - column * 1.0f * columnSpace / spanCount).roundToInt()
                    outRect.right = ((column + 1) * 1.0f * columnSpace / spanCount).roundToInt()
                    if (position < spanCount) {
                        outRect.top = rowSpace
                    }
                    outRect.bottom = rowSpace
                } else {
                    outRect.left = (column * 1.0f * columnSpace / spanCount).roundToInt()
                    outRect.right = (columnSpace - (column + 1) * 1.0f * columnSpace / spanCount).roundToInt()
                    // Without edges, only rows after the first get a top gap, so nothing sits
                    // above the first row.
                    if (position >= spanCount) {
                        outRect.top = rowSpace
                    }
                }
            } else {
                if (includeEdge) {
                    // Here column is the item's row inside the span, so the split runs along top
                    // and bottom instead.
                    outRect.top = (rowSpace - column * 1.0f * rowSpace / spanCount).roundToInt()
                    outRect.bottom = ((column + 1) * 1.0f * rowSpace / spanCount).roundToInt()
                    if (position < spanCount) {
                        outRect.left = columnSpace
                    }
                    outRect.right = columnSpace
                } else {
                    outRect.top = (column * 1.0f * rowSpace / spanCount).roundToInt()
                    outRect.bottom = (rowSpace - (column + 1) * 1.0f * rowSpace / spanCount).roundToInt()
                    if (position >= spanCount) {
                        outRect.left = columnSpace
                    }
                }
            }
        }
    }
}
