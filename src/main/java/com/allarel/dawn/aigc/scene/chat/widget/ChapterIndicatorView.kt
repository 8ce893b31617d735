/*
 * A horizontal chapter slider: setData stores the elements and finds the selected one,
 * calculatePointSpacing turns the view width into evenly spaced x positions, and onDraw draws a
 * line, one dot and label per element, and a ringed thumb on the selection. Width is known only
 * after layout, so spacing is computed both in setData and onSizeChanged. Touches claim the
 * gesture on down, give it back to the parent once it turns vertical, and otherwise move the
 * selection to the nearest point and report it through onChange.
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
import android.view.ViewConfiguration

import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.res.R
import com.allarel.dawn.aigc.scene.chat.http.Element

import kotlin.math.abs

class ChapterIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val TAG = "ChapterIndicatorView"

    private val lineColor = 0xFF00494C.toInt()
    /**
     * Used both as the connecting line width and as the thickness of the white ring around the
     * thumb (focusRadius - strokeW).
     */
    private val strokeW = getDp(3).toFloat()
    /**
     * One shared paint: onDraw resets color, strokeWidth and textAlign before each use, because
     * earlier steps leave them changed.
     */
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        strokeWidth = strokeW
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        textAlign = Paint.Align.CENTER
        textSize = getDp(15).toFloat()
    }

    //正常红点线的半径
    private val dotRadius = getDp(4).toFloat()

    //当前正在选择的线的半径
    private val focusRadius = getDp(9).toFloat()
    private val dotColor = getColor(R.color.main_theme_color)

    private val list: MutableList<Element> = mutableListOf()
    /**
     * X offsets kept parallel to list, one per index; getClosestPosition indexes points by list
     * index, so both must have the same size.
     */
    private val points: MutableList<Float> = mutableListOf()
    /**
     * -1 means no selection; correctCurrX returns null for it and no thumb is drawn.
     */
    private var currentPosition = -1
    private var onChange: ((Element) -> Unit)? = null

    /**
     * Band reserved above the line for the labels; onMeasure adds the thumb diameter below it to
     * get the height.
     */
    private val indicatorTop = getDp(28).toInt()
    private val txtMarginHor = getDp(2).toFloat()
    private val dotUnFocusMarginHor = getDp(6).toFloat()

    //每次滚动的间距
    private var pointSpacing = 0f

    /**
     * cur is matched against Element.value. If nothing matches, or cur is null, currentPosition
     * stays -1 and no thumb is drawn. Point spacing is recomputed here and in onSizeChanged.
     */
    fun setData(
        elements: List<Element>,
        cur: Int?,
        onChange: (Element) -> Unit
    ) {
        this.list.clear()
        this.list.addAll(elements)
        this.onChange = onChange
        //刷新当前选择的位置
        var curSelect = -1
        for ((index, value) in this.list.withIndex()) {
            if (value.value == cur) {
                curSelect = index
                break
            }
        }
        this.currentPosition = curSelect
        // With one element, size - 1 is zero, so spacing is only computed for two or more.
        if (list.size > 1) {
            calculatePointSpacing()
        }
        Logger.d(TAG, "setData: $elements,cur=$cur, curPos=$curSelect")
        invalidate()
    }

    //计算点之间的距离
    private fun calculatePointSpacing() {
        // Example: width 300 and 4 elements give spacing 100 and points 0, 100, 200, 300. Before
        // layout width is 0 and every point is 0, until onSizeChanged recomputes them.
        pointSpacing = width.toFloat() / (list.size - 1)
        points.clear()
        for (i in list.indices) {
            points.add(i * pointSpacing)
        }
    }

    /**
     * The ends are pulled in by focusRadius so the whole thumb circle stays inside the view;
     * middle positions use the raw point. Example: width 300 and focusRadius 27 put the last thumb
     * at x 273.
     */
    private fun correctCurrX(): Float? {
        return when (currentPosition) {
            0 -> focusRadius
            list.size - 1 -> width - focusRadius
            in 1..<list.size - 1 -> points[currentPosition]
            else -> null
        }
    }

    private var initialX = 0f
    private var initialY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var isVerticalScroll = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (list.size > 1) {
            // Vertical middle of the area below the label band.
            val centerY = indicatorTop + (height - indicatorTop) / 2f
            paint.strokeWidth = strokeW
            paint.color = lineColor
            canvas.drawLine(
                dotUnFocusMarginHor, centerY,
                width - dotUnFocusMarginHor, centerY,
                paint
            )
            paint.color = dotColor
            // Zero stroke with FILL style, so the dots are plain filled circles.
            paint.strokeWidth = 0f
            var startX = dotUnFocusMarginHor + dotRadius
            //第一个点
            canvas.drawCircle(startX, centerY, dotRadius, paint)

            // A baseline at minus the ascent puts the top of the labels at y 0, using the current
            // textSize.
            val yForTxt = -paint.ascent()

            // The first label is left aligned at the margin so it is not cut off at the left edge;
            // middle labels are centered on their dots and the last is right aligned.
            paint.textAlign = Paint.Align.LEFT
            canvas.drawText(list.first().display ?: "", txtMarginHor, yForTxt, paint)
            paint.textAlign = Paint.Align.CENTER

            //绘制中间的点
            for (i in 1..list.size - 2) {
                // With exactly two elements the range 1..0 is empty and only the two end dots are
                // drawn.
                startX = i * pointSpacing
                canvas.drawCircle(startX, centerY, dotRadius, paint)
                canvas.drawText(list[i].display ?: "", startX, yForTxt, paint)
            }
            startX = width - dotRadius - dotUnFocusMarginHor
            //绘制最后的点
            canvas.drawCircle(startX, centerY, dotRadius, paint)
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(list.last().display ?: "", width - txtMarginHor, yForTxt, paint)
            //绘制当前选择的点
            val thumbX = correctCurrX()
            // A white circle and then a smaller dotColor circle on top, leaving a white ring
            // strokeW wide.
            if (thumbX != null) {
                paint.color = Color.WHITE
                canvas.drawCircle(thumbX, centerY, focusRadius, paint)
                paint.color = dotColor
                canvas.drawCircle(thumbX, centerY, focusRadius - strokeW, paint)
            }
        }
    }

    /**
     * The height is forced to exactly indicatorTop plus the thumb diameter, whatever the layout
     * asks for; the width follows the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                (indicatorTop + focusRadius * 2).toInt(), MeasureSpec.EXACTLY
            )
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.d(TAG, "onSizeChanged: width=$w, height=$h")
        //计算点的间距,需要放在onSizeChanged中，因为那个时候width才是最新的
        if (list.size > 1) {
            calculatePointSpacing()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.d(TAG, "onTouchEvent: ${event.action}")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始点击位置
                initialX = event.x
                initialY = event.y
                isVerticalScroll = false
                // Stops a scrolling parent from taking the move events before the direction is
                // decided.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!isVerticalScroll) {
                    val dx = abs(event.x - initialX)
                    val dy = abs(event.y - initialY)
                    Logger.d(TAG, "onTouchEvent: move $dx, $dy, $touchSlop")
                    // Horizontal once dx passes the slop and beats dy; each later move updates the
                    // selection live.
                    if (dx > dy && dx > touchSlop) {
                        Logger.d(TAG, "onTouchEvent: move horizontal")
                        parent.requestDisallowInterceptTouchEvent(true)
                        checkPositionChange(event)
                    } else if (dy > dx && dy > touchSlop) { // 判断为垂直滑动
                        // The flag makes later moves of this gesture do nothing, and the parent is
                        // allowed to intercept again.
                        isVerticalScroll = true
                        Logger.d(TAG, "onTouchEvent: vertical")
                        parent.requestDisallowInterceptTouchEvent(false)
                        return false
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
                Logger.d(TAG, "onTouchEvent: up")
                // A tap that never moved past the slop still reaches checkPositionChange here and
                // selects the nearest point.
                if (isVerticalScroll) {
                    // 垂直滑动，不处理事件
                    isVerticalScroll = false
                    return false
                }
                checkPositionChange(event)
            }

            // isVerticalScroll is not cleared here; the next ACTION_DOWN resets it.
            MotionEvent.ACTION_CANCEL -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true
    }

    private fun checkPositionChange(event: MotionEvent) {
        if (list.size < 2) return
        val closestPosition = getClosestPosition(event.x)
        if (closestPosition != currentPosition) {
            // onChange fires only when the nearest index differs, and it runs before
            // currentPosition is updated and the view is invalidated.
            onChange?.invoke(list[closestPosition])
            currentPosition = closestPosition
            invalidate()
        }
    }

    private fun getClosestPosition(x: Float): Int {
        // points must have an entry for every list index, filled in setData and onSizeChanged. On a
        // tie, the lower index wins.
        return list.indices.minByOrNull { abs(x - points[it]) } ?: 0
    }
}
