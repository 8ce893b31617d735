/*
 * Draws its text twice, first as a thick black outline and then as a filled layer on top, which
 * gives outlined text in fixed colours. onDraw replaces the normal text drawing and positions the
 * text layout itself, using verticalTextOffset to reproduce the vertical gravity.
 */
package com.allarel.dawn.aigc.reward.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.reward.R

class StrokeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {
    private val strokeColor = getColor(R.color.color_000)
    private val solidColor = getColor(R.color.color_00D9D1)
    /**
     * Width in pixels; the stroke is centred on each glyph edge, so half of it falls outside the
     * glyph.
     */
    private val strokeWidth = 8f // 描边宽度，根据需求调整

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Moves the origin to the top-left of the text so layout.draw lands inside the padding.
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop + verticalTextOffset())
        // 1. 先绘制描边
        layout.paint.style = Paint.Style.STROKE
        layout.paint.color = strokeColor
        layout.paint.strokeWidth = strokeWidth
        layout.draw(canvas)

        // 2. 再绘制填充
        layout.paint.style = Paint.Style.FILL
        layout.paint.color = solidColor
        layout.draw(canvas)
        canvas.restore()
    }

    private fun verticalTextOffset(): Float {
        val boxHeight = height - extendedPaddingTop - extendedPaddingBottom
        val textHeight = layout.height
        // Text taller than the box is drawn from the top. For example, a box of 100 and text of 40
        // give an offset of 30 when centred.
        if (textHeight >= boxHeight) return 0f
        return when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.BOTTOM -> (boxHeight - textHeight).toFloat()
            Gravity.CENTER_VERTICAL -> ((boxHeight - textHeight) / 2).toFloat()
            else -> 0f
        }
    }
}
