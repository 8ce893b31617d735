/*
 * Draws its text as a vertical column of characters with its own 12 dp grey paint. setText keeps
 * the real text in txt for onDraw and hands the superclass an empty string, so TextView still
 * draws its drawables but no text of its own.
 */
package com.allarel.dawn.aigc.personal.viewholder

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.allarel.dawn.aigc.base.utils.getDp

class RoleMoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var txtPaint: TextPaint
    private var txt: CharSequence? = null
    private val charSpace = getDp(2)
    private val bounds: Rect

    init {
        val defPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        defPaint.textSize = getDp(12).toFloat()
        defPaint.color = 0xFF666666.toInt()

        txtPaint = defPaint
        bounds = Rect()
    }

    override fun onDraw(canvas: Canvas) {
        // Draws the text vertically, one character per line, centred around the baseline
        txt?.let { txt ->
            txtPaint.getTextBounds(txt.toString(), 0, txt.length, bounds)
            var left = paddingStart.toFloat()
            compoundDrawables[0]?.let {
                left += it.bounds.right - it.bounds.left
            }
            left += compoundDrawablePadding
            // Centres the column on the baseline. Each step is the whole string's bounds height
            // plus charSpace, so 4 characters with a 14 px height and a 2 px space start 24 px
            // above the baseline. The arithmetic is Int, so odd halves truncate.
            val top = baseline.toFloat() - (txt.length - 1) * (bounds.bottom - bounds.top + charSpace) / 2
            for ((index, c) in txt.withIndex()) {
                canvas.drawText(
                    c.toString(),
                    left,
                    top + (index * (bounds.bottom - bounds.top + charSpace)),
                    txtPaint
                )
            }
        }
        super.onDraw(canvas)
    }

    override fun setText(text: CharSequence, type: BufferType) {
        // Text equal to the stored text is ignored.
        if (txt == text) return
        txt = text
        super.setText("", type)
    }
}
