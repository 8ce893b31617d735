/*
 * Card background that draws the shared nine-patch shadow over the whole view, then an inset
 * rounded rectangle filled with a horizontal gradient and outlined with a dark stroke.
 * onSizeChanged rebuilds the rectangle and shader for each new size, and onDraw reuses them.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View

import com.allarel.dawn.aigc.base.utils.dp

class StoryBgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {
    
    private val borderWidth = 1.dp.toFloat()
    private val cornerRadius = 4.dp.toFloat()
    private val rectF = RectF()
    private val topOffset = 2.dp
    private val bottomOffset = 4.dp
    
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xff222222.toInt()
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }
    
    private var gradient: LinearGradient? = null
    private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (borderDrawable == null) return
        if (width == 0 || height == 0) return
        borderDrawable.setBounds(0, 0, width, height)
        borderDrawable.draw(canvas)
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, gradientPaint)
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, borderPaint)
    }
    
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Half the stroke width is added inward so the stroke stays inside the rectangle. The
        // inset is 2dp at the top and left and 4dp at the right and bottom, which leaves room for
        // the shadow.
        rectF.set(
            topOffset + borderWidth / 2,
            topOffset + borderWidth / 2,
            width - borderWidth / 2 - bottomOffset,
            height - borderWidth / 2 - bottomOffset
        )
        // Runs right to left: the light colour holds for the first 60% of the width from the right
        // edge, then blends to white (-1) at the left edge.
        gradient = LinearGradient(
            width.toFloat(), 0f, 0f, 0f,
            intArrayOf(0xffeafaff.toInt(), 0xffeafaff.toInt(), -1),
            floatArrayOf(0.0f, 0.6f, 1f),
            Shader.TileMode.CLAMP
        )
        gradientPaint.shader = gradient
    }
}
