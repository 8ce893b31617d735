/*
 * Draws a pill-shaped progress bar: a filled rounded rectangle whose width follows progress, with
 * a thin outline drawn over it. The corner radius is half the height, so both ends are fully
 * round.
 */
package com.allarel.dawn.aigc.rights

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.res.R

class RightsProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.color = getColor(R.color.main_theme_color)
    }
    private val strokeWidth = 0.5.getDp().toFloat()
    /**
     * Half the stroke width, used to inset the outline so the stroke stays inside the view bounds.
     */
    private val strokeOffset = 0.5.getDp().toFloat() / 2

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.STROKE
        it.strokeWidth = strokeWidth
        it.color = getColor(R.color.color_222222)
        it.strokeCap = Paint.Cap.ROUND
    }
    /**
     * Defaults to full. The value is not clamped here, and every assignment triggers a redraw.
     */
    var progress: Float = 1f
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radiusX = height / 2f
        val radiusY = height / 2f

        // The offset terms cancel, so the right edge is (width - strokeWidth) * progress. For
        // example, width 100, stroke 2 and progress 0.5 give a fill from 1 to 49.
        canvas.drawRoundRect(
            strokeOffset,
            0f,
            (width - strokeWidth) * progress + strokeOffset - strokeOffset,
            height.toFloat(),
            radiusX,
            radiusY,
            progressPaint
        )
        canvas.drawRoundRect(
            strokeOffset,
            strokeOffset,
            width - strokeOffset,
            height - strokeOffset,
            radiusX,
            radiusY,
            borderPaint
        )
    }
}
