/*
 * A horizontal LinearLayoutManager that gives every child the same width and the full padded
 * height. Up to maxFixedItems items split the padded width evenly, and more items each take
 * minItemWidthPx and scroll. The width is recomputed before each child is measured and again after
 * each layout pass.
 */
package com.allarel.dawn.aigc.base.utils

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FunctionLayoutManager(
    context: Context,
    private var minItemWidthPx: Int,
    private var maxFixedItems: Int
) : LinearLayoutManager(context, HORIZONTAL, false) {

    private var itemWidth = 0

    private fun calculateItemWidth() {
        // With no attached child or no width yet, itemWidth keeps its previous value, 0 at first.
        if (childCount == 0 || width == 0) return

        val itemCount = itemCount
        val availableWidth = width - paddingLeft - paddingRight
        
        // E.g. 1080 px available, 4 items and maxFixedItems 5 give 270 px each; 8 items fall back
        // to minItemWidthPx.
        itemWidth = if (itemCount <= maxFixedItems) {
            availableWidth / itemCount
        } else {
            minItemWidthPx
        }
    }

    override fun measureChildWithMargins(child: View, widthUsed: Int, heightUsed: Int) {
        calculateItemWidth()
        
        val lp = child.layoutParams as RecyclerView.LayoutParams
        // Margins are taken out of the slot, so margin plus child fill exactly itemWidth.
        val childWidth = itemWidth - lp.leftMargin - lp.rightMargin
        val childHeight = height - paddingTop - paddingBottom - lp.topMargin - lp.bottomMargin

        child.measure(
            View.MeasureSpec.makeMeasureSpec(childWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(childHeight, View.MeasureSpec.EXACTLY)
        )
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
        calculateItemWidth()
    }
}
