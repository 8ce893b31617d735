/*
 * A RecyclerView whose height follows its FlowLayoutManager's content and can be capped to a
 * number of rows through maxLines; setting maxLines asks for a new layout.
 */
package com.allarel.dawn.aigc.base.recyclerview.TagFlowLayout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * 支持maxLines 的RecyclerView
 */
class NestedRecyclerView : RecyclerView {

    var maxLines = -1
        set(value) {
            field = value
            requestLayout()
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val layoutManager = layoutManager as? FlowLayoutManager
        val widthMode = MeasureSpec.getMode(widthSpec)
        var widthValue = MeasureSpec.getSize(widthSpec)
        val heightMode = MeasureSpec.getMode(heightSpec)
        var heightValue = MeasureSpec.getSize(heightSpec)
        // A width that is not exact is replaced by the full screen width, so the flow lays out
        // against the whole screen.
        if (widthMode != MeasureSpec.EXACTLY) {
            widthValue = context.resources.displayMetrics.widthPixels
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            // A height that is not exact takes the layout manager's total content height, or only
            // the padding when no FlowLayoutManager is set.
            heightValue = layoutManager?.totalHeight ?: (paddingTop + paddingBottom)
        }

        // A maxLines of zero or less means no cap; if getMaxLinesHeight(2) gives 80 and the
        // padding is 8 plus 8, a content height of 200 is cut to 96 and one of 60 is kept.
        if (maxLines > 0 && layoutManager != null) {
            val maxHeight = layoutManager.getMaxLinesHeight(maxLines) + paddingTop + paddingBottom
            if (heightValue > maxHeight) {
                heightValue = maxHeight
            }
        }

        val newHeightSpec = MeasureSpec.makeMeasureSpec(heightValue, heightMode)
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthValue, widthMode), newHeightSpec)
    }
}
