/*
 * Draws one vertical dashed line, 1dp thick, down the horizontal centre of the view and across its
 * full height. The paint and path are built once. Each draw clears the path and traces it again
 * from the current size.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.allarel.dawn.aigc.base.utils.getDp

class VerticalDashedLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val path: Path
    private val paint: Paint

    init {
        path = Path()
        paint = Paint()
        paint.color = 0xFFE9B6E9.toInt()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = getDp(1).toFloat() // 设置虚线的宽度
        // 设置虚线效果，两数依次为实线的长度和空格的长度
        val dashIntervals = floatArrayOf(dash_gap, dash_gap)
        paint.pathEffect = DashPathEffect(dashIntervals, 0f)
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = getWidth().toFloat()
        val height = getHeight().toFloat()
        // Reset so the segments from earlier draws do not pile up in the path.
        path.reset()
        // Centred at width/2, so the stroke straddles the middle of the view.
        path.moveTo(width / 2, 0f) // 起始点
        path.lineTo(width / 2, height) // 结束点
        canvas.drawPath(path, paint) // 绘制虚线
    }
}
