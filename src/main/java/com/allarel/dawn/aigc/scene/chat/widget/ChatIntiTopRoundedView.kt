/*
 * Draws a nine-patch background clipped to a rectangle whose top two corners are rounded and whose
 * bottom corners are square. The drawable is loaded once at construction. The clip path is rebuilt
 * on each draw from the current width and height, so the shape follows resizes.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.allarel.dawn.aigc.scene.chat.R

class ChatIntiTopRoundedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var ninePatchDrawable: NinePatchDrawable? = null
    private val path = Path()
    private val cornerRadius: Float =
        context.resources.getDimension(R.dimen.chat_inti_list_radius)

    init {
        // The `as` cast throws if this resource is some other drawable type, so construction fails
        // instead of leaving the field null.
        ninePatchDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.chat_inti_list_top
        ) as NinePatchDrawable
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 设置圆角路径
        path.reset()
        // The radii array holds x and y pairs per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so only the first four entries round the top edge.
        path.addRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius, // 上左、上右
                0f,
                0f,
                0f,
                0f // 下右、下左
            ),
            Path.Direction.CW
        )

        // 裁剪画布
        canvas.clipPath(path)
        ninePatchDrawable?.apply {
            // Bounds are set on every draw so the nine-patch stretches to the view's current size.
            setBounds(0, 0, width, height)
            draw(canvas)
        }
    }
}
