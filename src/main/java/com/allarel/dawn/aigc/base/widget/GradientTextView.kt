package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 文字渐变配置
 */
class GradientTextView : AppCompatTextView {

    /**
     * Default colors used until setGradientColors is called.
     */
    private var startColor: Int = Color.parseColor("#FF6200EE")
    private var endColor: Int = Color.parseColor("#FFBB86FC")

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The shader runs from the top-left corner to the bottom-right corner and is rebuilt only
        // when the bounds change or setGradientColors has cleared it.
        if (changed || paint.shader == null) {
            paint.shader = LinearGradient(
                0f, 0f, width.toFloat(), height.toFloat(),
                startColor, endColor,
                Shader.TileMode.CLAMP
            )
        }
    }

    // 设置渐变色
    fun setGradientColors(startColor: Int, endColor: Int) {
        this.startColor = startColor
        this.endColor = endColor
        paint.shader = null
        requestLayout()
        invalidate()
    }

}
