/*
 * Paints a dark gradient mask that fades from transparent at the top to opaque at the bottom, in
 * one of three sizes chosen by setType. Each mode has its own Paint, and that Paint's
 * LinearGradient spans exactly that mode's height, so the fade ends at the mode's bottom edge.
 * setType stores the mode and an extra holder height, then requests both a redraw and a new
 * layout. It needs both because onMeasure sets the view's height from the mode, while onDraw picks
 * the matching paint.
 */
package com.allarel.dawn.aigc.aichat.widget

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

const val MASK_TYPE_DEFAULT = 11
const val MASK_TYPE_EXT = 12
const val MASK_TYPE_KEYBOARD = 13
private const val TAG = "InputMaskView"
class InputMaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var extHolderHeight = 0
    /**
     * These heights come from getDp once, at construction, and are used both for measuring and for
     * the gradient lengths.
     */
    private val defaultHeight = 135.getDp()
    private val keyboardHeight= 74.getDp()
    private val extHeight = 66.getDp()
    private var backgroundType = MASK_TYPE_DEFAULT

    private val colors = intArrayOf(
        Color.TRANSPARENT,
        0x8c19191d.toInt(),
        0xd919191d.toInt(),
        0xff19191d.toInt()
    )
    /**
     * Each position pairs with the color at the same index, as a fraction of the gradient's
     * height, so both arrays must stay the same length.
     */
    private val positions = floatArrayOf(0f,0.3f,0.66f,1f)

    private val defaultPaint = Paint().also {
        it.shader = LinearGradient(0f, 0f, 0f, defaultHeight.toFloat(), colors, positions, Shader.TileMode.CLAMP)
    }
    private val keyboardPaint = Paint().also {
        it.shader = LinearGradient(0f, 0f,0f, keyboardHeight.toFloat(), colors, positions, Shader.TileMode.CLAMP)
    }
    private val extPaint = Paint().also {
        it.shader = LinearGradient(0f, 0f,0f, extHeight.toFloat(), colors, positions, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        Logger.d(TAG, "onDraw: backgroundType = $backgroundType, height = $height")

        when(backgroundType){
            MASK_TYPE_KEYBOARD -> {
                canvas.drawRect(0f,0f, width.toFloat(), keyboardHeight.toFloat(), keyboardPaint)
            }
            MASK_TYPE_EXT -> {
                // In ext mode the view is measured taller by extHolderHeight, but only the top
                // extHeight pixels are painted.
                canvas.drawRect(0f,0f, width.toFloat(), extHeight.toFloat(), extPaint)
            }
            else -> {
                canvas.drawRect(0f, 0f, width.toFloat(), defaultHeight.toFloat(), defaultPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The parent's height spec is replaced by an EXACTLY spec, so the height follows the mode
        // and not the layout params. Any type other than default or keyboard, unknown values
        // included, gets extHeight plus extHolderHeight.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(when(backgroundType){
            MASK_TYPE_DEFAULT ->  defaultHeight
            MASK_TYPE_KEYBOARD -> keyboardHeight
            else -> extHeight+extHolderHeight
        }, MeasureSpec.EXACTLY))
        Logger.d(TAG, "onMeasure: backgroundType = $backgroundType")
    }

    fun setType(type:Int, extHolderHeight: Int = 0){
        Logger.d(TAG, "setType: $type, extHolderHeight: $extHolderHeight")
        this.extHolderHeight = extHolderHeight
        this.backgroundType = type
        // invalidate repaints with the new paint, and requestLayout reruns onMeasure because the
        // height depends on the type.
        invalidate()
        requestLayout()
    }
}
