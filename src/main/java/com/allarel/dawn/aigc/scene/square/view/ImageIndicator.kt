/*
 * Draws a row of indicator images, one per item, with a different drawable at the selected index,
 * and lets a tap pick an item. Measuring, drawing and touch handling all use the same stride of
 * itemWidth plus itemSpacing. Drawing places each image at that stride. A touch divides its x
 * offset by the stride to find the index, notifies the listener, then redraws with that item
 * selected.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.scene.square.R

class ImageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var indicatorCount = 4
    private var selectedPosition = 0
    private var itemSpacing = getDp(4)
    private val defaultImage: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.sq_banner_indicator_unselect)
    private val selectedImage: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.sq_banner_indicator_select)

    /**
     * Falls back to 9 dp only when the unselected drawable is missing. The selected image is drawn
     * at this same width.
     */
    private var itemWidth = defaultImage?.intrinsicWidth ?: getDp(9)

    private var onItemClickListener: ((position: Int) -> Unit)? = null

    fun setIndicatorCount(count: Int) {
        indicatorCount = count
        invalidate()
        requestLayout()
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until indicatorCount) {
            val image = if (i == selectedPosition) {
                selectedImage
            } else {
                defaultImage
            }

            // For example, width 9 and spacing 4 give a stride of 13, so item 2 starts at
            // paddingLeft + 26. Each image spans the full height inside the vertical padding.
            val left = paddingLeft + (itemWidth + itemSpacing) * i
            val top = paddingTop
            val right = left + itemWidth
            val bottom = height - paddingBottom

            image?.setBounds(left, top, right, bottom)
            image?.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's measure specs are ignored. For example, 4 items of width 9 with spacing 4
        // measure 36 + 12 = 48 px wide.
        val width = itemWidth * indicatorCount + itemSpacing * (indicatorCount - 1)
        val height = selectedImage?.intrinsicHeight ?: getDp(4)
        val measureHeight = paddingTop + paddingBottom + height
        setMeasuredDimension(width, measureHeight)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val x = event.x
            // A tap in the gap after an item maps to that item. For example, an offset of 30 with
            // a stride of 13 truncates to index 2.
            val position = ((x - paddingLeft) / (itemWidth + itemSpacing)).toInt()
            if (position in 0 until indicatorCount) {
                onItemClickListener?.invoke(position)
                setSelectedPosition(position)
            }
            // Every ACTION_DOWN is consumed, even one outside all items, so the rest of that
            // gesture is delivered to this view.
            return true
        }
        return super.onTouchEvent(event)
    }

}
