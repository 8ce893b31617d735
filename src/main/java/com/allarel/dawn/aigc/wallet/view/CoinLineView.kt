/*
 * Draws two full-width black bars, a 1dp bar at the top and a 0.5dp bar 1.5dp below it, with the
 * whole view at 80% opacity. onMeasure sets the height to exactly the two bars plus the gap, so
 * the drawing always fills the measured height.
 */
package com.allarel.dawn.aigc.wallet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.allarel.dawn.aigc.base.utils.getDp

class CoinLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val line1Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }

    private val line2Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }

    private val line1Height = getDp(1).toFloat()
    private val line2Height = getDp(0.5).toFloat()
    private val lineSpacing = getDp(1.5).toFloat()

    init {
        // View alpha fades both bars together; neither paint carries its own transparency.
        alpha = 0.8f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), line1Height, line1Paint)
        canvas.drawRect(
            0f,
            line1Height + lineSpacing,
            width.toFloat(),
            line1Height + lineSpacing + line2Height,
            line2Paint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The float sum is truncated to whole pixels.
        val desiredHeight = (line1Height + lineSpacing + line2Height).toInt()
        // The height spec is ignored, so an XML layout_height has no effect on the measured
        // height; width takes the spec size whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), desiredHeight)
    }
}
