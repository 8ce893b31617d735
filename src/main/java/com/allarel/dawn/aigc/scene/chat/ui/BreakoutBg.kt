/*
 * Draws a rounded card background in three layers on each onDraw: a dark fill, then a top image
 * from resources at its own size, then a thin border. The border paint's linear-gradient shader is
 * built in onSizeChanged from the first non-zero size and kept after that. The paths are reset and
 * rebuilt from the current width and height on every draw, and a zero-sized view draws nothing.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.base.utils.getDp
import com.allarel.dawn.aigc.scene.chat.R

private const val borderAlpha = 0x05

internal val strokeW = 0.5.getDp().toFloat()
/**
 * Insetting the border path by half the stroke width keeps the whole stroke, which is centred on
 * the path, inside the view bounds.
 */
internal val strokeWHalf = strokeW / 2

/**
 * 圆角背景：填充色、顶部 PNG 图片和渐变描边
 */
class BreakoutBg @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {
    private val borderPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = strokeW
        alpha = borderAlpha
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = 0xFF26262B.toInt()
    }

    private val gradientPaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }
    private var borderGradient: LinearGradient? = null

    private val borderPath = Path()
    private val fillPath = Path()
    private val cornerRadius = 8.getDp().toFloat()

    private var pngDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.chat_breakout_top_blur)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (width == 0 || height == 0) return

        val width = width.toFloat()
        val height = height.toFloat()

        // 绘制背景
        fillPath.reset()
        fillPath.addRoundRect(0F, 0F, width, height, cornerRadius, cornerRadius, android.graphics.Path.Direction.CW)
        canvas.drawPath(fillPath, fillPaint)

        // 绘制本地 PNG 背景
        pngDrawable?.let { drawable ->
            // 保存画布状态
            val saved = canvas.save()

            // 限制绘制区域
            canvas.clipRect(0F, 0F, width, height)

            // The image is drawn from the top-left at its intrinsic size and clipped to the view's
            // rectangle, not its rounded outline; restoreToCount in finally undoes the clip even
            // if drawing throws.
            try {
                // 按 drawable 原始尺寸设置边界
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                // 绘制 PNG
                drawable.draw(canvas)
            } finally {
                // 恢复画布状态
                canvas.restoreToCount(saved)
            }
        }

        // 绘制边框
        borderPath.reset()
        // Drawn last so the border sits on top of both the fill and the image.
        borderPath.addRoundRect(strokeWHalf, strokeWHalf, width - strokeWHalf, height - strokeWHalf, cornerRadius, cornerRadius, Path.Direction.CW)

        canvas.drawPath(borderPath, borderPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The gradient is built once; later size changes keep the span of the first non-zero size,
        // from its top-left to its bottom-right corner.
        if (w == 0 || h == 0 || borderGradient != null) return

        // 线性渐变：从左上角到右下角
        val colors = intArrayOf(
            0xB300D9D1.toInt(),  // 起始颜色
            0x00FFFFFF   // 结束颜色，完全透明
        )

        borderGradient = LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), colors, null, Shader.TileMode.CLAMP)

        // 设置shader到paint
        borderPaint.shader = borderGradient
    }
}
