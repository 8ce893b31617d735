/*
 * Draws a field of parallel hatch lines over a rounded container, with colour, spacing, stroke
 * width and angle read from XML attributes at construction. onDraw lazily builds one Paint from
 * the current fields, rotates the canvas by the angle and fills it with lines. setAttr changes
 * colour, width and spacing and clears the Paint, so the next draw rebuilds it.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utilcode.util.ViewUtils
import com.allarel.dawn.aigc.base.utils.Logger

class LineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RoundCornerConstraintLayout(context, attrs, defStyle) {

    var lineColor: Int = 0xa93949e
    var paint: Paint? = null
    var distance = dpToPx(6f)//间隔距离
    var lineW =   dpToPx(0.5f)
    var angle = -30f  //斜线选择角度


    init {
        setWillNotDraw(false) //ViewGroup 默认不调用 onDraw
        val typeArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomLineView,
            0, 0
        )
        lineColor = ViewUtils.getColorFormTypeArray(
            typeArray, R.styleable.CustomLineView_lineColor,
            0xa93949e
        )
        distance = typeArray.getDimension(com.allarel.dawn.aigc.base.R.styleable.CustomLineView_lineSpace, dpToPx(6f))
        lineW = typeArray.getDimension(com.allarel.dawn.aigc.base.R.styleable.CustomLineView_lineWidth, dpToPx(0.5f))
        angle = typeArray.getFloat(com.allarel.dawn.aigc.base.R.styleable.CustomLineView_lineAngle, -30f)
        Logger.d("aaaaa", "angle=$angle lineW=$lineW distance=$distance")

        typeArray.recycle()
    }

    /**
     * Uses system-wide display metrics, not the view's own resources. The 0.5f is added but the
     * result stays a Float, so 6dp at density 2 gives 12.5px.
     */
    private fun dpToPx(dp: Float): Float {
        val metrics = Resources.getSystem().displayMetrics
        return dp * metrics.density + 0.5f
    }

    private fun initPaint() {
        // The Paint is cached across draws, so fields changed without going through setAttr, which
        // nulls it, keep drawing with the old paint.
        if (paint == null) {
            paint = Paint()
            paint!!.color = lineColor
            paint!!.isAntiAlias = true
            paint!!.style = Paint.Style.FILL
            paint!!.strokeWidth = lineW
        }
    }

    fun setAttr(
        lineColor: Int = 0xa93949e,
        lineW: Float =dpToPx(0.5f),
        distance: Float = dpToPx(6f),
    ) {
        this.lineColor = lineColor
        this.lineW = lineW
        this.distance = distance
        paint = null
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        initPaint()
        val width = width
        val height = height.toFloat()

        try {
            canvas.save()
            // Clipping comes first so the rotated lines, which extend past the view, stay inside
            // it and out of the right padding.
            canvas.clipRect(0f, 0f, width.toFloat() - paddingRight, height)

            canvas.rotate(angle) // 以左上角为中心顺时针旋转
            // Rotation is about the top-left corner, so the lines start at -width, run to 2*width
            // and span several heights to still cover the whole clip area once tilted. Each loop
            // advances by distance, so it needs a positive distance to finish.
            if (angle < 0) {
                // 逆时针旋转
                var x = (-width).toFloat()
                while (x < width * 2) {
                    canvas.drawLine(x, 0f, x, height * 3, paint!!)
                    x += distance
                }
            } else if (angle == 0f) {
                // 竖线
                var x = distance
                while (x < width) {
                    canvas.drawLine(x, 0f, x, height, paint!!)
                    x += distance
                }
            } else {
                // 顺时针旋转
                var x = (-width).toFloat()
                while (x < width * 2) {
                    canvas.drawLine(x, 2 * (-height), x, height, paint!!)
                    x += distance
                }
            }
            canvas.restore()
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
