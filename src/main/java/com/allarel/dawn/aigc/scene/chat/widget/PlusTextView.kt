/*
 * Fills the text with a left-to-right three-colour gradient that spans the view's width.
 * onSizeChanged and setGradientEnabled both go through updateShader. updateShader either attaches
 * the cached shader to the text paint or clears it. The gradient is rebuilt only when the width
 * changes. Disabling keeps the cached shader, so re-enabling at the same width reuses it.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class PlusTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private lateinit var shader: LinearGradient
    /**
     * Width the cached shader was built for; 0 until the first build.
     */
    private var shaderWidth = 0
    private var isGradientEnabled = true
    private fun updateShader(w: Int) {
        if (isGradientEnabled) {
            // Rebuilt whenever the width differs from the one the shader was built for.
            if (!this::shader.isInitialized || shaderWidth != w) {
                shaderWidth = w
                shader = LinearGradient(
                    0f, 0f, w.toFloat(), 0f,
                    intArrayOf(
                        0xFFF9D8AE.toInt(),  // #F9D8AE
                        0xFFF7DAB5.toInt(),  // #F7DAB5
                        0xFFEFC68E.toInt()   // #EFC68E
                    ),
                    floatArrayOf(0f, 0.5f, 1f),
                    Shader.TileMode.CLAMP
                )
            }
            // Assigned on every call because disabling clears paint.shader.
            paint.shader = shader
        } else {
            paint.shader = null
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateShader(w)
    }

    fun setGradientEnabled(enabled: Boolean) {
        isGradientEnabled = enabled
        // Before the first layout, width is 0, so a zero-width shader is built. onSizeChanged then
        // replaces it because the width differs.
        updateShader(width)
    }
}
