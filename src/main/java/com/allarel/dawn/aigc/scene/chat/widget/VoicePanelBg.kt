package com.allarel.dawn.aigc.scene.chat.widget

/**
 * File-private, so it does not clash with VoicePanel.kt's TAG.
 */
private const val TAG = "VoicePanelBg"

/**
 * The backdrop of the voice panel: a vertical fade from clear at the top to dark at the bottom,
 * under the record button.
 */
class VoicePanelBg @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyle: Int = 0
) : android.view.View(context, attrs, defStyle) {
    private val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        com.allarel.dawn.aigc.base.utils.Logger.d(TAG, "onSizeChanged: h=$h")
        paint.shader = android.graphics.LinearGradient(
            0f, 0f, 0f, h.toFloat(), 0x00000000, 0xE6000000.toInt(), android.graphics.Shader.TileMode.CLAMP
        )
    }

    override fun onDraw(canvas: android.graphics.Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
    }
}
