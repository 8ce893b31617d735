/*
 * Draws a horizontal slider with four evenly spaced stops and a focus circle that snaps to
 * whichever stop is closest to the touch. setup stores the starting index and a callback.
 * onSizeChanged turns the width into stop positions and places the focus circle from the current
 * index, and each touch that lands nearer a different stop fires the callback, moves the circle
 * and redraws. The index is the only state shared across touch, size and draw; currentX is always
 * derived from it through correctCurrX.
 */
package com.allarel.dawn.aigc.scene.chat.widget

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
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lineColor = 0xFF00494C.toInt()
    /**
     * Also insets the inner focus disc, so the white ring left around it is this wide.
     */
    private val strokeW = 3.getDp().toFloat() // 画笔宽度
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        strokeWidth = strokeW
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
    }

    private var currentPosition = 0 //当前的 pos
    private val pointCount = 4 //数据点的数量4
    private var pointSpacing = 0f // 数据点的间隔
    private val dotRadius = 4.getDp().toFloat() // 数据点的半径
    private val focusRadius = 9.getDp().toFloat() // 焦点的半径

    private val dotColor = R.color.main_theme_color.getColor()

    private val points = FloatArray(pointCount) // 数据点的位置
    /**
     * Starts at focusRadius so that at index 0 the focus circle sits fully inside the left edge.
     */
    private var currentX = focusRadius //  当前焦点块的位置

    private fun calculatePointSpacing() {
        // There are pointCount - 1 gaps, so the first and last stops fall on the edges, e.g. width
        // 300 gives spacing 100 and stops at 0, 100, 200 and 300.
        pointSpacing = width.toFloat() / (pointCount - 1)
        (0..<pointCount).forEach {
            points[it] = pointSpacing * it
        }
    }

    /**
     * Linear scan over all stops; the strict comparison keeps the lower index on a tie, e.g. x =
     * 150 with spacing 100 is 50 from stops 1 and 2 and returns 1.
     */
    private fun getClosestPosition(x: Float): Int {
        var closestPoint = 0 // 最靠近的点
        var minDist = Float.MAX_VALUE // 最近的距离
        (0..<pointCount).forEach {
            val dist = abs(x - points[it])
            if (dist < minDist) {
                minDist = dist
                closestPoint = it
            }
        }
        return closestPoint
    }

    // 根据点的位置，修正当前块应该在的位置
    private fun correctCurrX(): Float {
        // The end stops are inset by focusRadius so the circle is not clipped, while middle stops
        // use the exact stop position.
        return when (currentPosition) {
            0 -> focusRadius
            pointCount - 1 -> width - focusRadius
            else -> points[currentPosition]
        }
    }

    private var onChange: ((Int) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val closestPosition = getClosestPosition(event.x)
                // The callback only fires when the stop changes, and it gets the new index before
                // currentPosition is updated.
                if (closestPosition != currentPosition) {
                    onChange?.invoke(closestPosition)
                    currentPosition = closestPosition
                    currentX = correctCurrX()
                    invalidate()
                }
                // Returning true on ACTION_DOWN keeps MOVE and UP events coming to this view;
                // other actions go to the default handling.
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Stores only; pos must be 0 to 3 to index points, and the circle is placed from it at the
     * next size change or touch.
     */
    fun setup(pos: Int, change: (Int) -> Unit) {
        onChange = change
        currentPosition = pos
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width comes from the parent unchanged, and the height is forced to exactly the focus
        // circle's diameter, 18dp.
        val desiredWidth = widthMeasureSpec
        val desiredHeight = MeasureSpec.makeMeasureSpec(
            (focusRadius * 2).toInt(),
            MeasureSpec.EXACTLY
        )
        super.onMeasure(desiredWidth, desiredHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Stop positions depend on width, so they are recomputed before currentX is derived from
        // them.
        calculatePointSpacing()
        currentX = correctCurrX()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val y = height / 2f

        // 连接线
        paint.strokeWidth = strokeW
        paint.color = lineColor
        canvas.drawLine(0f, y, width.toFloat(), y, paint)

        // 圆点
        paint.color = dotColor
        paint.strokeWidth = 0f
        // The end dots are inset by dotRadius so they stay whole, unlike the middle dots, which
        // sit on the exact stops.
        canvas.drawCircle(dotRadius, y, dotRadius, paint)
        (1..<pointCount - 1).forEach {
            canvas.drawCircle(it * pointSpacing, y, dotRadius, paint)
        }
        canvas.drawCircle(width - dotRadius, y, dotRadius, paint)

        // 焦点块
        paint.color = Color.WHITE
        // A white disc with a smaller dot-coloured disc drawn over it forms the ringed focus
        // marker.
        canvas.drawCircle(currentX, y, focusRadius, paint)
        paint.color = dotColor
        canvas.drawCircle(currentX, y, focusRadius - strokeW, paint)
    }

}
