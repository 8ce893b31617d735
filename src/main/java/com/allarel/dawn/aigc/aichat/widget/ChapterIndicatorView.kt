/*
 * Shows a list of Element entries as a horizontal line of dots, with each entry's display text
 * above it, and lets the user tap or drag to choose one. setData stores the list, the change
 * callback and the starting position, then works out the x position of each dot; onSizeChanged
 * works them out again when the width changes. Touch handling sorts each gesture into horizontal
 * or vertical. A horizontal move or a release maps the touch x to the nearest dot and calls the
 * callback when the chosen entry changes. onDraw draws the line, the dots, the labels and a ringed
 * focus dot, and it needs at least two entries to draw anything.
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
import android.view.ViewConfiguration
import com.allarel.dawn.aigc.aichat.http.Element
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getColor
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.res.R
import kotlin.math.abs

class ChapterIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val TAG = "ChapterIndicatorView"

    private val lineColor = 0xFF00494C.toInt()
    private val strokeW = getDp(3).toFloat()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = lineColor
        strokeWidth = strokeW
        style = Paint.Style.FILL
        strokeJoin = Paint.Join.ROUND
        textAlign = Paint.Align.CENTER
        textSize = getDp(15).toFloat()
    }
    private val dotRadius = getDp(4).toFloat()
    private val focusRadius = getDp(9).toFloat()
    private val dotColor = getColor(R.color.main_theme_color)
    private val points = mutableListOf<Float>()
    private var currentPosition = -1 // Track the current position
    private val indicatorTop: Int = getDp(28)
    private val txtMarginHor: Float = getDp(2).toFloat()
    private val dotUnFocusMarginHor = getDp(6).toFloat()
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop // Minimum distance to detect as a drag
    private var initialX = 0f // Initial touch X coordinate
    private var initialY = 0f // Initial touch Y coordinate
    private var isVerticalScroll = false // Flag to track if the scroll is vertical

    private var onChange: ((Element)->Unit)? = null
    private val list = mutableListOf<Element>()
    private var pointSpacing = 0f

    // Calculate the spacing between points based on the available width and the size of the list
    private fun calculatePointSpacing() {
        // Spreads the points from 0 to width, so the first sits at 0 and the last at width. For
        // example, width 300 with 4 entries gives a spacing of 100 and points 0, 100, 200, 300.
        // Callers run this only when there are more than two entries' worth of gaps, that is size
        // > 1, so the divisor is never zero.
        pointSpacing = width.toFloat() / (list.size - 1)
        points.clear()
        repeat(list.size) { i ->
            points.add(i * pointSpacing)
        }
    }

    // Check if the position has changed and trigger the callback
    private fun checkPositionChange(event: MotionEvent) {
        // With fewer than two entries the points list is never filled, so the nearest-point lookup
        // would have nothing to index.
        if (list.size < 2) return
        val closestPosition = getClosestPosition(event.x)
        if (closestPosition != currentPosition) {
            // Fires only when the slot changes, so repeated moves inside one slot don't call back
            // again; the callback runs before currentPosition is updated.
            onChange?.invoke(list[closestPosition])
            currentPosition = closestPosition
            invalidate() // Redraw only if position changed
        }
    }

    /**
     * The end positions are pulled inward by focusRadius so the focus circle isn't clipped at the
     * view edges. A position of -1, left by setData when no value matches, gives null, and then no
     * focus dot is drawn.
     */
    private fun correctCurrX(): Float? {
        return when(currentPosition){
            0->focusRadius
            list.size-1-> width-focusRadius
            in 1..list.size-2-> points[currentPosition].toFloat()
            else->null
        }
    }

    /**
     * Linear scan with a strict less-than, so a tie keeps the lower index. With points 0, 100,
     * 200, 300, a touch at x 150 gives distances 150, 50, 50, 150 and picks index 1.
     */
    private fun getClosestPosition(touchX: Float): Int {
        var closestPosition = 0
        var minDist = Float.MAX_VALUE
        for (i in list.indices) {
            val dist = abs(touchX - points[i])
            if (dist < minDist) {
                minDist = dist
                closestPosition = i
            }
        }
        return closestPosition
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(list.size>1){
            // Centres the line in the band below the label area. Because onMeasure fixes the
            // height at indicatorTop plus twice focusRadius, this works out to indicatorTop plus
            // focusRadius, and the focus circle fits exactly.
            val y = indicatorTop+ (this.height  - indicatorTop)/2.0f
            // The paint is shared and its colour, width and alignment change during the pass, so
            // they are set again at the start of each draw.
            paint.strokeWidth = strokeW
            paint.color = lineColor
            canvas.drawLine(dotUnFocusMarginHor, y, width - dotUnFocusMarginHor, y, paint)

            paint.color = dotColor
            paint.strokeWidth = 0f
            // The end dots are inset by the line margin plus the radius, so they sit at the ends
            // of the line and not at points 0 and width.
            canvas.drawCircle(dotUnFocusMarginHor+dotRadius, y, dotRadius, paint)

            // Draw text
            val textOffset = -paint.ascent()

            // The first label is left-aligned and the last is right-aligned, so neither is centred
            // on an edge and cut off. A null display text is drawn as an empty string.
            paint.textAlign = Paint.Align.LEFT
            canvas.drawText(list.first().display?:"", txtMarginHor, textOffset, paint)

            paint.textAlign = Paint.Align.CENTER

            // With exactly two entries this range is empty, so only the end dots and labels are
            // drawn.
            for (i in 1..list.size-2) {
                canvas.drawCircle(pointSpacing * i, y, dotRadius, paint)
                canvas.drawText(list[i].display?:"", pointSpacing * i, textOffset, paint)
            }

            canvas.drawCircle(width - dotRadius-dotUnFocusMarginHor, y, dotRadius, paint)
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(list.last().display?:"", width - txtMarginHor, textOffset, paint)

            // Draw the focus dot at the current position
            val currX = correctCurrX()
            if(currX!=null){
                // The white circle is drawn first and then covered by a smaller dot of the theme
                // colour, which leaves a white ring strokeW wide: 9dp minus 3dp leaves a 6dp core.
                paint.color = Color.WHITE
                canvas.drawCircle(currX, y, focusRadius, paint)
                paint.color = dotColor
                canvas.drawCircle(currX, y, focusRadius-strokeW, paint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is always forced to indicatorTop plus the focus diameter (28dp + 18dp =
        // 46dp), whatever the parent offers; the width keeps the default handling.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
            (indicatorTop+focusRadius*2).toInt(),
            MeasureSpec.EXACTLY))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.d(TAG, "onSizeChanged: width=$w, height=$h")

        // setData may run before layout while width is still 0, which puts every point at 0;
        // recomputing here places them correctly.
        if (list.size > 1) {
            calculatePointSpacing()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Logger.d(TAG, "onTouchEvent: ${event.action}")
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Save the initial touch position
                initialX = event.x
                initialY = event.y
                isVerticalScroll = false // Reset scrolling direction flag
                // Claims the gesture at once so the parent can't take over a horizontal drag; this
                // is undone if the move turns out to be vertical.
                parent.requestDisallowInterceptTouchEvent(true) // Assume horizontal initially
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Once we've detected it as vertical, stop processing any further move events
                if (!isVerticalScroll) {
                    val deltaX = abs(event.x - initialX)
                    val deltaY = abs(event.y - initialY)
                    Logger.d(TAG, "onTouchEvent: move $deltaX, $deltaY, $touchSlop")
                    // Only handle horizontal scrolling if the horizontal movement dominates and exceeds the touch slop
                    if (deltaX > deltaY && deltaX > touchSlop) {
                        Logger.d(TAG, "onTouchEvent: move horizontal")
                        // Keep the parent from intercepting the drag
                        parent.requestDisallowInterceptTouchEvent(true)
                        checkPositionChange(event)
                        return true // Horizontal move should not interfere with parent scroll
                    } else if (deltaY > deltaX && deltaY > touchSlop) {
                        // Vertical move detected, disable horizontal scrolling and don't block parent scroll
                        isVerticalScroll = true
                        Logger.d(TAG, "onTouchEvent: vertical")
                        parent.requestDisallowInterceptTouchEvent(false) // Allow vertical scroll from parent
                        return false // Do not process further events
                    }
                }
                // Reached by moves still inside the slop and by moves after a vertical gesture has
                // been detected.
                return true
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)  // Reset for next gesture
                Logger.d(TAG, "onTouchEvent: up")
                if(isVerticalScroll){
                    isVerticalScroll = false // Reset for next touch event
                    return false
                }
                // Selecting on release means a tap with no drag also jumps to the nearest dot.
                checkPositionChange(event)
                return true
            }
            // isVerticalScroll is left unchanged here; the next ACTION_DOWN resets it.
            MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false) // Cancel the intercept
        }
        return true
    }

    fun setData(elements: List<Element>, cur: Int?, onChange: (Element) -> Unit) {
        this.list.clear()
        this.list.addAll(elements)
        this.onChange = onChange
        // Matches the start position by value, not by index. The result is -1 when no element's
        // value equals cur, and the callback isn't fired for this initial position.
        this.currentPosition = this.list.indexOfFirst { it.value == cur }
        if (list.size > 1) {
            calculatePointSpacing()
        }
        Logger.d(TAG, "setData: $elements,cur=$cur, curPos=$currentPosition")
        invalidate()
    }
}
