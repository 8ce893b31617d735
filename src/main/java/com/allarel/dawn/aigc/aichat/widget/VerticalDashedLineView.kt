/*
 * Draws one vertical dashed line down the view's horizontal center, from the top edge to the
 * bottom edge. It uses a stroke paint whose dash and gap are both dash_gap long.
 */
package com.allarel.dawn.aigc.aichat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.allarel.dawn.aigc.base.utils.getDp

/**
 * This one value is used as both the dash length and the gap length.
 */
internal val dash_gap = 2.getDp().toFloat()
class VerticalDashedLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val path = Path()
    private val paint = Paint().also {
        it.color = 0xffe9b6e9.toInt()
        it.style = Paint.Style.STROKE
        it.strokeWidth = 1.getDp().toFloat()
        it.pathEffect = DashPathEffect(floatArrayOf(dash_gap, dash_gap), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        // The path object is reused across draws, so it is reset first. Size is read on each draw,
        // so a resize moves the line.
        path.reset()
        path.moveTo(width / 2, 0f)
        path.lineTo(width / 2, height)

        canvas.drawPath(path, paint)
    }
}
