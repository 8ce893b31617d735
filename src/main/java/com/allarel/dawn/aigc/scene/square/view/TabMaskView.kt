/*
 * Fills the whole view with a horizontal gradient, which the file's own comment calls the tab
 * mask. setRight picks the side. Colors and positions are getters computed on each access, so
 * every draw builds a new LinearGradient from the current side and width and puts it into the
 * single shared paint.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

private const val TAG = "TabMaskView"

/**
 * description: tab 的渐变遮罩
 */
class TabMaskView : View {

    private val paint = Paint()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    private fun createGradientPaint(width: Int): Paint {
        val linearGradient = LinearGradient(
            0.0f, 0.0f, width.toFloat(), 0.0f, colors, positions,
            Shader.TileMode.CLAMP
        )
        paint.setShader(linearGradient)
        return paint
    }

    private var right: Boolean = false

    /**
     * invalidate makes onDraw rebuild the shader, because the gradient depends on right.
     */
    fun setRight(right: Boolean) {
        this.right = right
        invalidate()
    }

    private val colors: IntArray
        get() = if (right) {
            intArrayOf(0x00000000, 0xe619191d.toInt(), 0xff19191d.toInt())
        } else {
            intArrayOf(0xff19191d.toInt(), 0xe619191d.toInt(), 0x00000000)
        }

    /**
     * This mirrors the left variant. In both, the middle color sits 30% of the width from the edge
     * that holds 0xff19191d.
     */
    private val positions: FloatArray
        get() = if (right) {
            floatArrayOf(0.0f, 0.3f, 1.0f)
        } else {
            floatArrayOf(0.0f, 0.7f, 1.0f)
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        val height = height
        // Nothing is drawn while either size is zero, as before the first layout.
        if (width == 0 || height == 0) return
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), createGradientPaint(width))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w == 0) return
        createGradientPaint(w)
    }
}
