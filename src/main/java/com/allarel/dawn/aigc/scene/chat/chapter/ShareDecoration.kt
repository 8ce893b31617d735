package com.allarel.dawn.aigc.scene.chat.chapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.dp

/**
 * Spaces the share targets of ShareLayout's row: a gap before every item but the first.
 */
class ShareDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = 16.dp
    }
}
