/*
 * Draws a grid of thin parallel lines on a rounded ConstraintLayout, turned -30 degrees. Lines
 * start 6 dp apart, from -width up to 2×width. Each line runs height×3 long, so after rotation the
 * pattern reaches past all the view's edges.
 */
package com.allarel.dawn.aigc.my.member.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.allarel.dawn.aigc.base.widget.RoundCornerConstraintLayout
import kotlin.jvm.JvmOverloads

class LineBgView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RoundCornerConstraintLayout(context, attrs, defStyle) {
    var paint: Paint? = null
    //单位像素
    val distance = dpToPx(6f)
    //线宽
    val lineW = dpToPx(.5f)
    // The alpha byte is 0x0A, so the lines are faint. Set it before the first draw, because the
    // Paint is built only once and keeps this color.
    var lineColor = 0x0A93949E

    private fun dpToPx(dp: Float): Float {
        val densityDpi = Resources.getSystem().displayMetrics.density
        // The 0.5 is added to a Float result and is never rounded off. At density 2, 6 dp gives
        // 12.5 px.
        return 0.5f + dp * densityDpi
    }

    private fun initPaint() {
        if (paint == null) {
            paint = Paint().apply {
                color = lineColor
            }
            paint?.isAntiAlias = true
            paint?.style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        initPaint()
        val len = height * 3f

        try {
            canvas.save()
            canvas.rotate(-30f)
            var x1 = -width.toFloat()

            while ((x1) < (width * 2.toFloat())) {
                // lineW only shifts where each line ends along x. The stroke width stays at the
                // Paint default.
                val x2 = x1 + lineW
                //高斜对角线
                canvas.drawLine(x1, 0f, x2, len, paint!!)
                x1 += distance
            }
            canvas.restore()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
