/*
 * Gives every follow-feed item an 8 dp bottom offset through getDp; RecyclerView resets the Rect
 * to zero first, so the other sides stay 0.
 */
package com.allarel.dawn.aigc.scene.square.follow.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.getDp

/** The gap below each follow-feed item. */
class FollowDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = getDp(8)
    }
}
