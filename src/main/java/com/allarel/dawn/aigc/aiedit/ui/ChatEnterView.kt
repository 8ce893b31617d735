/*
 * Draws a dark overlay with a looping light pulse, which start() begins. When finish() is called,
 * the overlay slides a name view and a flower view apart and then fades out. start() restores the
 * margins that were captured at construction and loops lightAnimatorSet. finish() hides the light
 * and runs translateAnimatorSet; when that ends it starts dismissAnim, and when the fade ends it
 * calls onEnd and hides the view. Because finish() leaves the margins shifted and alpha at 0,
 * start() must reset both before the view can run again.
 */
package com.allarel.dawn.aigc.aiedit.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.allarel.dawn.aigc.aiedit.databinding.AieditChatLayoutEnterBinding
import com.allarel.dawn.aigc.base.common.SimpleAnimatorListener
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.base.utils.getDp

class ChatEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    private val TAG = "ChatEnterView"

    /**
     * These are the distances the name and flower margins grow by during finish().
     */
    private val nameOffset = getDp(40)
    private val flowerOffset = getDp(30)
    private val binding = AieditChatLayoutEnterBinding.inflate(LayoutInflater.from(context), this)

    /**
     * These are read once from the inflated layout, or 0 if the params are not margin params.
     * start() uses them to undo the shift that finish() applies.
     */
    private val nameMarginStart: Int
    private val flowerMarginEnd: Int

    private lateinit var lightAnimatorSet: AnimatorSet
    private lateinit var translateAnimatorSet: AnimatorSet
    private lateinit var dismissAnim: ValueAnimator

    init {
        nameMarginStart =
            (binding.nameView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0
        flowerMarginEnd =
            (binding.flowerDarkImg.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd
                ?: 0

        // The background is opaque while the overlay runs. finish() switches to the same colour
        // with 0x80 alpha.
        setBackgroundColor(0xff19191d.toInt())
        binding.lightImg.apply {
            val animSx1 = ObjectAnimator.ofFloat(this, "scaleX", 1f, 0.7f)
            val animSY1 = ObjectAnimator.ofFloat(this, "scaleY", 1f, 0.7f)
            val animA1 = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)

            val animSx2 = ObjectAnimator.ofFloat(this, "scaleX", 0.7f, 1f)
            val animSY2 = ObjectAnimator.ofFloat(this, "scaleY", 0.7f, 1f)
            val animA2 = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)

            lightAnimatorSet = AnimatorSet()
            // The first group shrinks to 0.7 and fades out. The second group reverses it once
            // animSx1 ends. The set duration applies to each child, so one cycle lasts about 3000
            // ms.
            lightAnimatorSet.play(animSx1).with(animSY1).with(animA1)
            lightAnimatorSet.play(animSx2).with(animSY2).with(animA2).after(animSx1)
            lightAnimatorSet.duration = 1500
        }

        // Restart on end so the light pulse loops
        lightAnimatorSet.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                lightAnimatorSet.start()
            }
        })

        // This only builds the animator. The animator runs when finish() starts
        // translateAnimatorSet.
        val translateAnim1 = startTranslateAnim(binding.nameView, nameMarginStart, nameOffset, true)

        val translateAnim2 =
            startTranslateAnim(binding.flowerDarkImg, flowerMarginEnd, flowerOffset, false)

        translateAnimatorSet = AnimatorSet()
        translateAnimatorSet.interpolator = DecelerateInterpolator()
        translateAnimatorSet.play(translateAnim1).with(translateAnim2)
        translateAnimatorSet.duration = 600

        dismissAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        dismissAnim.duration = 200

    }


    private fun startTranslateAnim(
        view: View,
        start: Int,
        offset: Int,
        isName: Boolean
    ): ValueAnimator {
        // The margin is animated from start to start + offset. For example, a start of 16 with an
        // offset of 40 runs the margin from 16 to 56.
        val translateAnim = ValueAnimator.ofInt(start, start + offset)
        translateAnim.interpolator = DecelerateInterpolator()
        translateAnim.addUpdateListener {
            val newInt = it.animatedValue as Int
            val newParams = view.layoutParams as ViewGroup.MarginLayoutParams
            if (isName) {
                newParams.marginStart = newInt
            } else {
                newParams.marginEnd = newInt
            }
            // The params are edited in place and reassigned, which makes the view lay itself out
            // again with the new margin.
            view.layoutParams = newParams
        }

        return translateAnim
    }

    fun finish(onEnd: () -> Unit) {
        // Cancelling and clearing listeners before adding new ones leaves each animator with one
        // listener from this call.
        setBackgroundColor(0x8019191d.toInt())
        binding.lightImg.visibility = View.GONE
        dismissAnim.cancel()
        dismissAnim.removeAllListeners()
        dismissAnim.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                onEnd()
                // The view is left hidden at alpha 0 until start() makes it visible and resets
                // alpha to 1.
                visibility = View.GONE
            }
        })

        translateAnimatorSet.cancel()
        translateAnimatorSet.removeAllListeners()

        // The fade begins only after the 600 ms slide ends.
        translateAnimatorSet.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                dismissAnim.start()
            }
        })
        translateAnimatorSet.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Logger.d(TAG, "onDetachedFromWindow: ")
        // The listeners are removed before cancel. Cancel fires onAnimationEnd, and the looping
        // listener would otherwise restart the pulse.
        lightAnimatorSet.removeAllListeners()
        lightAnimatorSet.cancel()
        translateAnimatorSet.cancel()
        dismissAnim.cancel()

        dismissAnim.removeAllListeners()

        translateAnimatorSet.removeAllListeners()
    }

    /**
     * This resets visibility, alpha and both margins to their constructed values, then restarts
     * the light pulse.
     */
    fun start() {
        this.visibility = View.VISIBLE
        this.alpha = 1f
        val newParams = binding.nameView.layoutParams as ViewGroup.MarginLayoutParams
        newParams.marginStart = nameMarginStart
        binding.nameView.layoutParams = newParams

        val newParams2 = binding.flowerDarkImg.layoutParams as ViewGroup.MarginLayoutParams
        newParams2.marginEnd = flowerMarginEnd
        binding.flowerDarkImg.layoutParams = newParams2

        binding.lightImg.visibility = View.VISIBLE
        lightAnimatorSet.start()
    }
}
