package com.allarel.dawn.aigc.scene.square.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp

class SquareAllDecor (
    private val spanCount: Int = 2,
    private val spacing: Int = 8.getDp(),
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The adapter position may be RecyclerView.NO_POSITION while an item is being removed, so the layout position is used then.
        var position = parent.getChildAdapterPosition(view) // item position
        if (position == RecyclerView.NO_POSITION) position = parent.getChildLayoutPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount // item column

        if (includeEdge) {
            // With spanCount 2 and spacing 8, column 0 gets left 8 and right 4, and column 1 gets
            // left 4 and right 8. Every gap is then 8.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                outRect.top = spacing
            }
            outRect.bottom = spacing // item bottom
        } else {
            // With spanCount 2 and spacing 8, column 0 gets right 4 and column 1 gets left 4.
            // Outer edges stay 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            }
        }
    }
}
