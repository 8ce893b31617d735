/*
 * Adds a 16 dp top gap to items in the first grid row and a 16 dp bottom gap to every item. The
 * parent must use a GridLayoutManager, or the cast in getItemOffsets throws.
 */
package com.allarel.dawn.aigc.search.module.defautword

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utilcode.util.SizeUtils

/**
 * SearchGuess also reads this value to work out its list height.
 */
val spacing = SizeUtils.dp2px(16F)
class SearchGuessDecoration(): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        val itemPosition = parent.getChildAdapterPosition(view);
        val getSpanCount = (parent.layoutManager as GridLayoutManager).spanCount
        // 如果是第一行
        if(itemPosition < getSpanCount){
            outRect.top = spacing;
        }
        outRect.bottom = spacing
    }
}
