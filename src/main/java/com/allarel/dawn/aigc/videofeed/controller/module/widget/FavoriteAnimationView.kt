/*
 * Shows a heart at the touch point on each double click. onDoubleClick adds a new ImageView under
 * the finger and plays a combined pop-in, rise and fade-out animation on it. The view is removed
 * when the animation ends. Rapid taps stack independent hearts.
 */
package com.allarel.dawn.aigc.videofeed.controller.module.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.allarel.dawn.aigc.videofeed.utils.AnimUtils
import com.allarel.dawn.aigc.videopage.R
import java.util.Random

class FavoriteAnimationView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : FrameLayout(context!!, attrs) {

    /**
     * Heart width and height in pixels. The margins below centre it horizontally on the touch and
     * put its bottom edge at the touch point, so a touch at (500, 800) gives left 335 and top 470.
     */
    private val likeViewSize = 330
    private val angles = intArrayOf(-30, 0, 30)

    init {
        init()
    }

    private fun init() {

    }

    private fun addLikeView(e: MotionEvent) {
        val likeView = ImageView(context)
        likeView.setImageResource(R.drawable.big_like)
        addView(likeView)
        var layoutParams = LayoutParams(likeViewSize, likeViewSize)
        layoutParams.leftMargin = e.x.toInt() - likeViewSize / 2
        layoutParams.topMargin = e.y.toInt() - likeViewSize
        likeView.layoutParams = layoutParams
        playAnim(likeView)
    }

    private fun playAnim(view: View) {
        val animationSet = AnimationSet(true)
        // Tilts each heart by one of -30, 0 or 30, picked at random.
        val rorateAnimation = AnimUtils.rotateAnim(0, 0, angles[Random().nextInt(3)])
        animationSet.addAnimation(rorateAnimation)
        // First phase: over 100 ms the heart shrinks from twice its size to normal while fading
        // in.
        val scaleAnimation = AnimUtils.scaleAnim(durationTime = 100, startScale = 2.0f,
            targetScale = 1.0f,
            delayTime = 0)
        animationSet.addAnimation(scaleAnimation)
        val alphaAnimation = AnimUtils.alphaAnim(startAlpha = 0.0f, targetAlpha = 1.0f,
            durationTime = 100,
            delayTime = 0)
        animationSet.addAnimation(alphaAnimation)

        // Second phase, with a delay of 300: over 500 ms the heart grows to 1.8 times its size,
        // fades out and moves up 400 px.
        val scaleAnimation1 = AnimUtils.scaleAnim(durationTime = 500, startScale = 1.0f, targetScale = 1.8f, delayTime = 300)
        animationSet.addAnimation(scaleAnimation1)
        val alphaAnimation1 = AnimUtils.alphaAnim(startAlpha = 1.0f, targetAlpha = 0.0f, durationTime = 500, delayTime = 300)
        animationSet.addAnimation(alphaAnimation1)
        val translationAnimation = AnimUtils.translationAnim(durationTime = 500, fromXValue = 0f, toXValue = 0f, fromYValue = 0f, toYValue = -400f, delayTime = 300)
        animationSet.addAnimation(translationAnimation)

        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                // Removal is posted rather than done in the callback, so the view leaves its
                // parent only after the animation callback has returned.
                Handler().post { removeView(view) }
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        view.startAnimation(animationSet)
    }

    fun onDoubleClick(e: MotionEvent) {
        addLikeView(e)
    }

}
