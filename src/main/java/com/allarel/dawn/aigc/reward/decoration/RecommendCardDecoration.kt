/*
 * Gives every item 8 dp of space on its right and bottom and none on its left or top, whatever its
 * position.
 */
package com.allarel.dawn.aigc.reward.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp

/** Spaces the items of its list apart. */
class RecommendCardDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, getDp(8), getDp(8))
    }
}
