/*
 * Builds view animations for rotation, scale, fade and translation, each with its duration set
 * and, for most, a start delay. Each animation is returned unstarted, for the caller to attach to
 * a view. Rotation and scale pivot on the view's own centre. Scale and translation also slow down
 * toward their end.
 */
package com.allarel.dawn.aigc.videofeed.utils

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

object AnimUtils {

    /**
     * 旋转动画
     * @param time 毫秒
     */
    fun rotateAnim(time: Long, fromDegrees: Int, toDegrees: Int): RotateAnimation {
        // Both pivots are 0.5 relative to the view itself, so the view spins about its centre; for
        // example, 0 to 360 over 1000 ms makes one full turn in a second.
        return RotateAnimation(
            fromDegrees.toFloat(), toDegrees.toFloat(),
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = time
        }
    }

    fun scaleAnim(
        durationTime: Long,
        startScale: Float,
        targetScale: Float,
        delayTime: Long
    ): ScaleAnimation {
        // The same start and target factors apply to X and Y, so scaling is uniform about the
        // centre; for example, 1.0 to 1.2 grows the view by 20% in every direction.
        return ScaleAnimation(
            startScale, targetScale,
            startScale, targetScale,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = durationTime
            // startOffset holds the animation for delayTime ms after start() before it begins.
            startOffset = delayTime
        }.also {
            it.interpolator = DecelerateInterpolator()
        }
    }

    /**
     * @param duration 毫秒
     */
    fun alphaAnim(
        startAlpha: Float,
        targetAlpha: Float,
        durationTime: Long,
        delayTime: Long
    ): AlphaAnimation {
        // Alpha runs from 0 (fully transparent) to 1 (fully opaque).
        return AlphaAnimation(startAlpha, targetAlpha).apply {
            this.duration = durationTime
            startOffset = delayTime
        }
    }

    /**
     * 位移动画
     */
    fun translationAnim(
        durationTime: Long,
        fromXValue: Float,
        toXValue: Float,
        fromYValue: Float,
        toYValue: Float,
        delayTime: Long
    ): TranslateAnimation {
        // This constructor takes absolute pixel offsets from the view's current position, not
        // fractions of its size.
        return TranslateAnimation(fromXValue, toXValue, fromYValue, toYValue).apply {
            duration = durationTime
            interpolator = DecelerateInterpolator()
            startOffset = delayTime
        }
    }
}
