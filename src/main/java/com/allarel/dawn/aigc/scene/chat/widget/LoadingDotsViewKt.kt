/*
 * Draws three circles in a row and enlarges one at a time, moving right and wrapping every
 * INTERVAL ms. A Runnable advances the enlarged index, redraws and posts itself again. Becoming
 * shown starts that loop; hiding or detaching removes it. onMeasure asks for width enough for four
 * full-size dots, and onDraw centres the row.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getDp

private const val TAG = "LoadingDotsView"

/**
 * Milliseconds between steps, and also the wait before the first step after the view is shown.
 */
private const val INTERVAL = 300L

/**
 * Three dots that grow one after another every INTERVAL ms while the view is shown: the "typing"
 * mark of a reply that is still coming.
 */
open class LoadingDotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private var minRadius = getDp(3).toFloat()
    private var maxRadius = getDp(5).toFloat()
    /**
     * Index 0 to 2 of the dot drawn at maxRadius; the other two use minRadius.
     */
    private var current = 0
    private var colors = intArrayOf(Color.WHITE, Color.WHITE, Color.WHITE)
    private val tick = object : Runnable {
        override fun run() {
            current = (current + 1) % 3
            invalidate()
            // Reposting itself keeps the loop running until removeCallbacks(tick) is called.
            postDelayed(this, INTERVAL)
        }
    }

    /** One colour per dot, first to last. */
    fun setColors(vararg dotColors: Int) {
        // onDraw reads entries 0, 1 and 2, so at least three colours must be passed.
        colors = dotColors
        invalidate()
    }

    fun setRadius(min: Number, max: Number) {
        minRadius = min.toFloat()
        maxRadius = max.toFloat()
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Four maximum diameters wide: maxRadius 10px gives 80px plus horizontal padding.
        val w = (maxRadius * 2 * 3 + maxRadius * 2).toInt() + paddingLeft + paddingRight
        val h = (maxRadius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        val gap = maxRadius * 3
        // Dot centres sit at width/2 - 3r, width/2 and width/2 + 3r. With r = 10 and width 80 they
        // fall at 10, 40 and 70, so the outer dots touch both edges.
        val start = width / 2f - gap
        for (i in 0 until 3) {
            paint.color = colors[i]
            canvas.drawCircle(start + gap * i, cy, if (i == current) maxRadius else minRadius, paint)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Removing first leaves at most one tick pending, so repeated visibility events cannot
        // start parallel loops.
        removeCallbacks(tick)
        // isShown is true only when this view and all its ancestors are visible.
        if (isShown) {
            Logger.d(TAG, "start")
            postDelayed(tick, INTERVAL)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
