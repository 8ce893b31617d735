/*
 * Spaces a grid of fixed-width items in a RecyclerView by splitting the leftover row width evenly
 * into gaps between columns, and also at both outer edges when includeEdge is set, plus a fixed
 * vertical gap between rows. The offsets depend on parent.width, so bindRecycleView hides the
 * list, waits for a layout pass with a nonzero width, and only then attaches the decoration and
 * shows the list again.
 */
package com.allarel.dawn.aigc.base.recyclerview

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.utils.Logger

/**
 * 概述: 按固定item宽度平分剩余水平空间的网格间距装饰
 */
class FixSpanDecor(

    //item的宽度
    private val itemWidth: Int = 0,
    //垂直间距
    private val verticalSpacing: Int,
    //列数
    private val spanCount: Int,
    //是否包含边(头和尾)
    private val includeEdge: Boolean = false

) : RecyclerView.ItemDecoration() {

    fun bindRecycleView(parent: RecyclerView) {
        // Kept invisible until the decoration is attached, so items are not first drawn without
        // spacing.
        parent.alpha = 0f
        parent.viewTreeObserver.addOnGlobalLayoutListener(object:
            ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Passes with width 0 are ignored and the listener stays registered until a real
                // width exists.
                if(parent.width>0){
                    parent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    parent.addItemDecoration(this@FixSpanDecor)
                    parent.postDelayed({
                        parent.alpha = 1f
                    }, 10L)
                }
            }
        })
    }

    //控制某个Item的上下左右偏移
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        var column = position % spanCount
        val row = position / spanCount
        val totalHorizontalSpacing = parent.width - parent.paddingLeft - parent.paddingRight - itemWidth * spanCount
        // With edges there are spanCount+1 gaps, otherwise spanCount-1; e.g. width 1000, no
        // padding, itemWidth 300, spanCount 3 leaves 100, giving 25 or 50.
        var horizontalSpacing = totalHorizontalSpacing * 1f / (spanCount+if(includeEdge){1}else{-1})
        Logger.d("FixSpanDecor","horizontalSpacing=$horizontalSpacing")
        // Negative when the items are wider than the available space; clamped to no gap.
        if (horizontalSpacing<0f){
            horizontalSpacing = 0f
        }
        if(includeEdge){
            //包含边
            outRect.left = (horizontalSpacing - column * horizontalSpacing / spanCount).toInt()
            outRect.right = ((column + 1) * horizontalSpacing / spanCount).toInt()
            if(position<spanCount){
                outRect.top = verticalSpacing
            }
            outRect.bottom  = verticalSpacing
        }else{
            // The first column gets left 0 and the last gets right 0; with 50 and 3 columns the
            // offsets are 0/33, 16/17 and 33/0.
            outRect.left = (column* horizontalSpacing / spanCount).toInt()
            outRect.right = (horizontalSpacing - (column+1)* horizontalSpacing / spanCount + 0.5f).toInt()
            if(position>=spanCount){
                outRect.top = verticalSpacing
            }
        }
        Logger.d("FixSpanDecor","outRect=$outRect")
    }

}
