package com.allarel.dawn.aigc.scene.square.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDimen
import com.allarel.dawn.aigc.scene.square.R

private val horEndMargin = getDimen(R.dimen.sq_story_hor_margin)
/**
 * The start margin is the end margin minus sq_recommend_card_start. For example, 16px and 4px give
 * 12px.
 */
val horStartMargin = horEndMargin - getDimen(R.dimen.sq_recommend_card_start)

/**
 * Offsets of a recommend card's horizontal story list: the first story starts at horStartMargin
 * and every story ends with horEndMargin.
 */
class StoryDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) horStartMargin else 0
        outRect.right = horEndMargin
    }
}
