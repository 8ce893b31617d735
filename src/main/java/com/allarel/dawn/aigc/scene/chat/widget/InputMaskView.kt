/*
 * Draws a vertical gradient mask, from transparent to opaque, whose height and drawn band depend
 * on a mode set through setType. Each mode has its own paint, built once with a gradient spanning
 * that mode's height. onMeasure picks the view height from the mode, and onDraw fills the top band
 * with the matching paint. setType stores the mode and an extra height, then both redraws and
 * re-lays out the view.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getDp

class InputMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val TAG = "InputMaskView"

    /**
     * Only counted in the EXT height, as extra space below the gradient band.
     */
    private var extHolderHeight = 0

    private val defaultHeight = 135.getDp()
    private val keyboardHeight = 74.getDp()
    private val extHeight = 66.getDp()
    private var backgroundType = MASK_TYPE_DEFAULT

    /**
     * Shared by all three paints: transparent at the top, mostly opaque at 30 percent, fully
     * opaque at the bottom.
     */
    private val COLORS = intArrayOf(
        Color.TRANSPARENT, 0xD919191D.toInt(), 0xFF19191D.toInt(),
    )
    private val POSITIONS = floatArrayOf(
        0f, 0.3f, 1f
    )

    private val defaultPaint = Paint().apply {
        // The gradient runs over 0 to defaultHeight in y; CLAMP holds the end colours beyond that
        // range.
        shader = LinearGradient(
            0f, 0f, 0f, defaultHeight.toFloat(), COLORS, POSITIONS, Shader.TileMode.CLAMP
        )
    }

    private val keyboardPaint = Paint().apply {
        shader = LinearGradient(
            0f, 0f, 0f, keyboardHeight.toFloat(), COLORS, POSITIONS, Shader.TileMode.CLAMP
        )
    }

    private val extPaint = Paint().apply {
        shader = LinearGradient(
            0f, 0f, 0f, extHeight.toFloat(), COLORS, POSITIONS, Shader.TileMode.CLAMP
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The height is forced from the mode; in EXT mode, e.g. extHolderHeight 200 gives 200 plus
        // 66dp.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                when (backgroundType) {
                    MASK_TYPE_DEFAULT -> defaultHeight
                    MASK_TYPE_KEYBOARD -> keyboardHeight
                    else -> extHolderHeight + extHeight
                },
                MeasureSpec.EXACTLY
            )
        )

        Logger.d(TAG, "onMeasure: backgroundType = $backgroundType")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Logger.d(TAG, "onDraw: ")
        when (backgroundType) {
            MASK_TYPE_KEYBOARD -> {
                canvas.drawRect(
                    0f, 0f, width.toFloat(), keyboardHeight.toFloat(), keyboardPaint
                )
            }

            MASK_TYPE_EXT -> {
                // Only the top extHeight band is filled; the extHolderHeight space below stays
                // unpainted.
                canvas.drawRect(
                    0f, 0f, width.toFloat(), extHeight.toFloat(), extPaint
                )
            }

            else -> {
                canvas.drawRect(0f, 0f, width.toFloat(), defaultHeight.toFloat(), defaultPaint)
            }
        }
    }

    fun setType(type: Int, extHolderHeight: Int = 0) {
        Logger.d(TAG, "setType: $type, extHolderHeight: $extHolderHeight")
        this.extHolderHeight = extHolderHeight
        this.backgroundType = type
        // The height changes with the mode, so requestLayout is needed as well as the redraw.
        invalidate()
        requestLayout()
    }

}
