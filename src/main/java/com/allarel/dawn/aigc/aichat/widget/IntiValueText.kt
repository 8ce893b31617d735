/*
 * Draws one line of text in a font loaded from assets, sized tightly to the drawn glyphs.
 * measureText caches the width from the paint's advance, and the height and baseline from the
 * glyph bounds. onMeasure reports those cached values whatever the parent's specs are. setText
 * must re-measure before requestLayout, or the old size would be reported.
 */
package com.allarel.dawn.aigc.aichat.widget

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

    private var textWidth = 0f
    private var textHeight = 0f
    private var textBaseline = 0f

    private val txtFont = Typeface.createFromAsset(AppUtil.context.assets, "font/DXM-DIGIT-Bold.otf")
    private var text: String = "0"

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFF222222.toInt()
        textSize = 36.getDp().toFloat()
        typeface = txtFont
    }

    private val bounds = Rect()

    init {
        measureText()
    }

    private fun measureText(){
        paint.getTextBounds(text, 0, text.length, bounds)
        textWidth = paint.measureText(text)
        textHeight = bounds.height().toFloat()
        // bounds.top is negative above the baseline. For example, a top of -26 gives a baseline of
        // 26, so the glyph tops touch y=0.
        textBaseline = -bounds.top.toFloat()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawText(text, 0f,textBaseline, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(textWidth.toInt(), textHeight.toInt())
    }



    fun setText(newText: String){
        text = newText
        measureText()
        requestLayout()
        invalidate()
    }
}
