package com.allarel.dawn.aigc.search.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp

private val rewardSpace = getDp(12)

/**
 * Spacing of the reward results: side margins and a gap above every reward but the first.
 */
class RewardItemDecor : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = rewardSpace
        outRect.right = rewardSpace
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = rewardSpace
    }
}
