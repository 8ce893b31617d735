/*
 * Draws a horizontal row of indicator images with one shown as selected, and lets a touch pick an
 * item. onMeasure, onDraw and onTouchEvent share one geometry, where each slot is itemWidth wide
 * followed by itemSpacing, and the touch handler reverses it to find the touched slot. Changing
 * the count remeasures and redraws, while changing the selection only redraws.
 */
package com.allarel.dawn.aigc.reward.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.reward.R

class ImageIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var indicatorCount = 4 // 指示器的数量
    private var selectedPosition = 0 // 当前选中的位置索引
    private var itemSpacing = getDp(4) // 每个指示器之间的间距，可根据需求调整

    private val defaultImage = ContextCompat.getDrawable(
        context, R.drawable.sq_banner_indicator_unselect
    ) // 默认状态图片

    private val selectedImage = ContextCompat.getDrawable(
        context, R.drawable.sq_banner_indicator_select
    ) // 选中状态图片

    /**
     * Both images are drawn at this width, which is taken from the unselected image.
     */
    private var itemWidth = defaultImage?.intrinsicWidth ?: getDp(9) // 每个指示器的默认宽度，可根据需求调整

    private var onItemClickListener: ((Int) -> Unit)? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (i in 0 until indicatorCount) {
            val drawable = if (i == selectedPosition) selectedImage else defaultImage
            val left = paddingLeft + (itemSpacing + itemWidth) * i
            val right = left + itemWidth
            val top = paddingTop
            // Each image is stretched to the full height inside the padding; with 9dp items and
            // 4dp gaps, item 2 starts 26dp right of paddingLeft.
            val bottom = height - paddingBottom
            drawable?.setBounds(left, top, right, bottom)
            drawable?.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Content size depends only on the count and the image sizes, with padding added around it.
        // For example, 4 items of 9dp with 4dp gaps give 4*9 + 3*4 = 48dp.
        val width = itemWidth * indicatorCount + itemSpacing * (indicatorCount - 1) +
            paddingLeft + paddingRight
        // Height comes from the selected image, and the measure specs are never consulted, so the
        // view always takes its content size.
        val height = selectedImage?.intrinsicHeight ?: getDp(4)
        setMeasuredDimension(width, height + paddingTop + paddingBottom)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && event.action == MotionEvent.ACTION_DOWN) {
            val clickedPosition =
                ((event.x - paddingLeft) / (itemWidth + itemSpacing)).toInt()
            if (clickedPosition >= 0 && clickedPosition < indicatorCount) {
                onItemClickListener?.invoke(clickedPosition)
                setSelectedPosition(clickedPosition)
            }
            // Every ACTION_DOWN is consumed, even one that lands outside the items.
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setIndicatorCount(count: Int) {
        indicatorCount = count
        invalidate()
        requestLayout()
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setSelectedPosition(position: Int) {
        // Only redraws; the click listener is not called and the size is unchanged, so no layout
        // is requested.
        selectedPosition = position
        invalidate()
    }
}
