/*
 * An image view that spins continuously, one even turn per second. The animator is created lazily.
 * start runs it only while attached and not already running; stop and detaching cancel it.
 */
package com.allarel.dawn.aigc.scene.chat.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

class RotationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val animator: ObjectAnimator by lazy {
        // Each repeat restarts at 0, which is the same angle as 360, so the spin shows no jump.
        ObjectAnimator.ofFloat(this, ROTATION, 0f, 360f).apply {
            duration = 1000L
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reading the lazy property here builds the animator even if start was never called.
        animator?.cancel()
    }

    fun start() {
        // A call made before attachment is dropped, not deferred, so start must be called again
        // once attached.
        if (isAttachedToWindow) {
            if (animator.isRunning.not()) {
                animator.start()
            }
        }
    }

    fun stop() {
        animator?.cancel()
    }
}
