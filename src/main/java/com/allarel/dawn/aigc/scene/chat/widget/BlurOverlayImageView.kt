/*
 * Draws the image as usual and then covers the whole view with one filled rectangle in the paint's
 * fixed color, so the overlay always sits on top of the bitmap.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class BlurOverlayImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    private val paint = Paint().apply {
        color = 0xCC19191D.toInt()
        style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas) {
        // The parent draws the image first; drawing the rectangle before this call would let the
        // image paint over the overlay.
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
