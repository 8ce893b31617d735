/*
 * Sets grid item spacing from each item's adapter position and spanCount. The horizontal gap is
 * either fixed or derived from leftover width. It is split across columns so every column gets the
 * same total inset.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.Logger

class CommonSpanDecor(
    private val hSpace: Int = 0,
    private val verticalSpacing: Int,
    private val spanCount: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {



    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val pos = parent.getChildAdapterPosition(view)
        val column = pos % spanCount
        val row = pos / spanCount
        // With hSpace 0, the gap is leftover width per column. For example, 1000 px with no
        // padding, 3 columns of 300 px gives (1000 - 900) / 3 = 33.
        val horizontalSpacing = if (hSpace == 0) {
            val totalSpace = parent.width - parent.paddingLeft - parent.paddingRight
            val itemWidth = view.width
            (totalSpace - spanCount * itemWidth) / spanCount
        } else {
            hSpace
        }
        Logger.d("CommonSpanDecor", "horizontalSpacing=$horizontalSpacing")
        if (includeEdge) {
            // Spacing 30 with 3 columns gives left/right of 30/10, 20/20 and 10/30. The outer
            // edges get the full gap and each column totals 40.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * horizontalSpacing / spanCount // (column + 1) * ((1f / spanCount) * spacing)
            if (pos < spanCount) { // top edge
                outRect.top = verticalSpacing
            }
            outRect.bottom = verticalSpacing // item bottom
        } else {
            // Spacing 30 with 3 columns gives 0/20, 10/10 and 20/0, with no outer edge gap. Only
            // rows after the first get a top gap.
            outRect.left = column * horizontalSpacing / spanCount
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount
            if (pos >= spanCount) {
                outRect.top = verticalSpacing
            }
        }
    }

}
