/*
 * Scales the drawable uniformly so it covers the whole view, keeps its top edge at the view's top,
 * and centres it horizontally when it is wider than the view. configureMatrix builds the matrix
 * from the drawable's intrinsic size and the current view size. It runs after every frame change
 * and every image setter, so the matrix follows both.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView

/**
 * 此控件按比例缩放图片铺满控件，图片顶部对齐，水平居中
 */
open class TopImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ShapeableImageView(context, attrs, defStyle) {
    
    init {
        // The MATRIX scale type makes the view draw through imageMatrix, which configureMatrix
        // fills in.
        scaleType = ImageView.ScaleType.MATRIX
    }

    private fun configureMatrix() {
        val matrix: Matrix
        val scale: Float
        val imageWidth = drawable?.intrinsicWidth?.toFloat() ?: return
        val imageHeight = drawable?.intrinsicHeight?.toFloat() ?: return
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        val dx: Float
        // Zero sizes appear before layout or before an image is set; returning here avoids
        // dividing by zero and keeps the old matrix until the next setFrame or image setter.
        if (imageWidth == 0f || imageHeight == 0f || viewWidth == 0f || viewHeight == 0f) {
            return  // NOTHING SET YET
        }
        // This compares aspect ratios without dividing. For example, a 200x100 image in a 100x100
        // view gives 20000 > 10000, so scale is 1 and dx is -50, cropping 50 px from each side. A
        // taller image fills the width instead and is cropped only at the bottom.
        if (imageWidth * viewHeight > viewWidth * imageHeight) {
            scale = viewHeight / imageHeight
            dx = (viewWidth - imageWidth * scale) * 0.5f
        } else {
            scale = viewWidth / imageWidth
            dx = 0f
        }
        matrix = Matrix()
        matrix.setScale(scale, scale)
        matrix.postTranslate(dx, 0f)
        imageMatrix = matrix
    }
    public override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val changed = super.setFrame(l, t, r, b)
        configureMatrix()
        return changed
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        configureMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        configureMatrix()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        configureMatrix()
    }

}
