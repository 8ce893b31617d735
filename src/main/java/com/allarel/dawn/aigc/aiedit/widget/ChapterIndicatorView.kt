/*
 * Draws a horizontal track with one dot and label per Element, spaced evenly across the width, and
 * a larger focus ring on the selected one. Dragging sideways or tapping moves the selection to the
 * nearest dot and reports that Element through the callback. setData supplies the list, callback
 * and starting selection. calculatePointSpacing turns the width into dot positions; it runs from
 * setData and again from onSizeChanged, and checkPositionChange relies on those positions. Touch
 * handling separates horizontal drags from vertical ones, so that a scrolling parent can take the
 * vertical ones.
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
import android.view.ViewConfiguration
import androidx.core.graphics.toColorInt

import com.allarel.dawn.aigc.aiedit.http.Element
import com.allarel.dawn.aigc.base.utils.color
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.res.R
import kotlin.math.abs
import kotlin.math.absoluteValue

private const val TAG = "ChapterIndicatorView"

/** This widget draws in float pixels. */
private val Number.dp: Float get() = toFloat() * android.content.res.Resources.getSystem().displayMetrics.density

class ChapterIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val lineColor = "#00494C".toColorInt()
    private val strokeW = 3.dp
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        strokeWidth = strokeW
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        textAlign = Paint.Align.CENTER
        textSize = 15.dp
    }
    private val dotRadius = 4.dp
    private val focusRadius = 9.dp
    private val dotColor = R.color.main_theme_color.color
    /**
     * X position of each element, filled by calculatePointSpacing; hit testing and inner dots use
     * these values.
     */
    private val points = mutableListOf<Float>()
    /**
     * Index of the selected element; -1 when setData found no match, in which case no focus ring
     * is drawn and correctCurrX returns null.
     */
    private var currentPosition = -1
    /**
     * Space above the track for labels; the measured height is this plus the focus ring's
     * diameter.
     */
    private val indicatorTop = 28.dp.toInt()
    private val txtMarginHor = 2.dp
    private val dotUnFocusMarginHor = 6.dp

    private var initialX = 0f
    private var initialY = 0f
    private var isVerticalScroll = false // 标记是否为垂直滚动
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop // 系统默认的触摸阈值
    private var pointSpacing = 0f

    private val list = mutableListOf<Element>()
    private var onChange: ((Element) -> Unit)? = null


    /**
     * Splits the width into size - 1 gaps; width 300 with 4 elements gives spacing 100 and points
     * 0, 100, 200, 300. Both callers run it only when there are at least two elements.
     */
    private fun calculatePointSpacing() {
        pointSpacing = width / (list.size - 1).toFloat()
        points.clear()
        for (i in list.indices) {
            points.add(i * pointSpacing)
        }
    }

    /**
     * Fires the callback and redraws only when the nearest index changes, so repeated move events
     * over the same dot report once.
     */
    private fun checkPositionChange(event: MotionEvent) {
        if (list.size < 2) return
        getClosestPosition(event.x).let {
            if (it != currentPosition) {
                onChange?.invoke(list[it])
                currentPosition = it
                invalidate()
            }
        }
    }

    /**
     * The end positions are pulled inward by focusRadius so the ring is not clipped at the view's
     * edges; inner positions use the stored points.
     */
    private fun correctCurrX(): Float? {
        return when (currentPosition) {
            0 -> focusRadius
            list.size - 1 -> width - focusRadius
            in 1..list.size - 2 -> points[currentPosition]
            else -> null
        }
    }

    /**
     * Linear scan with strict less-than, so ties keep the lower index: x = 150 with points 0, 100,
     * 200, 300 returns 1.
     */
    private fun getClosestPosition(x: Float): Int {
        var idx = 0
        var dis = Float.MAX_VALUE
        for (i in list.indices) {
            val abs = (x - points[i]).absoluteValue
            if (abs < dis) {
                dis = abs
                idx = i
            }
        }
        return idx
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (list.size > 1) {
            // Centers the track in the area below the labels: height 46dp with indicatorTop 28dp
            // gives centerY 37dp.
            val centerY = indicatorTop + (height - indicatorTop) / 2f
            paint.strokeWidth = strokeW
            paint.color = lineColor
            canvas.drawLine(
                dotUnFocusMarginHor,
                centerY, width - dotUnFocusMarginHor, centerY, paint
            )


            paint.color = dotColor
            paint.strokeWidth = 0f

            canvas.drawCircle(dotUnFocusMarginHor + dotRadius, centerY, dotRadius, paint)

            // Negating the ascent places the top of the text at y = 0.
            val baseline = -paint.ascent()

            // The first label is left-aligned and the last right-aligned so both stay inside the
            // view; inner labels are centered on their dots.
            paint.textAlign = Paint.Align.LEFT

            val headTxt = list.first().display ?: ""
            canvas.drawText(
                headTxt, txtMarginHor, baseline, paint
            )

            paint.textAlign = Paint.Align.CENTER
            // Empty range with two elements, so only the end dots are drawn.
            for (i in 1..(list.size - 2)) {
                canvas.drawCircle(pointSpacing * i, centerY, dotRadius, paint)
                val txt = list[i].display ?: ""
                canvas.drawText(txt, pointSpacing * i, baseline, paint)
            }

            canvas.drawCircle(
                width - dotRadius - dotUnFocusMarginHor, centerY
                , dotRadius, paint
            )

            paint.textAlign = Paint.Align.RIGHT
            val lastTxt = list.last().display ?: ""
            canvas.drawText(lastTxt, width - txtMarginHor, baseline, paint)


            // Draws a white disc, then a smaller theme-colored disc over it, leaving a white ring
            // strokeW wide.
            correctCurrX()?.let {
                paint.color = Color.WHITE
                canvas.drawCircle(it, centerY, focusRadius, paint)
                paint.color = dotColor
                canvas.drawCircle(it, centerY, focusRadius - strokeW, paint)
            }
        }


    }

    /**
     * Forces the height to exactly indicatorTop + 2 * focusRadius whatever the parent asks; the
     * width spec is passed through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = indicatorTop + 2 * focusRadius
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h.toInt(), MeasureSpec.EXACTLY))
    }

    /**
     * The points depend on width, so they are recomputed whenever the size changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.d(TAG, "onSizeChanged: width=$w, height=$h")
        if (list.size > 1) {
            calculatePointSpacing()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.d(TAG, "onTouchEvent: ${event.action}")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                initialX = event.x
                initialY = event.y
                // Each gesture starts unclassified.
                isVerticalScroll = false
                // Claims the gesture at once; a vertical drag later hands it back.
                parent.requestDisallowInterceptTouchEvent(true) // 让父视图放弃处理事件
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isVerticalScroll) {
                    val dx = abs(event.x - initialX)
                    val dy = abs(event.y - initialY)

                    Logger.d(TAG, "onTouchEvent: move $dx, $dy, $touchSlop")
                    // Direction is decided only after movement passes the touch slop along the
                    // dominant axis.
                    if (dx > dy && dx > touchSlop) { // 水平滑动
                        Logger.d(TAG, "onTouchEvent: move horizontal")
                        // 阻止父容器的垂直滚动
                        parent.requestDisallowInterceptTouchEvent(true)
                        checkPositionChange(event)

                        return true // 消费事件（处理选点）
                    } else if (dy > dx && dy > touchSlop) { // 垂直滑动
                        isVerticalScroll = true // 确定为垂直滚动
                        Logger.d(TAG, "onTouchEvent: vertical")
                        // 允许父视图处理事件
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
                // Moves still within the slop, or made after a vertical classification, are
                // consumed without changing the selection.
                return true
            }

            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                val wasVerticalScroll = isVerticalScroll
                isVerticalScroll = false
                Logger.d(TAG, "onTouchEvent: up")
                // A gesture that turned into a vertical scroll ends without selecting.
                if (wasVerticalScroll) return false
                checkPositionChange(event)
                return true
            }
        }
        return true
    }

    /**
     * Selects the first element whose value equals cur, or -1 when none matches; the callback is
     * not invoked for this initial selection. If the width is still 0, every point is 0 until
     * onSizeChanged recomputes them.
     */
    fun setData(elements: List<Element>, cur: Int?, onChange: (Element) -> Unit) {
        list.clear()
        list.addAll(elements)
        this.onChange = onChange
        Logger.d(TAG, "setData: $elements,cur=$cur, curPos=${elements.indexOfFirst { it.value == cur }}")
        currentPosition = elements.indexOfFirst { it.value == cur }
        if (list.size > 1) {
            calculatePointSpacing()
        }
        invalidate()
    }

}
