/*
 * Displays its text as a vertical column of characters. setText keeps the text in txt and hands
 * the base TextView an empty string, so only the per-character drawing in onDraw shows. That
 * drawing uses txtPaint's fixed size, color and shadow, not the view's own text settings.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.allarel.dawn.aigc.base.utils.dp

private const val TAG = "VerticalTextView"

class VerticalTextView : AppCompatTextView {

    private var txtPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12.dp.toFloat()
        color = 0xFFDCDCDC.toInt()
        setShadowLayer(4.dp.toFloat(), 0f, 4.dp.toFloat(), 0x40000000)
    }
    private val charSpace = 2.dp
    private var txt: CharSequence? = null
    private val bounds = Rect()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas) {
        txt?.let {
            txtPaint.getTextBounds(it.toString(), 0, it.length, bounds)
            var startX = paddingStart.toFloat()
            if (compoundDrawables[0] != null) {
                with(compoundDrawables[0].bounds) {
                    startX += right - left
                }
            }
            // The x start is paddingStart plus the left compound drawable's width plus
            // compoundDrawablePadding. The padding is added even when there is no drawable.
            startX += compoundDrawablePadding
            var startY = baseline.toFloat()
            // The step per character is the whole string's measured height plus charSpace. The
            // shift below uses integer math: with a gap of 17 and 4 characters, the column moves
            // up 17*3/2 = 25 px.
            val gap = bounds.bottom - bounds.top + charSpace
            // 文字整体以基线为中心纵向排列
            startY -= gap * (it.length - 1) / 2
            it.forEachIndexed { index, c ->
                canvas.drawText(c.toString(), startX, startY + index * gap, txtPaint)
            }
        }

        // This runs after the custom drawing. With its text empty, it still draws the compound
        // drawables.
        super.onDraw(canvas)
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        if (txt == text) return

        txt = text
        super.setText("", type)
    }
}
