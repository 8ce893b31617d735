package com.allarel.dawn.aigc.aiedit.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.aiedit.http.AiRoleId
import com.allarel.dawn.aigc.aiedit.ui.ConversationFragment

/**
 * Keeps the last AI edit message above the input panel: the last item gets the panel's padding as
 * its bottom offset, the others a small gap (none in story mode).
 */
class PaddingBottomDecoration(roleId: AiRoleId, private val host: ConversationFragment) :
    RecyclerView.ItemDecoration() {

    private val storyMode = roleId.isStoryModel
    private var currentPadding = 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < state.itemCount - 1) {
            if (!storyMode) outRect.bottom = ITEM_SPACE
        } else {
            outRect.bottom = currentPadding
        }
    }

    /** The new value shows on the next layout pass. */
    fun setPadding(px: Int) {
        currentPadding = px
    }

    private companion object {
        const val ITEM_SPACE = 24
    }
}
