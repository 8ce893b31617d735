package com.allarel.dawn.aigc.scene.square.follow.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp

/** The side margins and gap of the hot-role cards; the head item (position 0) spans the width. */
class HotRoleDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) return
        outRect.left = getDp(12)
        outRect.right = getDp(12)
        outRect.bottom = getDp(10)
    }
}
