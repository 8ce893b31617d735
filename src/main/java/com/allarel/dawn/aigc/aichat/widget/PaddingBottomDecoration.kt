package com.allarel.dawn.aigc.aichat.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Bottom gap under the last item of the AI editor's list; AiEditFadingTopRecyclerView sets it as
 * its input pane shows or hides.
 */
class PaddingBottomDecoration : RecyclerView.ItemDecoration() {
    private var currentPadding = paneHidePadding()

    fun setPadding(padding: Int) {
        currentPadding = padding
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        if (count > 0 && parent.getChildAdapterPosition(view) == count - 1) {
            outRect.bottom = currentPadding
        }
    }
}
