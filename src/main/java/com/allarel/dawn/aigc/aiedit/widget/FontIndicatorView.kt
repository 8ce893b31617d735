/*
 * Draws a four-stop horizontal selector: a line, a small dot at each stop and a ringed focus
 * circle on the selected stop. onSizeChanged fills points and places the focus. Each touch down,
 * move or up snaps to the nearest stop, and only when the stop changes does it call the setup
 * callback with that stop and redraw. setup neither redraws nor moves the focus, so it should run
 * before the first layout.
 */
package com.allarel.dawn.aigc.aiedit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.res.R
import kotlin.math.abs

class FontIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lineColor = 0xFF00494C.toInt()
    private val strokeW = getDp(3).toFloat()

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        strokeWidth = strokeW
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
    }

    private val pointCount = 4 // 总共 4 个点
    private val dotRadius = getDp(4).toFloat() // 普通点大小
    private val focusRadius = getDp(9).toFloat() // 焦点大小
    private val dotColor = getColor(R.color.main_theme_color) // 普通点颜色
    private val points = FloatArray(pointCount)

    private var currentPosition = 0
    private var currentX = focusRadius
    private var pointSpacing = 0f
    private var onChange: ((Int) -> Unit)? = null

    private fun calculatePointSpacing() {
        // The stops split the full width into pointCount - 1 gaps: a width of 300 gives spacing
        // 100 and points 0, 100, 200, 300.
        pointSpacing = width.toFloat() / (pointCount - 1)
        for (i in 0 until pointCount) {
            points[i] = pointSpacing * i
        }
    }

    // 修正点坐标x值
    private fun correctCurrX(): Float {
        // The end stops are inset by focusRadius so the focus circle stays inside the view; the
        // inner stops use the raw grid.
        if (currentPosition == 0) return focusRadius
        else if (currentPosition == pointCount - 1) return width - focusRadius
        else return points[currentPosition]
    }

    private fun getClosestPosition(tmpX: Float): Int {
        var position = 0
        var minDistance = Float.MAX_VALUE
        for (i in 0 until pointCount) {
            val distance = abs(tmpX - points[i])
            // Strict less-than keeps the lower index on a tie, so x = 50 between points 0 and 100
            // picks 0, while x = 160 picks index 2 (distance 40 to 200 against 60 to 100).
            if (distance < minDistance) {
                minDistance = distance
                position = i
            }
        }
        return position
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f

        // 绘制线条
        paint.strokeWidth = strokeW
        paint.color = lineColor
        // drawLine uses strokeWidth, which the dot drawing below sets to 0, so it is restored
        // first on every frame.
        canvas.drawLine(0f, cy, width.toFloat(), cy, paint)

        // 绘制点
        paint.color = dotColor
        paint.strokeWidth = 0f
        canvas.drawCircle(dotRadius, cy, dotRadius, paint)
        for (i in 1 until pointCount - 1) {
            canvas.drawCircle(pointSpacing * i, cy, dotRadius, paint)
        }
        canvas.drawCircle(width - dotRadius, cy, dotRadius, paint)

        // 绘制焦点，先绘制白色圆，再绘制有间距的主题色圆
        paint.color = Color.WHITE
        // A white circle of the full focus radius, covered by a theme circle strokeW smaller,
        // leaves a white ring strokeW wide.
        canvas.drawCircle(currentX, cy, focusRadius, paint)
        paint.color = dotColor
        canvas.drawCircle(currentX, cy, focusRadius - strokeW, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to the focus diameter whatever the parent asks, so the focus circle
        // fits vertically.
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec((focusRadius * 2).toInt(), MeasureSpec.EXACTLY)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        calculatePointSpacing()
        currentX = correctCurrX()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_MOVE -> {
                val tmpX = event.x
                val position = getClosestPosition(tmpX)
                if (position != currentPosition) {
                    onChange?.invoke(position)
                    currentPosition = position
                    currentX = correctCurrX()
                    invalidate()
                }
            }

            else -> return super.onTouchEvent(event)
        }
        // Returning true for ACTION_DOWN keeps the gesture's later moves and the up coming to this
        // view.
        return true
    }

    fun setup(pos: Int, change: (Int) -> Unit) {
        onChange = change
        currentPosition = pos
    }


}
