/*
 * Grid spacing that splits each column gap between its two neighbouring cells, so every cell loses
 * the same width and the outer edges get nothing.
 */
package com.allarel.dawn.aigc.base.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 作品网格间距：[spanCount] 列，列间 [horSpacing]、行间 [verSpacing]（px），外边缘不留
 */
class WorksAllDecor(
    private val spanCount: Int,
    private val horSpacing: Int,
    private val verSpacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        val column = pos % spanCount
        outRect.left = column * horSpacing / spanCount
        // Example with 3 columns and 30 px: column 0 gets 0 and 20, column 1 gets 10 and 10, and
        // column 2 gets 20 and 0.
        outRect.right = horSpacing - (column + 1) * horSpacing / spanCount
        // Rows after the first get verSpacing above them.
        if (pos >= spanCount) outRect.top = verSpacing
    }
}
