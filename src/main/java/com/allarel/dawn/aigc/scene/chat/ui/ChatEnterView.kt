/*
 * Shows an enter overlay that pulses a light image while active, then slides two views apart and
 * fades itself out. start() restores the inflated margins, opacity and visibility, and begins the
 * pulse, which repeats through an end listener while shouldRepeatLightAnimation is set.
 * finish(onEnd) stops the pulse and runs the margin slide; the fade is chained to the slide's end,
 * and onEnd runs after the fade before the view is hidden.
 */
package com.allarel.dawn.aigc.scene.chat.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.allarel.dawn.aigc.base.common.SimpleAnimatorListener
import com.allarel.dawn.aigc.base.utils.Logger
import com.allarel.dawn.aigc.commonbusiness.evaluate.PublishConfigManager
import com.allarel.dawn.aigc.scene.chat.databinding.ChatLayoutEnterBinding

class ChatEnterView @JvmOverloads constructor(context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val TAG = "ChatEnterView"
	private val binding = ChatLayoutEnterBinding.inflate(LayoutInflater.from(context), this)

	/**
	 * Margins read once from the inflated layout, or 0 when the params carry no margins. start()
	 * resets the views to these values, and the slide animates outward from them.
	 */
	private val nameMarginStart =
		(binding.nameView.layoutParams as? MarginLayoutParams)?.marginStart ?: 0
	private val flowerMarginEnd =
		(binding.flowerDarkImg.layoutParams as? MarginLayoutParams)?.marginEnd ?: 0
	
	private var shouldRepeatLightAnimation = false

	// Pulsing light: shrink and fade out, then grow and fade back in; repeats while enabled
	private val lightAnimatorSet = run {
		val lightImg = binding.lightImg
		val scaleDown = ObjectAnimator.ofFloat(lightImg, "scaleX", 1f, 0.7f)
		val scaleDownY = ObjectAnimator.ofFloat(lightImg, "scaleY", 1f, 0.7f)
		val alpha = ObjectAnimator.ofFloat(lightImg, "alpha", 1f, 0f)
		val scaleUp = ObjectAnimator.ofFloat(lightImg, "scaleX", 0.7f, 1f)
		val scaleUpY = ObjectAnimator.ofFloat(lightImg, "scaleY", 0.7f, 1f)
		val alphaUp = ObjectAnimator.ofFloat(lightImg, "alpha", 0f, 1f)
		AnimatorSet().apply {
			play(scaleDown).with(scaleDownY).with(alpha)
			play(scaleUp).with(scaleUpY).with(alphaUp).after(scaleDown)
			// AnimatorSet applies this duration to each child, so one shrink-and-grow cycle lasts
			// about 3000 ms.
			duration = 1500
		}
	}.apply {
		this.addListener(object : SimpleAnimatorListener() {
			override fun onAnimationEnd(animation: Animator) {
				// cancel() also reaches onAnimationEnd, so this flag, not the end event alone,
				// decides whether the loop restarts.
				if (shouldRepeatLightAnimation) {
					start()
				}
			}
		})
	}
	
	private lateinit var translateAnimatorSet: AnimatorSet
	private lateinit var dismissAnim: ValueAnimator
	
	/**
	 * Builds an int animator without starting it, running from start to start + offset. Each value
	 * goes into marginStart when isName, otherwise into marginEnd, and reassigning layoutParams
	 * makes the view lay out again. For example, start 16 px with offset 80 px moves the margin
	 * from 16 to 96.
	 */
	private fun startTranslateAnim(view: View, start: Int, offset: Int, isName: Boolean) =
		ValueAnimator.ofInt(start, start + offset).apply {
			interpolator = DecelerateInterpolator()
			addUpdateListener {
				val value = it.animatedValue as Int
				if (isName) {
					val layoutParams =
						view.layoutParams as MarginLayoutParams
					layoutParams.marginStart = value
					view.layoutParams = layoutParams
				} else {
					val layoutParams =
						view.layoutParams as MarginLayoutParams
					layoutParams.marginEnd = value
					view.layoutParams = layoutParams
				}
			}
		}

	init {
		// The background is opaque while entering; finish() switches to the same color with a
		// lower alpha byte.
		setBackgroundColor(0xFF19191D.toInt())
		translateAnimatorSet = AnimatorSet().apply {
			interpolator = DecelerateInterpolator()
			play(startTranslateAnim(binding.nameView, nameMarginStart, nameOffset, true))
				.with(startTranslateAnim(binding.flowerDarkImg, flowerMarginEnd, flowerOffset, false))
			duration = 600
		}
		
		dismissAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
			duration = 200
		}
		
		val list = PublishConfigManager.storyEnterStrList
		// A null or empty config list leaves the layout's own description text.
		if (!list.isNullOrEmpty()) {
			binding.descView.text = list.random()
		}
	}

	fun finish(onEnd: () -> kotlin.Unit) {
		setBackgroundColor(0x8019191D.toInt())
		binding.lightImg.visibility = View.GONE
		// The flag is cleared before cancel() so that the end listener doesn't restart the pulse.
		shouldRepeatLightAnimation = false
		lightAnimatorSet.cancel()
		
		dismissAnim.cancel()
		// Listeners are removed before new ones are added, so repeated finish() calls don't stack
		// callbacks.
		dismissAnim.removeAllListeners()
		dismissAnim.addListener(object : SimpleAnimatorListener() {
			override fun onAnimationEnd(animation: Animator) {
				onEnd()
				visibility = View.GONE
			}
		})
		
		translateAnimatorSet.cancel()
		translateAnimatorSet.removeAllListeners()
		translateAnimatorSet.addListener(object : SimpleAnimatorListener() {
			override fun onAnimationEnd(animation: Animator) {
				// The order is the slide (600 ms), then the fade (200 ms), then onEnd and GONE.
				dismissAnim.start()
			}
		})
		translateAnimatorSet.start()
	}
	
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		Logger.d(TAG, "onDetachedFromWindow: ")
		// The flag is cleared before cancelling, for the same reason as in finish().
		shouldRepeatLightAnimation = false
		lightAnimatorSet.cancel()
		translateAnimatorSet.cancel()
		dismissAnim.cancel()
		lightAnimatorSet.removeAllListeners()
		dismissAnim.removeAllListeners()
		translateAnimatorSet.removeAllListeners()
	}

	fun start() {
		visibility = View.VISIBLE
		// Undoes what finish() changed: the alpha faded to 0, the GONE visibility and the slid
		// margins.
		alpha = 1f
		binding.nameView.layoutParams = (binding.nameView.layoutParams as MarginLayoutParams).apply {
			marginStart = nameMarginStart
		}
		
		binding.flowerDarkImg.layoutParams = (binding.flowerDarkImg.layoutParams as MarginLayoutParams).apply {
			marginEnd = flowerMarginEnd
		}

		binding.lightImg.visibility = View.VISIBLE
		shouldRepeatLightAnimation = true
		lightAnimatorSet.start()
	}
}
