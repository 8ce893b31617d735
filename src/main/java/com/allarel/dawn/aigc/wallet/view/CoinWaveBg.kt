/*
 * Replaces ImageView drawing with its own: the drawable keeps its intrinsic size unless it is
 * narrower than the view, so scaleType has no effect.
 */
package com.allarel.dawn.aigc.wallet.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

private const val TAG = "CoinWaveBg"

class CoinWaveBg @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): AppCompatImageView(context, attrs, defStyle) {

    private val drawMatrix = Matrix()

    // Scales the drawable up to the view width if narrower, centers it horizontally and aligns it to the top
    override fun onDraw(canvas: Canvas) {

        val drawable = drawable ?: return
        val contentWidth = width.toFloat()
        val vHeight = height.toFloat()
        val dWidth = drawable.intrinsicWidth.toFloat()
        val dHeight = drawable.intrinsicHeight.toFloat()
        // A zero size would divide by zero or draw nothing, so drawing stops.
        if (dWidth <= 0 || dHeight <= 0 || contentWidth <= 0 || vHeight<=0) {
            return
        }

        val scale = if (dWidth < contentWidth) {
            contentWidth / dWidth
        } else {
            1f
        }
        val sw = dWidth * scale
        drawMatrix.reset()
        drawMatrix.setScale(scale, scale)
        // For example, a 360 px drawable in a 1080 px view scales by 3 and shifts 0. A 1200 px
        // drawable stays at scale 1 and shifts -60, so 60 px fall outside on each side.
        drawMatrix.postTranslate((contentWidth - sw) / 2f, 0f)
        canvas.apply {
            save()
            // The clip cuts off width overflow and any height beyond the view.
            clipRect(0f,0f, contentWidth, vHeight)
            concat(drawMatrix)
            drawable.setBounds(0, 0, dWidth.toInt(), dHeight.toInt())
            drawable.draw(this)
            restore()
        }
    }

}
