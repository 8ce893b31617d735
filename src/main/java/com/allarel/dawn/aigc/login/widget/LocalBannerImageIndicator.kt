/*
 * Draws a horizontal row of indicator dots using two drawables, one for the selected position and
 * one for every other dot. Dot width comes from the unselected drawable's intrinsic width, and
 * height from the selected drawable's intrinsic height plus vertical padding. Taps are mapped from
 * the x coordinate to a dot index. The listener is notified first, then the dot is selected and
 * redrawn. The count and selection are set from outside and trigger relayout or redraw.
 */
package com.allarel.dawn.aigc.login.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.login.R

class LocalBannerImageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var selectedPosition = 0
    /**
     * Shows four dots until setIndicatorCount is called.
     */
    private var indicatorCount = 4
    private var itemWidth: Int
    private var itemSpacing = getDp(4)
    private val defaultImage: Drawable? = ContextCompat.getDrawable(
        context, R.drawable.all_banner_indicator_unselect
    )
    private val selectedImage: Drawable? = ContextCompat.getDrawable(
        context, R.drawable.all_banner_indicator_select
    )

    private var onItemClickListener: ((Int) -> Unit)? = null


    init {
        // The selected drawable is drawn at this same width, so both states occupy identical
        // slots.
        itemWidth = defaultImage?.intrinsicWidth ?: getDp(9)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until indicatorCount) {
            val image = if (i == selectedPosition) selectedImage else defaultImage
            // For example, with itemWidth 18, itemSpacing 8 and no padding, dot 2 spans x 52 to
            // 70.
            val left = paddingLeft + (itemWidth + itemSpacing) * i
            val right = left + itemWidth
            val top = paddingTop
            // Each dot is stretched vertically to fill the view between top and bottom padding.
            val bottom = height - paddingBottom
            image?.setBounds(left, top, right, bottom)
            image?.draw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measure specs are not consulted; the size is always the content size. Four dots of
        // 18 with spacing 8 give 4*18 + 3*8 = 96.
        val desiredWidth = itemWidth * indicatorCount + itemSpacing * (indicatorCount - 1)
        val desiredHeight = selectedImage?.intrinsicHeight ?: getDp(4)
        setMeasuredDimension(desiredWidth, desiredHeight + paddingTop + paddingBottom)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // Each hit slot is one dot plus the gap after it. With itemWidth 18 and spacing 8, x =
            // 60 gives 60/26 ≈ 2.3, which maps to dot 2. A tap in a gap counts for the dot to its
            // left.
            val left = (event.x - paddingLeft) / (itemWidth + itemSpacing)
            val index = left.toInt()
            if (index in 0..<indicatorCount) {
                onItemClickListener?.invoke(index)
                setSelectedPosition(index)
            }
            // Every ACTION_DOWN is consumed, even outside the dots, so this view receives the rest
            // of the gesture.
            return true
        }
        return super.onTouchEvent(event)
    }

    fun setIndicatorCount(count: Int) {
        // Width depends on the count, so a relayout is requested as well as a redraw.
        this.indicatorCount = count
        invalidate()
        requestLayout()
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit) {
        this.onItemClickListener = listener
    }

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // No range check is made. A position outside 0 until count draws every dot as unselected.
        invalidate()
    }
}
