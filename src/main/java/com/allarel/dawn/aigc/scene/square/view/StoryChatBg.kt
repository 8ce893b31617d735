/*
 * Dark rounded-rectangle background with the same decor drawable placed in each of its four
 * corners. Only the shared decor instance is used, so its bounds are moved for each corner. The
 * canvas is rotated about that square's centre so the image faces a different way each time, and
 * save and restore undo each rotation before the next corner.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.allarel.dawn.aigc.base.utils.dp

class StoryChatBg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrs, defStyle) {
    
    private val decorMargin = 2.dp
    private val radius = 2.dp
    /**
     * Falls back to 2dp when decor is null, though no decor is drawn then.
     */
    private val decorSize = decor?.intrinsicWidth ?: 2.dp
    
    
    private val paint = Paint().apply {
        color = 0xff222222.toInt()
        isAntiAlias = true
    }
    
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            radius.toFloat(),
            radius.toFloat(),
            paint
        )
        canvas.save()
        // Bounds are reset before every draw because the shared drawable still holds the previous
        // corner's bounds.
        decor?.setBounds(decorMargin, decorMargin, decorMargin + decorSize, decorMargin + decorSize)
        // The top-left corner turns 90 degrees, top-right 180 and bottom-right 270. Bottom-left
        // draws unrotated, so it needs no save and restore.
        canvas.rotate(90f, (decorMargin + decorSize / 2).toFloat(), (decorMargin + decorSize / 2).toFloat())
        decor?.draw(canvas)
        canvas.restore()
        
        canvas.save()
        decor?.setBounds(
            width - decorMargin - decorSize,
            decorMargin,
            width - decorMargin,
            decorMargin + decorSize
        )
        canvas.rotate(
            180f,
            (width - decorMargin - decorSize / 2).toFloat(),
            (decorMargin + decorSize / 2).toFloat()
        )
        decor?.draw(canvas)
        canvas.restore()
        
        canvas.save()
        decor?.setBounds(
            width - decorMargin - decorSize,
            height - decorMargin - decorSize,
            width - decorMargin,
            height - decorMargin
        )
        canvas.rotate(
            270f,
            (width - decorMargin - decorSize / 2).toFloat(),
            (height - decorMargin - decorSize / 2).toFloat()
        )
        decor?.draw(canvas)
        canvas.restore()
        
        decor?.setBounds(
            decorMargin,
            height - decorMargin - decorSize,
            decorMargin + decorSize,
            height - decorMargin
        )
        decor?.draw(canvas)
    }
}
