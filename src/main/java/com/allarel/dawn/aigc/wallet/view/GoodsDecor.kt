package com.allarel.dawn.aigc.wallet.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp

/**
 * Width-to-height ratio for RatioFrameLayout: 300 px wide gives 330 px tall.
 */
const val goodsRatio = 0.90756f
val goodsRowSpace = getDp(12)

/**
 * Spacing of the coin goods grid: goodsRowSpace between rows and half of it on each side of a
 * column gap.
 */
class GoodsDecor : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position >= spanCount) outRect.top = goodsRowSpace
        val column = position % spanCount
        outRect.left = column * goodsRowSpace / spanCount
        outRect.right = goodsRowSpace - (column + 1) * goodsRowSpace / spanCount
    }
}
