/*
 * Draws a single string in a bold digit font from the app assets, with the view sized to the text
 * itself. measureText caches the width, height and baseline, and setText refreshes them before
 * requesting layout and a redraw.
 */
package com.allarel.dawn.aigc.aiedit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getDp

class IntiValueText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val txtFont: Typeface =
        Typeface.createFromAsset(AppUtil.context.assets, "font/DXM-DIGIT-Bold.otf")

    private var text = "0"

    private var paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF222222.toInt()
        textSize = getDp(36).toFloat()
        typeface = txtFont
    }

    private val bounds = Rect()

    private var textWidth = 0f

    private var textHeight = 0f
    private var textBaseline = 0f

    init {
        measureText()
    }

    private fun measureText() {
        paint.getTextBounds(text, 0, text.length, bounds)
        textWidth = paint.measureText(text)
        textHeight = bounds.height().toFloat()
        // Setting the baseline to -bounds.top puts the glyphs' top edge at y = 0, and
        // bounds.height then reaches their bottom edge.
        textBaseline = -bounds.top.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(text, 0f, textBaseline, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs from the parent are ignored; the size is always the cached text width and
        // bounds height.
        setMeasuredDimension(
            textWidth.toInt(), textHeight.toInt()
        )
    }

    fun setText(newText: String) {
        this.text = newText
        measureText()
        requestLayout()
        invalidate()
    }
}
