/*
 * Draws one string in a bundled digit font and sizes the view to fit the text's ink exactly.
 * measureText fills the width from the paint's advance and the height and baseline from the glyph
 * bounds; onMeasure and onDraw only read these cached values. setText updates the text,
 * re-measures it, then re-lays out and redraws the view.
 */
package com.allarel.dawn.aigc.scene.chat.widget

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

    /**
     * Loaded from the app's assets each time a view is created.
     */
    private val txtFont =
        Typeface.createFromAsset(AppUtil.getContext().assets, "font/DXM-DIGIT-Bold.otf")

    internal var text: String = "0"
    private var paint: Paint

    private var textWidth = 0f
    private var textHeight = 0f
    private var textBaseline = 0f
    private val bounds = Rect()

    init {
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = -0xddddde
            textSize = 36.getDp().toFloat()
            typeface = txtFont
        }
        measureText()
    }

    private fun measureText() {
        paint.getTextBounds(text, 0, text.length, bounds)
        textWidth = paint.measureText(text)
        textHeight = bounds.height().toFloat()
        // bounds.top is negative above the baseline, e.g. top -26 puts the baseline at y 26, so
        // the tallest glyph touches the view's top.
        textBaseline = -bounds.top.toFloat()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Parent specs are ignored; the size is always the cached text width by ink height.
        setMeasuredDimension(
            textWidth.toInt(), textHeight.toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawText(text, 0f, textBaseline, paint)
    }

    fun setText(newText: String) {
        text = newText
        measureText()
        // Size depends on the text, so layout must be redone, not just the drawing.
        requestLayout()
        invalidate()
    }
}
