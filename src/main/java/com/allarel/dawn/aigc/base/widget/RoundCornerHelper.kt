/*
 * Clips a view's drawing to a rounded rectangle held in a Path. The owning view passes its size to
 * doSize to rebuild the path, and draw clips the canvas to that path. updateCornerSize changes the
 * radius and rebuilds the path at once if the view already has a width. A path exists only after a
 * positive radius is set.
 */
package com.allarel.dawn.aigc.base.widget

import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.Log
import android.view.View

class RoundCornerHelper(
    val view: View,
    var cornerSize: Float = 0f,
    var isTopNormal: Boolean = false,
    var isBottomNormal: Boolean = false
) {

    var path: Path? = null
    private val mRect = RectF()

    init {
        if (cornerSize > 0) {
            path = Path()
            // Clears the view's will-not-draw flag so its drawing, and with it the clip, is not
            // skipped.
            view.setWillNotDraw(false)
        }
    }

    fun canDraw() = cornerSize > 0 && path != null

    fun doDraw(canvas: Canvas) {

    }

    fun doSize(w: Int, h: Int) {
        Log.d("RoundCornerHelper","doSize isTopNormal$isTopNormal" +
                "isBottomNormal=$isBottomNormal,cornerSize=$cornerSize")
        if (cornerSize <= 0 || path==null) return

        path?.apply {
            reset()
            mRect.apply {
                // Left and top stay 0, so the rectangle covers the view from its origin.
                right = w.toFloat()
                bottom = h.toFloat()
            }
            if(isTopNormal.not() && isBottomNormal.not()){
                addRoundRect(mRect, cornerSize, cornerSize, Path.Direction.CW)
                return@apply
            }
            // Radius pairs run top-left, top-right, bottom-right, bottom-left, so with cornerSize
            // 12 this gives square top corners and bottom corners rounded by 12.
            if(isTopNormal){
                val mRadiisTop = floatArrayOf(
                    0f,0f,
                    0f,0f,
                    cornerSize,cornerSize,
                    cornerSize, cornerSize)
                addRoundRect(mRect,mRadiisTop, Path.Direction.CW)
            }
            if(isBottomNormal){
                val mRadiisBottom = floatArrayOf(
                    cornerSize,cornerSize,
                    cornerSize, cornerSize,
                    0f,0f,
                    0f,0f)
                addRoundRect(mRect,mRadiisBottom, Path.Direction.CW)
            }
        }
    }

    fun draw(canvas: Canvas) {
        path?.let {
            canvas.clipPath(it)
            doDraw(canvas)
        }
    }

    fun updateCornerSize(cornerSize: Float){
        if(this.cornerSize == cornerSize) return
        this.cornerSize = cornerSize
        path ?: let {
            path = Path()
            view.setWillNotDraw(false)
        }

        // With width 0 the path stays empty until doSize is called with a real size.
        if(view.width > 0){
            doSize(view.width, view.height)
        }

        view.requestLayout()
        view.invalidate()
    }
}
