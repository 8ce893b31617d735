/*
 * Draws an image clipped to a slanted four-sided shape. setDataType picks the shape, onMeasure
 * fixes the width for that shape from the sizes in SlantedViewKt, and onDraw rebuilds the clip
 * path on every frame before painting inside it.
 */
package com.allarel.dawn.aigc.personal.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.widget.TopImageView
import com.allarel.dawn.aigc.personal.R

class SlantedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
): TopImageView(context, attrs) {

    private val clipPath: Path = Path()

    // 0 梯形，1 平行四边形
    private var pos: Int = 0
    private var count: Int = 0

    private val bgDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.person_role_img_holder)

    private fun genPath() {
        val w = width
        val h: Int = height
        Logger.d("SlantedImageView", "genPath: w=$w, h=$h, pos=$pos, count=$count")
        // 清除之前的路径
        clipPath.reset()
        // 从左上角开始绘制
        val topLeftX = if (pos == 0) 0 else slantedLen
        clipPath.moveTo(topLeftX.toFloat(), 0f)
        // 绘制顶部边缘，到右上角
        clipPath.lineTo(w.toFloat(), 0f)
        // 绘制右侧边缘，到右下角
        val rightBottomX = w - slantedLen
        val riTop = w.toFloat()
        val bottomY = h.toFloat()
        clipPath.lineTo(rightBottomX.toFloat(), bottomY)
        // 绘制底部边缘，到左下角
        clipPath.lineTo(0f, bottomY)
        // 绘制左侧边缘，闭合回到左上角
        clipPath.close()
        Logger.d("SlantedImageView", "genPath: topleftX=$topLeftX, rightBottomX=$rightBottomX, riTop=$riTop, bottomY=$bottomY")
    }


    override fun onDraw(canvas: Canvas) {
        canvas.save()
        genPath()
        // 裁剪画布以匹配路径
        canvas.clipPath(clipPath)
        // 绘制图片
        if(bgDrawable != null) bgDrawable.setBounds(0, 0, width, height)
        // The placeholder is painted first and super.onDraw after, so the image covers it and both
        // are cut by the same clip.
        bgDrawable?.draw(canvas)
        super.onDraw(canvas)
        // 恢复画布状态
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        Logger.d("SlantedImageView", "onMeasure: ")
        // The width becomes an exact value chosen by pos, while the height keeps the parent's
        // spec.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                if(pos == 0) trapezoidW.toInt() else parallelW.toInt(),
                MeasureSpec.EXACTLY
            ), heightMeasureSpec
        )
    }

    /**
     * This only stores the values; the shape and width change on the next measure and draw pass.
     */
    fun setDataType(pos: Int, count: Int){
        this.pos = pos
        this.count = count
    }
}
