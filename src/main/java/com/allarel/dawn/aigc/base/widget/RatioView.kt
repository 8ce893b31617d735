/*
 * Makes a plain view that sizes itself by a ratio the same way RatioImageView does, clips what its
 * onDraw draws to a rounded rectangle, and strokes an optional rounded border on top. init loads
 * the ratio, the fixed direction, the border width and color, and the radius from attributes.
 * onSizeChanged rebuilds the clip path for the new size. onDraw then clips, draws, restores and
 * strokes the border in that order, so the clip never cuts the border.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.Logger

private const val TAG = "RatioView"
class RatioView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    // 基础属性
    private var ratio = 0f
    private var widthFixed = true

    // 描边属性
    private var borderWidth = 0f
    /**
     * The stroke style is fixed here; init supplies its width and color.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    /**
     * Kept as a field and reused by every onDraw call, instead of being created on each draw.
     */
    private val borderRect = RectF()


    // 圆角
    private var radius = 0f
    private val clipPath = Path()


    init {
        context.obtainStyledAttributes(attrs, R.styleable.RatioView).run {
            ratio = getFloat(R.styleable.RatioView_view_ratio, ratio)
            widthFixed = getInteger(R.styleable.RatioView_view_fixedDirection, 0) == 0

            borderWidth = getDimension(R.styleable.RatioView_view_borderWidth, 0f)
            // The default color is 0, which is transparent; onDraw skips the border entirely when
            // the color is 0, even if a width is set.
            val borderColor = getColor(R.styleable.RatioView_view_borderColor, 0)
            borderPaint.apply {
                strokeWidth = borderWidth
                color = borderColor
            }

            radius = getDimension(R.styleable.RatioView_view_radius, 0f)

            recycle()
        }
    }

    private fun updateClipPath(width: Int, height: Int) {
        // A reset path is empty, which makes onDraw skip clipping when there is no radius or no
        // size yet.
        if (radius <= 0 || width == 0 || height == 0){
            clipPath.reset()
            return
        }

        clipPath.reset()
        clipPath.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            radius,
            radius,
            Path.Direction.CW
        )
    }

    /**
     * The clip path depends only on size and radius, so it is rebuilt here each time the size
     * changes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateClipPath(w,h)
    }

    override fun onDraw(canvas: Canvas) {
        // 第一步：绘制内容（带圆角裁剪）
        val clipEnabled = radius > 0 && !clipPath.isEmpty
        if (clipEnabled) {
            // save must be paired with the restore below; without that pairing, the clip would
            // stay on the canvas for the border and for later drawing.
            canvas.save()
            canvas.clipPath(clipPath) // 按圆角区域裁剪内容
        }
        // 绘制内容（裁剪后）
        super.onDraw(canvas)

        // 恢复裁剪（避免影响描边绘制）
        if (clipEnabled) {
            canvas.restore()
        }

        // 第二步：绘制描边（不裁剪，确保圆角处完整）
        if (borderWidth > 0 && width != 0 && height != 0 && borderPaint.color != 0) {
            // 调整描边区域（避免超出View边界）
            val halfStroke = borderWidth / 2
            // A stroke is centered on its path, so the rect is moved in by half the width. With
            // borderWidth 4 and a width of 100, the rect spans 2 to 98, and the stroke fills
            // exactly 0 to 100.
            borderRect.set(
                halfStroke,
                halfStroke,
                width - halfStroke,
                height - halfStroke
            )
            // 绘制带圆角的描边
            canvas.drawRoundRect(borderRect, radius, radius, borderPaint)
        }
    }

    /**
     * Uses the same ratio rules as RatioImageView: ratio is width over height, and a ratio of 0 or
     * less means normal measuring.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val finalMeasureSpec: Int
        if (widthFixed) {
            val w = View.MeasureSpec.getSize(widthMeasureSpec)
            // Logs the incoming width on every measure pass when the width is fixed.
            Logger.d(TAG,"onMeasure: $w")
            finalMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (w / ratio).toInt(),
                View.MeasureSpec.EXACTLY
            )
            super.onMeasure(widthMeasureSpec, finalMeasureSpec)
        } else {
            val h = View.MeasureSpec.getSize(heightMeasureSpec)
            finalMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (h * ratio).toInt(),
                View.MeasureSpec.EXACTLY
            )
            super.onMeasure(finalMeasureSpec, heightMeasureSpec)
        }
    }
}
