/*
 * Sets the bottom spacing of chat list items. Outside story mode, every item except the last gets
 * a fixed gap. The last item gets currentPadding, or a fixed amount when the host is in check
 * mode. In story mode, when the last item is on screen, a nine-patch is drawn over the band
 * reserved below it.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.chat.ChatRoleId
import com.allarel.dawn.aigc.scene.chat.R
import com.allarel.dawn.aigc.scene.chat.ui.ConversationFragment
import com.allarel.dawn.aigc.scene.chat.util.getStoryMode

class PaddingBottomDecoration(chatRoleId: ChatRoleId, private val host: ConversationFragment) :
    RecyclerView.ItemDecoration() {

    private val storyMode = chatRoleId.getStoryMode()
    private val ninePatchDrawable =
        AppCompatResources.getDrawable(AppUtil.context, R.drawable.chat_list_item_story) as NinePatchDrawable
    /**
     * Used unchanged as a pixel offset. setPadding replaces it.
     */
    private var currentPadding = paneHidePadding(chatRoleId)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // 面板状态下，最后一条消息的底部padding
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // A view with no adapter position (-1) also lands here and gets the gap.
        if (childAdapterPosition < state.itemCount - 1) {
            // 不是最后一位，在气泡底部添加间隙
            if (!storyMode) {
                outRect.bottom = FREE_ITEM_SPACE
            }
        }
        if (childAdapterPosition == state.itemCount - 1) {
            if (storyMode) {
                outRect.bottom = currentPadding
            } else {
                Logger.d("devlog", "getItemOffsets: $currentPadding")
                // Check mode overrides the padding only outside story mode.
                outRect.bottom = if (!host.isCheckMode()) currentPadding else FREE_BOTTOM_CHECKED
            }
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (storyMode) {
            // Assumes the list uses a LinearLayoutManager.
            val layoutManager = parent.layoutManager as LinearLayoutManager
            // 获取最后可见 item 的位置
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            // A null adapter makes this comparison false, so nothing is drawn.
            if (lastVisibleItemPosition == parent.adapter?.itemCount?.minus(1)) {
                val lastVisibleView = layoutManager.findViewByPosition(lastVisibleItemPosition)
                if (lastVisibleView != null) {
                    val left = parent.paddingLeft
                    val right = parent.width - parent.paddingRight
                    val top = lastVisibleView.bottom
                    // Covers exactly the band getItemOffsets reserved under the last item, across
                    // the list width inside its horizontal padding.
                    val bottom = lastVisibleView.bottom + currentPadding
                    ninePatchDrawable.setBounds(left, top, right, bottom)
                    ninePatchDrawable.draw(c)
                }
            }
        }
    }

    fun setPadding(dp: Int) {
        // Applies only from the next getItemOffsets or onDrawOver pass.
        currentPadding = dp
    }
}
