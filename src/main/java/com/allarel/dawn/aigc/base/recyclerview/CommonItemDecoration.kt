/*
 * getItemOffsets reserves the gap around each item, and onDraw paints into that reserved space
 * using the child's bounds. With 5 items, positions 0 to 3 get gaps and position 4 gets none.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap after every item but the last: horizontalSpace to its right, verticalSpace below it. A
 * non-zero dividerColor paints the gaps.
 */
class CommonItemDecoration(
    context: Context?,
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
    @ColorInt dividerColor: Int = 0
) : RecyclerView.ItemDecoration() {

    /**
     * The default dividerColor of 0 leaves the paint color at 0, which onDraw treats as "do not
     * paint".
     */
    private val paint = Paint().apply { color = dividerColor }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // Views without an adapter position get no gap. With an empty adapter, count - 1 is -1, so
        // every position falls in this branch.
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(0, 0, horizontalSpace, verticalSpace)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Any color whose int value is 0 (fully transparent black) disables painting.
        if (paint.color == 0) return
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= count - 1) continue
            if (verticalSpace > 0) {
                // The bottom strip spans only the child's width and the right strip only its
                // height, so the small square where the two meet is left unpainted.
                c.drawRect(
                    child.left.toFloat(), child.bottom.toFloat(),
                    child.right.toFloat(), (child.bottom + verticalSpace).toFloat(), paint
                )
            }
            if (horizontalSpace > 0) {
                c.drawRect(
                    child.right.toFloat(), child.top.toFloat(),
                    (child.right + horizontalSpace).toFloat(), child.bottom.toFloat(), paint
                )
            }
        }
    }
}
