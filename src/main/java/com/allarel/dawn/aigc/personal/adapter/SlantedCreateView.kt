/*
 * A ConstraintLayout that clips its children to a slanted shape. setDataType stores the mode, and
 * every dispatchDraw rebuilds the clip path from the current size before drawing children inside
 * it.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class SlantedCreateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val clipPath = Path()
    private var pos: Int = 0
    private var count: Int = 0
    private var create = false

    private fun genPath() {
        val w = width
        val h = height
        clipPath.reset()
        clipPath.moveTo(slantedLen.toFloat(), 0f)
        clipPath.lineTo(w.toFloat(), 0f)
        // With w=300 and slantedLen=20 the bottom-right corner sits at x=280, giving a
        // parallelogram. Only when create is true and count exceeds 1 does it sit at x=300, giving
        // a square right edge.
        clipPath.lineTo((if (create.not() || count <= 1) w - slantedLen else w).toFloat(), h.toFloat())
        clipPath.lineTo(0f, h.toFloat())
        clipPath.close()
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.save()
        genPath()
        canvas.clipPath(clipPath)
        super.dispatchDraw(canvas)
        canvas.restore()
    }

    fun setDataType(pos: Int, count: Int, create: Boolean = false) {
        this.pos = pos
        this.count = count
        this.create = create
    }
}
