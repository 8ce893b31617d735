/*
 * Lets a RecyclerView's height be bounded by optional XML maximum and minimum pixel limits,
 * applied by rewriting the height measure spec before normal measuring. A limit of zero disables
 * that bound.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.allarel.dawn.aigc.base.R

class MaxAndMinHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeightPx = 0
    private var minHeightPx = 0

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MaxAndMinHeightRecyclerView)
        maxHeightPx = ta.getDimensionPixelSize(R.styleable.MaxAndMinHeightRecyclerView_maxHeight, 0)
        minHeightPx = ta.getDimensionPixelSize(R.styleable.MaxAndMinHeightRecyclerView_minHeight, 0)
        ta.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var h = heightSpec

        if (maxHeightPx > 0) {
            val hSize = MeasureSpec.getSize(h)
            if (hSize > maxHeightPx) {
                h = MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.AT_MOST)
            }
        }

        if (minHeightPx > 0) {
            // This check reads the original spec, not the capped one, and runs last, so the
            // minimum wins over the maximum. With max 300 and min 100, a given size of 50 yields
            // exactly 100, and a given size of 500 yields at most 300.
            val hSize = MeasureSpec.getSize(heightSpec)
            if (hSize < minHeightPx) {
                h = MeasureSpec.makeMeasureSpec(minHeightPx, MeasureSpec.EXACTLY)
            }
        }

        super.onMeasure(widthSpec, h)
    }
}
