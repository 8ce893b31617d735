/*
 * Divides a fixed spacing among grid columns so each inner gap totals the spacing; includeEdge
 * also pads the outer edges and the first row's top.
 */
package com.allarel.dawn.aigc.base.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp

class GridAllDecor(private val spanCount: Int = 2, private val spacing: Int = getDp(3), private val includeEdge: Boolean = false) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        val column = pos % spanCount

        if (includeEdge) {
            // With spanCount 2 and spacing 3, integer division gives column 0 left 3, right 1 and
            // column 1 left 2, right 3, so the inner gap is 1 + 2.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (pos < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (pos >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
