package com.allarel.dawn.aigc.search.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp

private val roleSpace = getDp(16)

/**
 * Spacing of the role results: side margins and a gap below each role.
 */
class RoleItemDecor : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = roleSpace
        outRect.right = roleSpace
        outRect.bottom = roleSpace
    }
}
