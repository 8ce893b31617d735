package com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

/**
 * Lays items out left to right and wraps to a new line when the next one does not fit (tag
 * clouds). Scrolls vertically when the lines are taller than the view.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    /** Height of all lines plus vertical padding, from the last layout pass. */
    var totalHeight = 0
        private set

    /** Content height at the end of each line, without padding. */
    private val lineEnds = mutableListOf<Int>()

    private var verticalOffset = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val oldTotal = totalHeight
        lineEnds.clear()
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            if (x + w > right && x > paddingLeft) {
                y += lineHeight
                lineEnds.add(y - paddingTop)
                x = paddingLeft
                lineHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y - verticalOffset, x + w, y + h - verticalOffset)
            x += w
            lineHeight = max(lineHeight, h)
        }
        if (lineHeight > 0) {
            y += lineHeight
            lineEnds.add(y - paddingTop)
        }
        totalHeight = y + paddingBottom
        verticalOffset = min(verticalOffset, max(0, totalHeight - height))
        // A parent that sized itself from the old height measures again with the new one.
        if (oldTotal != totalHeight) {
            postOnAnimation { requestLayout() }
        }
    }

    /** Content height of the first maxLines lines (all lines if there are fewer). */
    fun getMaxLinesHeight(maxLines: Int): Int {
        if (lineEnds.isEmpty() || maxLines <= 0) return 0
        return lineEnds[min(maxLines, lineEnds.size) - 1]
    }

    override fun canScrollVertically(): Boolean = totalHeight > height

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = max(0, totalHeight - height)
        val target = (verticalOffset + dy).coerceIn(0, maxOffset)
        val consumed = target - verticalOffset
        verticalOffset = target
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
