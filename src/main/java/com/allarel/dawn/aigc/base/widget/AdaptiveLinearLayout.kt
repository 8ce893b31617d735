/*
 * A LinearLayout that keeps its measured size between optional minimum and maximum widths and
 * heights, read from XML or set in code. Measuring first narrows the incoming specs to the max
 * values and runs the normal LinearLayout pass. If the result falls below a min value and the
 * parent did not fix that dimension, it measures again with the min as an exact size. Each bound
 * setter requests a new layout and redraw, and a bound of zero turns that bound off.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.allarel.dawn.aigc.base.R

class AdaptiveLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var minWidth: Int = 0
        set(value) {
            field = value
            requestLayoutAndInvalidate()
        }

    var maxWidth: Int = 0
        set(value) {
            field = value
            requestLayoutAndInvalidate()
        }

    var minHeight: Int = 0
        set(value) {
            field = value
            requestLayoutAndInvalidate()
        }

    var maxHeight: Int = 0
        set(value) {
            field = value
            requestLayoutAndInvalidate()
        }


    init {
        // Attributes are read as dimensions and cut to whole pixels; absent ones default to 0.
        context.obtainStyledAttributes(attrs, R.styleable.AdaptiveLinearLayout).apply {
            minWidth = getDimension(R.styleable.AdaptiveLinearLayout_min_width, 0F).toInt()
            maxWidth = getDimension(R.styleable.AdaptiveLinearLayout_max_width, 0F).toInt()
            minHeight = getDimension(R.styleable.AdaptiveLinearLayout_min_height, 0F).toInt()
            maxHeight = getDimension(R.styleable.AdaptiveLinearLayout_max_height, 0F).toInt()
            recycle()
        }
    }


    /**
     * Shrinks the spec to value only when the parent offers more than that: AT_MOST stays AT_MOST,
     * while EXACTLY or UNSPECIFIED becomes EXACTLY. For example, AT_MOST 800 with maxWidth 500
     * gives AT_MOST 500. A non-positive value, or a size already within it, returns the spec
     * unchanged.
     */
    private fun getMaxMeasureSpec(measureSpec: Int, value: Int): Int {
        if (value > 0) {
            val size = MeasureSpec.getSize(measureSpec)
            if (size > value) {
                if (MeasureSpec.getMode(measureSpec) == MeasureSpec.AT_MOST) {
                    return MeasureSpec.makeMeasureSpec(value, MeasureSpec.AT_MOST)
                }
                return MeasureSpec.makeMeasureSpec(value, MeasureSpec.EXACTLY)
            }
        }
        return measureSpec
    }

    /**
     * Reads measuredHeight from the preceding super.onMeasure, so it is only meaningful after that
     * pass; an EXACTLY spec is kept even when it is below minHeight.
     */
    private fun getMinHeightMeasureSpec(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        return if (mode != MeasureSpec.EXACTLY && measuredHeight < minHeight) {
            MeasureSpec.makeMeasureSpec(minHeight, MeasureSpec.EXACTLY)
        } else {
            measureSpec
        }
    }

    /**
     * Same rule as the height variant, applied to measuredWidth and minWidth.
     */
    private fun getMinWidthMeasureSpec(measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        return if (mode != MeasureSpec.EXACTLY && measuredWidth < minWidth) {
            MeasureSpec.makeMeasureSpec(minWidth, MeasureSpec.EXACTLY)
        } else {
            measureSpec
        }
    }

    private fun requestLayoutAndInvalidate() {
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidthMeasureSpec = getMaxMeasureSpec(widthMeasureSpec, maxWidth)
        val maxHeightMeasureSpec = getMaxMeasureSpec(heightMeasureSpec, maxHeight)
        super.onMeasure(maxWidthMeasureSpec, maxHeightMeasureSpec)
        val minWidthMeasureSpec = getMinWidthMeasureSpec(maxWidthMeasureSpec)
        val minHeightMeasureSpec = getMinHeightMeasureSpec(maxHeightMeasureSpec)
        // The min helpers return the very same int when nothing needs raising, so this comparison
        // skips the second pass in the common case.
        if (maxWidthMeasureSpec != minWidthMeasureSpec || maxHeightMeasureSpec != minHeightMeasureSpec) {
            super.onMeasure(minWidthMeasureSpec, minHeightMeasureSpec)
        }
    }
}
