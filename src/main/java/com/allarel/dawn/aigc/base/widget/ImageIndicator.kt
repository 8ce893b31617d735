/*
 * Draws a row of dot drawables with one shown as selected and sizes itself from the drawables'
 * intrinsic sizes. A touch down maps to a dot index, which is reported to the listener and then
 * selected. setIndicatorCount remeasures and redraws, while setSelectedPosition only redraws.
 */
package com.allarel.dawn.aigc.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.getDp

class ImageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var selectedPosition = 0
    private var indicatorCount = 4
    private var itemSpacing = getDp(4)
    private var itemWidth: Int = 0
    private var onItemClickListener: ((position: Int) -> Unit)? = null

    private val defaultImage = ContextCompat.getDrawable(
        context, R.drawable.common_banner_indicator_unselect
    )
    private val selectedImage = ContextCompat.getDrawable(
        context, R.drawable.common_banner_indicator_select
    )

    init {
        // Every slot uses the unselected drawable's width, falling back to getDp(9) when that
        // drawable is missing.
        itemWidth = (defaultImage?.intrinsicWidth ?: getDp(9))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        repeat(indicatorCount) { index ->
            val image = if (index == selectedPosition) selectedImage else defaultImage
            // Slots sit one pitch apart: with no left padding, itemWidth 9 and spacing 4 put index
            // 2 at left 26, right 35.
            val left = paddingLeft + index * (itemWidth + itemSpacing)
            val right = left + itemWidth
            val top = paddingTop
            val bottom = height - paddingBottom
            image?.setBounds(left, top, right, bottom)
            image?.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width ignores the measure specs: 4 items of 9 with spacing 4 measure 48. Height is the
        // selected drawable's height plus vertical padding.
        val width = indicatorCount * itemWidth + (indicatorCount - 1) * itemSpacing
        val height = selectedImage?.intrinsicHeight ?: getDp(4)
        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val touchX = event.x - paddingLeft  // 减去左边距
                // Dividing by the pitch maps a tap in the gap after a dot to that dot; touchX 20
                // with pitch 13 gives 1.
                val index = (touchX / (itemWidth + itemSpacing)).toInt()
                if (index in 0 until indicatorCount) {
                    onItemClickListener?.invoke(index)
                    setSelectedPosition(index)
                }
                // Every ACTION_DOWN is consumed, even when it hits no dot.
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    fun setIndicatorCount(count: Int) {
        indicatorCount = count
        invalidate()
        requestLayout()
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        invalidate()
    }
}
