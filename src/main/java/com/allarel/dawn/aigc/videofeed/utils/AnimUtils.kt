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
    fun rotateAnim(time: Long, fromDegrees: Int, toDegrees: Float): RotateAnimation {
        // Both pivot values are 0.5 of the view's own size, so the rotation turns around the
        // view's centre.
        return RotateAnimation(
            fromDegrees.toFloat(), toDegrees,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = time
        }
    }

    fun scaleAnim(
        time: Long,
        from: Float,
        to: Float,
        offsetTime: Long
    ): ScaleAnimation {
        // The same from/to is used for X and Y, so scaling is uniform and centred on the view.
        return ScaleAnimation(
            from, to,
            from, to,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = time
            // startOffset delays the start by offsetTime ms after start() is called.
            startOffset = offsetTime
        }.also {
            it.interpolator = DecelerateInterpolator()
        }
    }

    /**
     * @param duration 毫秒
     */
    fun alphaAnim(
        fromAlpha: Float,
        toAlpha: Float,
        duration: Long,
        offsetTime: Long
    ): AlphaAnimation {
        return AlphaAnimation(fromAlpha, toAlpha).apply {
            this.duration = duration
            startOffset = offsetTime
        }
    }

    /**
     * 位移动画
     */
    fun translationAnim(
        time: Long,
        fromX: Float,
        toX: Float,
        fromY: Float,
        toY: Float,
        offsetTime: Long
    ): TranslateAnimation {
        // This constructor takes absolute pixel offsets from the view's current position, not
        // fractions of its size.
        return TranslateAnimation(fromX, toX, fromY, toY).apply {
            duration = time
            interpolator = DecelerateInterpolator()
            startOffset = offsetTime
        }
    }
}
