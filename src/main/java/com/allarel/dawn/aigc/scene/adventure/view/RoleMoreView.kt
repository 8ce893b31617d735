/*
 * Draws a text label as a vertical column, one character under another. setText keeps the text in
 * a private field and passes an empty string to the base class, so the base view draws no text of
 * its own. onDraw then draws each character at a fixed x past the start padding, the left compound
 * drawable and its padding, with the column centred on the baseline.
 */
package com.allarel.dawn.aigc.scene.adventure.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.allarel.dawn.aigc.base.utils.getDp

class RoleMoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(
    context, attrs, defStyleAttr
) {

    private var txt: CharSequence? = null

    private var txtPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = getDp(12).toFloat()
        color = 0xff666666.toInt()
    }

    private val charSpace = getDp(2)
    private val bounds = Rect()

    // Draws the text vertically, one character per line, centered on the baseline
    public override fun onDraw(canvas: Canvas) {
        val s = txt
        if (s != null) {
            val str = s.toString()
            txtPaint.getTextBounds(str, 0, s.length, bounds)
            var x = paddingStart.toFloat()
            if (compoundDrawables[0] != null) {
                val tempRect = compoundDrawables[0].bounds
                x += (tempRect.right - tempRect.left).toFloat()
            }
            x += compoundDrawablePadding
            var y = baseline.toFloat()
            // Row step is the whole string's bounds height plus 2dp spacing.
            val h = bounds.bottom - bounds.top + charSpace
            // Integer division: with 3 characters and h = 20, y moves up 20, so rows land at
            // baseline −20, 0 and +20.
            y -= ((s.length - 1) * h) / 2
            for (i in 0 until s.length) {
                canvas.drawText(
                    s[i].toString(), x, y + (i * h), txtPaint
                )
            }
        }
        super.onDraw(canvas);
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        // Equal text is skipped.
        if (text == txt) return
        txt = text
        super.setText("", type)
    }


}
