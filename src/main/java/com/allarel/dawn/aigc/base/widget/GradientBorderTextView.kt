/*
 * Draws a rounded-rectangle stroke filled with a two-color linear gradient around the text. The
 * background is kept transparent. Attributes are read once in the constructor, and setupPaint sets
 * the stroke width and builds the first shader. The shader's end points depend on the view's size,
 * so updateGradient runs again in onSizeChanged and after each color or direction change. The
 * public setters take dp values and convert them with dpToPx; the XML dimensions are already in
 * pixels.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.allarel.dawn.aigc.base.R

class GradientBorderTextView :
    AppCompatTextView {

    /**
     * Defaults are converted to pixels: 4dp at density 2 gives 8px.
     */
    private var borderWidth = dpToPx(4f)
    private var cornerRadius = dpToPx(8f)
    private var startColor: Int = Color.RED
    private var endColor: Int = Color.BLUE
    private var gradientDirection = GradientDirection.LEFT_TO_RIGHT

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectF = RectF()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.GradientBorderTextView, 0, 0)

            borderWidth = typedArray.getDimension(R.styleable.GradientBorderTextView_borderWidth, borderWidth)
            cornerRadius = typedArray.getDimension(R.styleable.GradientBorderTextView_cornerRadius, cornerRadius)
            startColor = typedArray.getColor(R.styleable.GradientBorderTextView_startColor, startColor)
            endColor = typedArray.getColor(R.styleable.GradientBorderTextView_endColor, endColor)

            // 0 maps to left-to-right, 1 to top-to-bottom, and any other value to diagonal.
            gradientDirection = when (typedArray.getInt(R.styleable.GradientBorderTextView_gradientDirection, 0)) {
                0 -> GradientDirection.LEFT_TO_RIGHT
                1 -> GradientDirection.TOP_TO_BOTTOM
                else -> GradientDirection.DIAGONAL
            }
            typedArray.recycle()
        }

        // Width and height are still 0 here, so this first shader has zero length until
        // onSizeChanged rebuilds it.
        setupPaint()
        // Calls the superclass directly, because this class's own setBackgroundColor override
        // ignores every call.
        super.setBackgroundColor(Color.TRANSPARENT)
    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    private fun setupPaint() {
        borderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
        }
        updateGradient()
    }

    private fun updateGradient() {
        // The FloatArray destructures into its first four entries: start x, start y, end x, end y.
        val (startX, startY, endX, endY) = when (gradientDirection) {
            GradientDirection.LEFT_TO_RIGHT -> floatArrayOf(0f, 0f, width.toFloat(), 0f)
            GradientDirection.TOP_TO_BOTTOM -> floatArrayOf(0f, 0f, 0f, height.toFloat())
            GradientDirection.DIAGONAL -> floatArrayOf(0f, 0f, width.toFloat(), height.toFloat())
        }

        val gradient = LinearGradient(
            startX, startY, endX, endY,
            intArrayOf(startColor, endColor),
            null,
            Shader.TileMode.CLAMP
        )
        borderPaint.shader = gradient
    }

    enum class GradientDirection {
        LEFT_TO_RIGHT,
        TOP_TO_BOTTOM,
        DIAGONAL
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke is centered on the path, so the rectangle is inset by half the stroke width.
        // With an 8px stroke on a 200px-wide view, it runs from 4 to 196.
        rectF.set(
            borderWidth / 2,
            borderWidth / 2,
            width - borderWidth / 2,
            height - borderWidth / 2
        )
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, borderPaint)
        // The border is drawn first so the text paints over it.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateGradient()
    }

    // 公共方法来动态更改属性
    fun setBorderWidth(width: Float) {
        // Takes dp and converts it, unlike the XML attribute, which arrives in pixels.
        borderWidth = dpToPx(width)
        borderPaint.strokeWidth = borderWidth
        invalidate()
    }

    /**
     * The radius is read only in onDraw, so redrawing is enough and the shader is left as it is.
     */
    fun setCornerRadius(radius: Float) {
        cornerRadius = dpToPx(radius)
        invalidate()
    }

    fun setGradientColors(start: Int, end: Int) {
        startColor = start
        endColor = end
        updateGradient()
        invalidate()
    }

    fun setGradientDirection(direction: GradientDirection) {
        gradientDirection = direction
        updateGradient()
        invalidate()
    }

    // 忽略外部设置的背景色，背景始终透明
    override fun setBackgroundColor(color: Int) {
    }
}
