/*
 * Draws a horizontal slider with four evenly spaced stops and a larger focus circle at the chosen
 * stop. On touch the focus snaps to the stop nearest the finger. onSizeChanged works out the stop
 * positions from the width and places the focus. Touch events pick the closest stop, report it
 * through the callback given to setup, and redraw. The height is forced to the focus circle's
 * diameter.
 */
package com.allarel.dawn.aigc.aichat.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.res.R
import kotlin.math.abs

class FontIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lineColor = 0xff00494c.toInt()
    private val strokeW = getDp(3).toFloat()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        strokeWidth = strokeW
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
    }

    private val pointCount = 4
    private var pointSpacing = 0f
    private val dotRadius = getDp(4).toFloat()
    private val focusRadius = getDp(9).toFloat()
    private val dotColor = getColor(R.color.main_theme_color)
    private val points = FloatArray(pointCount)
    private var currentPosition = 0
    /**
     * Starts at focusRadius so the focus sits fully inside the left edge until layout sets it.
     */
    private var currentX = focusRadius

    private var onChange: ((Int) -> Unit)? = null

    private fun calculatePointSpacing() {
        // Stops span the full width, so a width of 300 gives a spacing of 100 and stops at 0, 100,
        // 200 and 300.
        pointSpacing = width.toFloat() / (pointCount - 1)
        for (i in 0 until pointCount) {
            points[i] = i * pointSpacing
        }
    }

    /**
     * The end stops are pulled in by focusRadius so the focus circle is not clipped at either
     * edge. Inner stops use their exact x.
     */
    private fun correctCurrX(): Float {
        if(currentPosition == 0) {
            return focusRadius
        }else if(currentPosition == pointCount - 1) {
            return width.toFloat() - focusRadius
        }
        return points[currentPosition]
    }

    private fun getClosestPosition(x: Float): Int {
        var closestPosition = 0
        var minDistance = Float.MAX_VALUE
        // Because the test is strict less-than, a tie between two stops goes to the lower index.
        for (i in 0 until pointCount) {
            val distance = abs(x - points[i])
            if (distance < minDistance) {
                minDistance = distance
                closestPosition = i
            }
        }
        return closestPosition
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f

        // 绘制背景线条
        paint.strokeWidth = strokeW
        paint.color = lineColor
        canvas.drawLine(0f, centerY, width.toFloat(), centerY, paint)

        // 绘制顶点
        paint.color = dotColor
        paint.strokeWidth = 0f

        // The outer dots are inset by dotRadius to stay inside the view, while the inner ones sit
        // on the computed stops.
        canvas.drawCircle(dotRadius, centerY, dotRadius, paint)
        for (i in 1..pointCount-2) {
            val left = pointSpacing * i
            canvas.drawCircle(left, centerY, dotRadius, paint)
        }
        canvas.drawCircle(width - dotRadius, centerY, dotRadius, paint)

        // 绘制焦点（粗圆）
        paint.color = Color.WHITE
        canvas.drawCircle(currentX, centerY, focusRadius, paint)

        paint.color = dotColor
        // The smaller filled circle drawn over the white one leaves a white ring strokeW wide.
        canvas.drawCircle(currentX, centerY, focusRadius - strokeW, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is fixed at the focus diameter whatever the parent asks, while the width
        // follows the given spec.
        val height = (focusRadius * 2).toInt()
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculatePointSpacing()
        currentX = correctCurrX()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val position = getClosestPosition(event.x)
                // The callback fires only when the stop actually changes, and before
                // currentPosition is updated.
                if (position != currentPosition) {
                    onChange?.invoke(position)
                    currentPosition = position
                    currentX = correctCurrX()
                    invalidate()
                }
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    fun setup(pos: Int,change:(Int)->Unit) {
        this.onChange = change
        // currentX is recomputed only in onSizeChanged or on touch, so the new position shows
        // after one of those runs.
        this.currentPosition = pos
    }
}
