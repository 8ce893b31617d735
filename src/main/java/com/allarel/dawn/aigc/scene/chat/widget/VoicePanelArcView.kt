/*
 * Scales its image to fill the available height at the image's own ratio. If that makes it wider
 * than the space, it centres and crops the sides. Otherwise it stretches only the width to fill.
 * The matrix is rebuilt on every draw.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

class VoicePanelArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : AppCompatImageView(context, attrs, def) {
    private val mMatrix = Matrix()

    init { //setup matrix
        scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onDraw(canvas: Canvas) {
        if (drawable == null) return
        //keep ratio
        val drawable = drawable
        val myWidth = width - paddingLeft - paddingRight
        val myHeight = height - paddingTop - paddingBottom
        val scaley: Float = myHeight / drawable.intrinsicHeight.toFloat()
        val needWidth = drawable.intrinsicWidth * scaley

        mMatrix.reset()
        // For example, a 200px-high space and a 100x50 image give a scale of 4 and a needed width
        // of 400. With 300 of width, the image shifts left 50.
        if (needWidth >= myWidth) {
            mMatrix.postScale(scaley, scaley)
            mMatrix.postTranslate(-((needWidth - myWidth) / 2), 0f)
        } else {
            val scale = myWidth.toFloat() / drawable.intrinsicWidth.toFloat()
            mMatrix.postScale(scale, scaley)
        }
        setImageMatrix(mMatrix)
        super.onDraw(canvas)
    }
}
