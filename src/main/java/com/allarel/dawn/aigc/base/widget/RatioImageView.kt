/*
 * Makes an image view that derives one side from the other through a ratio attribute, and can
 * scale its drawable to cover the view while keeping it aligned to the top. init reads ratio,
 * fixedDirection and cropBottom, and switches to MATRIX scale type when cropping, because the
 * image matrix is ignored otherwise. onMeasure forces the derived side to an EXACTLY spec.
 * setFrame rebuilds the matrix whenever the bounds are set.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import com.allarel.dawn.aigc.base.R
import com.google.android.material.imageview.ShapeableImageView

private const val TAG = "RatioImageView"
class RatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ShapeableImageView(context, attrs, defStyle) {

    private var ratio = 0f
    private var widthFixed = true
    private var cropBottom = false

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView)
        ratio = ta.getFloat(R.styleable.RatioImageView_ratio, ratio)
        cropBottom = ta.getBoolean(R.styleable.RatioImageView_cropBottom, false)
        // fixedDirection 0 keeps the width fixed; any other value keeps the height fixed.
        widthFixed = ta.getInteger(R.styleable.RatioImageView_fixedDirection, 0) == 0
        ta.recycle()

        if (cropBottom)
            scaleType = ImageView.ScaleType.MATRIX
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A ratio of 0, which is the default, or a negative ratio falls back to normal measuring.
        if (ratio <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val finalMeasureSpec: Int
        // The ratio is width over height: a width of 300 with a ratio of 1.5 gives an exact height
        // of 200.
        if (widthFixed) {
            val w = View.MeasureSpec.getSize(widthMeasureSpec)
            finalMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (w / ratio).toInt(),
                View.MeasureSpec.EXACTLY
            )
            super.onMeasure(widthMeasureSpec, finalMeasureSpec)
        } else {
            // A height of 200 with a ratio of 1.5 gives an exact width of 300.
            val h = View.MeasureSpec.getSize(heightMeasureSpec)
            finalMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                (h * ratio).toInt(),
                View.MeasureSpec.EXACTLY
            )
            super.onMeasure(finalMeasureSpec, heightMeasureSpec)
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val drawable = drawable
        if (drawable != null && cropBottom) {
            val matrix = imageMatrix
            val vScale = (r - l).toFloat() / drawable.intrinsicWidth
            val hScale = (b - t).toFloat() / drawable.intrinsicHeight
            // Taking the larger factor makes the drawable cover the frame. For a 300x200 frame and
            // a 100x100 drawable, the factors are 3 and 2, so scale is 3, the image is 300x300,
            // and the lower 100 pixels fall outside because nothing is translated vertically.
            val scale = if (vScale > hScale) vScale else hScale

            //Set the scale
            matrix.setScale(scale, scale, 0f, 0f)

            //Top left horizontally centered.
            if (scale == hScale) {
                // For a 300x200 frame and a 200x100 drawable, scale is 2 and the image is 400
                // wide, so dx is -50, which trims 50 pixels from each side.
                val dx = -((drawable.intrinsicWidth * scale - (r - l)) / 2)
                matrix.postTranslate(dx, 0f)
            }

            //Push to ImageView
            imageMatrix = matrix

            return super.setFrame(l, t, r, b)
        }
        return super.setFrame(l, t, r, b)
    }
}
