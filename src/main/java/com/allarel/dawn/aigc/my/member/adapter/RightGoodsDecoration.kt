package com.allarel.dawn.aigc.my.member.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp

/**
 * Spacing of the horizontal member goods cards: a gap between cards and at both ends of the row.
 */
class RightGoodsDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.left = if (position == 0) getDp(16) else getDp(6)
        outRect.right = if (position == last) getDp(16) else getDp(6)
    }
}
