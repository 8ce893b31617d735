/*
 * Draws a heart that fills with an animated wave up to a progress level, with a number drawn over
 * it. The view stays hidden until setIntimacy picks a background and stores text, progress and
 * lock state. When progress is above 0, not 1 and not locked, a main-thread Handler reruns a
 * runnable every 100 ms that shifts the wave and invalidates. onDraw centers the background at its
 * intrinsic size and clips the full-heart drawable to a wave path at the water level.
 */
package com.allarel.dawn.aigc.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.withClip
import com.allarel.dawn.aigc.base.R
import com.allarel.dawn.aigc.base.utils.AppUtil
import com.allarel.dawn.aigc.base.utils.getDp

const val INTIMACY_MAX = 100F

class HeartFillView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val typeFace = Typeface.createFromAsset(context.assets, "font/DXM-DIGIT-Bold.otf")
    private val paint = Paint().apply {
        isAntiAlias = true
        textSize = getDp(13).toFloat()
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        typeface = typeFace
    }
    private var bgDrawable: Drawable? = null
    private var waveOffset = 0f // 水波动画偏移
    private var waveDirection = 1f // 水波动画方向
    private val waveAmplitude = getDp(1.5).toFloat()
    private val waveLength = getDp(15).toFloat()
    private var verSpace = 0
    private val ver2Space = verSpace * 2
    private val wavePath = Path()
    private var progress = 0.5f //加载进度 // 0.0 到 1.0
    private val waveStep = getDp(1)
    private val fillDrawable = ContextCompat.getDrawable(AppUtil.context, R.drawable.heart_full)
    private var lock = false
    private var number = "0"
    private var isTitle = true

    init {
        visibility = GONE
    }

    /**
     * Each tick moves the wave by waveStep. Past waveLength the offset restarts at 0 and
     * waveDirection flips, so crests become troughs. The runnable then reposts itself until its
     * callbacks are removed.
     */
    private val runnable = object : Runnable {
        override fun run() {
            waveOffset += waveStep // 动画速度
            if (waveOffset > waveLength) {
                waveOffset = 0f
                waveDirection *= -1 // 反转方向
            }
            invalidate()
            handler.postDelayed(this, 100)
        }
    }

    /**
     * The runnable above reads this field only when it runs, after construction has finished.
     */
    private val handler = Handler(Looper.getMainLooper())

    private fun startWaveAnimation() {
        handler.post(runnable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacksAndMessages(null) // 取消所有动画
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // bgDrawable stays null until setIntimacy runs, so nothing is drawn before then.
        if (bgDrawable == null || fillDrawable == null) return
        val dw = bgDrawable!!.intrinsicWidth
        val dh = bgDrawable!!.intrinsicHeight
        val left = (width - dw) / 2f
        val top = (height - dh) / 2f
        val right = left + dw
        val bottom = top + dh
        bgDrawable?.run { setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt()) }
        bgDrawable?.draw(canvas)       // 绘制背景
        // Locked, empty or full hearts show only the background and text, with no wave.
        if (progress <= 0f || lock || progress == 1f) { // 绘制前景（带波浪水面）
            if (isTitle) {
                val cx = (width / 2).toFloat()
                val cy = ((height / 2) - ((paint.descent() + paint.ascent()) / 2))
                canvas.drawText(number, cx, cy, paint)
            }
            return
        }
        // 动态调整水面高度
        val waterHeight = bottom - ((dh - ver2Space) * progress) - verSpace
        // 创建波浪路径
        wavePath.reset()
        // Starting left of the heart by waveOffset slides the wave leftward as the offset grows.
        wavePath.moveTo(left - waveOffset, waterHeight) // 加入波浪偏移
        // Each pass adds a rise and a fall two waveLengths wide. With dw 30 and waveLength 15,
        // passes run at 0, 15 and 30, giving six curves over 90, so the curve runs past the right
        // edge.
        for (x in 0..dw step waveLength.toInt()) {
            wavePath.rQuadTo(waveLength / 2, -waveAmplitude * waveDirection, waveLength, 0f)
            wavePath.rQuadTo(waveLength / 2, waveAmplitude * waveDirection, waveLength, 0f)
        }
        // 补完路径到底部边界
        wavePath.lineTo(right, waterHeight)
        wavePath.lineTo(right, bottom)
        wavePath.lineTo(left, bottom)
        wavePath.close()
        // 应用裁剪
        canvas.withClip(wavePath) {
            // The fill uses the background's bounds, and the clip leaves only the part below the
            // wave line visible.
            fillDrawable.setBounds(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
            fillDrawable.draw(this)
        }
        // 绘制文本
        if (isTitle) {
            val cx = (width / 2).toFloat()
            // Subtracting half of descent plus ascent moves the baseline so the text is vertically
            // centered.
            val cy = ((height / 2) - ((paint.descent() + paint.ascent()) / 2))
            canvas.drawText(number, cx, cy, paint)
        }
    }

    // 设置进度
    fun setIntimacy(intimacy: String, percent: Float, isTitle: Boolean = true, lock: Boolean = false) {
        visibility = VISIBLE
        this.number = intimacy
        this.lock = lock
        this.progress = percent
        this.isTitle = isTitle
        // Lock wins over full, and an unfilled heart uses a title or pane drawable. Pending
        // callbacks are then cleared so a restart never stacks a second animation loop.
        bgDrawable = ContextCompat.getDrawable(
            AppUtil.context,
            if (lock) R.drawable.heart_lock else if (progress == 1f) R.drawable.heart_full
            else if (isTitle) R.drawable.heart_empty_title else R.drawable.heart_empty_pane
        )
        // 重新设置进度时，停止当前动画
        handler.removeCallbacksAndMessages(null)
        // 根据进度决定是否开始动画
        if (progress > 0f && progress != 1f && !lock) startWaveAnimation() else invalidate()
    }
}
