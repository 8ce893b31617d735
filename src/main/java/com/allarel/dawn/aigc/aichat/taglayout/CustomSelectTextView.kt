/*
 * A scroll container that measures to its first child's height but no higher than maxHeight, so
 * content beyond the cap scrolls. It logs under the AutoHeightScrollView tag.
 */
package com.allarel.dawn.aigc.aichat.taglayout

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getDp

class CustomSelectTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollView(context, attrs) {
    var maxHeight: Int = getDp(120f)
        set(value) {
            field = value
            // Reassigning the cap requests a new layout so that onMeasure applies it.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height = getChildAt(0).measuredHeight
        Logger.d("AutoHeightScrollView","onMeasure,height=${height}")
        // Example: a 50dp child gives 50dp, and a 200dp child gives the 120dp default.
        setMeasuredDimension(measuredWidth, Math.min(height, maxHeight))
    }
}
