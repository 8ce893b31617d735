/*
 * Draws a vertical gradient mask that fades from fully transparent at the top to an opaque dark
 * tone, in one of three heights chosen by the mask type. Each height has its own paint whose
 * gradient spans exactly that height. setType stores the type and the extra height, then both
 * invalidates and requests layout, because onMeasure reads the type for the view's height and
 * onDraw reads it to pick the rectangle to fill.
 */
package com.allarel.dawn.aigc.aiedit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getDp

const val MASK_TYPE_DEFAULT = 11

const val MASK_TYPE_EXT = 12

const val MASK_TYPE_KEYBOARD = 13

private const val TAG = "InputMaskView"

class InputMaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val defaultHeight = getDp(135)
    private val keyboardHeight = getDp(74)
    private val extHeight = getDp(66)
    private var extHolderHeight = 0

    private var backgroundType = MASK_TYPE_DEFAULT

    private val colors = intArrayOf(
        0x00000000,
        0x8C19191D.toInt(),
        0xD919191D.toInt(),
        0xFF19191D.toInt(),
    )

    /**
     * Color stops are fractions of each paint's height: for the 74dp keyboard mask they fall at 0,
     * about 22, about 49 and 74dp.
     */
    private val positions = floatArrayOf(0f, 0.3f, 0.66f, 1f)

    private val defaultPaint = Paint().apply {
        val lg = LinearGradient(
            0f,
            0f,
            0f,
            defaultHeight.toFloat(),
            colors,
            positions,
            Shader.TileMode.CLAMP
        )
        shader = lg
    }

    private val keyboardPaint = Paint().apply {
        val lg = LinearGradient(
            0f,
            0f,
            0f,
            keyboardHeight.toFloat(),
            colors,
            positions,
            Shader.TileMode.CLAMP
        )
        shader = lg
    }

    private val extPaint = Paint().apply {
        val lg = LinearGradient(
            0f,
            0f,
            0f,
            extHeight.toFloat(),
            colors,
            positions,
            Shader.TileMode.CLAMP
        )
        shader = lg
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Logger.d(TAG, "onDraw: backgroundType = $backgroundType, height = $height")
        // Any type other than keyboard or ext, including unknown values, draws the default mask.
        when (backgroundType) {
            MASK_TYPE_KEYBOARD -> {
                canvas.drawRect(0f, 0f, width.toFloat(), keyboardHeight.toFloat(), keyboardPaint)
            }

            MASK_TYPE_EXT -> {
                canvas.drawRect(0f, 0f, width.toFloat(), extHeight.toFloat(), extPaint)
            }

            else -> {
                canvas.drawRect(0f, 0f, width.toFloat(), defaultHeight.toFloat(), defaultPaint)
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                when (backgroundType) {
                    MASK_TYPE_DEFAULT -> defaultHeight
                    MASK_TYPE_KEYBOARD -> keyboardHeight
                    else -> {
                        // Any type other than default or keyboard is measured as extHeight plus
                        // extHolderHeight. The gradient covers only the top extHeight, so the
                        // extra space below it is left undrawn.
                        extHolderHeight + extHeight
                    }
                },
                MeasureSpec.EXACTLY
            )
        )
        Logger.d(TAG, "onMeasure: backgroundType = $backgroundType")
    }

    /**
     * extHolderHeight defaults to 0 and is overwritten on every call, so it must be passed each
     * time ext mode is set.
     */
    fun setType(type: Int, extHolderHeight: Int = 0) {
        Logger.d(TAG, "setType: $type, extHolderHeight: $extHolderHeight")
        this.extHolderHeight = extHolderHeight
        this.backgroundType = type
        invalidate()
        requestLayout()
    }
}
