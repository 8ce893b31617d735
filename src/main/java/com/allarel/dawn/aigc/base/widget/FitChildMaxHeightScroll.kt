/*
 * Sizes a NestedScrollView to its first child's measured height, capped at maxHeight, so it wraps
 * short content and scrolls once the content is taller.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.dp

public class FitChildMaxHeightScroll @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {
    /**
     * The setter requests a new layout, so a changed cap takes effect on the next measure.
     */
    var maxHeight = 120f.dp
        set(value) {
            field = value
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childView = getChildAt(0)

        val height = childView.measuredHeight

        Logger.d("AutoHeightScrollView", "onMeasure,height=" + height)
        // Example: a child measuring 300 with maxHeight 200 gives 200, while a child measuring 150
        // gives 150.
        setMeasuredDimension(measuredWidth, height.coerceAtMost(maxHeight))


    }


}
