/*
 * Draws a grid drawable clipped to a rounded rectangle, then, unless isLock is set, a nine-patch
 * border stretched over the whole view. The drawables, clip path, radii and offset are file-level
 * values shared by every instance, so onDraw resets the path before each use. Nothing is drawn
 * until both drawables are loaded and the view has a non-zero size.
 */
package com.allarel.dawn.aigc.scene.square.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class ProfileStoryBgView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    /**
     * When true, onDraw skips the border and shows only the clipped grid; assigning it does not
     * invalidate the view by itself.
     */
    var isLock = false

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (profileBorderDrawable == null || gridDrawable == null) {
            return
        }
        if (width == 0 || height == 0) {
            return
        }

        val intrinsicWidth = gridDrawable.intrinsicWidth
        val intrinsicHeight = gridDrawable.intrinsicHeight
        // For example, a 400x300 grid in a 360x280 view gives diffWidth 40 and diffHeight 20.
        val diffWidth = (intrinsicWidth - width).coerceAtLeast(0)
        val diffHeight = intrinsicHeight - height.coerceAtLeast(0)

        canvas.save()
        clipPath.reset()
        // The radii array holds x,y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, in that order.
        clipPath.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                rightTopRadius,
                rightTopRadius,
                0f,
                0f,
                rightTopRadius,
                rightTopRadius
            ),
            Path.Direction.CW
        )
        canvas.clipPath(clipPath)
        // 网格底部对齐视图底部，宽度超出时右侧对齐
        canvas.translate(-diffWidth.toFloat() - gridOffset, -diffHeight.toFloat() - gridOffset)
        gridDrawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        gridDrawable.draw(canvas)
        // Restoring removes the clip and translation, so the border is drawn over the full,
        // untranslated view bounds.
        canvas.restore()

        if (!isLock) {
            profileBorderDrawable.setBounds(0, 0, width, height)
            profileBorderDrawable.draw(canvas)
        }
    }
}
