package com.allarel.dawn.aigc.search.module.searchtab.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp

private val listSpace = getDp(12)

/**
 * Spacing of a search result list: a gap above every item but the first.
 */
class SearchListDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.top = listSpace
    }
}
